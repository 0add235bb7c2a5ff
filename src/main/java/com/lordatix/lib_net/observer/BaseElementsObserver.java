/*
 * Routes BaseResult<JsonElement> items from an RxJava stream to subclass callbacks by status: 0
 * calls onSuccess, -1 calls onSpecialFailure, and any other value calls onFailure with the result.
 * Stream errors pass through onError, which records a code and message and dispatches with a null
 * result, so onFailure must accept null. An exception thrown by onSuccess is routed into onError.
 */
package com.lordatix.lib_net.observer;

import android.util.Log;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.log.Logger;
import com.google.gson.JsonElement;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * <p>
 * 请求回调
 * </p>
 */
public abstract class BaseElementsObserver implements Observer<Object> {

    private String message = "";

    private int statusCode;

    public static final String TAG = "BaseElementsObserver";

    @Override
    public void onNext(Object obj) {
        // Items that are not a BaseResult fail this cast with ClassCastException.
        BaseResult<JsonElement> result = (BaseResult<JsonElement>) obj;
        handleResult(result);
    }

    /**
     * Final and empty, so subclasses never receive the Disposable.
     */
    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    public final void handleResult(BaseResult<JsonElement> result) {
        dispatchResult(result);
    }

    private void dispatchResult(BaseResult<JsonElement> result) {
        Logger.log(TAG, result.toString());

        if (result.getStatus() == 0) {
            try {
                onSuccess(result);
            } catch (Throwable throwable) {
                onError(throwable);
            }
        } else {
            dispatchStatus(result.getStatus(), result);
        }
    }


    @Override
    public final void onError(Throwable throwable) {

        // An HTTP error keeps its status code, e.g. 404, which reaches onFailure(null); only -1
        // would pick onSpecialFailure.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            statusCode = httpException.code();
            message = httpException.getMessage();
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException ||
                throwable instanceof UnknownHostException) {
            statusCode = -999;
            message = "网络异常，请检查后重试";
        } else if (throwable instanceof Exception) {
            statusCode = -999;
            message = "未知错误";
        }

        // A Throwable that is not an Exception matches no branch above, leaving statusCode at its
        // previous value, 0 at first.
        Logger.log(TAG, Log.getStackTraceString(throwable));

        dispatchStatus(statusCode, null);
    }

    @Override
    public void onComplete() {
    }

    public void dispatchStatus(int status, BaseResult<JsonElement> baseResult) {
        if (status == -1)
            onSpecialFailure();
        else {
            onFailure(baseResult);
        }
    }

    public abstract void onSpecialFailure();

    public abstract void onSuccess(BaseResult<JsonElement> result);

    public abstract void onFailure(BaseResult<JsonElement> result);
}
