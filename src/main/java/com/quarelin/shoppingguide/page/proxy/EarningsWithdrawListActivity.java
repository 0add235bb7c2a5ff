/*
 * Screen that shows a proxy's withdrawal records below the total amount withdrawn, as the view
 * half of a presenter-driven MVP contract. initView sets up the top bar and the recycler, then
 * asks the presenter to initialise. When the sum comes back through showWithdrawSum, it is
 * formatted and only then is the first page requested. Later pages come from the adapter's
 * load-more callback and arrive through appendWithdrawList. The skeleton and LoadStatusView switch
 * between placeholder, content, empty and error states. Every presenter call casts getPresenter to
 * SettleListPresenter, which holds because createPresenter returns that type.
 */
package com.quarelin.shoppingguide.page.proxy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.base.AppInjector;
import com.quarelin.shoppingguide.page.proxy.contract.EarningsWithdrawListContract;
import com.quarelin.shoppingguide.page.proxy.adapter.WithdrawListQuickAdapter;
import com.quarelin.shoppingguide.page.proxy.presenter.SettleListPresenter;
import com.quarelin.shoppingguide.widget.dialog.ConfirmDialog;
import com.quarelin.shoppingguide.widget.recycler.BetterRecyclerView;
import com.lordatix.lib_base.entity.ProxyEarningsWithdrawListEntity;
import com.lordatix.lib_base.util.StatusBarUtil;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.List;

public class EarningsWithdrawListActivity extends BaseMvpActivity implements EarningsWithdrawListContract.WithdrawListView
{

    @Bind(R.id.top_bar)
    QMUITopBar topBar ;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView ;
    @Bind(R.id.tv_withdraw_sum)
    AppCompatTextView tvWithdrawSum ;

    @Bind(R.id.relative_withdraw_record)
    RelativeLayout relativeWithdrawRecord ;

    @Bind(R.id.rec_withdraw_record)
    BetterRecyclerView recWithdrawRecord ;
    /**
     * Null until initRecyclerView runs inside initView; the load-more callbacks below check for
     * that.
     */
    private WithdrawListQuickAdapter withdrawListAdapter ;
    private LinearLayoutManager layoutManager ;

    /**
     * 骨架屏
     */
    private SkeletonScreen skeletonScreen ;

    @Override
    protected BasePresenter initPresenter()
    {
        return createPresenter() ;
    }

    public static Intent createIntent(Context context)
    {
        return new Intent(context, EarningsWithdrawListActivity.class) ;
    }

    protected SettleListPresenter createPresenter()
    {
        return new SettleListPresenter() ;
    }

    @Override
    protected void initView()
    {
        topBar.addBackButton().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        topBar.setTitle(getString(R.string.app_title_proxy_withdraw_list)) ;
        // Colour 0 is fully transparent ARGB, so whatever lies behind the bar shows through.
        topBar.setBackgroundColor(0);
        initRecyclerView() ;
        ((SettleListPresenter) getPresenter()).initWithdrawList(getApplicationContext());
    }

    private void initRecyclerView()
    {
        layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        recWithdrawRecord.setLayoutManager(layoutManager);
        withdrawListAdapter = new WithdrawListQuickAdapter(null) ;
        recWithdrawRecord.setAdapter(withdrawListAdapter);
        // Load-more is tied to recWithdrawRecord; each request goes to the presenter, and the
        // outcome comes back through appendWithdrawList, completeLoadMore, stopLoadMore or
        // showLoadMoreEnd.
        withdrawListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested()
            {
                ((SettleListPresenter) getPresenter()).loadMoreWithdrawList(getApplicationContext());
            }
        }, recWithdrawRecord);

        withdrawListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Only the failure-reason area of a row reacts. position indexes the adapter's
                // data list, whose element is cast to read its failure reason.
                switch (view.getId())
                {
                    case R.id.linear_withdraw_qa_base:
                        showErrorDialog("失败原因",
                                ((ProxyEarningsWithdrawListEntity) withdrawListAdapter.getData().get(position)).getFailReason()) ;
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected boolean useEventBus()
    {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // topBar is used right after this call, so it must already be bound when the base onCreate
        // returns.
        super.onCreate(savedInstanceState);
        AppInjector.getInstance().inject(this);
        StatusBarUtil.adjustTitleBar(this, topBar, false);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_proxy_withdraw_record;
    }

    @Override
    public void showWithdrawSum(String sum)
    {
        // Shows the sum first, then requests the first page, so the list never loads unless this
        // callback arrives.
        tvWithdrawSum.setText(PriceUtil.formatPrice(sum));
        ((SettleListPresenter) getPresenter()).loadWithdrawList(getApplicationContext());
    }

    private void showErrorDialog(String title , String mess){
        // A cancellable confirm dialog whose only button dismisses it; touches outside it do not
        // close it.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(mess);
        builder.setConfirmListener(new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        ConfirmDialog dialog1 = builder.create();
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();
    }

    @Override
    public void showWithdrawList(List<ProxyEarningsWithdrawListEntity> mList) {
        // mList must be non-null. A non-empty page replaces the adapter data and ends any pending
        // load-more. An empty one shows the empty state and leaves the old rows and footer
        // untouched.
        if (mList.size() > 0)
        {
            withdrawListAdapter.setNewData(mList);
            withdrawListAdapter.loadMoreComplete();
        }
        else{
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void appendWithdrawList(List<ProxyEarningsWithdrawListEntity> mList)
    {
        // Unlike showWithdrawList, an empty page goes straight to addData and the footer is still
        // cleared.
        withdrawListAdapter.addData(mList);
        withdrawListAdapter.loadMoreComplete();
    }

    @Override
    public void showSkeleton() {
        // The placeholder layout covers the container that holds the list, without shimmer. The
        // handle is kept for hideSkeleton.
        skeletonScreen = Skeleton.bind(relativeWithdrawRecord)
                .load(R.layout.view_layout_skeleton_proxy_earnings_withdraw_list)
                .shimmer(false)
                .show() ;
    }

    @Override
    public void hideSkeleton() {
        // Does nothing unless showSkeleton ran. Otherwise it first switches the status view to
        // content and then removes the placeholder.
        if (skeletonScreen != null)
        {
            loadStatusView.showContent();
            skeletonScreen.hide();
        }
    }

    @Override
    public void completeLoadMore()
    {
        // Same effect as stopLoadMore. The null check covers calls that arrive before the adapter
        // exists.
        if (withdrawListAdapter != null)
        {
            withdrawListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadMoreEnd()
    {
        if (withdrawListAdapter != null)
        {
            withdrawListAdapter.loadMoreEnd("");
        }
    }

    @Override
    public void stopLoadMore()
    {
        if (withdrawListAdapter != null)
        {
            withdrawListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String msg)
    {
        // The message is ignored; only the generic error state appears.
        loadStatusView.showError() ;
    }

    @Override
    public void hideLoading()
    {
        loadStatusView.showContent();
    }

    @Override
    public void onError(Throwable t)
    {
        super.onError(t);
    }

    @Override
    public void showMessage(String msg)
    {
        super.showMessage(msg);
    }
}
