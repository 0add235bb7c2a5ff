/*
 * Loads the brand categories once and turns each one into a BrandPickListFragment page of the view
 * pager, with tab titles taken from the category names. loadData sets the title from the
 * intent_title extra and shows loading. On the main thread it then picks error, empty or content
 * from the response. The content path loads the top banner image and installs the pager adapter.
 * release drops the pending request.
 */
package com.quarelin.shoppingguide.page.brand.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.quarelin.shoppingguide.base.BaseFgActivity;
import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.page.brand.BrandPickListFragment;
import com.quarelin.shoppingguide.page.brand.BrandTabView;
import com.quarelin.shoppingguide.page.brand.bean.BrandCategoryBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 加载品牌分类，每个分类一页 BrandPickListFragment，标签在顶部
 */
public class BrandPresenterImpl implements BrandPresenter {

    private final BrandTabView view;
    private final CompositeDisposable requests = new CompositeDisposable();

    public BrandPresenterImpl(BrandTabView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        BaseFgActivity activity = view.getBaseActivity();
        // The title comes from the launching intent, not the response, so it shows while loading.
        view.getTitleView().setText(activity.getIntent().getStringExtra("intent_title"));
        view.showLoading("");
        requests.add(ApiClient.INSTANCE.getBrandCategory(ApiRequestHelper.buildParams(new HashMap<>(), activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    BrandCategoryBean data = result.getData();
                    // A failed status and missing data both go to the error view with no
                    // throwable.
                    if (result.getStatus() != ApiStatus.SUCCESS || data == null) {
                        view.showError(null);
                    } else if (data.getList() == null || data.getList().isEmpty()) {
                        view.showEmpty();
                    } else {
                        view.hideLoading();
                        Glide.with(activity).load(data.getTopImg()).into(view.getImageView());
                        showCategories(activity, data.getList());
                    }
                }, view::showError));
    }

    @Override
    public void release() {
        requests.clear();
    }

    private void showCategories(BaseFgActivity activity, List<BrandCategoryBean.Category> categories) {
        // The pager builds pages as needed; each fragment gets the category id, name, position and
        // image, and the other arguments are null.
        view.getViewPager().setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                BrandCategoryBean.Category category = categories.get(position);
                return BrandPickListFragment.newInstance(category.getId(), category.getName(), null, null,
                        position, category.getImg(), null);
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab titles come from the same list, so tab i always matches page i.
                return categories.get(position).getName();
            }
        });
        view.getTabLayout().setViewPager(view.getViewPager());
    }
}
