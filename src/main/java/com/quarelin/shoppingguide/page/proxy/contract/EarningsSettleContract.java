/*
 * Paged contract for the settlement list. fetchSettles needs a page number that neither presenter
 * method takes, so an implementation must keep the page count itself. The view gets two methods:
 * showSettles for a first or refreshed page and appendSettles for later pages. It also has
 * skeleton and load-more end signals.
 */
package com.quarelin.shoppingguide.page.proxy.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsSettle;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Observable;

import java.util.List;

public class EarningsSettleContract
{

    public static interface SettleView extends BaseView
    {
        void showSettles(List<ProxyEarningsSettle> mList) ;

        void appendSettles(List<ProxyEarningsSettle> mList) ;

        void showSkeleton() ;

        void hideSkeleton() ;

        void completeLoadMore() ;

        void showLoadMoreEnd() ;
    }

    public static interface SettlePresenter
    {
        void refreshSettles(Context context, boolean isRefresh) ;

        void loadSettles(Context context) ;
    }

    public static interface SettleRequester
    {
        Observable<BaseResult<List<ProxyEarningsSettle>>> fetchSettles(Context context, int page) ;
    }
}
