/*
 * Answers a web page's JavaScript prompt with JSBridge's result when the message is a bridge call;
 * any other prompt gets the default WebChromeClient handling.
 */
package com.quarelin.shoppingguide.util.jsbridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把网页的 jsbridge:// prompt 交给 JSBridge
 */
public class JSBridgeWebChromeClient extends WebChromeClient {

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        String value = JSBridge.callJava(message);
        if (value == null) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        // Confirming with the value makes it the return value of prompt() in the page, and
        // returning true tells the WebView that the prompt was handled, so no dialog appears.
        result.confirm(value);
        return true;
    }
}
