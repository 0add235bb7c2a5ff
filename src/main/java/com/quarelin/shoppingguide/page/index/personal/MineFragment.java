/*
 * Shows a user's personal center inside IndexActivity: profile header, invite code, earnings, a
 * row of proxy shortcuts, three config grids and two banner slots. A skeleton placeholder covers
 * it until loading ends. initView builds the adapters, hides the optional sections and asks
 * MinePresenterImpl for the user, earnings, proxy area, configs and banners. The presenter answers
 * through the PersonalView callbacks, which fill the views and reveal a section only when its data
 * is non-empty. Login state is checked again in onStart and on each LoginPoster event through
 * refreshUserState, which reloads data when logged in and resets the views otherwise. Clicks go
 * through onToolClick, GoodsJumpUtils or direct activity starts, many of them behind a login check
 * that opens LoginActivity.
 */
package com.quarelin.shoppingguide.page.index.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.manager.AccountTypeManager;
import com.quarelin.shoppingguide.manager.UserManager;
import com.quarelin.shoppingguide.model.db.Update_Info_Bean;
import com.quarelin.shoppingguide.page.detail.GoodsShareListActivity;
import com.quarelin.shoppingguide.page.favorite.CollectGoodsListActivity;
import com.quarelin.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.quarelin.shoppingguide.page.index.aindex.IndexActivity;
import com.quarelin.shoppingguide.page.index.personal.adapter.MineProxyGridAdapter;
import com.quarelin.shoppingguide.page.index.personal.adapter.PersonalActivityAdapter;
import com.quarelin.shoppingguide.page.index.personal.adapter.PersonalToolsAdapter;
import com.quarelin.shoppingguide.page.index.personal.adapter.TkToolsAdapter;
import com.quarelin.shoppingguide.page.index.personal.contract.PersonalContract;
import com.quarelin.shoppingguide.page.index.personal.presenter.MinePresenterImpl;
import com.quarelin.shoppingguide.page.index.shogakuin.NewCourseActivity;
import com.quarelin.shoppingguide.page.order.OrderListActivity;
import com.quarelin.shoppingguide.page.order.OrderSearchActivity;
import com.quarelin.shoppingguide.page.personal.fans.FansTabActivity;
import com.quarelin.shoppingguide.page.personal.intro.NewUserIntroActivity;
import com.quarelin.shoppingguide.page.personal.invite.InviteActivity;
import com.quarelin.shoppingguide.page.personal.login.LoginActivity;
import com.quarelin.shoppingguide.page.personal.setting.PersonalFbActivity;
import com.quarelin.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.quarelin.shoppingguide.page.personal.verify.InputInviteCodeActivity;
import com.quarelin.shoppingguide.page.proxy.EarningsDetailActivity;
import com.quarelin.shoppingguide.page.proxy.EarningsWithdrawActivity;
import com.quarelin.shoppingguide.page.web.WebViewNativeActivity;
import com.quarelin.shoppingguide.util.clipboard.ClipboardUtil;
import com.quarelin.shoppingguide.util.display.DensityUtil;
import com.quarelin.shoppingguide.util.navigation.OpenTaobaoUtil;
import com.quarelin.shoppingguide.util.jump.detail.GoodsJumpUtils;
import com.quarelin.shoppingguide.util.update.ApkDownloadInfo;
import com.quarelin.shoppingguide.util.update.ApkDownloadPaths;
import com.quarelin.shoppingguide.util.update.ApkFileChecker;
import com.quarelin.shoppingguide.util.update.ApkInstaller;
import com.quarelin.shoppingguide.widget.AvatarCircleImageView;
import com.quarelin.shoppingguide.widget.MyGridView;
import com.quarelin.shoppingguide.widget.popshare.SharePopup;
import com.quarelin.shoppingguide.widget.toast.ToastUtil;
import com.lordatix.lib_base.app.AppInfoUtil;
import com.lordatix.lib_base.entity.JumpBean;
import com.lordatix.lib_base.entity.LoginPoster;
import com.lordatix.lib_base.entity.PersonalTkConfigBean;
import com.lordatix.lib_base.entity.PersonalToolsBean;
import com.lordatix.lib_base.entity.ProxyMineEarningsModel;
import com.lordatix.lib_base.entity.ProxyMineTopUserModel;
import com.lordatix.lib_base.entity.ResponseSearchBanner;
import com.lordatix.lib_base.entity.user.User_Info;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_base.util.StatusBarUtil;
import com.lordatix.lib_base.utinity.NumberFormatUtil;
import com.lordatix.lib_base.utinity.StringUtil;
import com.lordatix.lib_view.autofit.AutofitTextView;
import com.lordatix.lib_view.dialog.home.AppUpdateRemindDialogFragment;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.lordatix.lib_view.rv.ScrollerGridLayoutManager;
import com.lordatix.lib_view.rv.SpacesItemDecoration;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the PersonalView callbacks that MinePresenterImpl calls. The JUMP_* constants are the
 * PersonalToolsBean jump_type values that onToolClick switches on, and a tool whose type matches
 * none of them does nothing when tapped.
 */
public class MineFragment extends BaseMvpFragment
        implements PersonalContract.PersonalView {
    /* 工具项跳转类型 */
    // 订单查询
    public static final int JUMP_ORDER_SEARCH = -1;
    // 原生WebView
    public static final int JUMP_WEB = 0;
    // 客服中心
    public static final int JUMP_CUSTOMER_SERVICE = 1;
    // 邀请分享
    public static final int JUMP_SHARE_POPUP = 2;
    // 帮助反馈
    public static final int JUMP_FEEDBACK = 3;
    // 原生路由
    public static final int JUMP_NATIVE_ROUTE = 4;
    // 交给 presenter 处理
    public static final int JUMP_PRESENTER_LOAD = 5;
    // 邀请好友
    public static final int JUMP_INVITE_WEB = 6;
    // 商品分享
    public static final int JUMP_GOODS_SHARE_LIST = 7;
    // 新手教程
    public static final int JUMP_NEW_USER_INTRO = 8;

    // 我的收藏
    public static final int JUMP_COLLECT_LIST = 9;

    // 浏览历史
    public static final int JUMP_BROWSE_HISTORY = 10;


    public static final int REQUEST_LIMIT = 10000;

    /**
     * The offset listener set on this bar in initView fades mine_topbar and shows or hides
     * linear_personal_to_setting1.
     */
    @Bind(R.id.app_bar)
    AppBarLayout appBarLayout;

    @Bind(R.id.ll_mine_earning)
    LinearLayout ll_mine_earning;

    @Bind(R.id.layout_user_info)
    RelativeLayout layout_user_info;

    @Bind(R.id.tv_invite_code)
    AppCompatTextView tv_invite_code;

    @Bind(R.id.tv_user_alias)
    AppCompatTextView tv_user_alias;

    // 用户等级
    @Bind(R.id.tv_user_level)
    AppCompatTextView tv_user_level;

    @Bind(R.id.tv_mine_title)
    AppCompatTextView tv_mine_title;

    @Bind(R.id.mine_topbar)
    RelativeLayout mine_topbar;

    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;

    // 零钱
    @Bind(R.id.tv_money_can_get)
    AppCompatTextView tv_money_can_get;

    @Bind(R.id.img_personal_user_logo)
    AvatarCircleImageView img_personal_user_logo;

    @Bind(R.id.linear_personal_module_user)
    LinearLayout linear_personal_module_user;

    /**
     * Starts GONE in initView and becomes visible once the app bar has moved by at least one
     * pixel.
     */
    @Bind(R.id.linear_personal_to_setting1)
    LinearLayout linear_personal_to_setting1;

    /**
     * Shown or hidden by setAuthTipVisible, using the authorization flag that arrives in
     * showTopUser.
     */
    @Bind(R.id.layout_auth_tip)
    RelativeLayout layoutAuthTip;

    @Bind(R.id.tv_go_auth)
    AppCompatTextView tvGoAuth;

    @Bind(R.id.tv_tip2)
    AppCompatTextView tv_tip2;

    /**
     * Skeleton.bind in initView lays a shimmering placeholder layout over this container, and it
     * stays until hideLoading runs.
     */
    @Bind(R.id.skeleton_root)
    LinearLayout skeleton_root;

    @Bind(R.id.layout_content)
    LinearLayout layout_content;

    @Bind(R.id.tv_today_predict)
    AutofitTextView tv_today_predict;

    @Bind(R.id.tv_month_predict)
    AutofitTextView tv_month_predict;

    @Bind(R.id.tv_last_month_predict)
    AutofitTextView tv_last_month_predict;

    @Bind(R.id.tv_mine_settle_date)
    AppCompatTextView tv_mine_settle_date;

    /**
     * Row of hot proxy shortcuts. showTkConfigs sets its span count to the item count, so every
     * entry sits on a single row.
     */
    @Bind(R.id.rv_mine_hot_proxy_area)
    RecyclerView rv_mine_hot_proxy_area;

    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView gridPersonalCenterTkService;

    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linearPersonalCenterTkServiceBase;

    @Bind(R.id.grid_personal_center_activity)
    MyGridView gridPersonalCenterActivity;

    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linearPersonalCenterActivityBase;

    @Bind(R.id.grid_personal_center_tools)
    MyGridView gridPersonalCenterTools;

    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linearPersonalCenterToolsBase;

    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;

    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;

    @Bind(R.id.img_personal_center_proxy_config)
    SuperDraweeView img_personal_center_proxy_config;

    @Bind(R.id.linear_personal_center_proxy_config)
    LinearLayout linear_personal_center_proxy_config;

    /**
     * Toggled as a pair with layout_invite_copy in showTopUser: this input row shows when the
     * invite code is empty, the copy row shows when a code is set, and both are hidden when logged
     * out.
     */
    @Bind(R.id.layout_invite_input)
    LinearLayout layout_invite_input; // 填写邀请码

    @Bind(R.id.layout_invite_copy)
    LinearLayout layout_invite_copy;

    /**
     * Host activity, set in onAttach and cleared in onDetach. Nearly every method here uses it for
     * a context or for startActivity, so they only work while the fragment is attached.
     */
    private IndexActivity indexActivity;
    /**
     * Last invite code received in showTopUser. copyCode copies it, and onProxyItemClick uses
     * whether it is empty to choose between entering a code and inviting friends.
     */
    private String inviteCode; // 邀请码
    private float touchDownX, touchDownY, touchMoveX, touchMoveY;
    /**
     * Kept as a field so showTkConfigs can change the span count after the data arrives.
     */
    private ScrollerGridLayoutManager proxyLayoutManager;
    /**
     * Created in initView; hideLoading hides it once the presenter signals that loading is over.
     */
    private SkeletonScreen skeletonScreen; // 骨架屏
    // 初始化完成标记
    private boolean dataLoaded = false;
    /**
     * The adapters are created once in initView. The grid adapters are refilled through setItems
     * whenever a presenter callback brings new data.
     */
    private MineProxyGridAdapter hotProxyAdapter;
    private PersonalToolsAdapter toolsAdapter;
    private TkToolsAdapter tkServiceAdapter;
    private PersonalActivityAdapter activityAdapter;
    /**
     * Each banner field holds the first element of its banner response. The click listeners set in
     * the show*Banner methods read these fields at tap time, so a later response also changes
     * where a listener bound earlier leads.
     */
    private ResponseSearchBanner.DataBean topBanner;//顶部广告位
    private ResponseSearchBanner.DataBean proxyBanner;//代理广告位

    // 更新请求相关
    private String appVersionName;
    /**
     * Read in initToolsGrid and passed to checkUpdate when a tool of type JUMP_PRESENTER_LOAD is
     * tapped.
     */
    private int appVersionCode;

    // 淘客小工具列表
    private List<PersonalTkConfigBean> tkServiceList = new ArrayList<>();
    //活动任务信息
    private List<PersonalTkConfigBean> activityList = new ArrayList<>();

    /**
     * The three item lists are replaced by reference in the show* callbacks. The click lambdas
     * read the fields at tap time, so a position always indexes the list most recently handed to
     * the adapter.
     */
    private List<PersonalToolsBean> toolList = new ArrayList<>();


    /**
     * Delegates to createPresenter so the base class holds a MinePresenterImpl; the code below
     * casts getPresenter() to that type everywhere.
     */
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    public static MineFragment newInstance() {
        // The arguments Bundle is empty, so no state is passed in.
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns true for every key except back, so only back counts as a back press.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * 登录
     */
    @OnClick(2131297966)
    void toLogin() {
        // Opens login with no state check. The other header handlers fall back to this method when
        // the user is not logged in.
        indexActivity.startActivity(LoginActivity.newIntent(indexActivity));
    }

    @OnClick(2131297792)
    void toTbAuth() {
        // A logged-in user goes to Taobao authorization through OpenTaobaoUtil; anyone else is
        // sent to login first.
        if (UserManager.getInstance().isLogin(indexActivity)) {
            OpenTaobaoUtil.loginTaobao(indexActivity);
        } else {
            toLogin();
        }
    }

    /**
     * 提现
     */
    @OnClick(2131296930)
    void toWithDraw() {
        // Withdrawal is only opened for a logged-in user.
        if (UserManager.getInstance().isLogin(indexActivity)) {
            indexActivity.startActivity(EarningsWithdrawActivity.createIntent(indexActivity));
        } else {
            toLogin();
        }
    }

    /**
     * 输入邀请码
     */
    @OnClick(2131296905)
    void toInvite() {
        // Entering an invite code also requires login.
        if (UserManager.getInstance().isLogin(indexActivity)) {
            goInputInviteCode();
        } else {
            toLogin();
        }
    }

    /**
     * 收支明细
     */
    @OnClick({2131297693, 2131297333})
    void toEarningsDetail() {
        // Two clickable views share this handler, and both lead to the earnings detail page after
        // the login check.
        if (UserManager.getInstance().isLogin(getContext())) {
            indexActivity.startActivity(EarningsDetailActivity.newIntent(indexActivity));
        } else {
            toLogin();
        }
    }

    /**
     * 复制邀请码
     */
    @OnClick(2131296904)
    void copyCode() {
        // Copies whatever inviteCode held after the last showTopUser. The copy row is only visible
        // when that code is non-empty.
        ClipboardUtil.copyText(inviteCode);
        ToastUtil.show("");
    }

    /**
     * 设置
     */
    @OnClick({2131297183, 2131297184})
    void intentSetting() {
        // Settings opens without a login check.
        Intent intent = new Intent(indexActivity, UserSettingNewActivity.class);
        indexActivity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginPoster poster) {
        refreshUserState();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Because of this cast, IndexActivity is the only host that works; attaching to any other
        // activity throws ClassCastException here.
        this.indexActivity = (IndexActivity) context;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference, so any callback that reaches indexActivity after detach would
        // find it null.
        this.indexActivity = null;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registers before the view is created so that LoginPoster events reach onEvent.
        // onDestroyView removes the registration, which keeps the two calls paired across view
        // recreation.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checks login again on every start, so returning from LoginActivity or from settings
        // updates the header.
        refreshUserState();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_mine_new;
    }

    protected MinePresenterImpl createPresenter() {
        return new MinePresenterImpl();
    }

    @Override
    protected void initView(View view) {

        // Stays 0 below KitKat, where the header gets no extra top padding.
        int statusHeight = 0;
        // Shows the shimmering skeleton over skeleton_root at once; it remains until hideLoading
        // runs.
        skeletonScreen = Skeleton.bind(skeleton_root)
                .load(R.layout.view_layout_skeleton_person_center)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
        // On KitKat and later, the user header and the title are padded down by the status bar
        // height so their content starts below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //注意：通知栏高度
            statusHeight = DensityUtil.getStatusBarHeight();
            // 顶部留出状态栏高度
            linear_personal_module_user.setPadding(0, statusHeight, 0, 0);
            tv_mine_title.setPadding(0, statusHeight, 0, 0);
        }

        // Hidden until the app bar scrolls. adjustTitleBar then fits it to the status bar.
        linear_personal_to_setting1.setVisibility(View.GONE);
        StatusBarUtil.adjustTitleBar(indexActivity, linear_personal_to_setting1, true);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fade completes over half of the collapsible range. Example: with a range of
                // 400 px, half is 200; an offset of -100 gives alpha 100/200 = 0.5, and an offset
                // of -250 takes the else branch with alpha 1.
                int totalScrollRange = appBarLayout.getTotalScrollRange() / 2;
                int absVerticalOffset = Math.abs(verticalOffset);
                if (absVerticalOffset <= totalScrollRange) {
                    // Alpha runs from 0 at rest to 1 at half range. The visibility test on the
                    // next line compares an int offset with 0.15, so the bar shows at any offset
                    // of 1 px or more and is hidden only at 0.
                    float alpha = (float) absVerticalOffset / totalScrollRange;
                    //透明渐变
                    linear_personal_to_setting1.setVisibility(absVerticalOffset >= 0.15 ? View.VISIBLE : View.GONE);
                    mine_topbar.setAlpha(alpha);
                } else {
                    mine_topbar.setAlpha(1);
                    linear_personal_to_setting1.setVisibility(View.VISIBLE);
                }

            }
        });

        // The adapters are created before any presenter request is issued below, because the
        // callbacks write straight into them.
        initHotProxyArea();
        initTkServiceGrid();//初始化小工具
        initActivityGrid();//初始化活动专区
        initToolsGrid();//初始化工具列表
        //顶部图片
        hideConfigActivity();//先隐藏顶部广告位
        hideProxyConfig();//先隐藏代理广告位
        // Runs while dataLoaded is still false, so its call to onFragmentVisible reloads nothing.
        // The explicit requests that follow do the first load, with the proxy area requested as
        // type 0 until showTopUser asks again using the user's identity.
        refreshUserState();//初始化用户数据
        ((MinePresenterImpl) getPresenter()).loadTopUser(indexActivity.getApplicationContext());
        ((MinePresenterImpl) getPresenter()).loadEarnings(indexActivity.getApplicationContext());
        ((MinePresenterImpl) getPresenter()).loadProxyArea(indexActivity.getApplicationContext(), 0);
        ((MinePresenterImpl) getPresenter()).loadTkConfig(indexActivity.getApplicationContext());
        ((MinePresenterImpl) getPresenter()).loadSearchBanner(indexActivity.getApplicationContext());
        ((MinePresenterImpl) getPresenter()).loadProxyBanner(indexActivity.getApplicationContext());
        // From this point on, onFragmentVisible and refreshUserState trigger reloads.
        dataLoaded = true;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Skipped before initView finishes so the first show does not request everything twice.
        // The unread count is only fetched here, while the search banner is only requested in
        // initView; the proxy area is requested in initView and again in showTopUser.
        if (dataLoaded) {
            ((MinePresenterImpl) getPresenter()).loadUnreadCount(indexActivity.getApplicationContext());
            ((MinePresenterImpl) getPresenter()).loadTopUser(indexActivity.getApplicationContext());
            ((MinePresenterImpl) getPresenter()).loadEarnings(indexActivity.getApplicationContext());
            ((MinePresenterImpl) getPresenter()).loadTkConfig(indexActivity.getApplicationContext());
            ((MinePresenterImpl) getPresenter()).loadProxyBanner(indexActivity.getApplicationContext());
        }
    }

    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
    }

    private void initHotProxyArea() {
        // Starts with no data; showTkConfigs fills it.
        hotProxyAdapter = new MineProxyGridAdapter(null);
        // The guard keeps spacing decorations from stacking if this runs again on the same
        // RecyclerView.
        if (rv_mine_hot_proxy_area.getItemDecorationCount() == 0)
            rv_mine_hot_proxy_area.addItemDecoration(new SpacesItemDecoration(5, false));
        // Three columns until showTkConfigs resets the span to the item count. Scrolling is
        // disabled and nested scrolling is turned off, so the row moves with the page instead of
        // scrolling on its own.
        proxyLayoutManager = new ScrollerGridLayoutManager(indexActivity, 3, GridLayoutManager.VERTICAL, false);
        proxyLayoutManager.setScrollEnabled(false);
        // The item is cast to PersonalTkConfigBean and routed by its text in onProxyItemClick.
        hotProxyAdapter.setOnItemClickListener((adapter, view, position)
                -> onProxyItemClick((PersonalTkConfigBean) hotProxyAdapter.getItem(position)));
        // 初始化RecyclerView
        rv_mine_hot_proxy_area.setNestedScrollingEnabled(false);
        rv_mine_hot_proxy_area.setLayoutManager(proxyLayoutManager);
        rv_mine_hot_proxy_area.setAdapter(hotProxyAdapter);
    }

    private void initTkServiceGrid() {
        // The list is recreated so a rebuilt view starts empty. The section stays GONE until
        // showTkConfigList brings a non-empty list.
        tkServiceList = new ArrayList<>();
        tkServiceAdapter = new TkToolsAdapter(indexActivity, tkServiceList);
        gridPersonalCenterTkService.setAdapter(tkServiceAdapter);
        tkServiceAdapter.setOnItemClickListener((view, position)
                -> openTkConfig(tkServiceList.get(position)));
        // A spacing of -8 dp pulls the columns closer together than the item widths alone would
        // place them.
        gridPersonalCenterTkService.setHorizontalSpacing(DensityUtil.dpToPx(-8.0));
        linearPersonalCenterTkServiceBase.setVisibility(View.GONE);
    }

    private void openTkConfig(PersonalTkConfigBean activityBean) {
        // An item without a jump does nothing. An item with a jump needs login before
        // GoodsJumpUtils opens it, and the item's name is passed along.
        JumpBean jumpBean = activityBean.getJump();
        if (jumpBean != null) {
            if (UserManager.getInstance().isLogin(indexActivity.getApplicationContext())) {
                GoodsJumpUtils.jumpWithName(jumpBean, "", activityBean.getName(), indexActivity);
            } else {
                goLogin();
            }
        }
    }

    private void initActivityGrid() {
        activityList = new ArrayList<>();
        activityAdapter = new PersonalActivityAdapter(indexActivity, activityList);
        gridPersonalCenterActivity.setAdapter(activityAdapter);
        // Unlike the tool service grid, activity items open without a login check.
        activityAdapter.setOnItemClickListener((view, position) -> {
            PersonalTkConfigBean activityBean = activityList.get(position);
            JumpBean jumpBean = activityBean.getJump();
            if (jumpBean != null) {
                GoodsJumpUtils.jumpWithName(jumpBean, "", activityBean.getName(), indexActivity);
            }
        });
        linearPersonalCenterActivityBase.setVisibility(View.GONE);
    }

    private void initToolsGrid() {
        // 获取版本号
        appVersionCode = AppInfoUtil.getVersionCode(indexActivity.getApplicationContext());
        appVersionName = AppInfoUtil.getAppVersion(indexActivity.getApplicationContext());
        toolList = new ArrayList<>();
        // INVISIBLE keeps the section's space while it is empty. The showTools call below then
        // makes it VISIBLE or GONE, using the tool list that getPersonalTools returns directly.
        linearPersonalCenterToolsBase.setVisibility(View.INVISIBLE);
        toolsAdapter = new PersonalToolsAdapter(indexActivity, toolList);
        gridPersonalCenterTools.setAdapter(toolsAdapter);
        toolsAdapter.setOnItemClickListener((view, position) -> onToolClick(toolList.get(position)));
        showTools(((MinePresenterImpl) getPresenter()).getPersonalTools(indexActivity));
    }

    private void hideConfigActivity() {
        linear_personal_center_config_act_base.setVisibility(View.GONE);
    }

    private void showConfigActivityBanner() {
        // Shows the top banner only when a banner with a non-empty picture URL exists; in every
        // other case the section is hidden.
        if (topBanner != null) {
            String picUrl = topBanner.getPic();
            if (!TextUtils.isEmpty(picUrl)) {
                final double ratio = topBanner.getWidth() * 1.0 / topBanner.getHeight() * 1.0;
                // The image fills the screen width minus 10 dp on each side, and its height keeps
                // the banner's aspect ratio. Example: screen 1080 px and 10 dp = 30 px give a
                // width of 1020. A 690x200 banner has ratio 3.45; 1020/3.45 = 295.65, plus 0.5 is
                // 296.15, which rounds to 296.
                int width = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(10.0) * 2;
                int heightBase = (int) Math.round(width / ratio + 0.5);
                // The cast assumes the image sits directly inside a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                        img_personal_center_config_act.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = heightBase;
                img_personal_center_config_act.setLayoutParams(layoutParams);
                ImageLoader.with(indexActivity.getApplicationContext()).loadRounded(picUrl, img_personal_center_config_act, 10.0F);
                setConfigActVisible(true);
                // The listener reads topBanner when tapped, not when it is set.
                img_personal_center_config_act.setOnClickListener(view -> {
                    JumpBean jumpBean = topBanner.getJump();
                    if (jumpBean != null) {
                        GoodsJumpUtils.jump(jumpBean, "", indexActivity);
                    }
                });
            } else {
                setConfigActVisible(false);
            }
        } else {
            setConfigActVisible(false);
        }
    }

    private void setConfigActVisible(boolean visible) {
        linear_personal_center_config_act_base.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setProxyConfigVisible(boolean visible) {
        linear_personal_center_proxy_config.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void hideProxyConfig() {
        linear_personal_center_proxy_config.setVisibility(View.GONE);
    }

    private void showProxyConfigBanner() {
        if (proxyBanner != null) {
            String picUrl = proxyBanner.getPic();
            if (!TextUtils.isEmpty(picUrl)) {
                // Uses the same sizing as the top banner: the width is the screen minus 20 dp, and
                // the height is that width divided by the banner's width/height ratio, plus 0.5,
                // rounded.
                final double ratio = proxyBanner.getWidth() * 1.0 / proxyBanner.getHeight() * 1.0;
                int width = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(10.0) * 2;
                int heightBase = (int) Math.round(width / ratio + 0.5);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                        img_personal_center_proxy_config.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = heightBase;
                img_personal_center_proxy_config.setLayoutParams(layoutParams);
                ImageLoader.with(indexActivity.getApplicationContext()).loadRounded(picUrl, img_personal_center_proxy_config, 10.0F);
                setProxyConfigVisible(true);
                img_personal_center_proxy_config.setOnClickListener(view -> {
                    JumpBean jumpBean = proxyBanner.getJump();
                    if (jumpBean != null) {
                        GoodsJumpUtils.jump(jumpBean, "", indexActivity);
                    }
                });
            } else {
                setProxyConfigVisible(false);
            }
        } else {
            setProxyConfigVisible(false);
        }
    }

    public void setAuthTipVisible(boolean visible) {
        // The argument is true for an authorized user (see showTopUser), and that hides the tip;
        // false shows it.
        layoutAuthTip.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTopUser(ProxyMineTopUserModel model) {
        // A null model means no logged-in user, and the else branch resets the header to its
        // defaults.
        if (model != null) {
            setAuthTipVisible(model.getIsAuthorized() == 1);
            // The model is saved through UserManager before any view is updated.
            UserManager.getInstance().saveUserInfo(indexActivity.getApplicationContext(), model);
            // An identity above 1 requests proxy area type 1; an identity of 1 or lower requests
            // type 0. Example: identity 3 gives type 1.
            int proxyType = model.getIdentity() > 1 ? 1 : 0;
            ((MinePresenterImpl) getPresenter()).loadProxyArea(indexActivity.getApplicationContext(), proxyType);
            tv_money_can_get.setText(NumberFormatUtil.formatMoney(model.getAccountAmount()));
            // 用户等级
            int identity = model.getIdentity();
            // Identities 2, 3 and 4 each show the badge with their own background and the level
            // name from AccountTypeManager. Identity 1 hides the badge, and any other value leaves
            // it as it was.
            if (identity==1) {
                tv_user_level.setVisibility(View.GONE);
            }else if (identity==2) {
                tv_user_level.setVisibility(View.VISIBLE);
                tv_user_level.setTextColor(Color.parseColor("#FFFFFF"));
                tv_user_level.setBackgroundResource(R.drawable.view_user_level_ic2);
                tv_user_level.setText(AccountTypeManager.getInstance().getLevelName(identity+""));

            }else if (identity==3) {
                tv_user_level.setVisibility(View.VISIBLE);
                tv_user_level.setTextColor(Color.parseColor("#FFFFFF"));
                tv_user_level.setBackgroundResource(R.drawable.view_user_level_ic3);
                tv_user_level.setText(AccountTypeManager.getInstance().getLevelName(identity+""));

            }else if (identity==4) {
                tv_user_level.setVisibility(View.VISIBLE);
                // Identity 4 uses a different text color from the white used for 2 and 3.
                tv_user_level.setTextColor(Color.parseColor("#FFEEB5"));
                tv_user_level.setBackgroundResource(R.drawable.view_user_level_ic4);
                tv_user_level.setText(AccountTypeManager.getInstance().getLevelName(identity+""));

            }
            // The code is saved even when it is empty; whether it is empty decides which invite
            // row shows.
            inviteCode = model.getInviteCode();
            UserManager.getInstance().saveInviteCode(indexActivity.getApplicationContext(), inviteCode);
            if (TextUtils.isEmpty(inviteCode)) {
                layout_invite_input.setVisibility(View.VISIBLE);
                layout_invite_copy.setVisibility(View.GONE);
                tv_tip2.setVisibility(View.GONE);
            } else {
                tv_invite_code.setText(inviteCode);
                tv_tip2.setVisibility(View.VISIBLE);
                layout_invite_input.setVisibility(View.GONE);
                layout_invite_copy.setVisibility(View.VISIBLE);
            }
            //设置图片
            Glide.with(indexActivity) //传入Activity
                    .load(model.getImg())
                    .placeholder(AppInfoUtil.isDefaultAvatar(getContext()) ? R.mipmap.ic_default_avater : R.mipmap.icon)
                    .into(img_personal_user_logo);
        } else {
            // 未登录时恢复默认显示
            ((MinePresenterImpl) getPresenter()).loadProxyArea(indexActivity.getApplicationContext(), 0);
            // Logged-out state: proxy area type 0 is requested, the balance shows a formatted
            // zero, and the level badge and both invite rows are hidden. The avatar choice uses
            // the same isDefaultAvatar switch as the logged-in branch.
            tv_money_can_get.setText(NumberFormatUtil.formatMoney("0"));
            tv_user_level.setVisibility(View.GONE);
            layout_invite_input.setVisibility(View.GONE);
            layout_invite_copy.setVisibility(View.GONE);
            //设置图片
            Glide.with(indexActivity) //传入Activity
                    .load(Integer.valueOf(!AppInfoUtil.isDefaultAvatar(indexActivity.getApplicationContext()) ? R.mipmap.icon : R.mipmap.ic_default_avater))
                    .into(img_personal_user_logo);
        }
    }

    @Override
    public void showEarnings(ProxyMineEarningsModel earningsModel) {
        // Shares updateEarningsView with the logged-out reset in refreshUserState.
        updateEarningsView(earningsModel);
    }

    @Override
    public void showTkConfigs(ArrayList<PersonalTkConfigBean> dataList) {
        // Replaces the shortcut row's data and sets the span count to the number of items so they
        // share one row; for example, four items give four columns.
        hotProxyAdapter.setNewData(dataList);
        if (proxyLayoutManager != null) proxyLayoutManager.setSpanCount(dataList.size());
    }

    @Override
    public void showTkConfigList(List<PersonalTkConfigBean> mList) {
        // A null list leaves both the section and the stored list as they were. An empty list
        // hides the section.
        if (mList != null) {
            // Reassigning the field lets the click lambda from initTkServiceGrid index into the
            // same list the adapter now shows.
            tkServiceList = mList;
            if (tkServiceList != null && tkServiceList.size() > 0) {
                linearPersonalCenterTkServiceBase.setVisibility(View.VISIBLE);
                tkServiceAdapter.setItems(tkServiceList);
            } else {
                linearPersonalCenterTkServiceBase.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showTkConfigGrid(List<PersonalTkConfigBean> mList) {
        if (mList != null) {
            // Same replacement rule as the tool service list, so the activity grid's click lambda
            // stays in step with its adapter.
            activityList = mList;
            if (activityList != null && activityList.size() > 0) {
                linearPersonalCenterActivityBase.setVisibility(View.VISIBLE);
                activityAdapter.setItems(activityList);
            } else {
                linearPersonalCenterActivityBase.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showTools(ArrayList<PersonalToolsBean> dataList) {
        // Also called once from initToolsGrid with the presenter's local list, before any remote
        // data arrives.
        if (dataList != null) {
            toolList = dataList;
            if (toolList != null && toolList.size() > 0) {
                linearPersonalCenterToolsBase.setVisibility(View.VISIBLE);
                toolsAdapter.setItems(toolList);
            } else {
                linearPersonalCenterToolsBase.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSearchBanner(ResponseSearchBanner mResponseSearchBanner) {
        // A null response or a non-zero status changes nothing, so the section keeps its state,
        // which is hidden after initView. A zero status with a non-zero code hides the section;
        // otherwise the first banner is shown.
        if (mResponseSearchBanner != null) {
            int searchBannerStatus = mResponseSearchBanner.getStatus();
            if (searchBannerStatus == 0) {
                int searchBannerCode = mResponseSearchBanner.getCode();
                if (searchBannerCode == 0) {
                    List<ResponseSearchBanner.DataBean> searchBannerList = mResponseSearchBanner.getData();
                    if (searchBannerList != null && searchBannerList.size() > 0) {
                        topBanner = searchBannerList.get(0);
                        showConfigActivityBanner();
                    } else {
                        setConfigActVisible(false);
                    }
                } else {
                    setConfigActVisible(false);
                }
            }
        }
    }

    @Override
    public void showSearchBannerList(ResponseSearchBanner mResponseSearchBanner) {
        // Unlike showSearchBanner, this checks only the code, not the status, before taking the
        // first banner for the proxy slot.
        if (mResponseSearchBanner != null) {
            int searchBannerCode = mResponseSearchBanner.getCode();
            if (searchBannerCode == 0) {
                List<ResponseSearchBanner.DataBean> searchBannerList = mResponseSearchBanner.getData();
                if (searchBannerList != null && searchBannerList.size() > 0) {
                    proxyBanner = searchBannerList.get(0);
                    showProxyConfigBanner();
                } else {
                    setProxyConfigVisible(false);
                }
            } else {
                setProxyConfigVisible(false);
            }
        }
    }

    /**
     * 刷新用户登录状态
     */
    private void refreshUserState() {
        // When logged in, shows the name row and triggers reloads through onFragmentVisible. When
        // logged out, shows the login prompt, clears earnings through updateEarningsView(null) and
        // resets the profile through showTopUser(null).
        if (UserManager.getInstance().isLogin(indexActivity.getApplicationContext())) {
            User_Info userInfo = User_Info.findUserInfo(indexActivity.getApplicationContext());
            // 登陆注册
            tv_personal_login_register.setVisibility(View.GONE);
            layout_user_info.setVisibility(View.VISIBLE);
            if (userInfo != null) {
                // The nickname is preferred; without one, the phone number is shown through
                // StringUtil.formatPhone.
                if (!TextUtils.isEmpty(userInfo.getU_nickname())) {
                    tv_user_alias.setText(userInfo.getU_nickname());
                } else {
                    tv_user_alias.setText(StringUtil.formatPhone(userInfo.getU_phone()));
                }
            }
            // 刷新页面数据
            onFragmentVisible();
        } else {
            layout_user_info.setVisibility(View.GONE);
            tv_personal_login_register.setVisibility(View.VISIBLE);
            tv_personal_login_register.setText(R.string.label_login_register);
            // 收益清空
            updateEarningsView(null);
            // 用户等级及资源恢复默认
            showTopUser(null);
        }
    }

    private void goLogin() {
        indexActivity.startActivity(LoginActivity.newIntent(indexActivity));
    }

    private void goInputInviteCode() {
        indexActivity.startActivity(InputInviteCodeActivity.createIntent(indexActivity));
    }

    private void onToolClick(PersonalToolsBean toolBean) {
        // Dispatches on jump_type. Only the web, native route and invite cases use the jump value.
        int jumpType = toolBean.getJump_type();
        String jumpValue = toolBean.getJump_value();
        switch (jumpType) {
            case JUMP_ORDER_SEARCH:
                goOrderSearch();
                break;
            case JUMP_WEB:
                openWebView(jumpValue);
                break;
            case JUMP_CUSTOMER_SERVICE:
                openCustomerService();
                break;
            case JUMP_SHARE_POPUP:
                showSharePopup();
                break;
            case JUMP_FEEDBACK:
                goPersonalFeedback();
                break;
            case JUMP_NATIVE_ROUTE:
                openNativeJump(jumpValue);
                break;
            // Asks the presenter to check for an update, passing this fragment along with the
            // version code and name cached in initToolsGrid.
            case JUMP_PRESENTER_LOAD:
                ((MinePresenterImpl) getPresenter()).checkUpdate(indexActivity, this, appVersionCode, appVersionName);
                break;
            case JUMP_INVITE_WEB:
                openInviteWebView(jumpValue);
                break;
            case JUMP_GOODS_SHARE_LIST:
                indexActivity.startActivity(GoodsShareListActivity.createIntent(indexActivity));
                break;
            case JUMP_NEW_USER_INTRO:
                indexActivity.startActivity(NewUserIntroActivity.createIntent(indexActivity));
                break;
            case JUMP_COLLECT_LIST:
                goCollectList();
                break;
            case JUMP_BROWSE_HISTORY:
                goBrowseHistory();
                break;
        }
    }

    private void goOrderSearch() {
        // Order search requires login, and its title extra is left empty.
        if (UserManager.getInstance().isLogin(indexActivity.getApplicationContext())) {
            Intent intent = new Intent(indexActivity, OrderSearchActivity.class);
            intent.putExtra("intent_title", "");
            indexActivity.startActivity(intent);
        } else {
            goLogin();
        }
    }

    private void openWebView(String webUrl) {
        // Opens the URL in WebViewNativeActivity with no login check, using the same intent_type
        // value as openInviteWebView.
        Intent intent = new Intent(indexActivity, WebViewNativeActivity.class);
        intent.putExtra("intent_title", "");
        intent.putExtra("intent_webview_address", webUrl);
        intent.putExtra("intent_type", 30000);
        indexActivity.startActivity(intent);
    }

    private void goCollectList() {
        // Favorites require login, while browse history below opens without it.
        if (UserManager.getInstance().isLogin(indexActivity.getApplicationContext())) {
            Intent intent = new Intent(indexActivity, CollectGoodsListActivity.class);
            indexActivity.startActivity(intent);
        } else {
            goLogin();
        }
    }

    private void goBrowseHistory() {
        Intent intent = new Intent(indexActivity, BrowseGoodsActivity.class);
        indexActivity.startActivity(intent);
    }

    private void openCustomerService() {
        // Builds a jump of type JUMP_NATIVE_ROUTE with the value "CustomerService" and lets
        // GoodsJumpUtils route it.
        JumpBean jumpBean = new JumpBean();
        jumpBean.setJump_type(JUMP_NATIVE_ROUTE);
        jumpBean.setJump_value("CustomerService");
        jumpBean.setJump_title("");
        GoodsJumpUtils.jumpFromPage(indexActivity, jumpBean, "");
    }

    private void showSharePopup() {
        // The tools grid is the anchor view handed to the popup.
        SharePopup.show(indexActivity, gridPersonalCenterTools);
    }

    private void openInviteWebView(String url) {
        // The invite page requires login and carries a fixed title extra.
        if (UserManager.getInstance().isLogin(indexActivity.getApplicationContext())) {
            Intent intent = new Intent(indexActivity, WebViewNativeActivity.class);
            intent.putExtra("intent_title", "\u9080\u8bf7\u597d\u53cb\u8d60\u597d\u793c");
            intent.putExtra("intent_webview_address", url);
            intent.putExtra("intent_type", 30000);
            indexActivity.startActivity(intent);
        } else {
            goLogin();
        }
    }

    private void openNativeJump(String jumpValue) {
        // Wraps the tool's route value in a jump of type 15 for GoodsJumpUtils, whereas
        // openCustomerService uses type JUMP_NATIVE_ROUTE.
        JumpBean jumpBean = new JumpBean();
        jumpBean.setJump_type(15);
        jumpBean.setJump_value(jumpValue);
        jumpBean.setJump_title("");
        GoodsJumpUtils.jumpFromPage(indexActivity, jumpBean, "");
    }

    private void goPersonalFeedback() {
        Intent mPersonalIntent = new Intent(indexActivity, PersonalFbActivity.class);
        Bundle mBundle = new Bundle();
        // An intentFrom value of 0 is passed to the feedback screen as a Bundle extra.
        mBundle.putInt("intentFrom", 0);
        mPersonalIntent.putExtras(mBundle);
        indexActivity.startActivity(mPersonalIntent);
    }

    @Override
    public void showUpdateInfo(Update_Info_Bean updateInfoBean) {
        // 应用更新弹出层
        AppUpdateRemindDialogFragment appUpdateRemindDialogFragment = AppUpdateRemindDialogFragment.newInstance();
        // The dialog text is the latest version name, a newline, then the update description.
        StringBuilder description = new StringBuilder();
        description.append(updateInfoBean.getLatest_version_name()).append("\n").append(updateInfoBean.getUpdate_description());
        appUpdateRemindDialogFragment.setContent(new SpannableString(description.toString()));
        // A forced update (is_force == 1) cannot be cancelled by back or by touching outside the
        // dialog. The same flag is also handed to the download.
        appUpdateRemindDialogFragment.setCancelable(updateInfoBean.getIs_force() != 1);
        final boolean FORCE_UPDATE = updateInfoBean.getIs_force() == 1;
        // Confirm dismisses the dialog first. It then installs the APK already on disk if
        // ApkFileChecker accepts it for this update. Otherwise it starts a download named apk_name
        // plus ".apk", using the URL, MD5 and version code from the update info.
        appUpdateRemindDialogFragment.setOnConfirmClickListener(view -> {
            appUpdateRemindDialogFragment.dismiss();
            if (ApkFileChecker.isApkValid(indexActivity.getApplicationContext(), updateInfoBean)) {
                String apkFilePath = ApkDownloadPaths.getApkPath();
                ApkInstaller.install(indexActivity, apkFilePath);
            } else {
                ApkDownloadInfo apkDownloadInfo = new ApkDownloadInfo();
                apkDownloadInfo.setFileName(updateInfoBean.getApk_name() + ".apk");
                apkDownloadInfo.setUrl(updateInfoBean.getApk_download());
                apkDownloadInfo.setMd5(updateInfoBean.getMd5_file());
                apkDownloadInfo.setVersionCode(updateInfoBean.getLatest_version_code());
                apkDownloadInfo.setForce(FORCE_UPDATE);
                ApkInstaller.download(indexActivity, getChildFragmentManager(), apkDownloadInfo);
            }
        });
        // Cancel only dismisses the dialog.
        appUpdateRemindDialogFragment.setOnCancelClickListener(view -> appUpdateRemindDialogFragment.dismiss());
        // Shown through the child fragment manager, the same manager the download receives.
        appUpdateRemindDialogFragment.show(getChildFragmentManager(), "appUpdateRemindDialogFragment");
    }

    private synchronized void updateEarningsView(ProxyMineEarningsModel mineEarningsModel) {
        // Null clears the three income fields through formatMoney("") and blanks the settle date.
        if (mineEarningsModel == null) {
            tv_today_predict.setText(NumberFormatUtil.formatMoney(""));
            tv_month_predict.setText(NumberFormatUtil.formatMoney(""));
            tv_last_month_predict.setText(NumberFormatUtil.formatMoney(""));
            tv_mine_settle_date.setText("");
        } else {
            tv_today_predict.setText(NumberFormatUtil.formatMoney(mineEarningsModel.getIncomeDay()));
            tv_month_predict.setText(NumberFormatUtil.formatMoney(mineEarningsModel.getIncomeMon()));
            tv_last_month_predict.setText(NumberFormatUtil.formatMoney(mineEarningsModel.getIncomeLastMon()));
            // An empty withdrawable day leaves the settle-date text from the previous call in
            // place.
            if (!TextUtils.isEmpty(mineEarningsModel.getWithdrawableDay()))
                tv_mine_settle_date.setText(getString(R.string.label_mine_settle_date, mineEarningsModel.getWithdrawableDay()));
            tv_last_month_predict.getViewTreeObserver();
        }
    }

    /**
     * Shortcut items are routed by matching their text against string resources, so a label that
     * differs from the resource text leads nowhere. Empty text, or text matching none of the four
     * labels, does nothing.
     */
    private void onProxyItemClick(PersonalTkConfigBean dataBean) {
        if (dataBean != null) {
            String labelmText = dataBean.getText();
            if (TextUtils.isEmpty(labelmText)) return;
            // 按条目文字匹配跳转
            if (TextUtils.equals(getString(R.string.label_mine_proxy_order), labelmText)) {
                if (UserManager.getInstance().isLogin(indexActivity)) {
                    indexActivity.startActivity(OrderListActivity.newIntent(indexActivity));
                } else {
                    indexActivity.startActivity(LoginActivity.newIntent(indexActivity));
                }
            } else if (TextUtils.equals(getString(R.string.label_mine_proxy_fans), labelmText)) {
                if (UserManager.getInstance().isLogin(indexActivity)) {
                    indexActivity.startActivity(FansTabActivity.createIntent(indexActivity));
                } else {
                    indexActivity.startActivity(LoginActivity.newIntent(indexActivity));
                }
            } else if (TextUtils.equals(getString(R.string.label_mine_proxy_invite), labelmText)) {
                // The invite entry checks only the cached invite code, not login: without a code,
                // the user is sent to enter one.
                if (TextUtils.isEmpty(inviteCode)) {
                    indexActivity.startActivity(InputInviteCodeActivity.createIntent(indexActivity));
                } else {
                    indexActivity.startActivity(InviteActivity.createIntent(indexActivity));
                }
            } else if (TextUtils.equals(getString(R.string.label_mine_proxy_tutorial), labelmText)) {
                indexActivity.startActivity(NewCourseActivity.createIntent(indexActivity));
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Besides the base behavior, hides the skeleton shown in initView; the null check covers a
        // call made before initView.
        if (skeletonScreen != null) skeletonScreen.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard pairs this unregister call with the register call in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
