/*
 * Drives three earnings screens against canned replies: withdrawal records, the withdraw form and
 * the earnings detail. The tests check how amounts and accounts are formatted, how lists page and
 * show their empty state, and how refused or failed calls are reported. Each test queues replies
 * for the paths a screen calls, starts the screen with start(), and after each click idles the
 * main looper through click() or retry(). bodies() drains the recorded requests so assertions can
 * check the form fields a screen sent and how many pages it asked for.
 */
package com.quarelin.shoppingguide.page.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.AppServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EarningsTest {

    @Rule
    public AppServer server = new AppServer();

    /**
     * An empty list reply. As the last reply for a list path it ends paging; as the only reply it
     * brings up the empty state.
     */
    private static final String EMPTY = "{\"status\":0,\"code\":0,\"data\":[]}";
    /**
     * Two withdrawals, one with status 2 and one with status 3 plus a fail reason; the page masks
     * each account and drops trailing zeros from the amounts.
     */
    private static final String WITHDRAWALS = "{\"status\":0,\"code\":0,\"data\":["
            + "{\"zfbAccount\":\"13812345678\",\"status\":2,\"amount\":\"100.00\",\"createTime\":\"2026-03-01 10:00:00\"},"
            + "{\"zfbAccount\":\"lin@qq.com\",\"status\":3,\"amount\":\"50.5\",\"createTime\":\"2026-03-05 12:00:00\",\"failReason\":\"账号不存在\"}]}";
    private static final String INFO = "{\"status\":0,\"code\":0,\"data\":{\"accountAmount\":\"88.80\",\"zfbAccount\":\"13812345678\"}}";
    /**
     * Totals given with two decimals; the header shows them with trailing zeros dropped, for
     * example "88.80" as ¥88.8.
     */
    private static final String DETAIL = "{\"status\":0,\"code\":0,\"data\":{\"accountAmount\":\"88.80\",\"totalIncome\":\"1369.30\",\"totalWithdraw\":\"1280.50\"}}";
    /**
     * One day of order counts and incomes; the history row shows incomes with two decimals, so "5"
     * becomes 5.00 and "7.3" becomes 7.30.
     */
    private static final String HISTORY = "{\"status\":0,\"code\":0,\"data\":[{\"date\":\"2026-03-10\",\"allOrderNum\":\"5\","
            + "\"allPayPredictIncome\":\"12.3\",\"ownOrderNum\":\"2\",\"ownPayPredictIncome\":\"5\",\"fanSOrderNum\":\"3\",\"fansPayPredictIncome\":\"7.3\"}]}";
    private static final String SETTLES = "{\"status\":0,\"code\":0,\"data\":[{\"settleTime\":\"2026-02\",\"sumMoney\":\"300.20\"}]}";

    private static Activity start(Class<? extends Activity> cls) {
        // setup() runs create, start and resume, and the idle that follows lets the screen's first
        // loads land before the caller looks.
        Activity activity = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the error text of the page's load status view. */
    private static void retry(Activity activity) {
        ((ViewGroup) activity.findViewById(R.id.load_status_view)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bodies of the requests to path made since the last look. */
    private List<String> bodies(String path) throws InterruptedException {
        List<String> bodies = new ArrayList<>();
        // takeRequest waits at most 10 ms for each request and returns null once none is left,
        // which ends the loop. Requests for other paths are taken too and dropped, so a later call
        // cannot see them.
        for (RecordedRequest r; (r = server.server.takeRequest(10, TimeUnit.MILLISECONDS)) != null; ) {
            // MockWebServer records paths with a leading slash, hence the prefix.
            if (r.getPath().equals("/" + path)) bodies.add(r.getBody().readUtf8());
        }
        return bodies;
    }

    @Test
    public void withdrawalRecordsShowTheSumAndThePagesAndAFailuresReason() throws Exception {
        server.reply("withdraw/sum", "{\"status\":0,\"code\":0,\"data\":\"1280.50\"}");
        // The first page gets both records and the second gets EMPTY, so exactly two page requests
        // are expected, the second asking for page 2.
        server.reply("withdraw/list", WITHDRAWALS, EMPTY);
        Activity activity = start(EarningsWithdrawListActivity.class);

        // The sum "1280.50" shows as 1280.5, and statuses 2 and 3 map to the success and failure
        // labels.
        assertTrue(AppServer.texts(activity).containsAll(List.of("提现记录", "1280.5", "138****5678", "¥100", "提现成功",
                "lin***@qq.com", "¥50.5", "提现失败", "2026-03-05 12:00:00")));
        List<String> pages = bodies("withdraw/list");
        assertEquals(2, pages.size());
        assertTrue(pages.get(0).contains("page=1") && pages.get(1).contains("page=2"));

        RecyclerView list = activity.findViewById(R.id.rec_withdraw_record);
        // Row 1 is the failed withdrawal; its help link opens a dialog holding that record's fail
        // reason.
        list.getChildAt(1).findViewById(R.id.linear_withdraw_qa_base).performClick();
        assertEquals("账号不存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void noWithdrawalsShowsTheEmptyState() {
        server.reply("withdraw/sum", "{\"status\":0,\"code\":0,\"data\":\"0\"}");
        server.reply("withdraw/list", EMPTY);
        Activity activity = start(EarningsWithdrawListActivity.class);

        assertTrue(AppServer.texts(activity).contains("暂无数据"));
    }

    @Test
    public void withdrawShowsTheAmountSendsTheSumAndOpensTheRecords() throws Exception {
        // The second info body answers the reload after a submit, so the balance must drop from
        // ¥88.8 to ¥38.8.
        server.reply("withdraw/info", INFO, "{\"status\":0,\"code\":0,\"data\":{\"accountAmount\":\"38.8\",\"zfbAccount\":\"13812345678\"}}");
        server.reply("withdraw/submit", "{\"status\":0,\"code\":0,\"data\":{}}");
        Activity activity = start(EarningsWithdrawActivity.class);
        assertTrue(AppServer.texts(activity).containsAll(List.of("¥88.8", "138****5678")));

        ((EditText) activity.findViewById(R.id.et_withdraw_sum)).setText("50");
        click(activity, R.id.tv_withdraw_submit);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(AppServer.texts(activity).contains("¥38.8"));
        List<String> submits = bodies("withdraw/submit");
        assertEquals(1, submits.size());
        // amount=50 must be a whole form field, followed by another field or ending the body, so a
        // value such as 500 would not pass.
        assertTrue(submits.get(0), submits.get(0).contains("amount=50&") || submits.get(0).endsWith("amount=50"));

        click(activity, R.id.tv_withdraw_record);
        // The record button opens the withdrawal list screen.
        assertEquals(EarningsWithdrawListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedOrFailedWithdrawalShowsWhy() {
        server.reply("withdraw/info", INFO);
        // Status 0 with code 1 is a refusal: the screen shows the server's msg as the toast.
        server.reply("withdraw/submit", "{\"status\":0,\"code\":1,\"msg\":\"余额不足\"}");
        Activity activity = start(EarningsWithdrawActivity.class);
        click(activity, R.id.tv_withdraw_submit);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        // The next submit gets a 500. The screen then shows its own failure text rather than a
        // server message, and the loaded balance stays.
        server.fail("withdraw/submit", 500);
        click(activity, R.id.tv_withdraw_submit);
        assertEquals("提现失败", ShadowToast.getTextOfLatestToast());
        assertTrue(AppServer.texts(activity).contains("¥88.8"));
    }

    @Test
    public void withdrawInfoThatFailsOrIsRefusedShowsTheErrorAndRetryLoadsAgain() {
        server.fail("withdraw/info", 500);
        Activity activity = start(EarningsWithdrawActivity.class);
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));

        // A refused info reply (code 1) keeps the error view just like a 500. Only the next body,
        // INFO, lets the second retry show the balance.
        server.reply("withdraw/info", "{\"status\":0,\"code\":1,\"msg\":\"暂不可提现\"}", INFO);
        retry(activity);
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));
        retry(activity);
        assertTrue(AppServer.texts(activity).contains("¥88.8"));
    }

    @Test
    public void earningsDetailShowsTotalsHistoryAndSettlementsAndASettlementsEarnings() throws Exception {
        server.reply("proxy/earnings", DETAIL);
        server.reply("proxy/earnings-history", HISTORY);
        // Settlements page like withdrawals: one item, then EMPTY, so two list requests.
        server.reply("proxy/settle-list", SETTLES, EMPTY);
        // Detail for the tapped settlement; its figures are formatted like the history row.
        server.reply("proxy/settle-detail", "{\"status\":0,\"code\":0,\"data\":{\"date\":\"2026-02\",\"allOrderNum\":\"40\","
                + "\"allPayPredictIncome\":\"300.2\",\"ownOrderNum\":\"10\",\"ownPayPredictIncome\":\"100\",\"fanSOrderNum\":\"30\",\"fansPayPredictIncome\":\"200.2\"}}");
        Activity activity = start(EarningsDetailActivity.class);

        assertTrue(AppServer.texts(activity).containsAll(List.of("账户余额 ¥88.8", "累计收益 ¥1369.3", "累计提现 ¥1280.5",
                "2026-03-10", "5", "12.30", "2", "5.00", "3", "7.30", "2026-02", "300.20")));
        List<String> settlePages = bodies("proxy/settle-list");
        assertEquals(2, settlePages.size());
        assertTrue(settlePages.get(1).contains("page=2"));

        ((RecyclerView) activity.findViewById(R.id.rec_earning_settle)).getChildAt(0).performClick();
        // Tapping the settlement sends its settleTime to settle-detail, and the reply replaces the
        // history day on screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppServer.texts(activity).containsAll(List.of("40", "300.20", "10", "100.00", "30", "200.20")));
        assertFalse(AppServer.texts(activity).contains("2026-03-10"));
        assertTrue(bodies("proxy/settle-detail").get(0).contains("settleTime=2026-02"));
    }

    @Test
    public void emptyEarningsListsShowTheEmptyState() {
        server.reply("proxy/earnings", DETAIL);
        server.reply("proxy/earnings-history", EMPTY);
        server.reply("proxy/settle-list", EMPTY);
        Activity activity = start(EarningsDetailActivity.class);

        List<String> texts = AppServer.texts(activity);
        // History and settlements are both empty, so the empty text appears once per list, twice
        // in all, while the header totals still load.
        assertEquals(2, texts.stream().filter("暂无数据"::equals).count());
        assertTrue(texts.contains("账户余额 ¥88.8"));
    }

    @Test
    public void failedEarningsDetailShowsTheErrorAndRetryLoadsAgain() {
        server.fail("proxy/earnings", 500);
        Activity activity = start(EarningsDetailActivity.class);
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));
        // Only the totals request was made: a failed first call stops the history and settlement
        // loads.
        assertEquals(1, server.server.getRequestCount());

        server.reply("proxy/earnings", DETAIL);
        server.reply("proxy/earnings-history", HISTORY);
        server.reply("proxy/settle-list", EMPTY);
        // The retry must repeat all three loads, since a history row appears after it.
        retry(activity);
        assertTrue(AppServer.texts(activity).containsAll(List.of("累计收益 ¥1369.3", "2026-03-10")));
    }

}
