/*
 * Builds a share poster for one product: four rounded product pictures, price and coupon lines, a
 * store tag, the title, an expiry date and a QR code. newInstance packs the product bean, picture
 * URLs and a tip flag into the fragment arguments. initView sizes the pictures, then reads those
 * arguments back and fills the views through bindGoodsInfo. Callers holding the fragment then set
 * the QR image with showQrCode or setQrErrorImage, and toggle the tip and QR with
 * updateTipVisibility.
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
import com.quarelin.shoppingguide.util.time.DateFormatUtil;
import com.quarelin.shoppingguide.util.display.DensityUtil;
import com.quarelin.shoppingguide.util.picload.QrBitmapUtil;
import com.lordatix.lib_base.IntentKeys;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterFourFragment extends BaseMvpFragment implements SharePosterContract.View {

    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;

    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;

    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;

    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;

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

    /**
     * Read from the arguments in initView; it stays null if no arguments were set.
     */
    private GoodsShareBean goodsShareBean;
    /**
     * Replaced by the argument list in initView, which may be null if the "pics" key is missing.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    /**
     * The keys used here (IntentKeys.BEAN, "pics", "show") must match the ones initView reads
     * back.
     */
    public static PosterFourFragment newInstance(GoodsShareBean shareBean,
                                                 ArrayList<String> picUrls,
                                                 boolean isShowTip) {
        Bundle args = new Bundle();
        PosterFourFragment fragment = new PosterFourFragment();
        args.putSerializable(IntentKeys.BEAN, shareBean);
        args.putStringArrayList("pics", picUrls);
        args.putBoolean("show", isShowTip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make4;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void initView(View view) {
        ViewGroup.LayoutParams lp = posterPic1.getLayoutParams();
        // The main picture is a square 20dp narrower than the 260dp poster width; at a density of
        // 2 this is 520 - 40 = 480px.
        lp.width = DensityUtil.dpToPx(260.0) - DensityUtil.dpToPx(20.0);
        lp.height = lp.width;
        posterPic1.setLayoutParams(lp);

        lp = posterPic2.getLayoutParams();
        // Each small picture is a third of the poster width minus 20dp, using integer division; at
        // a density of 2 this is 520 / 3 = 173, minus 40, giving a 133px square.
        lp.width = DensityUtil.dpToPx(260.0)/3 - DensityUtil.dpToPx(20.0);
        lp.height = lp.width;
        posterPic2.setLayoutParams(lp);

        lp = posterPic3.getLayoutParams();
        lp.width = DensityUtil.dpToPx(260.0)/3 - DensityUtil.dpToPx(20.0);
        lp.height = lp.width;
        posterPic3.setLayoutParams(lp);

        lp = posterPic4.getLayoutParams();
        lp.width = DensityUtil.dpToPx(260.0)/3 - DensityUtil.dpToPx(20.0);
        lp.height = lp.width;
        posterPic4.setLayoutParams(lp);

        // Without arguments nothing below runs, so the pictures, texts and tip keep their layout
        // defaults.
        Bundle arg = getArguments();
        if (arg != null) {
            goodsShareBean = (GoodsShareBean) arg.getSerializable(IntentKeys.BEAN);
            picUrls = arg.getStringArrayList("pics");
            // Pictures load only when the list holds at least four URLs; with three or fewer, none
            // are loaded at all, and any URLs past the fourth are ignored.
            if (picUrls != null && picUrls.size() > 3) {
                ImageLoader.with(getContext().getApplicationContext()).loadRounded(picUrls.get(0), posterPic1, 5.0F);
                ImageLoader.with(getContext().getApplicationContext()).loadRounded(picUrls.get(1), posterPic2, 5.0F);
                ImageLoader.with(getContext().getApplicationContext()).loadRounded(picUrls.get(2), posterPic3, 5.0F);
                ImageLoader.with(getContext().getApplicationContext()).loadRounded(picUrls.get(3), posterPic4, 5.0F);
            }
            // The tip flag defaults to false, which hides both the tip text and the QR image.
            updateTipVisibility(arg.getBoolean("show", false));
            bindGoodsInfo(goodsShareBean);
        }
    }

    private void bindGoodsInfo(GoodsShareBean bindGoodsBean) {
        if (bindGoodsBean != null) {
            // A positive coupon amount picks the coupon layout, for example "5" gives 5.0 > 0;
            // zero or negative keeps the plain price layout.
            boolean isCoupon = PriceUtil.toDouble(bindGoodsBean.getQuan_price()) > 0.0;
            if (isCoupon) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String price = "¥" + PriceUtil.formatPrice(bindGoodsBean.getOriginal_price());
                tvPriceOrigin.setText(price);
                // Replacing the paint flags draws the original price struck through with
                // anti-aliasing, and clears any other flags the paint had.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(bindGoodsBean.getPrice());
                // The label text is followed by the currency sign, so the sign sits right before
                // the price in tvPrice.
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥",
                        bindGoodsBean.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券",
                        PriceUtil.formatPrice(bindGoodsBean.getQuan_price())));
            } else {
                // INVISIBLE rather than GONE keeps the coupon block's space, so the layout does
                // not shift. tvPriceOrigin is not touched in this branch, so it keeps its layout
                // default.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(bindGoodsBean.getGoods_price_type() + "¥");
                tvPrice.setText(bindGoodsBean.getPrice());
            }
            // An is_tmall value of 1 shows the long Tmall tag, and any other value shows the
            // Taobao one.
            boolean isTmall = bindGoodsBean.getIs_tmall() == 1;
            if (isTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            String title = bindGoodsBean.getTitle();
            if (!TextUtils.isEmpty(title)) {
                SpannableString sp = new SpannableString(title);
                // The first line of the title is indented by 23dp and later lines by 0; an empty
                // or null title leaves tvGoodsName as it was.
                sp.setSpan(new LeadingMarginSpan.Standard(DensityUtil.
                                dpToPx(
                                        23),
                        0), 0, sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(sp);
            }

            // The end time is stored in seconds and multiplied by 1000 to give the milliseconds
            // that DateFormatUtil takes. It is read from the goodsShareBean field rather than the
            // parameter.
            long endTime = goodsShareBean.getGoods_end_time() * 1000L;
            String dateStr = DateFormatUtil.getMonth(endTime) + "月" + DateFormatUtil.
                    getDay(endTime) + "日前有效";
            tvLimitDate.setText(dateStr);
        }
    }

    public void setQrErrorImage() {
        // Swaps the QR image for the error drawable and leaves its visibility as it is.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    public void updateTipVisibility(boolean visibility) {
        // INVISIBLE keeps the space of the tip and QR image, so the poster layout stays the same
        // whether or not they show.
        tv_tip1.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    public void showQrCode(String url, boolean isShowQr) {
        // With an empty or null URL the QR view is shown with whatever image it already holds,
        // such as the error image, and isShowQr is ignored.
        if (TextUtils.isEmpty(url)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(isShowQr ? View.VISIBLE : View.INVISIBLE);
            // The bitmap is built here on the calling thread each time a non-empty URL is given.
            Bitmap bitmap = QrBitmapUtil.createQrBitmap(url);
            imgQrShare.setImageBitmap(bitmap);
        }
    }

    /**
     * Exposes the QR view so code outside the fragment can reach it directly.
     */
    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }
}
