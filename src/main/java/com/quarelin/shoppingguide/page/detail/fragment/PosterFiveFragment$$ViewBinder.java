/*
 * Wires PosterFiveFragment's layout views into its package-private fields and clears them again.
 * bind looks up each of seventeen views by resource id in the given source, casts it to the
 * field's declared type and assigns it to the target, while unbind sets the same seventeen fields
 * back to null. bind must run once the fragment's layout exists and before any fragment method
 * that touches these fields, and after unbind those fields stay null until bind runs again.
 */
package com.quarelin.shoppingguide.page.detail.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_view.imageview.SuperDraweeView;

/**
 * The type bound on T lets one binder serve PosterFiveFragment and any subclass, and being in the
 * fragment's package lets it write the package-private fields directly.
 */
public class PosterFiveFragment$$ViewBinder<T extends PosterFiveFragment> implements
        ButterKnife.ViewBinder<T> {
    /**
     * Each view is found and then cast in its own pair of calls, in the order written here rather
     * than the fragment's declaration order, so a missing or mistyped view throws part way
     * through, leaving the fields assigned before it set and those after it null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when source holds no view with this id, and the quoted field
        // name only serves to name the field in that error message.
        view = (View) finder.findRequiredView(source, R.id.poster_pic_1, "field 'posterPic1'");
        // If the widget the layout declares under this id is not a SuperDraweeView, the cast fails
        // with an exception instead of assigning a wrong type.
        target.posterPic1 = (SuperDraweeView) finder.castView(view, R.id.poster_pic_1,
                "field " +
                        "'posterPic1'");
        view = (View) finder.findRequiredView(source, R.id.tv_price_pre, "field 'tvPricePre'");
        target.tvPricePre = (AppCompatTextView) finder.castView(view, R.id.tv_price_pre,
                "field " +
                        "'tvPricePre'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (AppCompatTextView) finder.castView(view, R.id.tv_price, "field " +
                "'tvPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_price_origin, "field" +
                " 'tvPriceOrigin'");
        target.tvPriceOrigin = (AppCompatTextView) finder.castView(view, R.id
                        .tv_price_origin,
                "field 'tvPriceOrigin'");
        view = (View) finder.findRequiredView(source, R.id.tv_coupon, "field " +
                "'tvCoupon'");
        target.tvCoupon = (TextView) finder.castView(view, R.id.tv_coupon,
                "field 'tvCoupon'");
        view = (View) finder.findRequiredView(source, R.id.layout_coupon, "field " +
                "'layoutCoupon'");
        target.layoutCoupon = (LinearLayout) finder.castView(view, R.id.layout_coupon,
                "field 'layoutCoupon'");
        view = (View) finder.findRequiredView(source, R.id.img_goods_channel, "field " +
                "'imgGoodsChannel'");
        target.imgGoodsChannel = (AppCompatImageView) finder.castView(view, R.id
                        .img_goods_channel,
                "field 'imgGoodsChannel'");
        view = (View) finder.findRequiredView(source, R.id.tv_goods_name, "field" +
                " 'tvGoodsName'");
        target.tvGoodsName = (AppCompatTextView) finder.castView(view, R.id.tv_goods_name,
                "field " +
                        "'tvGoodsName'");
        view = (View) finder.findRequiredView(source, R.id.tv_limit_date, "field " +
                "'tvLimitDate'");
        target.tvLimitDate = (TextView) finder.castView(view, R.id.tv_limit_date,
                "field 'tvLimitDate'");
        view = (View) finder.findRequiredView(source, R.id.layout_goods_info, "field " +
                "'layoutGoodsInfo'");
        target.layoutGoodsInfo = (RelativeLayout) finder.castView(view, R.id
                        .layout_goods_info,
                "field 'layoutGoodsInfo'");
        view = (View) finder.findRequiredView(source, R.id.img_qr_share, "field" +
                " 'imgQrShare'");
        target.imgQrShare = (AppCompatImageView) finder.castView(view, R.id.img_qr_share,
                "field " +
                        "'imgQrShare'");
        // The message strings quote the Java field name, which is why this one reads tv_tip1 with
        // underscores, unlike the camel-case names around it.
        view = (View) finder.findRequiredView(source, R.id.tv_tip1, "field 'tv_tip1'");
        target.tv_tip1 = (AppCompatTextView) finder.castView(view, R.id.tv_tip1,
                "field " +
                        "'tv_tip1'");
        view = (View) finder.findRequiredView(source, R.id.layout_colum1, "field " +
                "'layout_colum1'");
        target.layout_colum1 = (LinearLayout) finder.castView(view, R.id.layout_colum1,
                "field 'layout_colum1'");
        // The four small pictures are bound last, after the layout containers, and the fragment's
        // initView resizes all five pictures, so each of them must be present in the layout.
        view = (View) finder.findRequiredView(source, R.id.poster_pic_2, "field" +
                " 'posterPic2'");
        target.posterPic2 = (SuperDraweeView) finder.castView(view, R.id.poster_pic_2,
                "field " +
                        "'posterPic2'");
        view = (View) finder.findRequiredView(source, R.id.poster_pic_3, "field" +
                " 'posterPic3'");
        target.posterPic3 = (SuperDraweeView) finder.castView(view, R.id.poster_pic_3,
                "field " +
                        "'posterPic3'");
        view = (View) finder.findRequiredView(source, R.id.poster_pic_4, "field" +
                " 'posterPic4'");
        target.posterPic4 = (SuperDraweeView) finder.castView(view, R.id.poster_pic_4,
                "field " +
                        "'posterPic4'");
        view = (View) finder.findRequiredView(source, R.id.poster_pic_5, "field" +
                " 'posterPic5'");
        target.posterPic5 = (SuperDraweeView) finder.castView(view, R.id.poster_pic_5,
                "field " +
                        "'posterPic5'");
    }

    /**
     * Releasing every reference bind assigned lets the old view tree go, but any later call to a
     * fragment method that reads these fields, such as setTipVisible or showQrCode, would then
     * meet a null field.
     */
    @Override
    public void unbind(T target) {
        target.posterPic1 = null;
        target.tvPricePre = null;
        target.tvPrice = null;
        target.tvPriceOrigin = null;
        target.tvCoupon = null;
        target.layoutCoupon = null;
        target.imgGoodsChannel = null;
        target.tvGoodsName = null;
        target.tvLimitDate = null;
        target.layoutGoodsInfo = null;
        target.imgQrShare = null;
        target.tv_tip1 = null;
        target.layout_colum1 = null;
        target.posterPic2 = null;
        target.posterPic3 = null;
        target.posterPic4 = null;
        target.posterPic5 = null;
    }
}
