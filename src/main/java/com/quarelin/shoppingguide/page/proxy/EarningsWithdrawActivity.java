/*
 * Shows the withdrawable balance and the masked payout account, sends a typed amount off to be
 * withdrawn, and opens the withdrawal history. The presenter made in initPresenter drives it:
 * initView wires the retry, submit and history clicks and then starts the first load. The
 * presenter answers through showWithdrawInfo, showWithdrawSuccess, showWithdrawError and the
 * loading methods. After a successful withdrawal the input is cleared and the info is loaded
 * again, so the balance shown is refreshed.
 */
package com.quarelin.shoppingguide.page.proxy;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.page.proxy.contract.EarningsWithdrawInfoContract;
import com.quarelin.shoppingguide.page.proxy.presenter.WithdrawPresenter;
import com.quarelin.shoppingguide.util.text.AccountMasker;
import com.lordatix.lib_base.entity.ProxyEarningsWithdrawInfo;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;

/**
 * 提现：可提现金额与支付宝账号，输入金额提交提现，查看提现记录
 */
public class EarningsWithdrawActivity extends BaseMvpActivity implements EarningsWithdrawInfoContract.WithdrawInfoView
{
    /**
     * Switches between the loading, content and error states; its retry click repeats the same
     * info load that initView starts.
     */
    private LoadStatusView loadStatusView ;
    private TextView tvWithdrawAmount ;
    private TextView tvWithdrawAccount ;
    /**
     * Its trimmed text goes to the presenter unchecked, so an empty string reaches submitWithdraw
     * when nothing is typed.
     */
    private EditText etWithdrawSum ;

    public static Intent createIntent(Context context)
    {
        return new Intent(context, EarningsWithdrawActivity.class) ;
    }

    @Override
    protected BasePresenter initPresenter()
    {
        return new WithdrawPresenter() ;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_proxy_withdraw;
    }

    @Override
    protected void initView()
    {
        QMUITopBar topBar = findViewById(R.id.top_bar);
        topBar.addBackButton().setOnClickListener(v -> finish());
        topBar.setTitle(getString(R.string.app_title_proxy_withdraw));
        loadStatusView = findViewById(R.id.load_status_view);
        tvWithdrawAmount = findViewById(R.id.tv_withdraw_amount);
        tvWithdrawAccount = findViewById(R.id.tv_withdraw_account);
        etWithdrawSum = findViewById(R.id.et_withdraw_sum);
        // The cast assumes the presenter is the WithdrawPresenter created in initPresenter; the
        // other click handlers below rely on the same.
        loadStatusView.setRetryClickListener(v -> ((WithdrawPresenter) getPresenter()).loadWithdrawInfo(getApplicationContext()));
        findViewById(R.id.tv_withdraw_submit).setOnClickListener(v ->
                ((WithdrawPresenter) getPresenter()).submitWithdraw(getApplicationContext(), etWithdrawSum.getText().toString().trim()));
        findViewById(R.id.tv_withdraw_record).setOnClickListener(v -> startActivity(EarningsWithdrawListActivity.createIntent(this)));
        ((WithdrawPresenter) getPresenter()).loadWithdrawInfo(getApplicationContext());
    }

    @Override
    public void showWithdrawInfo(ProxyEarningsWithdrawInfo withdrawInfo)
    {
        // The formatted amount is prefixed with the currency-sign string.
        tvWithdrawAmount.setText(getString(R.string.money_fla) + PriceUtil.formatPrice(withdrawInfo.getAccountAmount()));
        // The account is shown masked by AccountMasker, not in full.
        tvWithdrawAccount.setText(AccountMasker.mask(withdrawInfo.getZfbAccount()));
    }

    @Override
    public void showWithdrawSuccess(String withdrawSum)
    {
        showToast(getString(R.string.proxy_withdraw_success));
        // Clearing the field means a second tap does not resend the same amount; the reload that
        // follows fetches the reduced balance.
        etWithdrawSum.setText("");
        ((WithdrawPresenter) getPresenter()).loadWithdrawInfo(getApplicationContext());
    }

    @Override
    public void showWithdrawError(String errorMessage)
    {
        showToast(errorMessage);
    }

    @Override
    public void showLoading(String msg)
    {
        // The message argument is ignored; only the status view's loading state is shown.
        loadStatusView.showLoading();
    }

    @Override
    public void hideLoading()
    {
        loadStatusView.showContent();
    }

    /**
     * 请求失败或未成功（throwable 为 null）：出错提示，点击重试
     */
    @Override
    public void onError(Throwable throwable)
    {
        // Only the status view changes; nothing from the throwable is shown to the user.
        loadStatusView.showError();
    }
}
