/*
 * Builds a share poster for one product id. initData fetches the share info; showPoster picks a
 * poster fragment by picture count, commits it at once and then fetches a share code for the
 * poster's QR image. The save button sends the share code, product id, pictures, coupon flag and
 * poster type to the save request. goodsShareBean, pics and posterType are all set in showPoster,
 * and while goodsShareBean is null the save button does nothing.
 */
package com.quarelin.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.util.StatusBarUtil;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.quarelin.shoppingguide.base.BaseActivity;
import com.quarelin.shoppingguide.constant.ApiStatus;
import com.quarelin.shoppingguide.page.detail.bean.GoodsShareBean;
import com.quarelin.shoppingguide.page.detail.contract.ShareCodeContract;
import com.quarelin.shoppingguide.page.detail.contract.SharePosterContract;
import com.quarelin.shoppingguide.page.detail.fragment.PosterFiveFragment;
import com.quarelin.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.quarelin.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.quarelin.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.quarelin.shoppingguide.page.detail.model.ShareCodeRepository;
import com.quarelin.shoppingguide.page.detail.model.SharePosterRepository;
import com.quarelin.shoppingguide.widget.toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 分享海报：按商品图片张数选海报样式（1、3、4、5 张图），取分享码生成二维码，保存做好的海报
 */
public class GoodsShareActivity extends BaseActivity {

    private final ShareCodeContract.Repository shareCodeRepository = new ShareCodeRepository();
    private final SharePosterContract.Repository sharePosterRepository = new SharePosterRepository();
    private LoadStatusView loadStatusView;
    private String goodsId;
    private GoodsShareBean goodsShareBean;
    private ArrayList<String> pics;
    private int posterType;
    /**
     * Replaced only when the share code request succeeds.
     */
    private String shareCode = "";

    public static Intent newIntent(Context context, String goodsId) {
        return new Intent(context, GoodsShareActivity.class).putExtra("intent_id", goodsId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_share;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initIntentData() {
        goodsId = intent.getStringExtra("intent_id");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        QMUITopBar topBar = findViewById(R.id.top_bar);
        StatusBarUtil.adjustTitleBar(this, topBar, true);
        topBar.addBackButton().setOnClickListener(v -> goBack());
        topBar.setTitle(getString(R.string.goods_share_title));
        loadStatusView = findViewById(R.id.load_status_view);
        // Retry runs the whole share info request again.
        loadStatusView.setRetryClickListener(v -> initData());
        // Clicks are handled in this activity's onClick.
        findViewById(R.id.tv_save_poster).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        loadStatusView.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", goodsId);
        disposables.add(ApiClient.INSTANCE.getGoodsShareInfo(ApiRequestHelper.buildParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A failed status or missing data shows the same error view as a network
                    // failure.
                    if (result.getStatus() != ApiStatus.SUCCESS || result.getData() == null) {
                        loadStatusView.showError();
                    } else {
                        loadStatusView.showContent();
                        showPoster(result.getData());
                    }
                }, e -> loadStatusView.showError()));
    }

    private void showPoster(GoodsShareBean bean) {
        goodsShareBean = bean;
        // Null pictures count as an empty list, so the size checks and the later join still work.
        pics = bean.getPics() == null ? new ArrayList<>() : bean.getPics();
        // Five or more pictures pick type 5, exactly 4 or 3 pick that type, and 0, 1 or 2 fall
        // back to 1; e.g. 7 pictures give 5 and 2 give 1.
        posterType = pics.size() >= 5 ? 5 : pics.size() == 4 ? 4 : pics.size() == 3 ? 3 : 1;
        Fragment poster;
        switch (posterType) {
            case 5:
                poster = PosterFiveFragment.newInstance(bean, pics, true);
                break;
            case 4:
                poster = PosterFourFragment.newInstance(bean, pics, true);
                break;
            case 3:
                poster = PosterThreeFragment.newInstance(bean, pics, true);
                break;
            default:
                poster = PosterOneFragment.newInstance(bean, pics, true);
        }
        // commitNow runs the transaction at once, before the share code request starts.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_poster, poster).commitNow();
        // Each of the four poster fragments is used as SharePosterContract.View here, so the cast
        // depends on them implementing it.
        SharePosterContract.View posterView = (SharePosterContract.View) poster;
        disposables.add(shareCodeRepository.fetchShareCode(this).subscribe(result -> {
            if (result.getStatus() == ApiStatus.SUCCESS) {
                shareCode = result.getData();
                // On success the code is kept for saving and drawn as the QR image; any failure
                // shows the QR error image instead.
                posterView.showQrCode(shareCode, true);
            } else {
                posterView.setQrErrorImage();
            }
        }, e -> posterView.setQrErrorImage()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save_poster && goodsShareBean != null) {
            // Coupon flag: a coupon price above 0 sends 1, anything else sends 0.
            String hasQuan = PriceUtil.toDouble(goodsShareBean.getQuan_price()) > 0 ? "1" : "0";
            // The pictures go as one comma-joined string and posterType as text, e.g. 5; the toast
            // shows the saved text or the server or exception message.
            disposables.add(sharePosterRepository.saveSharePoster(this, shareCode, goodsId, TextUtils.join(",", pics),
                    hasQuan, String.valueOf(posterType))
                    .subscribe(result -> ToastUtil.show(result.getStatus() == ApiStatus.SUCCESS
                            ? getString(R.string.goods_share_saved) : result.getMsg()), e -> ToastUtil.show(e.getMessage())));
        }
    }
}
