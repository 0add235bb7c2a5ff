/*
 * Contract for the withdrawal record list, combining a total and paged records. fetchWithdrawSum
 * returns the total as a string inside BaseResult, which matches showWithdrawSum.
 * fetchWithdrawList needs a page number that no presenter method takes, so the presenter must
 * track paging itself. initWithdrawList, loadWithdrawList and loadMoreWithdrawList correspond to
 * setup, first page and next page. On the view, the first page goes to showWithdrawList and later
 * pages go to appendWithdrawList.
 */
package com.quarelin.shoppingguide.page.proxy.contract;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsWithdrawListEntity;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Observable;

import java.util.List;

public class EarningsWithdrawListContract
{
    public static interface WithdrawListView extends BaseView
    {
        void showWithdrawList(List<ProxyEarningsWithdrawListEntity> mList) ;

        void showWithdrawSum(String withdrawSum) ;

        void appendWithdrawList(List<ProxyEarningsWithdrawListEntity> mList) ;

        void showSkeleton() ;

        void hideSkeleton() ;

        void completeLoadMore() ;

        void showLoadMoreEnd() ;

        /**
         * Separate from completeLoadMore, so a presenter can signal a stopped request apart from a
         * finished one.
         */
        void stopLoadMore() ;
    }

    public static interface WithdrawListPresenter
    {
        void initWithdrawList(Context context) ;

        void loadWithdrawList(Context context) ;

        void loadMoreWithdrawList(Context context) ;
    }

    public static interface WithdrawListRequester
    {
        Observable<BaseResult<String>> fetchWithdrawSum(Context context) ;

        Observable<BaseResult<List<ProxyEarningsWithdrawListEntity>>> fetchWithdrawList(Context context, int page) ;
    }
}
