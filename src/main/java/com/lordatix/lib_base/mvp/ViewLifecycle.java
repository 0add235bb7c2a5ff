/*
 * Stops bound Observables when destroy emits, and shows short toasts for the activity and fragment
 * bases.
 */
package com.lordatix.lib_base.mvp;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * BaseMvpActivity 与 BaseMvpFragment 共用：结束请求的信号与提示
 */
class ViewLifecycle {

    private final PublishSubject<Object> destroyed = PublishSubject.create();

    <T> ObservableTransformer<T, T> bind() {
        // takeUntil completes the stream on the first destroy signal; a stream bound after destroy
        // is not stopped, because a PublishSubject does not replay earlier items.
        return upstream -> upstream.takeUntil(destroyed);
    }

    void destroy() {
        destroyed.onNext(this);
    }

    static void toast(Context context, String msg) {
        // A null context or an empty message shows nothing.
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
