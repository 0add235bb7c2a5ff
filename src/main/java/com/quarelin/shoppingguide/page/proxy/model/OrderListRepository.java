/*
 * Builds the history earnings request, filtered by a type code and a date. Both go in as string
 * parameters next to the common ones from ApiRequestHelper.buildParams. The returned Observable
 * works on io and delivers on the main thread.
 */
package com.quarelin.shoppingguide.page.proxy.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.proxy.contract.EarningsHistoryListContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsHistory;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史收益列表：按类型，截至某日
 */
public class OrderListRepository implements EarningsHistoryListContract.HistoryListRequester {

    @Override
    public Observable<BaseResult<List<ProxyEarningsHistory>>> fetchHistoryList(Context context, int historyDataType, String date) {
        Map<String, String> map = new HashMap<>();
        // A type of 1 is sent as "1"; the date on the next line is forwarded unchanged, with no
        // format check.
        map.put("type", historyDataType + "");
        map.put("date", date);
        Map<String, String> mainMap = ApiRequestHelper.buildParams(map, context);
        return ApiClient.INSTANCE.getEarningsHistoryList(mainMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
