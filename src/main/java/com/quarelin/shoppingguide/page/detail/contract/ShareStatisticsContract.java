/*
 * Declares two repository calls: one for overall share statistics and one for a page of share
 * history filtered by status and date range.
 */
package com.quarelin.shoppingguide.page.detail.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ShareGoodsStatitasRespionse;
import com.lordatix.lib_base.entity.ShareHistoryListResponse;

import io.reactivex.Observable;

/**
 * 分享记录：统计与按状态分页的记录
 */
public interface ShareStatisticsContract {

    interface Repository {

        Observable<BaseResult<ShareGoodsStatitasRespionse>> fetchGoodsStatistics(Context context);

        /**
         * pageIndex is the only numeric filter; status and dateRange are sent as text.
         */
        Observable<BaseResult<ShareHistoryListResponse>> fetchShareHistory(Context context, String status,
                                                                           String dateRange, int pageIndex);
    }
}
