/*
 * Renders a three-picture share poster for a single product. It follows the same argument, binding
 * and QR flow as the one-picture poster, but with its own layout. `initView` relies on the bound
 * views and sizes one large square picture and two smaller squares. It then reads the bean, the
 * URL list and the show flag back from the arguments, loads three pictures, sets the tip and QR
 * visibility and fills the price, coupon, channel, title and expiry views. Callers change the QR
 * area later through `setShareMode`, `showQrCode`, `setQrErrorImage` and `getImgQrShare`.
 */
package com.quarelin.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.page.detail.bean.GoodsShareBean;
import com.quarelin.shoppingguide.page.detail.contract.SharePosterContract;
import com.quarelin.shoppingguide.util.display.DensityUtil;
import com.quarelin.shoppingguide.util.picload.QrBitmapUtil;
import com.quarelin.shoppingguide.util.time.DateFormatUtil;
import com.lordatix.lib_base.IntentKeys;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterThreeFragment extends BaseMvpFragment implements SharePosterContract.View {
    /**
     * The view fields below are written by the generated ViewBinder and reset to null on unbind;
     * package-private access lets it reach them.
     */
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    /**
     * Null until `initView` reads it from the arguments; `bindGoodsInfo` later reads this field
     * for the end time.
     */
    private GoodsShareBean goodsBean;

    public PosterThreeFragment() {
    }

    /**
     * Replaced in `initView` by the arguments' list, which can be null.
     */
    private ArrayList<String> pics = new ArrayList<>();

    /**
     * The keys "pics" and "show" must match those read in `initView`. The Bundle keeps the values
     * across fragment recreation.
     */
    public static PosterThreeFragment newInstance(GoodsShareBean goodsBean, ArrayList<String> pics, boolean show) {

        Bundle args = new Bundle();
        PosterThreeFragment fragment = new PosterThreeFragment();
        args.putSerializable(IntentKeys.BEAN, goodsBean);
        args.putStringArrayList("pics", pics);
        args.putBoolean("show", show);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View rootView) {
        // The main picture becomes a 260dp square; height copies width.
        ViewGroup.LayoutParams p0 = posterPic1.getLayoutParams();
        p0.width = DensityUtil.dpToPx(260d);
        p0.height = p0.width;
        posterPic1.setLayoutParams(p0);

        ViewGroup.LayoutParams p1 = posterPic2.getLayoutParams();
        // Each small picture is half of 260dp minus 20dp. For example, if dpToPx(260) gives 780
        // and dpToPx(20) gives 60, the side is 390 − 60 = 330 px.
        p1.width = DensityUtil.dpToPx(260d) / 2 - DensityUtil.dpToPx(20d);
        p1.height = p1.width;
        posterPic2.setLayoutParams(p1);

        ViewGroup.LayoutParams p2 = posterPic3.getLayoutParams();
        // Same size as the second picture, so both small squares always match.
        p2.width = DensityUtil.dpToPx(260d) / 2 - DensityUtil.dpToPx(20d);
        p2.height = p2.width;
        posterPic3.setLayoutParams(p2);

        Bundle b = getArguments();
        // Without arguments nothing is loaded or filled, and every view keeps its layout defaults.
        if (b != null) {
            goodsBean = (GoodsShareBean) b.getSerializable(IntentKeys.BEAN);
            pics = b.getStringArrayList("pics");
            // At least three URLs are required. With two or fewer, not even the first picture is
            // loaded, and all three views stay without a loaded image. Extra URLs past the third
            // are ignored.
            if (pics != null && pics.size() > 2) {
                ImageLoader.with(getContext().getApplicationContext()).loadRounded(pics.get(0), posterPic1, 5);
                ImageLoader.with(getContext().getApplicationContext()).loadRounded(pics.get(1), posterPic2, 5);
                ImageLoader.with(getContext().getApplicationContext()).loadRounded(pics.get(2), posterPic3, 5);
            }
            // A missing "show" key means false, hiding the tip and the QR image.
            setShareMode(b.getBoolean("show", false));
            bindGoodsInfo(goodsBean);
        }
    }


    @Override
    protected int getLayoutId() {
        // Points at the three-picture layout, which must contain all fifteen ids the binder looks
        // up.
        return R.layout.fragment_goods_share_poster_make3;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }


    /**
     * A null bean changes nothing. Only the coupon branch touches `tvPriceOrigin`; without a
     * coupon it keeps its layout state.
     */
    private void bindGoodsInfo(GoodsShareBean goodsInfoBean) {
        if (goodsInfoBean != null) {
            // 是否有优惠券
            boolean isHavaCoupons = PriceUtil.toDouble(goodsInfoBean.getQuan_price()) > 0;
            // A coupon price that converts to more than 0, such as 5.0, selects the coupon branch.
            if (isHavaCoupons) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String priceOrigin = "¥" + PriceUtil.formatPrice(goodsInfoBean.getOriginal_price());
                tvPriceOrigin.setText(priceOrigin);
                // setFlags overwrites all paint flags, so anti-aliasing is set again together with
                // strike-through.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goodsInfoBean.getPrice());
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsInfoBean.getGoods_price_text()));
                // A formatted coupon price of "5" gives "5元券".
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", PriceUtil.formatPrice(goodsInfoBean.getQuan_price())));
            } else {
                // INVISIBLE keeps the coupon row's space so the rest of the layout does not move.
                layoutCoupon.setVisibility(View.INVISIBLE);
                // This branch uses `getGoods_price_type` as the prefix, while the coupon branch
                // uses `getGoods_price_text`.
                tvPricePre.setText(goodsInfoBean.getGoods_price_type() + "¥");
                tvPrice.setText(goodsInfoBean.getPrice());
            }
            // Only 1 chooses the Tmall tag; any other value chooses the Taobao tag.
            boolean isTm = goodsInfoBean.getIs_tmall() == 1;
            if (isTm) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            String goodsTitle = goodsInfoBean.getTitle();
            // A null or empty title leaves the name view untouched.
            if (!TextUtils.isEmpty(goodsTitle)) {
                SpannableString title = new SpannableString(goodsTitle);
                // indent the first line to leave room for the channel tag
                LeadingMarginSpan lms = new LeadingMarginSpan.Standard(DensityUtil.dpToPx(23), 0);
                title.setSpan(lms, 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(title);
            }

            // The end time is in seconds; multiplying by 1000 converts it to milliseconds. It
            // reads the `goodsBean` field, which is the same object as the parameter only when
            // called from `initView`.
            long endTime = goodsBean.getGoods_end_time() * 1000L;
            String month = DateFormatUtil.getMonth(endTime);
            String day = DateFormatUtil.getDay(endTime);

            // Joins the month and the day returned by DateFormatUtil with the fixed Chinese
            // suffixes.
            String end = month + "月" + day + "日前有效";
            tvLimitDate.setText(end);

        }
    }


    /**
     * Replaces the QR image with the error drawable. getResources needs the fragment to be
     * attached.
     */
    public void setQrErrorImage() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }


    /**
     * The tip and the QR image share one visibility; INVISIBLE keeps their space.
     */
    public void setShareMode(boolean b) {
        tv_tip1.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * An empty or null URL just makes the QR view visible with its current drawable. Otherwise
     * `isShowQr` sets visibility and the image becomes a bitmap generated from the URL.
     */
    public void showQrCode(String qrUrl, boolean isShowQr) {
        if (TextUtils.isEmpty(qrUrl)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(isShowQr ? View.VISIBLE : View.INVISIBLE);
            Bitmap mBitmap = QrBitmapUtil.createQrBitmap(qrUrl);
            imgQrShare.setImageBitmap(mBitmap);
        }
    }


    /**
     * Returns the bound view itself; after unbind this is null.
     */
    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }
}
