/*
 * Exposes the widgets of a sign-in page on top of the list-page contract: the header and my-point
 * row, the rule and sign button containers with separate signed and not-signed texts, the days,
 * point and award rows, a sign tree, and the recommendation title and recycler. The tree getters
 * are declared out of order, but together they give eight line views, seven ball containers each
 * with a text, and seven day labels.
 */
package com.quarelin.shoppingguide.page.point;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarelin.shoppingguide.base.BaseActivity;
import com.quarelin.shoppingguide.page.list.state.ListPageView;

public interface PointSignInView extends ListPageView {
    View getTreeLine1();

    LinearLayout getTreeBall1Container();

    TextView getTreeBall1Text();

    View getTreeLine2();

    LinearLayout getTreeBall2Container();

    TextView getTreeBall2Text();

    View getTreeLine3();

    LinearLayout getTreeBall3Container();

    TextView getTreeBall3Text();

    View getTreeLine4();

    LinearLayout getTreeBall4Container();

    TextView getTreeBall4Text();

    View getTreeLine5();

    LinearLayout getTreeBall5Container();

    TextView getTreeDay1Text();

    View getTreeLine6();

    TextView getTreeDay2Text();

    TextView getTreeDay3Text();

    TextView getTreeDay4Text();

    TextView getTreeDay5Text();

    TextView getTreeDay6Text();

    TextView getTreeDay7Text();

    TextView getTreeBall5Text();

    BaseActivity getBaseActivity();

    LinearLayout getRecommendTitleContainer();

    /**
     * Returns the support RecyclerView type rather than the BetterRecyclerView used by the other
     * list views in this package.
     */
    RecyclerView getRecommendRecycler();

    LinearLayout getTitleContainer();

    TextView getSignRemindText();

    TextView getTopTitleText();

    LinearLayout getMyPointContainer();

    LinearLayout getRuleContainer();

    TextView getMyPointText();

    /**
     * Signed and not-signed states are two separate TextViews, not one label whose text changes.
     */
    TextView getStatusOkText();

    LinearLayout getBtnContainer();

    TextView getStatusNotText();

    LinearLayout getDaysContainer();

    TextView getDaysText();

    LinearLayout getPointContainer();

    TextView getPointText();

    LinearLayout getAwardContainer();

    View getTreeLine7();

    LinearLayout getTreeBall6Container();

    TextView getTreeBall6Text();

    View getTreeLine8();

    LinearLayout getTreeBall7Container();

    TextView getTreeBall7Text();
}
