/*
 * Shows the screen for a search that found nothing: a titled top bar with a back button, and a
 * retry text. Both buttons ask the host OrderSearchActivity to remove the result fragment while
 * the fragment is attached.
 */
package com.quarelin.shoppingguide.page.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_base.util.StatusBarUtil;
import com.lordatix.lib_view.topbar.QMUITopBar;

public class OrderSearchNoFg extends BaseMvpFragment {
    @Bind(R.id.top_bar)
    QMUITopBar topBar;
    @Bind(R.id.tv_order_re_search)
    AppCompatTextView tvOrderReSearch;
    public static String RESULT_KEY = "result_str";

    private OrderSearchActivity activity;

    /**
     * The result string is kept in the arguments under RESULT_KEY.
     */
    public static OrderSearchNoFg newInstance(String result) {
        OrderSearchNoFg fgSearchNoResult = new OrderSearchNoFg();
        Bundle args = new Bundle();
        args.putString(RESULT_KEY, result);
        fgSearchNoResult.setArguments(args);
        return fgSearchNoResult;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires an OrderSearchActivity host, and any other host throws
        // ClassCastException.
        activity = (OrderSearchActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (OrderSearchActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the click handlers' null checks skip the call after detach.
        this.activity = null;
    }

    @Override
    protected BasePresenter createPresenter() {
        // A plain BasePresenter, since this screen calls no presenter method.
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_search_no_result;
    }

    @Override
    protected void initView(View view) {
        StatusBarUtil.adjustTitleBar(activity, topBar, false);
        topBar.addBackButton().setOnClickListener(v -> {
            if (activity != null) {
                activity.removeResultFragment();
            }
        });
        topBar.setTitle("查询结果");
        // The retry text does exactly what the back button does.
        tvOrderReSearch.setOnClickListener(v -> {
            if (activity != null) {
                activity.removeResultFragment();
            }
        });
    }
}
