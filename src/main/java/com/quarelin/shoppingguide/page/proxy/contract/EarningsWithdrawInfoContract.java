/*
 * Contract for the withdrawal page, with two independent flows. In the first, loadWithdrawInfo
 * pairs with fetchWithdrawInfo and its ProxyEarningsWithdrawInfo ends in showWithdrawInfo. In the
 * second, submitWithdraw takes the amount as a string, and fetchWithdrawResult returns an untyped
 * JsonElement payload. For that outcome the view offers showWithdrawSuccess, which is handed the
 * amount, and showWithdrawError, which is handed a message.
 */
package com.quarelin.shoppingguide.page.proxy.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsWithdrawInfo;
import com.lordatix.lib_base.mvp.BaseView;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

public class EarningsWithdrawInfoContract
{
    public static interface WithdrawInfoView extends BaseView
    {
        void showWithdrawInfo(ProxyEarningsWithdrawInfo withdrawInfo) ;

        void showWithdrawSuccess(String withdrawSum) ;

        void showWithdrawError(String errorMessage) ;
    }

    public static interface WithdrawInfoPresenter
    {
        void loadWithdrawInfo(Context context) ;

        void submitWithdraw(Context context, String withdrawSum) ;
    }

    public static interface WithdrawInfoRequester
    {
        Observable<BaseResult<ProxyEarningsWithdrawInfo>> fetchWithdrawInfo(Context context) ;

        Observable<BaseResult<JsonElement>> fetchWithdrawResult(Context context, String withdrawSum) ;
    }
}
