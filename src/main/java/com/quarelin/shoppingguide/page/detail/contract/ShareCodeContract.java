/*
 * Declares the repository call that fetches a share code string wrapped in a BaseResult
 * observable.
 */
package com.quarelin.shoppingguide.page.detail.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;

import io.reactivex.Observable;

/**
 * 分享码
 */
public interface ShareCodeContract {

    interface Repository {

        Observable<BaseResult<String>> fetchShareCode(Context context);
    }
}
