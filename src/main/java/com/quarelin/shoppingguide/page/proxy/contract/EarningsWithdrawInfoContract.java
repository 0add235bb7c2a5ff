package com.quarelin.shoppingguide.page.proxy.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsWithdrawInfo;
import com.lordatix.lib_base.mvp.BaseView;
import com.google.gson.l;

import io.a.l_2;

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

        void submitWithdraw(Context context, String withdrawInfo) ;
    }

    public static interface WithdrawInfoRequester
    {
        l_2<BaseResult<ProxyEarningsWithdrawInfo>> fetchWithdrawInfo(Context context) ;

        l_2<BaseResult<l>> fetchWithdrawResult(Context context, String withdrawInfo) ;
    }
}
