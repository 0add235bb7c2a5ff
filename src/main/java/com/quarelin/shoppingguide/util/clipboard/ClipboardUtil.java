/*
 * Copies plain text to the system clipboard through the application context; the check and clear
 * hooks do nothing.
 */
package com.quarelin.shoppingguide.util.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.quarelin.shoppingguide.GuideApplication;

/**
 * 剪贴板
 */
public class ClipboardUtil {

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) GuideApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is the clip's label, not its content; the new clip replaces whatever was on the
        // clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 回到首页时查看剪贴板中的口令：此处没有口令服务，无需处理
     */
    public static void check(Context context) {
    }

    /**
     * 离开首页时清除口令的查看记录：此处没有口令服务，无需处理
     */
    public static void clear(Context context) {
    }
}
