/*
 * Opens pages from jump data. An IntentDataBean restarts the app's launch activity with the bean
 * attached and closes the caller, while a JumpBean whose value starts with "http" opens
 * WebViewNativeActivity with a title. The JumpBean overloads all end in jumpWithName, which does
 * not read its from argument.
 */
package com.quarelin.shoppingguide.util.jump.detail;

import android.app.Activity;
import android.content.Intent;

import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_base.entity.JumpBean;
import com.quarelin.shoppingguide.page.web.WebViewNativeActivity;

/**
 * 按跳转参数进入页面
 */
public class GoodsJumpUtils {

    /**
     * 回到首页，由首页按 intentBean 切换到对应的页面（INTENT_FROM_TYPE、intentBean）
     */
    public static void jump(IntentDataBean intentBean, Activity from) {
        Intent intent = from.getPackageManager().getLaunchIntentForPackage(from.getPackageName());
        // If the package has no launch intent, nothing happens and the caller stays open.
        if (intent == null) {
            return;
        }
        // CLEAR_TOP finishes the activities above an existing instance of the launch activity
        // instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("INTENT_FROM_TYPE", "intent_from_webview");
        intent.putExtra("intentBean", intentBean);
        from.startActivity(intent);
        from.finish();
    }

    /**
     * 按 JumpBean 跳转：值为网址时打开网页，标题为 name；其它原生路由的页面此处没有
     */
    public static void jumpWithName(JumpBean jumpBean, String from, String name, Activity activity) {
        String value = jumpBean.getJump_value();
        // The "http" prefix also matches https. A null value or any other value causes no
        // navigation.
        if (value != null && value.startsWith("http")) {
            activity.startActivity(new Intent(activity, WebViewNativeActivity.class)
                    .putExtra("intent_title", name)
                    .putExtra("intent_webview_address", value));
        }
    }

    public static void jump(JumpBean jumpBean, String from, Activity activity) {
        // The title comes from the bean's own jump title.
        jumpWithName(jumpBean, from, jumpBean.getJump_title(), activity);
    }

    public static void jumpFromPage(Activity activity, JumpBean jumpBean, String from) {
        jump(jumpBean, from, activity);
    }
}
