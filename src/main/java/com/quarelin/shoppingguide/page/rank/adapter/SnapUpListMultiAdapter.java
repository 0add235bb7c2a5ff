/*
 * Binds two row types for the snap-up ranking. One is a header card with a banner, a countdown and
 * up to three goods slots; the other is a goods row numbered by its position in the data. The
 * header's countdown length is the item's deadline minus its server time. One CountDownTimer is
 * kept in a field, so each header bind replaces the previous timer. When a countdown ends it calls
 * the OnReloadListener set from outside, and cancelCountDown stops whichever timer is running.
 */
package com.quarelin.shoppingguide.page.rank.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.model.SnapUpListMultiItemPhp;
import com.lordatix.lib_base.entity.SnapUpListItemEntityPhp;
import com.lordatix.lib_base.entity.goods.NormGoodsBean;
import com.lordatix.lib_view.imageview.ImageLoader;

import java.util.List;

/**
 * 疯抢榜：前三名卡片（横幅、本场倒计时，结束时重新加载）与第四名起的商品行
 */
public class SnapUpListMultiAdapter extends BaseMultiItemQuickAdapter<SnapUpListMultiItemPhp, BaseViewHolder> {

    /**
     * Slot views for ranks 1 to 3; slot i shows entry i of the header item's data.
     */
    private static final int[] RANK_TOP_BASES = {R.id.relative_rank_1_base, R.id.relative_rank_2_base, R.id.relative_rank_3_base};

    /**
     * Implemented by the owner to refetch the list when the round's countdown reaches zero.
     */
    public interface OnReloadListener {
        void onReload();
    }

    private OnReloadListener reloadListener;
    /**
     * Only one timer is held at a time; startCountDown cancels it before creating another.
     */
    private CountDownTimer countDownTimer;

    public SnapUpListMultiAdapter(List<SnapUpListMultiItemPhp> data, int pageId) {
        super(data);
        addItemType(SnapUpListMultiItemPhp.TYPE_RANK_TOP, R.layout.view_layout_snap_up_rank_top);
        addItemType(SnapUpListMultiItemPhp.TYPE_RANK_LIST, R.layout.view_layout_snap_up_rank_item);
    }

    public void setOnReloadListener(OnReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnapUpListMultiItemPhp item) {
        if (item.getItemType() == SnapUpListMultiItemPhp.TYPE_RANK_TOP) {
            SnapUpListItemEntityPhp top = item.getRankTopSnap();
            ImageLoader.loadImage(mContext, top.getBanner(), (ImageView) helper.getView(R.id.img_snap_up_banner));
            // The difference is treated as seconds (startCountDown multiplies it by 1000) and uses
            // the item's server time, not the device clock.
            startCountDown((TextView) helper.getView(R.id.tv_snap_up_countdown), top.getDeadline() - top.getServer_time());
            for (int i = 0; i < RANK_TOP_BASES.length; i++) {
                // With two goods, slots 1 and 2 are bound and slot 3 is hidden; goods beyond the
                // third are not shown here.
                boolean shown = i < top.getData().size();
                helper.setGone(RANK_TOP_BASES[i], shown);
                if (shown) {
                    bindGoods(helper.getView(RANK_TOP_BASES[i]), top.getData().get(i));
                    // A click is registered per slot id, so the child-click handler can tell which
                    // rank was tapped.
                    helper.addOnClickListener(RANK_TOP_BASES[i]);
                }
            }
        } else {
            // The rank shown is the index in mData plus 3; if the header sits at index 0, the row
            // at index 1 reads 4. indexOf returns the first equal item, so duplicates share that
            // number.
            helper.setText(R.id.tv_rank_num, String.valueOf(mData.indexOf(item) + 3));
            bindGoods(helper.getView(R.id.linear_snap_up_item_base), item.getRankListSnap());
            helper.addOnClickListener(R.id.linear_snap_up_item_base);
        }
    }

    private void bindGoods(View base, NormGoodsBean goods) {
        ImageLoader.loadImage(mContext, goods.getImage(), (ImageView) base.findViewById(R.id.img_goods));
        ((TextView) base.findViewById(R.id.tv_goods_title)).setText(goods.getTitle());
        ((TextView) base.findViewById(R.id.tv_goods_price)).setText(mContext.getString(R.string.money_fla) + goods.getPrice());
    }

    /**
     * 页面销毁时停止本场倒计时
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 本场剩余秒数倒计时，到点后通知重新加载
     */
    private void startCountDown(TextView countdownView, long seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A zero or negative remainder (round already over) blanks the label and starts nothing;
        // the old timer was cancelled above, so no reload comes from this bind.
        if (seconds <= 0) {
            countdownView.setText("");
            return;
        }
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long left = millisUntilFinished / 1000;
                // With left = 3725 the format gets 1, 2 and 5 (hours, minutes, seconds); hours are
                // not wrapped, so 90000 seconds shows 25.
                countdownView.setText(mContext.getString(R.string.snap_up_countdown, left / 3600, left / 60 % 60, left % 60));
            }

            @Override
            public void onFinish() {
                // Without a listener the label keeps its last tick and nothing reloads.
                if (reloadListener != null) {
                    reloadListener.onReload();
                }
            }
        }.start();
    }
}
