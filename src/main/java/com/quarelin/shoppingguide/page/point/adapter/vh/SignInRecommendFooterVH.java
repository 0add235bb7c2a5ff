/*
 * Wraps a recycler list's footer row that shows a reminder line only when the list has entries;
 * the constructor binds its widgets and keeps the activity and its application context.
 */
package com.quarelin.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;

import java.util.List;

public class SignInRecommendFooterVH extends RecyclerView.ViewHolder {

    /**
     * Left non-private because the generated binder assigns these fields directly.
     */
    @Bind(R.id.linear_footer_remind_base)
    LinearLayout linear_footer_remind_base;
    @Bind(R.id.tv_footer_remind)
    TextView tv_footer_remind;


    private Context context;

    private Activity activity;

    public SignInRecommendFooterVH(final View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }




    /**
     * 设置底部状态
     *
     */
    public void setFooterVisible(List<?> list, String text) {
        // The list must not be null; an empty list hides the footer but keeps its space, and
        // leaves the old text unchanged.
        if(list.size() == 0){
            linear_footer_remind_base.setVisibility(View.INVISIBLE);
        }else{
            linear_footer_remind_base.setVisibility(View.VISIBLE);
            tv_footer_remind.setText(text);
        }
    }

}
