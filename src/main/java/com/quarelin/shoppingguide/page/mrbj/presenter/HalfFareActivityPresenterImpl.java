/*
 * Requests the half-price rounds. On success, one HalfFareNewGoodsListFragment per round goes into
 * the view's pager, with the round titles on the tab layout. A failure status or a thrown error
 * shows the error state, and a null or empty list shows the empty state. The loading state is
 * shown before every request.
 */
package com.quarelin.shoppingguide.page.mrbj.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.quarelin.shoppingguide.base.BaseFgActivity;
import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.model.RushBuyRoundBean;
import com.quarelin.shoppingguide.page.halffare.HalfFareActivityView;
import com.quarelin.shoppingguide.page.halffare.HalfFareNewGoodsListFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 加载每日半价的场次，每场一页 HalfFareNewGoodsListFragment，场次标签在顶部
 */
public class HalfFareActivityPresenterImpl implements HalfFareActivityPresenter {

    private final HalfFareActivityView view;

    public HalfFareActivityPresenterImpl(HalfFareActivityView view) {
        this.view = view;
    }

    @Override
    public void requestData() {
        BaseFgActivity activity = view.getBaseActivity();
        // Shown on every call, so a retry through requestData also starts from the loading state.
        view.showLoading("");
        ApiClient.INSTANCE.getHalfFareRounds(ApiRequestHelper.buildParams(new HashMap<>(), activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<RushBuyRoundBean> rounds = result.getData();
                    // The status is checked before the data, so a failed response that still
                    // carries data shows the error state.
                    if (result.getStatus() != ApiStatus.SUCCESS) {
                        view.showError(null);
                    } else if (rounds == null || rounds.isEmpty()) {
                        view.showEmpty();
                    } else {
                        // Loading is hidden only when there are rounds to show.
                        view.hideLoading();
                        showRounds(activity, rounds);
                    }
                }, view::showError);
    }

    private void showRounds(BaseFgActivity activity, List<RushBuyRoundBean> rounds) {
        // A new adapter is set on each successful call, built on the activity's support fragment
        // manager.
        view.getViewPager().setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager creates each fragment when it needs it, passing the round and its
                // index.
                return HalfFareNewGoodsListFragment.newInstance(rounds.get(position), position, null);
            }

            @Override
            public int getCount() {
                return rounds.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab text comes from each round's getRound_show.
                return rounds.get(position).getRound_show();
            }
        });
        view.getTabLayout().setViewPager(view.getViewPager());
    }
}
