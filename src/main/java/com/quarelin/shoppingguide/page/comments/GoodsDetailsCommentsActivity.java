/*
 * Hosts the comment and question pages for one product in a single frame. Two tab views swap the
 * fragment shown, and a question click stacks a detail page that Back pops. The product id comes
 * from the extra keyed by FragmentComments.TB_ID_KEY and is passed to every fragment.
 */
package com.quarelin.shoppingguide.page.comments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_view.topbar.QMUITopBar;

/**
 * 商品评价与答疑（参数 tbID：淘宝商品ID）：“评价”“问大家”两页，点开问题进入答疑详情
 */
public class GoodsDetailsCommentsActivity extends AppCompatActivity {

    private String tbId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details_comments);
        tbId = getIntent().getStringExtra(FragmentComments.TB_ID_KEY);
        QMUITopBar topBar = findViewById(R.id.top_bar);
        topBar.addBackButton().setOnClickListener(v -> onBackPressed());
        topBar.setTitle(getString(R.string.goods_comments_title));
        findViewById(R.id.tv_tab_comments).setOnClickListener(v -> showPage(FragmentComments.newInstance(tbId)));
        findViewById(R.id.tv_tab_questions).setOnClickListener(v -> showPage(FragmentGoodsQuestionList.newInstance(tbId)));
        // Only on a fresh start; after recreation the fragment manager restores the page that was
        // shown.
        if (savedInstanceState == null) {
            showPage(FragmentComments.newInstance(tbId));
        }
    }

    private void showPage(Fragment fragment) {
        // Pops a stacked question detail first, so a tab switch never leaves it on the back stack.
        getSupportFragmentManager().popBackStackImmediate();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_comments_content, fragment).commit();
    }

    /**
     * 答疑列表中点开一个问题：进入答疑详情，返回键回到列表
     */
    public void onQuestionItemChildClick() {
        // Added to the back stack, unlike tab switches, so Back returns to the question list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_comments_content, FragmentGoodsQuestionDetail.newInstance(tbId))
                .addToBackStack(null)
                .commit();
    }
}
