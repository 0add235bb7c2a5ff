/*
 * Opens product or promotion links in the Taobao app, and first gates them on login, invite code
 * and Taobao authorization according to flags from AppInfoUtil and AccountTypeManager. openTaobao
 * picks one of three gate methods. Each gate either continues to openMaterialJump or openByUrl, or
 * stops at a CommonDialog or a login or invite-code screen. The authorize button leads through
 * loginTaobao and showTaobaoLogin to requestTaobaoAuth, which fetches an authorization page URL
 * from the server and opens WebViewTbAuthActivity. The only persisted state here is the preference
 * under LOGIN_DIALOG_STATUS_KEY, and network calls run on the io scheduler with results delivered
 * on the main thread.
 */
package com.quarelin.shoppingguide.util.navigation;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.manager.AccountTypeManager;
import com.quarelin.shoppingguide.manager.UserManager;
import com.quarelin.shoppingguide.page.personal.login.LoginActivity;
import com.quarelin.shoppingguide.page.personal.verify.InputInviteCodeActivity;
import com.quarelin.shoppingguide.page.point.bean.ResponsePointCouponLink;
import com.quarelin.shoppingguide.page.web.WebViewNativeActivity;
import com.quarelin.shoppingguide.page.web.WebViewTbAuthActivity;
import com.quarelin.shoppingguide.widget.toast.ToastUtil;
import com.quarelin.shoppingguide.widget.dialog.CommonDialog;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ResponseUserCenter;
import com.lordatix.lib_base.log.AppLogger;
import com.lordatix.lib_base.storage.PreferenceHelper;
import com.lordatix.lib_base.app.AppInfoUtil;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 淘内订单收益跳转
 */
public class OpenTaobaoUtil {

    /**
     * Dialog type codes for showLoginOrAuthDialog: 10 and 11 select the login dialog, 20 and 21
     * the authorization dialog, and each REBATE value also adds a message line under the title.
     */
    public static final int DIALOG_TYPE_LOGIN = 10;
    public static final int DIALOG_TYPE_LOGIN_REBATE = 11;
    public static final int DIALOG_TYPE_AUTH = 20;
    public static final int DIALOG_TYPE_AUTH_REBATE = 21;
    /**
     * Preference key that reads 0 by default and is set to 1 when the user taps direct buy on a
     * DIALOG_TYPE_LOGIN dialog; while it is 1, openAfterLoginDialog and checkLoginAndAuth skip the
     * plain login prompt.
     */
    public static final String LOGIN_DIALOG_STATUS_KEY = "show_dialog_type_login_pure_status";

    /**
     * Starts the app's gateway activity only when the package is installed and no running process
     * name equals it exactly; if the app already runs, nothing is started.
     */
    public static void openTaobaoMain(Activity context) {
        if (AppInstallChecker.isPackageInstalled("com.taobao.taobao")) {
            boolean isTaobaoRunning = false;
            List<String> processNames = new ArrayList<String>();
            // Lollipop and later use the RunningAppProcessInfo list, older releases the
            // AndroidAppProcess list; both are reduced to plain names so the loop below needs only
            // one form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                List<ActivityManager.RunningAppProcessInfo> procInfos = AndroidProcesses.getRunningAppProcessInfo(context);
                for (int i = 0; i < procInfos.size(); i++) {
                    processNames.add(procInfos.get(i).processName);
                }
            } else {
                List<AndroidAppProcess> procInfos = AndroidProcesses.getRunningAppProcesses();
                for (int i = 0; i < procInfos.size(); i++) {
                    processNames.add(procInfos.get(i).name);
                }

            }

            // A Throwable from the scan or from startActivity, such as ActivityNotFoundException
            // when the component is absent, is logged and swallowed, so callers never see it.
            try {
                for (String processName : processNames) {
                    AppLogger.debug("OpenTaobaoUtil----openMain--processName-->" + processName);
                    // Exact match only, so a secondary process named with a colon suffix does not
                    // count as running.
                    if (processName.equals("com.taobao.taobao")) {
                        isTaobaoRunning = true;
                        break;
                    }
                }
                AppLogger.debug("OpenTaobaoUtil--openMain--isTaobaoRunning-->" + isTaobaoRunning);
                //正在运行的进程中没有淘宝进程，唤醒该进程
                if (!isTaobaoRunning) {
                    Intent intent = new Intent();
                    // An explicit component plus a custom action and the default category address
                    // one activity; the Activity parameter is used to start it, so no NEW_TASK
                    // flag is set.
                    ComponentName comp = new ComponentName("com.taobao.taobao", "com.taobao.linkmanager.AlibcTransparentActivity");
                    intent.setAction("com.taobao.open.intent.action.GETWAY");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setComponent(comp);
                    context.startActivity(intent);
                }
            } catch (Throwable throwable) {
                AppLogger.error("OpenTaobaoUtil--openMain--isTaobaoRunning-->" + Log.getStackTraceString(throwable));
            }

        } else {
            // Not installed: the call only logs and opens nothing.
            AppLogger.debug("OpenTaobaoUtil--openMain--isTaobaoRunning-->" + false);
        }
    }

    /**
     * Chooses the gate. With the new login flow on, openAfterStatusCheck runs. Otherwise a
     * pureLoadTbFlag of 0 selects openAfterLoginDialog, and a nonzero flag selects by login mode:
     * 0 gives openAfterStatusCheck and any other value gives openAfterAuthCheck. The type value is
     * passed through to the web view fallback.
     */
    public static void openTaobao(final Context context, final String url, final String material, final int type) {
        if (AppInfoUtil.isNewLoginFlow(context.getApplicationContext())) {
            openAfterStatusCheck(context, url, material, type);
        } else {
            int pureLoadTbFlag = AppInfoUtil.getPureLoadTbFlag(context.getApplicationContext());
            if (pureLoadTbFlag == 0) {
                openAfterLoginDialog(context, url, material, type);
            } else {
                int isOpenTb = AccountTypeManager.getInstance().getLoginMode();
                if (isOpenTb == 0) {
                    openAfterStatusCheck(context, url, material, type);
                } else {
                    openAfterAuthCheck(context, url, material, type);
                }
            }
        }
    }

    /**
     * This is the strict gate, with checks in order: login, then invite code, then Taobao
     * authorization. The first failing check shows its screen and the link is not opened, so the
     * user has to tap again after finishing that step.
     */
    private static void openAfterStatusCheck(final Context context, final String url, final String material, final int type) {
        if (UserManager.getInstance().isLogin(context.getApplicationContext())) {
            if (UserManager.getInstance().hasInviteCode(context.getApplicationContext())) {
                if (UserManager.getInstance().isTbAuthorized(context)) {
                    openMaterialJump(context, url, material, type);
                } else {
                    // A null callback is passed because the authorization dialog has no direct-buy
                    // button that could use one.
                    showLoginOrAuthDialog(context, null, DIALOG_TYPE_AUTH_REBATE);
                }
            } else {
                startInviteCodeActivity(context);
            }
        } else {
            startLoginActivity(context);
        }
    }

    /**
     * This is the loose gate. A logged-in user goes straight to openByUrl with the raw url, and
     * material is never resolved on this path. A logged-out user sees the login dialog only while
     * the stored status is 0; after one direct-buy choice, later calls open the url without
     * asking.
     */
    private static void openAfterLoginDialog(final Context context, final String url, final String material, final int type) {
        if (UserManager.getInstance().isLogin(context.getApplicationContext())) {
            openByUrl(context, url, type);
        } else {
            int status = PreferenceHelper.getInstance(context).getInt(LOGIN_DIALOG_STATUS_KEY, 0);
            if (status == 0) {
                // The callback opens the same url if the user taps direct buy; if the user taps
                // login, only LoginActivity starts and the link stays unopened.
                showLoginOrAuthDialog(context, new DirectBuyCallback() {
                    @Override
                    public void onDirectBuy() {
                        openByUrl(context, url, type);
                    }
                }, DIALOG_TYPE_LOGIN);
            } else {
                openByUrl(context, url, type);
            }
        }
    }

    /**
     * Unlike openAfterStatusCheck, no invite code is checked. A logged-out user gets the rebate
     * login dialog, whose direct-buy button still resolves material through openMaterialJump.
     */
    private static void openAfterAuthCheck(final Context context, final String url, final String material, final int type) {
        if (UserManager.getInstance().isLogin(context.getApplicationContext())) {
            if (UserManager.getInstance().isTbAuthorized(context.getApplicationContext())) {
                openMaterialJump(context, url, material, type);
            } else {
                showLoginOrAuthDialog(context, null, DIALOG_TYPE_AUTH_REBATE);
            }
        } else {
            showLoginOrAuthDialog(context, new DirectBuyCallback() {
                @Override
                public void onDirectBuy() {
                    openMaterialJump(context, url, material, type);
                }
            }, DIALOG_TYPE_LOGIN_REBATE);
        }
    }

    /**
     * With non-empty material the server is asked for a converted jump link, and that link is
     * opened. With null or empty material, url is opened as given. The request runs on the io
     * scheduler, and the result arrives on the main thread, where toasts and startActivity can
     * run.
     */
    private static void openMaterialJump(final Context context, final String url, final String material, final int type) {
        if (!TextUtils.isEmpty(material)) {
            Map<String, Object> params = new HashMap<>();
            params.put("r", "details/activity-transition");
            params.put("material", material);
            ApiClient.create("https://api.guide.example/")
                    .getActivityTransition(ApiRequestHelper.buildRequestBody(params, context.getApplicationContext()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        // A null response, null data or a missing jump object all end in the same
                        // failure toast, and nothing is opened.
                        if (bean != null && bean.getData() != null) {
                            if (bean.getData().getJump() != null) {
                                openByUrl(context, bean.getData().getJump().getJump_value(), type);
                            } else {
                                Toast.makeText(context.getApplicationContext(), "获取转链失败", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(context.getApplicationContext(), "获取转链失败", Toast.LENGTH_LONG).show();
                        }
                    }, throwable -> {
                        // A request or parse error shows a separate retry toast instead of opening
                        // the link.
                        Toast.makeText(context.getApplicationContext(), "获取转链请求失败，请重试", Toast.LENGTH_LONG).show();
                    });
        } else {
            openByUrl(context, url, type);
        }
    }

    //在淘宝App中打开链接，未安装或打开失败时使用自带网页
    public static void openByUrl(Context context, String tbUrl, final int type) {
        // When the app is installed, the VIEW intent is limited to its package so no other handler
        // can take the link. Any failure to start it, such as no matching activity in that
        // package, falls back to the in-app web view with the same link.
        if (AppInstallChecker.isPackageInstalled("com.taobao.taobao")) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(tbUrl));
                intent.setPackage("com.taobao.taobao");
                context.startActivity(intent);
            } catch (Throwable throwable) {
                AppLogger.error("OpenTaobaoUtil--openByUrl--throwable-->" + Log.getStackTraceString(throwable));
                //使用自带网页访问页面
                Intent intent = new Intent(context, WebViewNativeActivity.class);
                // The web view reads the address and type from these extras; the not-installed
                // branch below uses the same keys.
                intent.putExtra("intent_webview_address", tbUrl);
                intent.putExtra("intent_type", type);
                // NEW_TASK lets the fallback start from a non-Activity context such as the
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            //使用自带网页访问页面
            Intent intent = new Intent(context, WebViewNativeActivity.class);
            intent.putExtra("intent_webview_address", tbUrl);
            intent.putExtra("intent_type", type);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Same launch as the fallback above, used when the app is missing.
            context.startActivity(intent);
        }
    }

    //AlibcTrade#openByUrl
    public static void openByAlibcTrade(Context context, String tbUrl, final int type) {
        // The show params ask the SDK to open the link natively in the Taobao client rather than
        // in a web view.
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("alisdk://");
        // The context must be an Activity, because any other Context type throws
        // ClassCastException at this cast.
        AlibcTrade.openByUrl((Activity) context,
                "",
                tbUrl,
                null,
                new WebViewClient(),
                new WebChromeClient(), alibcShowParams, null, null, new AlibcTradeCallback() {
                    // Success is only logged; no result reaches the caller.
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                        //交易成功回调
                        AlibcLogger.i("OpenTaobaoUtil", "request success");
                    }

                    // Failure is logged with its code and message, and the user sees nothing.
                    @Override
                    public void onFailure(int code, String msg) {
                        //失败回调
                        AppLogger.errorWithTag("OpenTaobaoUtil", "code=" + code + ", msg=" + msg);
                    }
                });
    }

    /**
     * Posts the goods type and id to the coupon-link endpoint; request errors are only logged.
     */
    public static void requestCouponLink(int type, String id, Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("r", "goods/coupon-link");
        // String concatenation turns the int into text, and a null id becomes the literal text
        // "null".
        map.put("type", "" + type);
        map.put("goodsId", "" + id);
        ApiClient.create("https://api.guide.example/")
                .getCouponLink(ApiRequestHelper.buildRequestBody(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponsePointCouponLink>() {
                    @Override
                    public void accept(ResponsePointCouponLink response) {

                    }
                }, throwable -> {
                    AppLogger.error("OpenTaobaoUtil--couponLink--throwable-->" + Log.getStackTraceString(throwable));
                });
    }

    /***
     * 当前流程是否具备购买条件，不具备时弹出登录或授权提示
     */
    public static boolean checkLoginAndAuth(final Context context, final DirectBuyCallback callback) {
        // Starts as true and is cleared on every branch that shows a dialog or opens login, so the
        // return value tells the caller whether it may buy right now. The callback is only handed
        // to the dialogs; this method never calls it.
        boolean isUserValid = true;
        if (UserManager.getInstance().isLogin(context.getApplicationContext())) {
            // Logged in with a flag of 0: the user is blocked only when authorization is required
            // and missing (DIALOG_TYPE_AUTH). With any other flag, missing authorization always
            // blocks (DIALOG_TYPE_AUTH_REBATE).
            int pureLoadTbFlag = AppInfoUtil.getPureLoadTbFlag(context);
            if (pureLoadTbFlag == 0) {
                if (UserManager.getInstance().isTbAuthRequired(context)) {
                    if (!UserManager.getInstance().isTbAuthorized(context)) {
                        showLoginOrAuthDialog(context, callback, DIALOG_TYPE_AUTH);
                        isUserValid = false;
                    }
                }
            } else {
                if (!UserManager.getInstance().isTbAuthorized(context)) {
                    showLoginOrAuthDialog(context, callback, DIALOG_TYPE_AUTH_REBATE);
                    isUserValid = false;
                }
            }
        } else {
            int pureLoadTbFlag = AppInfoUtil.getPureLoadTbFlag(context);
            if (pureLoadTbFlag == 0) {
                // Logged out with a flag of 0: the user is blocked only while the status is 0.
                // Once direct buy was chosen, this returns true even without a login.
                int status = PreferenceHelper.getInstance(context).getInt(LOGIN_DIALOG_STATUS_KEY, 0);
                if (status == 0) {
                    showLoginOrAuthDialog(context, callback, DIALOG_TYPE_LOGIN);
                    isUserValid = false;
                }
            } else {
                // Logged out with a nonzero flag always returns false. Login mode 0 opens
                // LoginActivity directly, and any other mode shows the rebate login dialog.
                int isOpenTb = AccountTypeManager.getInstance().getLoginMode();
                if (isOpenTb == 0) {
                    startLoginActivity(context);
                } else {
                    showLoginOrAuthDialog(context, callback, DIALOG_TYPE_LOGIN_REBATE);
                }
                isUserValid = false;
            }
        }
        return isUserValid;
    }

    /**
     * Builds and shows one of two CommonDialogs; a dialogType outside the four constants shows
     * nothing. Both dialogs turn off cancel-on-touch-outside, so a tap outside does not close
     * them.
     */
    private static void showLoginOrAuthDialog(final Context context, final DirectBuyCallback callback, final int dialogType) {
        if (dialogType == DIALOG_TYPE_LOGIN || dialogType == DIALOG_TYPE_LOGIN_REBATE) {
            // The login dialog has an extra login button, a positive direct-buy button and a close
            // button.
            CommonDialog.Builder builder = new CommonDialog.Builder(context);
            builder.setCloseVisible(true);
            builder.setIcon(R.drawable.icon_norm_dialog_remind_login);
            builder.setTitle("您还未登录，请先去登录吧！");
            if (dialogType == DIALOG_TYPE_LOGIN_REBATE) {
                builder.setMessage("登录后再跳转淘宝，可获得订单收益哦 ~");
            }
            builder.setExtraButtonText("立即登录");
            // Login starts LoginActivity and dismisses the dialog; this code does not reopen the
            // original link after login.
            builder.setExtraButtonListener((dialog, which) -> {
                startLoginActivity(context);
                dialog.dismiss();
            });
            builder.setPositiveText("直接购买");
            // With a null callback, direct buy only closes the dialog. Status 1 is stored only for
            // DIALOG_TYPE_LOGIN, so the rebate login dialog keeps appearing on later taps.
            builder.setPositiveListener((dialog, which) -> {
                if (callback != null) {
                    callback.onDirectBuy();
                }
                dialog.dismiss();
                if (dialogType == DIALOG_TYPE_LOGIN) {
                    PreferenceHelper.getInstance(context).putInt(LOGIN_DIALOG_STATUS_KEY, 1);
                }
            });
            builder.setCloseListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            final CommonDialog dialog = builder.build();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else if (dialogType == DIALOG_TYPE_AUTH_REBATE || dialogType == DIALOG_TYPE_AUTH) {
            // The authorization dialog has no direct-buy choice; its positive button runs
            // loginTaobao, and callback is ignored.
            CommonDialog.Builder builder = new CommonDialog.Builder(context);
            builder.setCloseVisible(true);
            builder.setIcon(R.drawable.icon_norm_dialog_remind_tb);
            builder.setTitle("请先完成淘宝授权");
            if (dialogType == DIALOG_TYPE_AUTH_REBATE) {
                builder.setMessage("淘宝授权后购买商品可获得收益。获得的收益可提现哦~");
            }
            builder.setPositiveText("去授权");
            builder.setPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    loginTaobao(context);
                    dialog.dismiss();
                }
            });
            builder.setCloseListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            final CommonDialog dialog = builder.build();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    private static void startLoginActivity(Context context) {
        // An Activity context starts the screen in its own task. Any other Context needs NEW_TASK,
        // because Android rejects a start from outside an Activity without it.
        if (context instanceof Activity) {
            context.startActivity(LoginActivity.newIntent(context));
        } else {
            context.startActivity(LoginActivity.newIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private static void startInviteCodeActivity(Context context) {
        // Same context rule as startLoginActivity.
        if (context instanceof Activity) {
            context.startActivity(InputInviteCodeActivity.createIntent(context));
        } else {
            context.startActivity(InputInviteCodeActivity.createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    // 授权前要注销用户信息
    public static void loginTaobao(Context context) {
        // With SDK login enabled, an existing SDK session is logged out first so a fresh login is
        // shown, and requestTaobaoAuth runs after that login succeeds. With SDK login disabled,
        // the flow goes straight to requestTaobaoAuth.
        if (UserManager.getInstance().isAlibcLoginEnabled(context)) {
            try {
                AlibcLogin alibcLogin = AlibcLogin.getInstance();
                boolean isTaobaoLogin = alibcLogin.isLogin();
                if (isTaobaoLogin) {
                    // The login dialog appears only after logout succeeds; a logout failure ends
                    // the flow without any message.
                    alibcLogin.logout(new AlibcLoginCallback() {
                        @Override
                        public void onSuccess(int loginResult, String openId, String userNick) {
                            AlibcLogin alibcLogin = AlibcLogin.getInstance();
                            showTaobaoLogin(context, alibcLogin);
                        }

                        @Override
                        public void onFailure(int code, String msg) {

                        }
                    });
                } else {
                    showTaobaoLogin(context, alibcLogin);
                }
            } catch (Exception e) {
                // An exception from the SDK falls back to the server authorization flow, so the
                // user still reaches the authorization page.
                requestTaobaoAuth(context);
                e.printStackTrace();
            }
        } else {
            requestTaobaoAuth(context);
        }
    }

    private static void showTaobaoLogin(Context context, AlibcLogin alibcLogin) {
        // Only a successful login continues; onFailure does nothing, so the authorization page is
        // not requested.
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String msg, String topAccessToken) {
                AppLogger.info("OpenTaobaoUtil-----alibcLogin---->获取淘宝用户信息: " + (AlibcLogin.getInstance().getSession() != null));
                // The avatar is saved only when a session exists, but the authorization request
                // below runs either way.
                if (AlibcLogin.getInstance().getSession() != null) {
                    UserManager.getInstance().saveTbAvatar(context, AlibcLogin.getInstance().getSession().avatarUrl);
                }
                // 调用授权接口
                requestTaobaoAuth(context);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    // 去淘宝授权
    public static void requestTaobaoAuth(final Context context) {
        // Uses the same new-login-flow flag as openTaobao to choose between two server endpoints
        // for the authorization page URL.
        if (AppInfoUtil.isNewLoginFlow(context)) {
            requestAuthUrl(context);
        } else {
            requestAuthUrlFromCenter(context);
        }
    }

    /**
     * Adds no parameters of its own. Only a code of 0 with non-empty data opens the page; every
     * other result and any request error show the same failure toast.
     */
    private static void requestAuthUrl(final Context context) {
        Map<String, Object> params = new HashMap<>();
        ApiClient.INSTANCE
                .getTbAuthUrl(ApiRequestHelper.buildRequestBody(params, context.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) {
                        if (result.getCode() == 0) {
                            String tbAuthPageUrl = result.getData();
                            AppLogger.debug("OpenTaobaoUtil-tbAuth-authUrl-->" + tbAuthPageUrl);
                            if (!TextUtils.isEmpty(tbAuthPageUrl)) {
                                Intent intent = new Intent(context, WebViewTbAuthActivity.class);
                                intent.putExtra("intent_title", "淘宝授权");
                                intent.putExtra("intent_webview_address", tbAuthPageUrl);
                                intent.putExtra("intent_type", 30000);
                                // Unlike openByUrl, this adds no NEW_TASK flag, so the caller's
                                // context needs to be an Activity.
                                context.startActivity(intent);
                            } else {
                                ToastUtil.show("拉取授权信息失败！");
                            }
                        } else {
                            ToastUtil.show("拉取授权信息失败！");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtil.show("拉取授权信息失败！");
                    }
                });
    }

    /**
     * Older endpoint. A status of 0 is required, and the page URL is read from the "url" string in
     * the data object.
     */
    private static void requestAuthUrlFromCenter(final Context context) {
        Map<String, Object> params = new HashMap<>();
        // The route is passed through encodeValue here, while openMaterialJump and
        // requestCouponLink put theirs in as plain text.
        params.put("r", ApiRequestHelper.encodeValue("center/auth-url"));
        ApiClient.create("https://api.guide.example/").requestUserCenter(ApiRequestHelper.buildRequestBody(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseUserCenter>() {
                    @Override
                    public void accept(ResponseUserCenter response) {
                        if (response.getStatus() == 0) {
                            // The data must be a JSON object with a "url" string member for this
                            // read to succeed.
                            String tbAuthPageUrl = response.getData().getAsJsonObject().get("url").getAsString();
                            AppLogger.debug("OpenTaobaoUtil-tbAuth-authUrl-->" + tbAuthPageUrl);
                            if (!TextUtils.isEmpty(tbAuthPageUrl)) {
                                Intent intent = new Intent(context, WebViewTbAuthActivity.class);
                                intent.putExtra("intent_title", "淘宝授权");
                                intent.putExtra("intent_webview_address", tbAuthPageUrl);
                                intent.putExtra("intent_type", 30000);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.show("拉取授权信息失败！");
                            }
                        } else {
                            ToastUtil.show("拉取授权信息失败！");
                        }
                    }
                }, (throwable) -> {
                    ToastUtil.show("拉取授权信息失败！");
                    AppLogger.error("OpenTaobaoUtil--tbAuth--throwable-->" + Log.getStackTraceString(throwable));
                });
    }

    /**
     * A status of 0 calls onSuccess, and any other status or a request error calls onFailure;
     * onCancel is never called here. The callback is used without a null check, so it must not be
     * null.
     */
    public static void cancelAuthorization(final Context context, final AuthCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encodeValue("center/cancel-permission"));
        ApiClient.create("https://api.guide.example/").requestUserCenter(ApiRequestHelper.buildRequestBody(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseUserCenter>() {
                    @Override
                    public void accept(ResponseUserCenter responseUserCenter) {
                        if (responseUserCenter.getStatus() == 0) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure();
                    }
                });
    }

    /**
     * Accepts three fixed keys, each mapped to one package name. A missing package shows a toast
     * and returns false, and any other key returns false without a toast. A null app throws
     * NullPointerException at equals.
     */
    public static boolean isAppInstalled(String app) {
        boolean isInstalled = false;
        if (app.equals("tmall")) {
            if (!AppInstallChecker.isPackageInstalled("com.tmall.wireless")) {
                ToastUtil.show("未安装天猫");
            } else {
                isInstalled = true;
            }
        } else if (app.equals("taobao")) {
            if (!AppInstallChecker.isPackageInstalled("com.taobao.taobao")) {
                ToastUtil.show("未安装淘宝");
            } else {
                isInstalled = true;
            }
        } else if (app.equals("mqq")) {
            if (!AppInstallChecker.isPackageInstalled("com.tencent.mobileqq")) {
                ToastUtil.show("未安装QQ");
            } else {
                isInstalled = true;
            }
        }
        return isInstalled;
    }


    /**
     * Called by the login dialog's direct-buy button so the caller can go on with the purchase
     * without logging in.
     */
    public interface DirectBuyCallback {
        void onDirectBuy();
    }


    /**
     * Receives the result of cancelAuthorization, which only ever calls onSuccess or onFailure.
     */
    public interface AuthCallback {
        void onSuccess();

        void onFailure();

        void onCancel();
    }


}
