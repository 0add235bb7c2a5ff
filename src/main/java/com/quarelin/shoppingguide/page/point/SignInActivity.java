/*
 * Shows the daily sign-in screen. The activity supplies the layout and creates a
 * SignInPresenterImpl bound to itself. initView then sets up the title bar and back button and
 * asks the presenter to load the sign-in data. The presenter reaches back through the
 * PointSignInView getters, each of which hands out one bound view, so the presenter itself fills
 * in the points, status texts, seven-day tree and recommendation list. Loading, content, error and
 * empty states all go through one LoadStatusView, whose retry click asks the presenter to refresh.
 * Because initView dereferences presenter, initPresenter has to have run before it.
 */
package com.quarelin.shoppingguide.page.point;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.base.BaseActivity;
import com.quarelin.shoppingguide.page.point.presenter.SignInPresenter;
import com.quarelin.shoppingguide.page.point.presenter.SignInPresenterImpl;
import com.lordatix.lib_base.util.StatusBarUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

/**
 * 签到
 */
public class SignInActivity extends BaseActivity implements PointSignInView {

    /**
     * Starts as a placeholder that initView overwrites with the sign-in label before writing it to
     * tv_top_title, which is its only use, so the initial value never reaches the screen.
     */
    private String title = "Title";


    /**
     * Assigned in initPresenter; both initView and the retry lambda call it without a null check,
     * so it must exist before either runs.
     */
    private SignInPresenter presenter;


    @Override
    public int getLayoutId() {
        // Every id bound by the @Bind fields at the bottom of the class refers to a view in this
        // layout; ButterKnife rejects a required binding whose view is absent.
        return R.layout.activity_personal_sign_in;
    }

    @Override
    public void initPresenter() {

        // Passing this gives the presenter the activity both as context and as the source of every
        // view getter below.
        presenter = new SignInPresenterImpl(this);
    }

    @Override
    public void goBack() {
        // Back simply closes the screen with finish(); no result is set for the caller.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Fits the title container under the status bar before any text is set on it.
        StatusBarUtil.adjustTitleBar(this, linear_sign_in_title, true);

        // Replaces the placeholder held in title, so the field and the on-screen title stay the
        // same.
        title = "签到";

        tv_top_title.setText(title);
        // The activity is the click listener, so a tap on the back container lands in onClick
        // below and is routed by view id.
        linear_left_back.setOnClickListener(this);
        // Wires retry to a refresh; if loadStatusView is not bound, no retry action is installed.
        setRetryListener();    //状态点击


        // Runs last so the title, back button and retry hook are already in place when the
        // presenter starts loading and writing into the views through the getters.
        presenter.initSignInData();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // Only the back container's id is handled; a click from any other view registered with
        // this listener falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;

        }
    }


    // ---------------------------------------view

    @Override
    public BaseActivity getBaseActivity() {
        // Gives the presenter the activity itself; each getter after this returns its bound field
        // unchanged, so the presenter writes the sign-in state straight into these views.
        return this;
    }

    @Override
    public LinearLayout getTitleContainer() {
        return linear_sign_in_title;
    }

    @Override
    public TextView getTopTitleText() {
        return tv_top_title;
    }

    @Override
    public LinearLayout getMyPointContainer() {
        return linear_sign_in_my_point;
    }

    @Override
    public LinearLayout getRuleContainer() {
        return linear_sign_in_rule;
    }

    @Override
    public TextView getMyPointText() {
        return tv_sign_my_point;
    }

    @Override
    public TextView getStatusOkText() {
        return tv_sign_in_status_ok;
    }

    @Override
    public LinearLayout getBtnContainer() {
        return linear_sign_in_btn_base;
    }

    @Override
    public TextView getStatusNotText() {
        return tv_sign_in_status_not;
    }

    @Override
    public LinearLayout getDaysContainer() {
        return linear_sign_in_days;
    }

    @Override
    public TextView getDaysText() {
        return tv_sign_in_days;
    }

    @Override
    public LinearLayout getPointContainer() {
        return linear_sign_in_point_base;
    }

    @Override
    public TextView getPointText() {
        return tv_sign_in_point;
    }

    @Override
    public LinearLayout getAwardContainer() {
        return linear_sign_in_award_base;
    }

    @Override
    public TextView getSignRemindText() {
        return tv_sign_in_award_remind;
    }

    /**
     * The tree getters expose eight connector lines but only seven balls and seven day labels, so
     * the presenter gets one more line than there are ball and day slots.
     */
    @Override
    public View getTreeLine7() {
        return v_sign_in_tree_line_7;
    }

    @Override
    public LinearLayout getTreeBall6Container() {
        return linear_sign_in_tree_ball_6;
    }

    @Override
    public TextView getTreeBall6Text() {
        return tv_sign_in_tree_ball_6;
    }

    @Override
    public View getTreeLine8() {
        return v_sign_in_tree_line_8;
    }

    @Override
    public LinearLayout getTreeBall7Container() {
        return linear_sign_in_tree_ball_7;
    }

    @Override
    public TextView getTreeBall7Text() {
        return tv_sign_in_tree_ball_7;
    }

    @Override
    public View getTreeLine1() {
        // Tree line, ball and day numbers match their view ids one to one, for example
        // getTreeBall3Text returns tv_sign_in_tree_ball_3.
        return v_sign_in_tree_line_1;
    }

    @Override
    public LinearLayout getTreeBall1Container() {
        return linear_sign_in_tree_ball_1;
    }

    @Override
    public TextView getTreeBall1Text() {
        return tv_sign_in_tree_ball_1;
    }

    @Override
    public View getTreeLine2() {
        return v_sign_in_tree_line_2;
    }

    @Override
    public LinearLayout getTreeBall2Container() {
        return linear_sign_in_tree_ball_2;
    }

    @Override
    public TextView getTreeBall2Text() {
        return tv_sign_in_tree_ball_2;
    }

    @Override
    public View getTreeLine3() {
        return v_sign_in_tree_line_3;
    }

    @Override
    public LinearLayout getTreeBall3Container() {
        return linear_sign_in_tree_ball_3;
    }

    @Override
    public TextView getTreeBall3Text() {
        return tv_sign_in_tree_ball_3;
    }

    @Override
    public View getTreeLine4() {
        return v_sign_in_tree_line_4;
    }

    @Override
    public LinearLayout getTreeBall4Container() {
        return linear_sign_in_tree_ball_4;
    }

    @Override
    public TextView getTreeBall4Text() {
        return tv_sign_in_tree_ball_4;
    }

    @Override
    public View getTreeLine5() {
        return v_sign_in_tree_line_5;
    }

    @Override
    public LinearLayout getTreeBall5Container() {
        return linear_sign_in_tree_ball_5;
    }

    @Override
    public TextView getTreeBall5Text() {
        return tv_sign_in_tree_ball_5;
    }

    @Override
    public View getTreeLine6() {
        return v_sign_in_tree_line_6;
    }

    @Override
    public TextView getTreeDay1Text() {
        return tv_sign_in_tree_day_1;
    }

    @Override
    public TextView getTreeDay2Text() {
        return tv_sign_in_tree_day_2;
    }

    @Override
    public TextView getTreeDay3Text() {
        return tv_sign_in_tree_day_3;
    }

    @Override
    public TextView getTreeDay4Text() {
        return tv_sign_in_tree_day_4;
    }

    @Override
    public TextView getTreeDay5Text() {
        return tv_sign_in_tree_day_5;
    }

    @Override
    public TextView getTreeDay6Text() {
        return tv_sign_in_tree_day_6;
    }

    @Override
    public TextView getTreeDay7Text() {
        return tv_sign_in_tree_day_7;
    }

    @Override
    public LinearLayout getRecommendTitleContainer() {
        return linear_recommend_title_base;
    }

    @Override
    public RecyclerView getRecommendRecycler() {
        // The presenter gets the raw RecyclerView, so it is the one that sets the adapter and
        // layout manager on it.
        return recycler_my_recommend;
    }

    @Override
    public void showLoading(String s) {
        // Each state method does nothing when loadStatusView is null; the message argument here is
        // not shown or stored.
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            // Ending the load switches the status view to its content state, which is different
            // from showEmpty or showError.
            loadStatusView.showContent();
        }
    }

    @Override
    public void showError(Throwable e) {
        // The throwable is neither shown nor logged here; the user only sees the status view's
        // error state.
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        if (loadStatusView != null) {
            // The empty state is chosen by the presenter; this method only switches the view to
            // it.
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            // Retry calls refreshSignInData rather than initSignInData, so a reload after an error
            // goes through the presenter's refresh path.
            loadStatusView.setRetryClickListener(v -> {
                presenter.refreshSignInData();
            });
        }
    }



    /**
     * ButterKnife fills the fields below from the layout ids; the getters above return them, so
     * they are only usable after binding has run.
     */
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_sign_in_title)
    LinearLayout linear_sign_in_title;
    @Bind(R.id.tv_top_title)
    TextView tv_top_title;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;


    /**
     * Holds the user's point total, which the presenter reaches through getMyPointContainer and
     * getMyPointText.
     */
    @Bind(R.id.linear_sign_in_my_point)
    LinearLayout linear_sign_in_my_point;
    @Bind(R.id.tv_sign_my_point)
    TextView tv_sign_my_point;
    /**
     * Both status texts are handed to the presenter, one for the already-signed state and one for
     * the not-yet-signed state.
     */
    @Bind(R.id.tv_sign_in_status_ok)
    TextView tv_sign_in_status_ok;
    @Bind(R.id.tv_sign_in_status_not)
    TextView tv_sign_in_status_not;

    @Bind(R.id.linear_sign_in_rule)
    LinearLayout linear_sign_in_rule;
    @Bind(R.id.linear_sign_in_days)
    LinearLayout linear_sign_in_days;
    @Bind(R.id.tv_sign_in_days)
    TextView tv_sign_in_days;

    /**
     * The button container, the points text and the award reminder are separate views, and each
     * one gets its own getter.
     */
    @Bind(R.id.linear_sign_in_btn_base)
    LinearLayout linear_sign_in_btn_base;
    @Bind(R.id.linear_sign_in_point_base)
    LinearLayout linear_sign_in_point_base;
    @Bind(R.id.tv_sign_in_point)
    TextView tv_sign_in_point;

    @Bind(R.id.linear_sign_in_award_base)
    LinearLayout linear_sign_in_award_base;
    @Bind(R.id.tv_sign_in_award_remind)
    TextView tv_sign_in_award_remind;
    /**
     * The tree container and tv_sign_in_tree_remind are bound here, but no getter in this class
     * returns either of them.
     */
    @Bind(R.id.linear_sign_in_sign_tree)
    LinearLayout linear_sign_in_sign_tree;

    @Bind(R.id.tv_sign_in_tree_remind)
    TextView tv_sign_in_tree_remind;
    /**
     * Each tree day is a group of four views: a connector line, a ball container, the ball's text
     * and the day label underneath.
     */
    @Bind(R.id.v_sign_in_tree_line_1)
    View v_sign_in_tree_line_1;
    @Bind(R.id.linear_sign_in_tree_ball_1)
    LinearLayout linear_sign_in_tree_ball_1;
    @Bind(R.id.tv_sign_in_tree_ball_1)
    TextView tv_sign_in_tree_ball_1;
    @Bind(R.id.tv_sign_in_tree_day_1)
    TextView tv_sign_in_tree_day_1;

    @Bind(R.id.v_sign_in_tree_line_2)
    View v_sign_in_tree_line_2;
    @Bind(R.id.linear_sign_in_tree_ball_2)
    LinearLayout linear_sign_in_tree_ball_2;
    @Bind(R.id.tv_sign_in_tree_ball_2)
    TextView tv_sign_in_tree_ball_2;
    @Bind(R.id.tv_sign_in_tree_day_2)
    TextView tv_sign_in_tree_day_2;

    @Bind(R.id.v_sign_in_tree_line_3)
    View v_sign_in_tree_line_3;
    @Bind(R.id.linear_sign_in_tree_ball_3)
    LinearLayout linear_sign_in_tree_ball_3;
    @Bind(R.id.tv_sign_in_tree_ball_3)
    TextView tv_sign_in_tree_ball_3;
    @Bind(R.id.tv_sign_in_tree_day_3)
    TextView tv_sign_in_tree_day_3;

    @Bind(R.id.v_sign_in_tree_line_4)
    View v_sign_in_tree_line_4;
    @Bind(R.id.linear_sign_in_tree_ball_4)
    LinearLayout linear_sign_in_tree_ball_4;
    @Bind(R.id.tv_sign_in_tree_ball_4)
    TextView tv_sign_in_tree_ball_4;
    @Bind(R.id.tv_sign_in_tree_day_4)
    TextView tv_sign_in_tree_day_4;

    @Bind(R.id.v_sign_in_tree_line_5)
    View v_sign_in_tree_line_5;
    @Bind(R.id.linear_sign_in_tree_ball_5)
    LinearLayout linear_sign_in_tree_ball_5;
    @Bind(R.id.tv_sign_in_tree_ball_5)
    TextView tv_sign_in_tree_ball_5;
    @Bind(R.id.tv_sign_in_tree_day_5)
    TextView tv_sign_in_tree_day_5;

    @Bind(R.id.v_sign_in_tree_line_6)
    View v_sign_in_tree_line_6;
    @Bind(R.id.linear_sign_in_tree_ball_6)
    LinearLayout linear_sign_in_tree_ball_6;
    @Bind(R.id.tv_sign_in_tree_ball_6)
    TextView tv_sign_in_tree_ball_6;
    @Bind(R.id.tv_sign_in_tree_day_6)
    TextView tv_sign_in_tree_day_6;

    @Bind(R.id.v_sign_in_tree_line_7)
    View v_sign_in_tree_line_7;
    @Bind(R.id.linear_sign_in_tree_ball_7)
    LinearLayout linear_sign_in_tree_ball_7;
    @Bind(R.id.tv_sign_in_tree_ball_7)
    TextView tv_sign_in_tree_ball_7;
    @Bind(R.id.tv_sign_in_tree_day_7)
    TextView tv_sign_in_tree_day_7;

    /**
     * This eighth connector has no ball or day label paired with it.
     */
    @Bind(R.id.v_sign_in_tree_line_8)
    View v_sign_in_tree_line_8;

    /**
     * The recommendation header and list follow the sign-in tree, and each one is exposed through
     * its own getter.
     */
    @Bind(R.id.linear_recommend_title_base)
    LinearLayout linear_recommend_title_base;
    @Bind(R.id.recycler_my_recommend)
    RecyclerView recycler_my_recommend;

}
