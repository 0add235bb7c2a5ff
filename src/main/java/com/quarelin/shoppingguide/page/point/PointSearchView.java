/*
 * Gives callers the host activity, the cleanable search input and its container for a point search
 * box, with no list-page members.
 */
package com.quarelin.shoppingguide.page.point;

import android.widget.LinearLayout;

import com.quarelin.shoppingguide.base.BaseActivity;
import com.lordatix.lib_view.edittext.CleanableEditText;

public interface PointSearchView {
    BaseActivity getBaseActivity();

    CleanableEditText getSearchInput();

    LinearLayout getSearchContainer();
}
