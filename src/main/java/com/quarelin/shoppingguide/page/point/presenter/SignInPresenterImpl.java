/*
 * Drives the sign-in page through its view. initSignInData builds the recommend list, wires the
 * sign button and the rule dialog, then calls refreshSignInData. refreshSignInData fetches the
 * sign-in info, and showSignIn writes it into the texts, the tree and the adapter while recording
 * the signed flag. The button reads that flag before calling signIn. A successful sign-in reloads
 * everything, so the flag and the counts come from the server again.
 */
package com.quarelin.shoppingguide.page.point.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.goods.NormGoodsBean;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.quarelin.shoppingguide.base.BaseActivity;
import com.quarelin.shoppingguide.page.point.PointSignInView;
import com.quarelin.shoppingguide.page.point.adapter.SignInRecommendAdapter;
import com.quarelin.shoppingguide.page.point.bean.SignInDayBean;
import com.quarelin.shoppingguide.page.point.bean.SignInInfoBean;
import com.quarelin.shoppingguide.page.point.faq.PointFaqTexts;
import com.quarelin.shoppingguide.widget.dialog.ConfirmDialog;
import com.quarelin.shoppingguide.widget.toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 签到：加载积分、签到状态、签到树与推荐商品；未签到时点击签到按钮签到，成功后重新加载
 */
public class SignInPresenterImpl implements SignInPresenter {

    private final PointSignInView view;
    private SignInRecommendAdapter adapter;
    /**
     * Mirrors the last loaded state. It is false until a load succeeds.
     */
    private boolean signed;

    public SignInPresenterImpl(PointSignInView view) {
        this.view = view;
    }

    @Override
    public void initSignInData() {
        BaseActivity activity = view.getBaseActivity();
        RecyclerView recycler = view.getRecommendRecycler();
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // Turning off nested scrolling leaves the scrolling to the enclosing page.
        recycler.setNestedScrollingEnabled(false);
        adapter = new SignInRecommendAdapter(activity);
        recycler.setAdapter(adapter);
        view.getBtnContainer().setOnClickListener(v -> {
            // Taps are ignored once signed. Before any successful load the flag is false, so a tap
            // does try to sign in.
            if (!signed) {
                signIn();
            }
        });
        view.getRuleContainer().setOnClickListener(v -> new ConfirmDialog.Builder(activity)
                .setCancelable(true)
                .setTitle(activity.getString(R.string.sign_in_rule))
                .setMessage(PointFaqTexts.SIGN_IN_RULE)
                .setConfirmListener((dialog, which) -> dialog.dismiss())
                .create().show());
        // Must come after the adapter is created, because showSignIn calls adapter.setNewData.
        refreshSignInData();
    }

    @Override
    public void refreshSignInData() {
        view.showLoading("");
        ApiClient.INSTANCE.getSignInInfo(ApiRequestHelper.buildParams(new HashMap<>(), view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only a null data field counts as failure here. No status is checked.
                    if (result.getData() == null) {
                        view.showError(null);
                        return;
                    }
                    view.hideLoading();
                    showSignIn(result.getData());
                }, view::showError);
    }

    private void signIn() {
        BaseActivity activity = view.getBaseActivity();
        ApiClient.INSTANCE.signIn(ApiRequestHelper.buildParams(new HashMap<>(), activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Any emitted result counts as success. The reload then fetches the updated
                    // points and signed state.
                    ToastUtil.show(activity.getString(R.string.sign_in_success));
                    refreshSignInData();
                }, e -> ToastUtil.show(activity.getString(R.string.sign_in_failed)));
    }

    private void showSignIn(SignInInfoBean info) {
        BaseActivity activity = view.getBaseActivity();
        signed = info.isSigned();
        view.getMyPointText().setText(String.valueOf(info.getPoint()));
        // The signed and not-signed texts always have opposite visibility.
        view.getStatusOkText().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getStatusNotText().setVisibility(signed ? View.GONE : View.VISIBLE);
        view.getDaysText().setText(activity.getString(R.string.sign_in_days, info.getDays()));
        view.getPointContainer().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getPointText().setText(activity.getString(R.string.sign_in_point, info.getTodayPoint()));
        view.getSignRemindText().setText(signed ? activity.getString(R.string.sign_in_remind_ok)
                : activity.getString(R.string.sign_in_remind_not, info.getTodayPoint()));
        // Null lists become empty ones, so showTree and the adapter never get null.
        showTree(info.getDays(), info.getDayList() == null ? new ArrayList<>() : info.getDayList());
        List<NormGoodsBean> goods = info.getGoodsList() == null ? new ArrayList<>() : info.getGoodsList();
        // Only the title is hidden when there are no goods. The adapter still shows its footer
        // row.
        view.getRecommendTitleContainer().setVisibility(goods.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.setNewData(goods);
    }

    /**
     * 签到树：连续签到满 N 天，点亮第 N 个球与它前面的线
     */
    private void showTree(int days, List<SignInDayBean> dayList) {
        // Eight connecting lines but seven balls, so a lines index can go one higher than a balls
        // index.
        View[] lines = {view.getTreeLine1(), view.getTreeLine2(), view.getTreeLine3(), view.getTreeLine4(),
                view.getTreeLine5(), view.getTreeLine6(), view.getTreeLine7(), view.getTreeLine8()};
        View[] balls = {view.getTreeBall1Container(), view.getTreeBall2Container(), view.getTreeBall3Container(),
                view.getTreeBall4Container(), view.getTreeBall5Container(), view.getTreeBall6Container(),
                view.getTreeBall7Container()};
        TextView[] points = {view.getTreeBall1Text(), view.getTreeBall2Text(), view.getTreeBall3Text(),
                view.getTreeBall4Text(), view.getTreeBall5Text(), view.getTreeBall6Text(), view.getTreeBall7Text()};
        TextView[] titles = {view.getTreeDay1Text(), view.getTreeDay2Text(), view.getTreeDay3Text(),
                view.getTreeDay4Text(), view.getTreeDay5Text(), view.getTreeDay6Text(), view.getTreeDay7Text()};
        for (int i = 0; i < lines.length; i++) {
            lines[i].setSelected(i < days);
        }
        for (int i = 0; i < balls.length; i++) {
            balls[i].setSelected(i < days);
            // Balls beyond the end of dayList keep their old point and label text.
            if (i < dayList.size()) {
                points[i].setText("+" + dayList.get(i).getPoint());
                titles[i].setText(dayList.get(i).getTitle());
            }
        }
    }
}
