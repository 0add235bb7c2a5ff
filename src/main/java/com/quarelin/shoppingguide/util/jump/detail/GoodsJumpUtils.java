package com.quarelin.shoppingguide.util.jump.detail;

import android.app.Activity;
import android.content.Intent;

import com.lordatix.lib_base.entity.IntentDataBean;

/**
 * 按跳转参数进入页面
 */
public class GoodsJumpUtils {

    /**
     * 回到首页，由首页按 intentBean 切换到对应的页面（INTENT_FROM_TYPE、intentBean）
     */
    public static void jump(IntentDataBean intentBean, Activity from) {
        Intent intent = from.getPackageManager().getLaunchIntentForPackage(from.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("INTENT_FROM_TYPE", "intent_from_webview");
        intent.putExtra("intentBean", intentBean);
        from.startActivity(intent);
        from.finish();
    }
}
