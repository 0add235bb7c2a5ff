/*
 * Builds one share-poster layout for a product: a large square main picture, four smaller square
 * pictures, price and coupon details, a channel tag, the title and an optional QR code.
 * newInstance packs the product, picture URLs and a tip flag into the fragment arguments.
 * initView, run with the views already bound, sizes the pictures, loads the first five URLs, then
 * calls setTipVisible and bindGoods to fill in the rest. Callers reach the QR area afterwards
 * through getQrImageView, showQrCode and setQrErrorImage, which touch bound views and so work only
 * while the view exists.
 */
package com.quarelin.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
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

public class PosterFiveFragment extends BaseMvpFragment implements SharePosterContract.View {

    /**
     * The fields are package-private so the view binder in this package can assign them, and all
     * of them are null outside the bound view's lifetime.
     */
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;
    @Bind(R.id.poster_pic_5)
    SuperDraweeView posterPic5;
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
     * Read from the arguments in initView, it stays null before that or when no arguments were
     * set.
     */
    private GoodsShareBean shareBean;

    /**
     * Starts as an empty list, but initView replaces it with the arguments' list, which is null
     * when the "pics" key is missing.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    /**
     * The keys written here, IntentKeys.BEAN, "pics" and "show", must match the ones initView
     * reads, and putSerializable requires GoodsShareBean to be Serializable.
     */
    public static PosterFiveFragment newInstance(GoodsShareBean goods, ArrayList<String> pics, boolean
            isShowTip) {
        Bundle args = new Bundle();
        PosterFiveFragment fragment = new PosterFiveFragment();
        args.putSerializable(IntentKeys.BEAN, goods);
        args.putStringArrayList("pics", pics);
        args.putBoolean("show", isShowTip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make5;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }


    @Override
    protected void initView(View rootView) {

        // The main picture becomes a square 260 dp wide.
        ViewGroup.LayoutParams layoutParams1 = posterPic1.getLayoutParams();
        layoutParams1.width = DensityUtil.dpToPx(260.0);
        layoutParams1.height = layoutParams1.width;
        posterPic1.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = posterPic2.getLayoutParams();
        // Each small picture is a square whose side is half the main width minus 20 dp, computed
        // in int: if dpToPx(260) gives 780 and dpToPx(20) gives 60, the side is 780 / 2 - 60 = 330
        // px, and an odd main width drops its half pixel.
        layoutParams2.width = (DensityUtil.dpToPx(260.0) / 2) - DensityUtil.dpToPx(20.0);
        layoutParams2.height = layoutParams2.width;
        posterPic2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = posterPic3.getLayoutParams();
        layoutParams3.width = (DensityUtil.dpToPx(260.0) / 2) - DensityUtil.dpToPx(20.0);
        layoutParams3.height = layoutParams3.width;
        posterPic3.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = posterPic4.getLayoutParams();
        layoutParams4.width = (DensityUtil.dpToPx(260.0) / 2) - DensityUtil.dpToPx(20.0);
        layoutParams4.height = layoutParams4.width;
        posterPic4.setLayoutParams(layoutParams4);

        ViewGroup.LayoutParams layoutParams5 = posterPic5.getLayoutParams();
        layoutParams5.width = (DensityUtil.dpToPx(260.0) / 2) - DensityUtil.dpToPx(20.0);
        layoutParams5.height = layoutParams5.width;
        posterPic5.setLayoutParams(layoutParams5);


        Bundle bundle = getArguments();
        // Without arguments no picture loads, no text is filled in, and the tip and QR keep
        // whatever visibility the layout gives them.
        if (bundle != null) {
            shareBean = (GoodsShareBean) bundle.getSerializable(IntentKeys.BEAN);
            picUrls = bundle.getStringArrayList("pics");

            // The pictures load only when at least five URLs exist, so four or fewer load none and
            // any after the fifth are ignored; URL i goes into posterPic(i+1).
            if (picUrls != null && picUrls.size() > 4) {
                ImageLoader.with(getContext().getApplicationContext()).loadRounded(picUrls.get(0), posterPic1, 5.0F);
                ImageLoader.with(getContext().getApplicationContext()).loadRounded(picUrls.get(1), posterPic2, 5.0F);
                ImageLoader.with(getContext().getApplicationContext()).loadRounded(picUrls.get(2), posterPic3, 5.0F);
                ImageLoader.with(getContext().getApplicationContext()).loadRounded(picUrls.get(3), posterPic4, 5.0F);
                ImageLoader.with(getContext().getApplicationContext()).loadRounded(picUrls.get(4), posterPic5, 5.0F);
            }

            // A missing flag counts as false, which hides both the tip and the QR image.
            boolean isShowTip = bundle.getBoolean("show", false);
            setTipVisible(isShowTip);
            // bindGoods runs after setTipVisible, and for a null bean it leaves every text view
            // unchanged.
            bindGoods(shareBean);
        }
    }

    /**
     * A coupon price above zero shows the coupon block, the struck-through original price, the
     * coupon amount and the expiry. Zero or less makes the coupon block invisible, though it keeps
     * its space. The channel tag, the title and the closing date text then apply to every non-null
     * bean.
     */
    private void bindGoods(GoodsShareBean shareBean) {

        if (shareBean != null) {

            if (PriceUtil.toDouble(shareBean.getQuan_price()) > 0) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);

                String s = "¥" + PriceUtil.formatPrice(shareBean.getOriginal_price());

                tvPriceOrigin.setText(s);

                // setFlags replaces the paint's whole flag set, so this text view keeps only
                // strike-through and anti-aliasing.
                tvPriceOrigin.getPaint().setFlags(Paint
                        .STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                tvPrice.setText(shareBean.getPrice());

                // The coupon case builds the price prefix from getGoods_price_text, while the
                // no-coupon case below uses getGoods_price_type.
                tvPricePre.setText(String.format(Locale.CHINESE,"%s¥", shareBean.getGoods_price_text()));

                tvCoupon.setText(String.format(Locale.CHINESE,"%s元券", PriceUtil.formatPrice(shareBean.getQuan_price())));

                // Whatever this sets is replaced at the end of bindGoods by the month-and-day
                // text, which is written for every non-null bean.
                tvLimitDate.setText(String.format(Locale.CHINESE,"%s前有效", shareBean.getGoods_end_time
                        ()));

            } else {
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(shareBean.getGoods_price_type() + "¥");
                tvPrice.setText(shareBean.getPrice());
            }

            // Only an is_tmall value of exactly 1 picks the Tmall tag, and 0 or any other value
            // shows the Taobao tag.
            if (shareBean.getIs_tmall() == 1) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }


            String title = shareBean.getTitle();
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);

                // LeadingMarginSpan.Standard(margin, 0) indents only the title's first line by 23
                // dp and leaves wrapped lines flush; an empty or null title leaves the view's text
                // as it was.
                int margin = DensityUtil.dpToPx(23);
                LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(margin, 0);
                spannableString.setSpan(standard, 0, spannableString.length(),
                        Spannable
                                .SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }


            // The end time is read as seconds and scaled to milliseconds, and the L suffix keeps
            // the product in long so a seconds value near 1.7 billion cannot overflow int.
            long goods_end_time = this.shareBean.getGoods_end_time() * 1000L;
            String month = DateFormatUtil.getMonth(goods_end_time);
            String day = DateFormatUtil.getDay(goods_end_time);
            String date = month + "月" + day + "日前有效";

            tvLimitDate.setText(date);
        }
    }


    public AppCompatImageView getQrImageView() {
        return imgQrShare;
    }


    /**
     * Swaps in an error drawable without changing the QR view's visibility.
     */
    public void setQrErrorImage() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the tip and the QR image, so hiding them does
     * not shift the rest of the poster.
     */
    public void setTipVisible(boolean visible) {
        tv_tip1.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * With empty or null text the QR view is made visible, keeps its current image and ignores
     * show; otherwise its visibility follows show and a new QR bitmap built from text replaces the
     * image.
     */
    public void showQrCode(String text, boolean show) {
        if (TextUtils.isEmpty(text)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            Bitmap bitmap = QrBitmapUtil.createQrBitmap(text);
            imgQrShare.setImageBitmap(bitmap);
        }
    }

}
