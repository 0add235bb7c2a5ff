/*
 * Supplies share statistics: a fixed list of status filter labels, an overall statistics request
 * and a paged share-history request. Both requests pass their parameters through
 * ApiRequestHelper.buildParams with the application context, subscribe on the IO scheduler and
 * emit their results on the Android main thread.
 */
package com.quarelin.shoppingguide.page.detail.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.detail.contract.ShareStatisticsContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ShareGoodsStatitasRespionse;
import com.lordatix.lib_base.entity.ShareHistoryListResponse;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShareStatisticsRepository implements ShareStatisticsContract.Repository {
    /**
     * Each call returns a new list of five labels in fixed order, the first covering all statuses,
     * so a caller that changes its copy affects no other caller.
     */
    public List<String> getStatusFilters() {
        List<String> filters = new ArrayList<>();
        filters.add("全部状态");
        filters.add("已结算");
        filters.add("已失效");
        filters.add("已付款");
        filters.add("已到账");
        return filters;
    }

    @Override
    public Observable<BaseResult<ShareGoodsStatitasRespionse>> fetchGoodsStatistics(Context
                                                                                  context) {
        Map<String,String> params = new HashMap<>();
        return ApiClient.INSTANCE.getShareGoodsStatistics(ApiRequestHelper.buildParams(params,context.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<ShareHistoryListResponse>> fetchShareHistory(Context context,
                                                                            String status, String dateRange, int pageIndex) {
        // status and dateRange go in as given, even when null, and pageSize is always 10, so each
        // step of pageIndex moves through the history ten entries at a time; for pageIndex 3,
        // pageNo is sent as "3".
        Map<String,String> params = new HashMap<>();
        params.put("date",dateRange);
        params.put("status",status);
        params.put("pageNo",String.format(Locale.CHINESE,"%d",pageIndex));
        params.put("pageSize",String.format(Locale.CHINESE,"%d",
                10));
        return ApiClient.INSTANCE.getShareHistoryList(ApiRequestHelper.buildParams(params,context.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
