/*
 * A RecyclerView row that shows a clear button only when there are expired footprint goods.
 * Tapping the button passes those goods to a FootprintCleaner, then reports the row's position
 * through the adapter's click listener.
 */
package com.quarelin.shoppingguide.page.footprint.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.logic.FootprintCleanerImpl;
import com.quarelin.shoppingguide.logic.contract.FootprintCleaner;
import com.quarelin.shoppingguide.model.db.Foot_Goods_Local;
import com.quarelin.shoppingguide.page.footprint.adapter.RecBrowseGoodsListAdapter;

import java.util.List;

/**
 * des:失效商品清理VH
 */
public class BrowseGoodsListClearVH extends RecyclerView.ViewHolder {
    /**
     * Application context taken from the activity, so the cleaner gets a context that outlives the
     * screen.
     */
    private Context context ;
    private Activity activity ;
    private FootprintCleaner cleaner ;
    private Button clearButton ;
    private LinearLayout clearLayout ;

    public BrowseGoodsListClearVH(View itemView , Activity activity) {
        super(itemView);
        ButterKnife.bind(this , itemView) ;
        this.context = activity.getApplicationContext() ;
        this.activity = activity ;
        // Each holder builds its own cleaner instance.
        this.cleaner = new FootprintCleanerImpl() ;
        clearButton = (Button) itemView.findViewById(R.id.item_browse_btn_clear_failure) ;
        clearLayout = (LinearLayout) itemView.findViewById(R.id.item_browse_linear_clear_failure) ;
    }

    /**
     * Call this on each bind. expiredGoods must be non-null, since its size is read before
     * anything else.
     */
    public void updateClearView(List<Foot_Goods_Local> expiredGoods , RecBrowseGoodsListAdapter.ItemClickListener listener) {
        if (expiredGoods.size() == 0) {
            // With an empty list the row collapses, and any earlier click listener stays attached
            // but cannot be reached.
            clearLayout.setVisibility(View.GONE) ;
        }else{
            clearLayout.setVisibility(View.VISIBLE) ;
            // The listener is replaced on every non-empty bind and captures this call's list and
            // listener.
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing runs before the adapter is notified, so the callback comes after
                    // the goods have been handed to the cleaner.
                    cleaner.clear(context, expiredGoods);
                    // getLayoutPosition gives the row's position as laid out at tap time, not at
                    // bind time.
                    listener.onItemClick(v, getLayoutPosition());
                }
            });
        }
    }
}
