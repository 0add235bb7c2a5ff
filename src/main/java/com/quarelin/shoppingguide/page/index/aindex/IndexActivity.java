/*
 * Hosts the main tabbed screen: a pager of tab fragments, an indicator row and an ad area. They
 * are set up through presenter.initPager and initIndicator, and the presenter is handed this
 * activity as its IndexView. onCreate registers for EventBus events, styles the status bar and
 * routes the launch intent to a tab. Each onResume reloads the user profile and config, loading
 * base data only once. A profile fetch can post a LoginPoster, which this same activity receives
 * in order to upload the push client id. The back key goes to the current tab's fragment first.
 */
package com.quarelin.shoppingguide.page.index.aindex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.base.AppInjector;
import com.quarelin.shoppingguide.base.BaseIndexActivity;
import com.quarelin.shoppingguide.config.store.ConfigStore;
import com.quarelin.shoppingguide.manager.SessionManager;
import com.quarelin.shoppingguide.manager.UserManager;
import com.quarelin.shoppingguide.page.index.aindex.presenter.IndexPresenter;
import com.quarelin.shoppingguide.page.index.aindex.presenter.IndexPresenterImpl;
import com.quarelin.shoppingguide.page.index.category.IndexCategoryPro2Fg;
import com.quarelin.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.quarelin.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.quarelin.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.quarelin.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.quarelin.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.quarelin.shoppingguide.page.index.personal.MineFragment;
import com.quarelin.shoppingguide.page.index.shogakuin.ShogakuinFragment;
import com.quarelin.shoppingguide.page.personal.intro.NewUserIntroActivity;
import com.quarelin.shoppingguide.util.clipboard.ClipboardUtil;
import com.quarelin.shoppingguide.util.stat.track.PageStatTracker;
import com.quarelin.shoppingguide.util.state.AppRunState;
import com.quarelin.shoppingguide.widget.NoScrollViewPager;
import com.quarelin.shoppingguide.widget.dialog.global.manager.GlobalDialogManager;
import com.quarelin.shoppingguide.widget.recycler.RecyclerIndicatorView;
import com.quarelin.shoppingguide.widget.toast.ToastUtil;
import com.lordatix.lib_base.AppConstants;
import com.lordatix.lib_base.app.AppInfoUtil;
import com.lordatix.lib_base.constants.ServerUrls;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.GetuiMetaData;
import com.lordatix.lib_base.entity.HomeAdSuperDialogPoster;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_base.entity.LoginPoster;
import com.lordatix.lib_base.entity.NewIntroControlBean;
import com.lordatix.lib_base.entity.ProxyMineTopUserModel;
import com.lordatix.lib_base.entity.user.UserInfoBiz;
import com.lordatix.lib_base.entity.user.User_Info;
import com.lordatix.lib_base.log.AppLogger;
import com.lordatix.lib_base.mvp.BaseChildFragment;
import com.lordatix.lib_base.site.SiteUtil;
import com.lordatix.lib_base.storage.IntroConfigStore;
import com.lordatix.lib_base.storage.SpHelper;
import com.lordatix.lib_base.util.StatusBarUtil;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.lordatix.lib_net.observer.BaseStringObserver;
import com.lordatix.lib_stat.core.StatSdk;
import com.lordatix.push.store.PushIdStore;
import com.igexin.sdk.PushManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class IndexActivity extends BaseIndexActivity implements IndexView {
  @Bind(R.id.index_view_pager)
  NoScrollViewPager indexViewPager;
  /**
   * Created in initPresenter. initViews and initPageData call it without a null check, so
   * initPresenter has to run first. onCreate and onKeyDown simply skip it when it is null.
   */
  private IndexPresenter presenter;
  //返回键双击退出所用时间戳
  private long lastBackPressTime;
  /**
   * Alias of this, read by applyStatusBar. It is assigned in onCreate before the status bar is
   * styled.
   */
  private Activity activity;
  @Bind(R.id.linear_index_indicator_base)
  LinearLayout linearIndexIndicatorBase;
  @Bind(R.id.recycler_indicator)
  RecyclerIndicatorView recIndicator;
  @Bind(R.id.relative_index_ad_base)
  LinearLayout relativeIndexAdBase;
  @Bind(R.id.image_index_ad_reminder)
  ImageView imageIndexAdReminder;
  @Bind(R.id.linear_index_ad_close)
  LinearLayout linearIndexAdClose;

  /**
   * Preference flag for the one-time forced logout in initViews: 0, the default, means not yet
   * done, and 1 means done.
   */
  public static final String LOGOFF_STATUS_KEY = "do_logoff_status";

  private boolean intentHandled = false;
  /**
   * Limits presenter.loadBaseData to one successful call per activity instance, although
   * initPageData runs on every resume.
   */
  private boolean dataLoaded = false;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    activity = this;
    // Registering only when not already registered avoids the error EventBus raises for a
    // duplicate subscriber. onDestroy unregisters.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    //初始化沉浸式状态栏
    applyStatusBar(true);
    // initPageData skips presenter.refreshConfig only while this state reads 4098, so setting 4096
    // here lets the refresh run unless the state changes first.
    AppRunState.setState(4096);
    StatSdk.start();
    //handle intents
    handleIntent(launchIntent, "onCreate");

    if (presenter != null) {
      presenter.initData();
      presenter.loadConfig();
    }
  }

  /**
   * On API 21 and later, the window draws its own status bar background in transparent, so content
   * shows behind it. Older versions only get the translucent flag. isDark selects dark status bar
   * text for light content, and every call here passes true.
   */
  private void applyStatusBar(boolean isDark) {
    if (Build.VERSION.SDK_INT >= 21) {
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    } else {
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    if (isDark) {
      StatusBarUtil.setStatusBarDarkText(activity);
    } else {
      StatusBarUtil.setStatusBarLightText(activity);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_index;
  }

  @Override
  public void initPresenter() {
    presenter = new IndexPresenterImpl(this);
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    // Looks the pager up again even though it is also bound by annotation, so the field is set
    // before initPager runs.
    indexViewPager = findViewById(R.id.index_view_pager);
    presenter.initPager();
    presenter.initIndicator();

    //debug百度统计
    if (ServerUrls.debugMode) {
      AppLogger.debug("IndexActivity--initViews--BaiduMobStat-testDeviceId->" + StatService.getTestDeviceId(getApplicationContext()));
      StatService.setDebugOn(ServerUrls.debugMode);
      AppLogger.debug("IndexActivity--initViews--BaiduMobStat-baiduStatKey->" + StatService.getAppKey(getApplicationContext()));
    }
    //百度统计初始化
    StatService.start(getApplicationContext());
    //判断是否需要退出登录
    if (TextUtils.isEmpty(SiteUtil.getAuthToken(getApplicationContext())) && SpHelper.getInstance(getApplicationContext()).getInt(LOGOFF_STATUS_KEY, 0) == 0) {
      // One-time forced logout: with no stored auth token and the flag still 0, local user data is
      // cleared and the flag is set to 1. Example: first launch, no token, flag 0 → logout, and
      // the flag becomes 1. Next launch, still no token, flag 1 → nothing happens.
      logout();
      SpHelper.getInstance(getApplicationContext()).putInt(LOGOFF_STATUS_KEY, 1);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Runs on each return to the foreground, so the profile is fetched and the config refreshed
    // every time.
    initPageData();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Before state is saved, every dialog fragment is dismissed except the one tagged
    // cutPriceDialogFragment, so the others are closed before super records the fragment state.
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    if (fragments != null) {
      for (Fragment item_Fragment : fragments) {
        if (item_Fragment instanceof DialogFragment) {
          DialogFragment dialog = (DialogFragment) item_Fragment;
          if (dialog != null && !dialog.getTag().equals("cutPriceDialogFragment")) {
            dialog.dismiss();
            getSupportFragmentManager().beginTransaction().remove(dialog);
          }
        }
      }
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Runs on the main thread for each posted HomeAdSuperDialogPoster and hands it to the presenter
   * to show the ad dialog. A null poster is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Event(HomeAdSuperDialogPoster poster) {
    if (poster != null) {
      presenter.showAdDialog(poster);
    }
  }

  /**
   * 登录回调
   *
   * @param poster poster
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Event(LoginPoster poster) {
    //登录之后，马上调用
    String clientId = PushManager.getInstance().getClientid(getApplicationContext());
    // Also reached when fetchUserInfo posts a LoginPoster because no client id is stored yet.
    // uploadClientId ignores an empty id.
    uploadClientId(clientId);
  }

  public void emptyHook() {

  }

  @Override
  public void onClick(View v) {

  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A new intent sent to the running activity is routed the same way. launchIntent is not
    // replaced, so getLaunchIntent keeps returning the original intent.
    handleIntent(intent, "onNewIntent");
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The current tab's fragment gets the first chance at every key, and if it reports the key as
    // handled, true is returned. Otherwise a back press is always consumed here. On the home tab
    // it needs a confirming second press to exit, and on any other listed tab it returns to page
    // 0. Other keys, unlisted fragment types and a null presenter fall through to super.
    if (presenter != null) {
      Fragment item_Fragment = presenter.getFragment(indexViewPager.getCurrentItem());
      if (item_Fragment instanceof IndexHomeNewFragment) {
        //首页按键事件回调
        if (((IndexHomeNewFragment) item_Fragment).onKeyBack(keyCode, event)) {
          return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
          // 如果两次按键时间间隔大于2000毫秒，则不退出
          if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            ToastUtil.show("再按一次就退出");
            lastBackPressTime = System.currentTimeMillis();
          } else {
            exitApp();
          }
          return true;
        }
      }
      //九块九事件回调
      else if (item_Fragment instanceof IndexNineNewFragment) {
        if (((IndexNineNewFragment) item_Fragment).shouldHandleKey(keyCode, event)) {
          return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
          indexViewPager.selectPage(0, false);
          return true;
        }
      }
      //分类事件回调
      else if (item_Fragment instanceof IndexCategoryPro2Fg) {
        if (((IndexCategoryPro2Fg) item_Fragment).handleKeyDown(keyCode, event)) {
          return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
          indexViewPager.selectPage(0, false);
          return true;
        }
      }
      //小学样事件回调
      else if (item_Fragment instanceof ShogakuinFragment) {
        if (((ShogakuinFragment) item_Fragment).shouldHandleKey(keyCode, event)) {
          return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
          indexViewPager.selectPage(0, false);
          return true;
        }
      }
      else if (item_Fragment instanceof IndexDdqNewFragment) {
        if (((IndexDdqNewFragment) item_Fragment).handleKeyDown(keyCode, event)) {
          return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
          indexViewPager.selectPage(0, false);
          return true;
        }
      }
      //我的事件回调
      else if (item_Fragment instanceof MineFragment) {
        if (((MineFragment) item_Fragment).isNotBackKey(keyCode, event)) {
          return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
          indexViewPager.selectPage(0, false);
          return true;
        }
      }
      //收藏事件回调
      else if (item_Fragment instanceof IndexCollectFragment) {
        if (((IndexCollectFragment) item_Fragment).handleKeyDown(keyCode, event)) {
          return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
          indexViewPager.selectPage(0, false);
          return true;
        }
      }
      //个人中心事件回调
      else if (item_Fragment instanceof IndexPersonalCenterFragment) {
        if (((IndexPersonalCenterFragment) item_Fragment).isNonBackKey(keyCode, event)) {
          return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
          indexViewPager.selectPage(0, false);
          return true;
        }
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * 处理Intent
   *
   * @param intent intent
   */
  private void handleIntent(Intent intent, String from) {
    // The intent is read without a null check, so callers must pass a non-null one; onCreate
    // passes the base-class launchIntent. Routing needs both the INTENT_FROM_TYPE extra and a
    // serializable intentBean. Without either, no page is selected and ConfigStore is set to "-1",
    // the same value exitApp stores.
    String value = intent.getStringExtra("INTENT_FROM_TYPE");
    IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
    if (value != null && intentBean != null) {
      String url = intentBean.getUrl();
      int position = -1;
      // Type 3 picks a tab from the url. Types 6 and 13 go to page 0 and type 12 goes to page 1,
      // each with the intent forwarded to that page's fragment. Type -1 and any other type open
      // page 0.
      switch (intentBean.getType()) {
        case -1:
          //默认跳转至首页
          position = 0;
          indexViewPager.selectPage(position, false);
          break;
        //类型为3时，分为多种情况
        case 3:
          // url must be non-null for type 3, and names are matched exactly. For example, "DdqList"
          // → page 3, while an unknown name such as "homepage" falls back to page 0.
          if (url.equals("HomePage")) {
            position = 0;
            indexViewPager.selectPage(position, false);
          } else if (url.equals("Nine")) {
            position = 1;
            indexViewPager.selectPage(position, false);
          } else if (url.equals("CategoryPage")) {
            position = 2;
            indexViewPager.selectPage(position, false);
          } else if (url.equals("DdqList")) {
            position = 3;
            indexViewPager.selectPage(position, false);
          } else if (url.equals("OwnPage")) {
            position = 4;
            indexViewPager.selectPage(position, false);
          } else {
            //默认跳转至首页
            position = 0;
            indexViewPager.selectPage(position, false);
          }
          break;
        case 6:
        case 13:
          //跳转至首页并交给首页处理
          position = 0;
          // The page is selected first, then the intent is handed on. The fragment the presenter
          // returns for that position must be a BaseChildFragment, or the cast fails.
          indexViewPager.selectPage(position, false);
          ((BaseChildFragment) presenter.getFragment(position)).handleIntent(intent);
          break;
        case 12:
          position = 1;
          indexViewPager.selectPage(position, false);
          ((BaseChildFragment) presenter.getFragment(position)).handleIntent(intent);
          break;
        default:
          //默认跳转至首页
          position = 0;
          indexViewPager.selectPage(position, false);
          break;
      }
    } else {
      intentHandled = false;
      ConfigStore.save("-1");
    }
  }

  /**
   * show Introduction if needed
   */
  private void showIntroIfNeeded() {
    NewIntroControlBean introControlBean = IntroConfigStore.getIntroControl(getApplicationContext());
    if (introControlBean != null) {
      //Set Should Show Version
      introControlBean.setShouldShowVersion("3.2.5");
      String shouldShowVersion = introControlBean.getShouldShowVersion();
      String showedVersion = introControlBean.getShowedVersion();
      String appVersion = AppInfoUtil.getAppVersion(getApplicationContext());
      if (TextUtils.isEmpty(showedVersion)) {
        //not shown before
        introControlBean.setShowedVersion(appVersion);
        IntroConfigStore.saveIntroControl(getApplicationContext(), introControlBean);
        //show introduction
        showIntroDelayed();
      } else {
        if (shouldShowVersion.equals(appVersion) && !shouldShowVersion.equals(showedVersion)) {
          introControlBean.setShowedVersion(appVersion);
          IntroConfigStore.saveIntroControl(getApplicationContext(), introControlBean);
          //show introduction
          showIntroDelayed();
        } else {
          //No Need Show Intro，then to get some data
          initPageData();
        }
      }
    } else {
      //Init Page Data
      initPageData();
    }
  }

  /**
   * 初始化各种数据信息
   */
  private void initPageData() {
    // The profile fetch starts asynchronously, then the steps in the try block run in order. An
    // exception in any of them is caught and ignored, which skips the steps after it.
    AppInjector.getInstance().refresh();
    //获取用户信息
    fetchUserInfo();
    try {
      if (AppRunState.getState() != 4098) {
        presenter.refreshConfig();
      }
      //只执行一次
      if (!dataLoaded) {
        // The flag is set only after loadBaseData returns, so if that call throws, the flag stays
        // false and the next resume tries again.
        presenter.loadBaseData();
        dataLoaded = true;
      }
      GlobalDialogManager.showIfNeeded(this);
      ClipboardUtil.check(getApplicationContext());
    } catch (Exception e) {
    }
  }

  /**
   * 获取用户信息
   */
  private void fetchUserInfo() {
    HashMap<String, String> params = new HashMap<>();
    // Request params start empty and are filled by ApiRequestHelper.buildParams. The call runs on
    // an IO thread and the result is handled on the main thread.
    ApiClient.INSTANCE.getMineTopUser(ApiRequestHelper.buildParams(params, getApplicationContext()))
      .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
      .subscribe(result -> {
        if (result.getStatus() == ApiStatus.SUCCESS) {
          ProxyMineTopUserModel userInfo = result.getData();
          // The data is saved even when it is null, before the null check below.
          UserManager.getInstance().saveUserInfo(getApplicationContext(), userInfo);
          if (userInfo != null) {
            int isAuthorized = userInfo.getIsAuthorized();
            SiteUtil.saveAuthorized(getApplicationContext(), isAuthorized);
            //尚未保存推送ClientId时，发送登录事件以上报
            if (!PushIdStore.getInstance().hasClientId(getApplicationContext())) {
              EventBus.getDefault().post(new LoginPoster());
            }
            //账号已注销->退出登录
            if (userInfo.getLogoff() == 1) {
              logout();
            }
          }
        }
      }, e -> {
        // Failures are only logged, and nothing is retried until the next resume.
        AppLogger.error("IndexActivity--getUserInfoData->" + Log.getStackTraceString(e));
      });
  }

  /**
   * 退出登录
   */
  private void logout() {
    // The logout is tracked with the current user id before the stored user records and the cached
    // user are cleared.
    PageStatTracker.track(this, SiteUtil.getUserId(getApplicationContext()), "logout");
    //Remove All UserInfo
    new UserInfoBiz().deleteAllUserInfo();
    UserManager.getInstance().clearUserInfo(getApplicationContext());
  }

  /**
   * 延时显示新人引导
   */
  private void showIntroDelayed() {
    indexViewPager.postDelayed(() -> {
      //show Introduction
      startActivity(NewUserIntroActivity.createIntent(IndexActivity.this));
      //init Page Data
      initPageData();
    }, 1500);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Clears the state kept by ClipboardUtil, which initPageData checks again on the next resume,
    // and stops stat collection.
    ClipboardUtil.clear(getApplicationContext());
    StatSdk.stop();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    StatSdk.stop();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    // From here on, getLaunchIntent returns null.
    launchIntent = null;
  }

  /**
   * 退出app
   */
  @Override
  public void exitApp() {
    // Sets ConfigStore to "-1", refreshes the injector, and deactivates and releases the session
    // before finishing this activity.
    ConfigStore.save("-1");
    launchIntent = null;
    AppInjector.getInstance().refresh();
    SessionManager.getInstance().setActive(false);
    SessionManager.getInstance().release();
    IndexActivity.this.finish();
  }

  /**
   * 上报ClientId
   */
  private void uploadClientId(String clientId) {
    // A null or empty id is skipped. The JSON body combines the push app id, key and secret from
    // site metadata with the app version, app id, OS type and local user id. The id is stored only
    // on success, so after a failure the next profile fetch posts LoginPoster again and the upload
    // is retried.
    if (!TextUtils.isEmpty(clientId)) {
      Map<String, String> maps = new HashMap<>();
      GetuiMetaData getuiMetaData = SiteUtil.getGetuiMetaData(getApplicationContext());
      User_Info userInfo = User_Info.findUserInfo(getApplicationContext());
      //building the request
      maps.put("appId", getuiMetaData.getId());
      maps.put("appKey", getuiMetaData.getKey());
      maps.put("appVersion", AppInfoUtil.getAppVersion(getApplicationContext()));
      maps.put("cid", clientId);
      maps.put("masterSecret", getuiMetaData.getSecurity());
      maps.put("osType", AppConstants.OS_TYPE);
      maps.put("tuserId", AppInfoUtil.getAppId(getApplicationContext()));
      maps.put("userId", userInfo.getU_id());
      //http call
      ApiClient.INSTANCE.uploadPushClientId(ApiRequestHelper.buildJsonBody(maps, getApplicationContext())).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(new BaseStringObserver() {
          @Override
          public void onSuccess(BaseResult<String> baseResult) {
            //保存当前ClientId
            PushIdStore.getInstance().saveClientId(IndexActivity.this.getApplicationContext(), clientId);
          }

          @Override
          public void onFailure(BaseResult<String> baseResult) {
          }

          @Override
          public void onSpecialFailure() {
          }
        });
    }
  }

  /**
   * These getters make up the IndexView contract the presenter is given for reaching this screen
   * and its views.
   */
  @Override
  public BaseIndexActivity getBaseActivity() {
    return this;
  }

  @Override
  public Intent getLaunchIntent() {
    return launchIntent;
  }

  @Override
  public NoScrollViewPager getViewPager() {
    return indexViewPager;
  }

  @Override
  public LinearLayout getIndicatorBase() {
    return linearIndexIndicatorBase;
  }

  @Override
  public RecyclerIndicatorView getIndicatorView() {
    return recIndicator;
  }

  @Override
  public LinearLayout getAdBaseView() {
    return relativeIndexAdBase;
  }

  @Override
  public ImageView getAdReminderView() {
    return imageIndexAdReminder;
  }

  @Override
  public LinearLayout getAdCloseView() {
    return linearIndexAdClose;
  }
}
