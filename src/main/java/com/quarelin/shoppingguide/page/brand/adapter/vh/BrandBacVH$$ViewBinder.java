/*
 * Connects a BrandBacVH to its layout. bind looks up the required img_brand_bac view in the given
 * source and stores it on the holder. unbind clears that field again.
 */
package com.quarelin.shoppingguide.page.brand.adapter.vh;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;

public class BrandBacVH$$ViewBinder<T extends BrandBacVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The view is cast to ImageView under the same id and field description used for the
        // lookup.
        target.img_brand_bac = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_brand_bac, "field 'img_brand_bac'"), R.id.img_brand_bac, "field 'img_brand_bac'");
    }

    @Override
    public void unbind(T target) {
        target.img_brand_bac = null;
    }
}
