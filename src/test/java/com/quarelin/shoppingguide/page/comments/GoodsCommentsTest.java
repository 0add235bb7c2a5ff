/*
 * Robolectric tests of the goods comments page for goods 5566 against AppServer. Each test queues
 * the replies, starts the page, and checks the texts, the views shown and the request sent. The
 * keyword reply has twelve tags, so the expanded tag area must wrap onto more than one line. The
 * tests also cover the error and retry path, the empty state, and moving between the question list
 * and the question detail fragments with the back stack.
 */
package com.quarelin.shoppingguide.page.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.AppServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodsCommentsTest {

    @Rule
    public AppServer server = new AppServer();

    /**
     * Two keywords plus the third one repeated ten times gives 12 tags, and a single comment.
     */
    private static final String COMMENTS = "{\"status\":0,\"data\":{\"keywords\":[{\"word\":\"质量很好\",\"count\":120},{\"word\":\"物流快\",\"count\":56}"
            + ",{\"word\":\"尺码标准\",\"count\":9}".repeat(10) + "],"
            + "\"comments\":[{\"nick\":\"小林\",\"date\":\"2026-03-01\",\"content\":\"做工不错\"}]}}";
    private static final String NONE = "{\"status\":0,\"data\":{\"keywords\":[],\"comments\":[]}}";

    private static AppCompatActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsCommentsActivity.class).putExtra("tbID", "5566");
        AppCompatActivity activity = Robolectric.buildActivity(GoodsDetailsCommentsActivity.class, intent).setup().get();
        // The idle applies the replies; AppServer runs io work in place, so they are posted to the
        // main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        // The idle lets the click's requests and fragment changes finish before the test looks at
        // the screen.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void commentsShowTheKeywordTagsAndTheComments() throws Exception {
        server.reply("goods/comments", COMMENTS);
        Activity activity = start();

        // Each tag shows its word with the count in brackets, and a single comment ends the list
        // with the no-more text.
        assertTrue(AppServer.texts(activity).containsAll(List.of("质量很好(120)", "物流快(56)", "小林", "做工不错", "没有更多评论了")));
        assertTrue(server.take().getBody().readUtf8().contains("tbId=5566"));
        // Only the single-line tags show until the arrow is clicked, which then swaps the two
        // views.
        assertEquals(View.GONE, activity.findViewById(R.id.rv_comments).getVisibility());
        click(activity, R.id.btn_arrow);
        ViewGroup tags = activity.findViewById(R.id.rv_comments);
        assertEquals(View.VISIBLE, tags.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_single_line_comments).getVisibility());
        // every expanded tag is laid out with its height, on a new line when the line is full
        assertEquals(12, tags.getChildCount());
        for (int i = 0; i < 12; i++) {
            View tag = tags.getChildAt(i);
            assertTrue(tag.getHeight() > 0 && tag.getBottom() <= tags.getHeight() && tag.getRight() <= tags.getWidth());
        }
        // The last tag starts lower than the first, so the tags wrapped onto a new line.
        assertTrue(tags.getChildAt(11).getTop() > tags.getChildAt(0).getTop());
    }

    @Test
    public void failedCommentsShowTheErrorRetryLoadsAgainAndNoCommentsIsEmpty() {
        server.fail("goods/comments", 500);
        Activity activity = start();
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));

        // The queue is replaced before the retry click, and the retry gets no keywords and no
        // comments.
        server.reply("goods/comments", NONE);
        ((ViewGroup) activity.findViewById(R.id.load_status_view)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = AppServer.texts(activity);
        assertTrue(texts.contains("暂无数据"));
        // The error text must be gone once the retry succeeds.
        assertFalse(texts.contains("加载失败，点击重试"));
    }

    @Test
    public void questionsListOpensTheQuestionDetailAndBackReturns() throws Exception {
        server.reply("goods/comments", COMMENTS);
        server.reply("goods/questions", "{\"status\":0,\"data\":{\"comments\":[{\"content\":\"尺码偏大吗？\"}]}}");
        AppCompatActivity activity = start();

        click(activity, R.id.tv_tab_questions);
        assertTrue(AppServer.texts(activity).containsAll(List.of("尺码偏大吗？", "查看回答")));
        // Opening the answers replaces the list with the detail fragment in the same container.
        click(activity, R.id.tv_question_answers);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_comments_content) instanceof FragmentGoodsQuestionDetail);

        // Back pops the detail fragment, and the list that returns still shows its question.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_comments_content) instanceof FragmentGoodsQuestionList);
        assertTrue(AppServer.texts(activity).contains("尺码偏大吗？"));
    }
}
