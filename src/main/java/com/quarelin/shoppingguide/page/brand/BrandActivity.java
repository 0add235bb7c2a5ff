/*
 * Hosts the brand screen: a title bar, a tab strip inflated into a frame, a view pager and a
 * load-status view, with BrandPresenterImpl doing the loading. onCreate looks up the pager and the
 * floating-button views, then grows the top header by the status bar height. initView then wires
 * the back button and the retry handler, adds the tab strip and calls presenter.loadData(). The
 * presenter is built with this activity as its BrandTabView, so the getters below are how it can
 * reach the tab layout, pager, title and header image. The show and hide methods switch
 * loadStatusView between its loading, content, error and empty states.
 */
package com.quarelin.shoppingguide.page.brand;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.base.BaseFgActivity;
import com.quarelin.shoppingguide.page.brand.presenter.BrandPresenter;
import com.quarelin.shoppingguide.page.brand.presenter.BrandPresenterImpl;
import com.quarelin.shoppingguide.util.display.DensityUtil;
import com.quarelin.shoppingguide.util.stat.track.PageStatTracker;
import com.quarelin.shoppingguide.widget.HackyViewPager;
import com.lordatix.lib_base.util.StatusBarUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.tablayout.CustomTabLayout;

/**
 * 品牌团、品牌table
 */
public class BrandActivity extends BaseFgActivity implements BrandTabView {

    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @Bind(R.id.linear_brand_top_base)
    LinearLayout linear_brand_top_base;//顶部标题基本布局
    @Bind(R.id.img_top_bar)
    ImageView img_top_bar;//顶部标题背景
    @Bind(R.id.tv_title)
    TextView tv_title;//原标题
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.tab)
    FrameLayout tab;

    /**
     * Set in onCreate by a direct lookup, not by the binder; getViewPager returns it.
     */
    public HackyViewPager viewPager;

    private CustomTabLayout tabLayout; // 顶部切换

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;//返回

    /**
     * These floating-button views are static so that the static getters below can hand them out
     * without an activity reference. onCreate overwrites them for each new instance and onDestroy
     * nulls them, so the getters return null before onCreate and after onDestroy.
     */
    private static TextView floatNumCurrentText;//浮动数字第一个
    private static TextView floatNumTotalText;//浮动数字第二个
    private static LinearLayout floatNumLayout;//浮动数字基本布局
    private static LinearLayout floatToTopLayout;//浮动返回顶部基本布局
    private static RelativeLayout floatButtonLayout;//浮动按钮基本布局
    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getFloatNumCurrentText() {
        return floatNumCurrentText;
    }

    public static TextView getFloatNumTotalText() {
        return floatNumTotalText;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    /**
     * Created in initPresenter with this activity as its view; used by initView, the retry
     * listener and onDestroy.
     */
    private BrandPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initPresenter() {
        presenter = new BrandPresenterImpl(this);
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups run after super.onCreate, so they search the layout already in place by
        // then. The results are kept for getViewPager and the static getters.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);

        floatNumCurrentText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatNumTotalText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);

        StatusBarUtil.adjustTitleBar(this, llTitleBar, true);
        // From API 21 the header is extended by the status bar height: a 150 px header with a 72
        // px status bar becomes 222 px. The base layout and the background image grow by the same
        // amount, so the image still covers the header. Both params must be
        // RelativeLayout.LayoutParams, or the casts throw.
        if (Build.VERSION.SDK_INT >= 21) {
            int statusBarHeight = DensityUtil.getStatusBarHeight();
            RelativeLayout.LayoutParams topLayoutParams = (RelativeLayout.LayoutParams) linear_brand_top_base.getLayoutParams();
            topLayoutParams.height += statusBarHeight;
            linear_brand_top_base.setLayoutParams(topLayoutParams);

            RelativeLayout.LayoutParams imgLayoutParams = (RelativeLayout.LayoutParams) img_top_bar.getLayoutParams();
            imgLayoutParams.height += statusBarHeight;
            img_top_bar.setLayoutParams(imgLayoutParams);
        }
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        linear_left_back.setOnClickListener(this);
        setRetryListener();
        // The tab layout is inflated without attaching, added to the frame explicitly, and then
        // looked up inside it. This must happen before presenter.loadData, so that getTabLayout is
        // no longer null when loading starts.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_brand, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab); // 顶部切换
        // 设置tab
        tabLayout.setTabTextSize(15.0F, 15.0F);
        presenter.loadData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page view with the tracker on every resume, including returns from other
        // screens.
        PageStatTracker.trackPage(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy. The static fields are cleared
        // afterwards, so the getters stop handing out this activity's views once it is gone.
        presenter.release();
        super.onDestroy();
        floatNumCurrentText = floatNumTotalText = null;
        floatNumLayout = floatToTopLayout = null;
        floatButtonLayout = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
        }
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public com.quarelin.shoppingguide.widget.HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public TextView getTitleView() {
        return tv_title;
    }

    @Override
    public ImageView getImageView() {
        return img_top_bar;
    }

    @Override
    public void showLoading(String msg) {
        // loadStatusView is null once the binder's unbind has run, so each state method checks it
        // first; the msg argument is not used.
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
    public void showError(Throwable e) {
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
        if (loadStatusView != null) {
            // Retry calls presenter.loadData() again, the same call initView makes for the first
            // load.
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData();
                }
            });
        }
    }
}
