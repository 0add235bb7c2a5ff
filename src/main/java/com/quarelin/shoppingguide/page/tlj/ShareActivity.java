/*
 * Hosts the share screen, with a text tab and a picture tab over a view pager, and delegates
 * content loading to a presenter. The activity passes its tab views, pager and fragment manager to
 * the presenter through the ShareView getters. It maps load states onto a status view, and a retry
 * click re-runs loadData. initPresenter must run before initData, because initData calls the
 * presenter's init and then loadData.
 */
package com.quarelin.shoppingguide.page.tlj;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.base.BaseFgActivity;
import com.quarelin.shoppingguide.page.tlj.presenter.ShareActivityPresenter;
import com.quarelin.shoppingguide.page.tlj.presenter.SharePresenter;
import com.quarelin.shoppingguide.widget.HackyViewPager;
import com.lordatix.lib_base.util.StatusBarUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

/**
 * @描述: 分享
 */

public class ShareActivity extends BaseFgActivity implements ShareView {

    /**
     * The initial value is overwritten in initView before it is ever set on the title view.
     */
    private String title = "Title";

    @Bind(R.id.tv_normal_title)
    TextView tvNormalTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    @Bind(R.id.linear_view_pager_tab)
    LinearLayout linear_view_pager_tab;
    @Bind(R.id.linear_tab_text)
    LinearLayout linear_tab_text;
    @Bind(R.id.linear_tab_pic)
    LinearLayout linear_tab_pic;
    @Bind(R.id.tv_share_text)
    TextView tv_share_text;
    @Bind(R.id.view_share_text_tab)
    View view_share_text_tab;
    @Bind(R.id.tv_share_pic)
    TextView tv_share_pic;
    @Bind(R.id.view_share_pic_tab)
    View view_share_pic_tab;

    @Bind(R.id.viewpager_share)
    HackyViewPager viewpagerShare;

    @Bind(R.id.layout_share_ac_title)
    LinearLayout layout_share_ac_title;

    /**
     * Created in initPresenter; initData and the retry listener both call it.
     */
    private SharePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void initPresenter() {
        presenter = new ShareActivityPresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initIntentData() {
        // The tag gets a leading underscore. If the extra is missing, string concatenation yields
        // "_null".
        pageTag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    protected void initData() {
        // init always runs before loadData here, while the retry listener calls loadData alone.
        presenter.init();
        presenter.loadData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = "分享";
        tvNormalTitle.setText(title);
        // The activity is the click listener itself; onClick finishes the screen for the back
        // area.
        linearLeftBack.setOnClickListener(this);
        StatusBarUtil.adjustTitleBar(this, layout_share_ac_title, true);
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; clicks from other ids are ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        // Uses the support fragment manager, so pager fragments are managed by this activity.
        return getSupportFragmentManager();
    }

    @Override
    public Intent getPageIntent() {
        return intent;
    }

    @Override
    public LinearLayout getViewPagerTab() {
        return linear_view_pager_tab;
    }

    @Override
    public LinearLayout getTextTab() {
        return linear_tab_text;
    }

    @Override
    public TextView getTextTabTitle() {
        return tv_share_text;
    }

    @Override
    public View getTextTabIndicator() {
        return view_share_text_tab;
    }

    @Override
    public LinearLayout getPicTab() {
        return linear_tab_pic;
    }

    @Override
    public TextView getPicTabTitle() {
        return tv_share_pic;
    }

    @Override
    public View getPicTabIndicator() {
        return view_share_pic_tab;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpagerShare;
    }

    @Override
    public void showLoading(String message) {
        // Each state method does nothing while loadStatusView is null.
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        // loading页面重新加载
        loadStatusView.setRetryClickListener(v -> {
            if (presenter != null) {
                presenter.loadData();
            }
        });
    }
}
