/*
 * Supplies both requests of the withdrawal list screen: the total withdrawn, typed as a plain
 * string, and one page of withdrawal records. Both add the common parameters through
 * ApiRequestHelper.buildParams, work on io and deliver on the main thread. Only the list call
 * carries a page number.
 */
package com.quarelin.shoppingguide.page.proxy.model;

import android.content.Context;

import com.quarelin.shoppingguide.page.proxy.contract.EarningsWithdrawListContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsWithdrawListEntity;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 累计提现金额与提现记录（按页）
 */
public class SettleListRepository implements EarningsWithdrawListContract.WithdrawListRequester {

    /**
     * The total needs nothing beyond the common parameter set.
     */
    @Override
    public Observable<BaseResult<String>> fetchWithdrawSum(Context context) {
        Map<String, String> map = new HashMap<>();
        Map<String, String> mainMap = ApiRequestHelper.buildParams(map, context);
        return ApiClient.INSTANCE.getWithdrawSum(mainMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<List<ProxyEarningsWithdrawListEntity>>> fetchWithdrawList(Context context, int page) {
        Map<String, String> map = new HashMap<>();
        // The page number travels as text, so page 3 becomes "3".
        map.put("page", page + "");
        Map<String, String> mainMap = ApiRequestHelper.buildParams(map, context);
        return ApiClient.INSTANCE.getWithdrawList(mainMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
