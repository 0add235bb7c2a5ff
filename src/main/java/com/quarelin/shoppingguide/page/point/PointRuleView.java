/*
 * Exposes the widgets of a point rule screen: the host activity, title, content, hint, button and
 * footer texts, and the container, body, button and footer layouts; it extends no other interface,
 * so it carries no list-page members.
 */
package com.quarelin.shoppingguide.page.point;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarelin.shoppingguide.base.BaseActivity;

public interface PointRuleView {
    BaseActivity getBaseActivity();

    LinearLayout getRuleContainer();

    TextView getRuleTitle();

    TextView getRuleContent();

    TextView getRuleHint();

    TextView getRuleButtonText();

    LinearLayout getRuleButtonContainer();

    LinearLayout getRuleBodyContainer();

    TextView getRuleFooterText();

    LinearLayout getRuleFooterContainer();
}
