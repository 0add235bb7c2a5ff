/*
 * Hands callers the widgets of a point keyword search screen, extending the list-page contract:
 * title and subtitle, the search row with hint, cleanable input and button text, and history and
 * hot sections with a clear text.
 */
package com.quarelin.shoppingguide.page.point;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarelin.shoppingguide.base.BaseActivity;
import com.quarelin.shoppingguide.page.list.state.ListPageView;
import com.lordatix.lib_view.edittext.CleanableEditText;

public interface PointKeywordView extends ListPageView {
    BaseActivity getBaseActivity();

    TextView getTitleText();

    TextView getSubtitleText();

    LinearLayout getSearchContainer();

    TextView getHintText();

    CleanableEditText getSearchInput();

    TextView getSearchButtonText();

    TextView getHistoryTitle();

    /**
     * History and hot each expose exactly two fixed item views, so showing a third entry needs new
     * getters here.
     */
    TextView getHistoryItemOne();

    TextView getHistoryItemTwo();

    TextView getHotTitle();

    TextView getHotItemOne();

    TextView getHotItemTwo();

    TextView getClearText();
}
