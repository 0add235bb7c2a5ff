/*
 * Drives the home screen: it inflates the home layout, keeps its views in instance and static
 * fields, and hands itself to an IndexHomePresenter as the IndexHomeViewProvider, so the presenter
 * reads and fills views through the getters. createView inflates rootView and assigns the static
 * view fields. onCreateView binds the annotated fields with ButterKnife and gives the float layer
 * its margin. initData then pads for the status bar, adds the tab strip, starts the presenter
 * loads and wires the click and page listeners. A category panel is toggled through
 * setCategoryPopShown, which keeps popState, sCategoryPopOpen, the toggle icon, the float views
 * and one background overlay in step. Visibility changes are forwarded to the presenter and to an
 * optional VisibilityListener.
 */
package com.quarelin.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.config.store.ConfigStore;
import com.quarelin.shoppingguide.manager.UserManager;
import com.quarelin.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.quarelin.shoppingguide.page.personal.login.LoginActivity;
import com.quarelin.shoppingguide.page.personal.msg.MessageActivity;
import com.quarelin.shoppingguide.page.point.SignInActivity;
import com.quarelin.shoppingguide.util.display.DensityUtil;
import com.quarelin.shoppingguide.util.stat.event.route.EventParams;
import com.quarelin.shoppingguide.util.stat.track.PageStatTracker;
import com.quarelin.shoppingguide.util.stat.track.param.StatHelper;
import com.quarelin.shoppingguide.widget.HackyViewPager;
import com.quarelin.shoppingguide.widget.MyGridView;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_base.log.AppLogger;
import com.lordatix.lib_base.mvp.BaseChildFragment;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.lordatix.lib_view.tablayout.CustomTabLayout;

/**
 * 首页-Fragment
 */
public class IndexHomeNewFragment extends BaseChildFragment
        implements View.OnClickListener, IndexHomeViewProvider {

    /**
     * Container for the tab indicator; initData inflates the indicator layout into it and looks up
     * customTabLayout inside it, so the tab strip exists only after initData has run.
     */
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base; // 首页tab
    /**
     * Gets a top padding equal to the status bar height in initData, which pushes the top bar
     * content below the status bar.
     */
    @Bind(R.id.index_home_new_top_base)
    LinearLayout indexHomeNewTopBase; // 首页标签基础布局
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base; // 搜索框父布局
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend; // 热门搜索
    /**
     * Click target that opens sign-in; the presenter also reaches it through getSignBaseLayout.
     */
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base; // 签到父布局；
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic; // 签到图片
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic; // 未签到时图片；
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind; // 签到文字
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base; // 签到内容父布局；已经签到
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base; // 未签到内容父布局；
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base; // 消息布局
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point; // 消息红点
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open; // 饭团
    /**
     * Its background switches between the expand icon and the close icon in setCategoryPopShown,
     * so it always shows which action the next tap will take.
     */
    @Bind(R.id.img_index_home_category_pick_pic)
    ImageView imgIndexHomeDeploy; // 展开、收起饭团
    @Bind(R.id.linear_index_home_category_pick_remind)
    LinearLayout linearIndexHomeCategoryPickRemind; // 选中哪个分类的提示条
    @Bind(R.id.v_p_holder)
    /**
     * 用于占位的View
     */
    View v_p_holder;
    /**
     * Tapping it scrolls the tab strip back to its start and selects page 0 through selectPage,
     * which also closes the category panel.
     */
    @Bind(R.id.linear_index_home_pick_fixation_base)
    /**
     * 固定分类基础布局
     */
    LinearLayout linear_index_home_pick_fixation_base;
    /**
     * Drawn in full white while page 0 is selected and in the 70% white color on every other page;
     * onPageSelected sets the color.
     */
    @Bind(R.id.tv_index_home_pick_fixation)
    /**
     * 固定分类文字
     */
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;
    /**
     * Grid animated in and out with the panel; initCategoryPop sets its item clicks so that grid
     * position N selects pager page N.
     */
    @Bind(R.id.index_home_grid_pop_category)
    /**
     * 分类Category GreidView
     */
    MyGridView gidViewIndexHomePop;
    /**
     * Tapping this area closes the panel; the end of the dismiss animation sets it clickable
     * again.
     */
    @Bind(R.id.index_home_v_pop_close)
    /**
     * 分类Category 触摸关闭热点View
     */
    View viewIndexHomePopClose;
    /**
     * Its isShown() result decides whether a back key press or a close request does anything.
     */
    @Bind(R.id.index_home_category_pop_base)
    /**
     * 分类的Base basicContentLayout
     */
    LinearLayout linearIndexHomePopBase;
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.index_home_view_pager)
    HackyViewPager indexHomeViewPager;
    /**
     * Static, assigned from rootView in createView; bases 3 and 4 have their alpha and visibility
     * driven by setNormalAlpha and setNormalAlpha1, while bases 1 and 2 are only exposed through
     * getters.
     */
    public static LinearLayout pickFixationBase1; //渐变的父布局1
    public static LinearLayout pickFixationBase2; //渐变的父布局2
    public static LinearLayout pickFixationBase3; //渐变的父布局3
    public static LinearLayout pickFixationBase4; //渐变的父布局4
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;
    /**
     * 全局浮层BASE
     */
    public static LinearLayout floatBase;
    /**
     * Static handles to the float button views, assigned in createView and read through the static
     * getters below; each holds the view from the most recent createView call.
     */
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;
    static LinearLayout dragFloatAdBase;

    private static View lineSnapTop;
    private static View lineSnapBottom;
    private static LinearLayout strategyBase;

    public static boolean sIsVisible = false; // Fragment 可见状态
    private CustomTabLayout customTabLayout;
    /**
     * 饭团开关状态
     */
    public static boolean sCategoryPopOpen = false;

    /**
     * 分类面板状态：0 关闭，1 弹出
     */
    private int popState;

    /**
     * Static accessors let code with no reference to this fragment reach views of the latest
     * inflated layout; they return null until createView has run.
     */
    public static View getLineSnapTop() {
        return lineSnapTop;
    }

    public static View getLineSnapBottom() {
        return lineSnapBottom;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    public static LinearLayout getNumBase() {
        return dragFloatAdBase;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Static background layers found in createView; normalBackground1 and normalBackground2 are
     * faded by setNormalAlpha and setNormalAlpha1.
     */
    public static View normalBackground;
    public static View normalBackground1;
    public static View normalBackground2;
    public static View bannerBackground;

    public static View getBannerView() {
        return bannerBackground;
    }

    public static View getNormalView() {
        return normalBackground;
    }

    /**
     * Only the exact values 0 and 1 change visibility (1 shows, 0 hides with GONE); any other
     * value, such as 0.5, only sets alpha and keeps the current visibility. If the views are still
     * null, the NullPointerException is caught and ignored.
     */
    private static void setNormalAlpha(float al) {
        try {
            if (al == 1) {
                normalBackground1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (al == 0) {
                normalBackground1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            normalBackground1.setAlpha(al);
            pickFixationBase3.setAlpha(al);
        } catch (Exception e) {
        }
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    /**
     * Same rule as setNormalAlpha, applied to normalBackground2 and pickFixationBase4;
     * setCategoryPopShown calls it with 1 when the panel opens and with 0 when a showing panel
     * closes.
     */
    private static void setNormalAlpha1(float al) {
        try {
            if (al == 1) {
                normalBackground2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (al == 0) {
                normalBackground2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            normalBackground2.setAlpha(al);
            pickFixationBase4.setAlpha(al);
        } catch (Exception e) {
        }
    }

    private IndexHomePresenter presenter;
    private int statusBarHeight; // 状态栏高度

    /**
     * Stores the tag under the "tag" argument key before the fragment is attached; this class does
     * not read it back.
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns false only when the key is back and the category panel is not shown, so the caller
     * can handle that press itself; a back press with the panel shown closes it, and any other key
     * code returns true.
     */
    public boolean onKeyBack(int keyCode, KeyEvent event) {
        boolean isHandled = true;

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // 1.分类是否显示
            if (linearIndexHomePopBase.isShown()) {
                setCategoryPopShown(false);
            } else {
                isHandled = false;
            }
        }

        return isHandled;
    }

    /**
     * Null check needed because presenter is only assigned in initPresenter; before that, this
     * call does nothing.
     */
    public void refreshHome() {
        if (presenter != null) {
            presenter.loadHomeData();
        }
    }

    public void stopHome() {
        if (presenter != null) {
            presenter.stopHomeData();
        }
    }

    // Fragment生命周期-START
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds against the view returned by super.onCreateView, so every @Bind field
        // resolves inside that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        floatBase = (LinearLayout) view.findViewById(R.id.linear_float_base);
        // A missing LayoutParams is replaced with wrap_content on both axes, so the margin code
        // below always has a base to work from.
        ViewGroup.LayoutParams floatBaseParams = floatBase.getLayoutParams();
        if (floatBaseParams == null) {
            floatBaseParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        // Existing MarginLayoutParams keep their other margins and only the right margin changes;
        // any other type is copied into new MarginLayoutParams with only a 10 dp right margin.
        if (floatBaseParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) floatBaseParams;
            marginLayoutParams.rightMargin = DensityUtil.dpToPx(10);
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(floatBaseParams);
            marginLayoutParams.setMargins(0, 0, DensityUtil.dpToPx(10), 0);
        }
        floatBase.setLayoutParams(marginLayoutParams);

        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the container supplies layout params but the base
        // class stays in charge of attaching rootView.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        bannerBackground = rootView.findViewById(R.id.v_home_all_bac_banner);
        normalBackground = rootView.findViewById(R.id.v_home_all_bac_nor);
        normalBackground1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        normalBackground2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Both overlay layers start hidden and fully transparent; page 0 and a closed panel both
        // expect this state.
        setNormalAlpha(0);
        setNormalAlpha1(0);

        lineSnapTop = rootView.findViewById(R.id.index_home_line_snap_top);
        lineSnapBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);

        strategyBase = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        dragFloatAdBase = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this fragment as its view provider; every presenter call below
        // depends on this having run.
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void initData() {
        statusBarHeight = DensityUtil.getStatusBarHeight(); // 状态栏高度

        indexHomeNewTopBase.setPadding(0, statusBarHeight, 0, 0); // 设置状态栏高度的内边距

        // Inflated against the frame for its layout params but not attached, then added
        // explicitly, so the findViewById that follows finds the tab strip.
        frame_index_home_tab_base.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false));
        customTabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        customTabLayout.setTabTextSize(14, 14);
        // A negative offset of 28 dp converted to pixels is passed as the tab strip's scroll
        // offset.
        int scrollOffset = -DensityUtil.dpToPx(28);
        customTabLayout.setScrollOffset(scrollOffset);

        // Runs after customTabLayout is assigned, so getTabLayout no longer returns null when
        // these calls run.
        presenter.loadHomeData();
        presenter.initTabData();
        presenter.initTopBarData();
        presenter.initFloatView();
        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);
        imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn); // 默认设置左侧饭团 展开型的
        // popState 0 matches the expand icon set just above, so the first toggle tap opens the
        // panel.
        popState = 0;

        viewIndexHomePopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryPopShown(false);
            }
        });
        // Taps on the panel base close the panel as well; taps on the grid items go to the item
        // click listener instead.
        linearIndexHomePopBase.setOnClickListener(new View.OnClickListener() {// 关闭弹出的分类面板
            @Override
            public void onClick(View v) {
                setCategoryPopShown(false);
            }
        });

        // 触发点击，设置分类面板的展开、收缩
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进行打开和关闭
                if (popState == 0) {
                    initCategoryPop();
                    setCategoryPopShown(true);
                } else if (popState == 1) {
                    setCategoryPopShown(false);
                    indexHomeViewPager.setFocusable(false);
                }
            }
        });

        indexHomeViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 hides the normalBackground1 and pickFixationBase3 overlay and uses full
                // white text; any other page shows the overlay at alpha 1 with the dimmer text.
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getContext().getResources().getColor(R.color.color_white));
                    setNormalAlpha(0);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getContext().getResources().getColor(R.color.color_white_70));
                    setNormalAlpha(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the tab strip's scroll position before switching, so the first tab is in
                // view.
                customTabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);
    }

    /**
     * 设置分类弹出面板的显示
     */
    private void setCategoryPopShown(boolean show) {
        // Set before the branch, so it reflects the request even when the close branch finds
        // nothing showing.
        sCategoryPopOpen = show;
        if (show) {
            setNormalAlpha1(1);
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_close); // 设置左侧饭团 关闭型的
            linearIndexHomePopBase.setVisibility(View.VISIBLE);
            // The shared animation field is replaced on each show or hide, and the animation is
            // loaded with the activity held by the base class.
            animation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gidViewIndexHomePop.startAnimation(animation);
            linearIndexHomeCategoryPickRemind.setVisibility(View.VISIBLE);
            popState = 1;
            // The float button becomes INVISIBLE and keeps its layout space, while the drag ad is
            // removed from layout with GONE.
            relativeFloatBtn.setVisibility(View.INVISIBLE);
            dragFloatAdBase.setVisibility(View.GONE);
        } else {
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn); // 默认设置左侧饭团 展开型的
            // Without this check, closing an already hidden panel would replay the dismiss
            // animation and overwrite state; in that case popState is left unchanged.
            if (linearIndexHomePopBase.isShown()) { // Pop Base正在显示
                setNormalAlpha1(0);
                dragFloatAdBase.setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gidViewIndexHomePop.startAnimation(animation);
                // The panel base stays VISIBLE until onAnimationEnd, so the grid can be seen
                // animating out before the whole panel is removed.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        linearIndexHomeCategoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewIndexHomePopClose.setClickable(true);// 允许点击事件
                        linearIndexHomePopBase.setVisibility(View.GONE);// 设置整体页面的消失
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                popState = 0;
            }
        }
    }

    /**
     * Fragment 可见
     */
    @Override
    protected void onVisible() {
        super.onVisible();

        // Records a page view with an empty page name using the application context.
        PageStatTracker.trackPage(activity.getApplicationContext(), "");
        // Exceptions from the presenter are caught and ignored, so a failed refresh or float
        // resume does not stop the listener notification below.
        try {
            presenter.refreshOnVisible();
            presenter.resumeFloatView();
        } catch (Exception ex) {
        }
        // The listener is told after the presenter refreshes; on the invisible path it is told
        // before the float view pauses.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    /**
     * Fragment 不可见
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        try {
            presenter.pauseFloatView();
        } catch (Exception ex) {
        }
    }

    /**
     * 可见性变化监听器
     */
    private IndexHomeNewFragment.VisibilityListener visibilityListener;

    /**
     * 设置可见性变化监听器
     *
     * @param listener 可见性变化监听器对象
     */
    public void setVisibilityListener(VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void handleIntent(Intent intent) {
        // Acts only when both the INTENT_FROM_TYPE string and the intentBean extra are present;
        // types other than 6 and 13 are ignored.
        AppLogger.debug("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        AppLogger.debug("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);

        if (intentFromType != null && intentDataBean != null) {
            int jumpType = intentDataBean.getType();
            if ((jumpType) == 6) {
                String url = intentDataBean.getUrl();
                // Type 6 closes the category panel first and then has the presenter open the URL
                // carried in the bean.
                setCategoryPopShown(false);
                this.presenter.openPushUrl(url);
            } else if ((jumpType) == 13) {
                // 切回首个页面并交由其处理
                indexHomeViewPager.setCurrentItem(0, false);
                // The pager moves to page 0 without animation before the intent is forwarded to
                // the page fragment at index 0.
                this.presenter.getPageFragment(0).onNewIntent(intent);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound fields; the static view fields are not cleared and keep
        // pointing at the destroyed views.
        ButterKnife.unbind(this);
        // Saves "-1" in ConfigStore and resets the static visibility flag when the view is torn
        // down.
        ConfigStore.save("-1");
        sIsVisible = false;
    }

    // Fragment生命周期-END

    @Override
    protected void lazyLoad() {
    }

    /**
     * Closes the panel before the smooth scroll, so the selected page is not left under an open
     * panel.
     */
    private void selectPage(int position) {
        setCategoryPopShown(false);
        indexHomeViewPager.setCurrentItem(position, true);
    }

    private Animation animation; // 动画

    // 准备分类面板并绑定点击切换页面
    private void initCategoryPop() {

        // Runs on every open, so the presenter rebuilds the grid each time and the item listener
        // set below replaces the previous one.
        presenter.initCategoryGrid();

        gidViewIndexHomePop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid position is used directly as the pager index, so the grid and the pager
                // pages must share the same order.
                selectPage(position);
                relativeFloatBtn.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the search, message and sign-in bases are given this listener in initData; other
        // ids fall through with no action.
        switch (v.getId()) {
            // 分类搜索
            case R.id.linear_index_home_search_base:
                this.openSearch();
                break;
            case R.id.linear_index_home_msg_base:
                this.openMessage();
                break;
            case R.id.relative_index_home_sign_base:
                this.openSignIn();
                break;
        }
    }

    /**
     * 打开搜索
     */
    private void openSearch() {
        setCategoryPopShown(false);
        presenter.openSearch();
    }

    /**
     * 打开消息界面
     */
    private void openMessage() {
        setCategoryPopShown(false);
        // Records a click event with an empty page name and route, then joins them into the route
        // that is passed to the message screen inside intentBean.
        EventParams ep = new EventParams();
        ep.setEventType("click");
        ep.setPageName("");
        ep.setEventRoute("");
        ep.setElementType("normal");
        StatHelper.onEvent(getContext().getApplicationContext(), ep.getEventType(), ep.getPageName(), ep.getEventRoute(), ep.getElementType(), ep.getProperties());
        // 追溯下一个
        String eventRoute = StatHelper.joinPath(false, ep.getEventRoute(), ep.getPageName());

        // 未登录去登录，否则去消息中心
        if (UserManager.getInstance().isLogin(getContext().getApplicationContext())) {
            Intent intent = new Intent(this.getActivity(), MessageActivity.class);
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setEventRoute(eventRoute);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            activity.startActivity(LoginActivity.newIntent(activity));
        }
    }

    /**
     * 打开签到界面
     */
    private void openSignIn() {
        setCategoryPopShown(false);
        // Records the same click event shape as openMessage before choosing a destination.
        EventParams ep = new EventParams();
        ep.setEventType("click");
        ep.setPageName("");
        ep.setEventRoute("");
        ep.setElementType("normal");
        StatHelper.onEvent(getContext().getApplicationContext(), ep.getEventType(), ep.getPageName(), ep.getEventRoute(), ep.getElementType(), ep.getProperties());
        // 追溯下一个
        StatHelper.joinPath(false, ep.getEventRoute(), ep.getPageName());

        // 未登录去登录，否则去签到中心
        if (UserManager.getInstance().isLogin(getContext().getApplicationContext())) {
            Intent intent = new Intent(this.getActivity(), SignInActivity.class);
            activity.startActivity(intent);
        } else {
            activity.startActivity(LoginActivity.newIntent(activity));
        }
    }

    /**
     * Called with true from onVisible and false from onInvisible; the fragment holds at most one
     * listener, and a new one replaces the last.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    /**
     * Provider getters used by the presenter; they return ButterKnife-bound fields, which are
     * cleared once onDestroyView unbinds.
     */
    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getSignBaseLayout() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignBaseLayout() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignedBaseLayout() {
        return linear_index_home_sign_base;
    }

    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public LinearLayout getMsgBaseLayout() {
        return linear_index_home_msg_base;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    /**
     * Returns the static strategyBase found in createView rather than the bound
     * index_home_strategy_base field; both are looked up by the same id.
     */
    @Override
    public LinearLayout getStrategyBaseLayout() {
        return strategyBase;
    }

    @Override
    public LinearLayout getStrategyBtnLayout() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public Activity getPageActivity() {
        // Returns the activity held by the base class, which the presenter uses for navigation and
        // context.
        return activity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Pager that the tabs, the category grid and handleIntent all switch by index.
     */
    @Override
    public HackyViewPager getViewPager() {
        return indexHomeViewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public MyGridView getCategoryGridView() {
        return gidViewIndexHomePop;
    }

    /**
     * Returns the static floatBase assigned in onCreateView, so it is null if called before that
     * runs.
     */
    @Override
    public LinearLayout getFloatBaseLayout() {
        return floatBase;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatImageView() {
        return imageFloatContent;
    }
}
