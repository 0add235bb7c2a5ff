/*
 * Reads the section id and the source route from the launch intent. It sets up the top bar and
 * puts a SnapUpListFragment into its content frame. The getStat methods return the page id and
 * route taken from the intent, plus fixed name, module and page-type values.
 */
package com.quarelin.shoppingguide.page.rank;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_view.topbar.QMUITopBar;

/**
 * 疯抢榜（参数 page_id：栏目ID，event_route：来源路由）：一个栏目的上榜商品，并提供曝光统计所需的页面信息
 */
public class SnapUpActivity extends AppCompatActivity {

    private int pageId;
    private String route;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_up);
        String pageIdExtra = getIntent().getStringExtra("page_id");
        // A missing extra gives -1; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException out of onCreate.
        pageId = pageIdExtra == null ? -1 : Integer.parseInt(pageIdExtra);
        route = getIntent().getStringExtra("event_route");
        QMUITopBar topBar = findViewById(R.id.top_bar);
        topBar.addBackButton().setOnClickListener(v -> finish());
        topBar.setTitle(getStatPageName());
        // On recreation the fragment manager restores the existing fragment, so adding only on
        // first creation avoids a second list stacked on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_snap_up_content, SnapUpListFragment.newInstance(pageId, getStatPageName(), 0, route))
                    .commit();
        }
    }

    public String getStatPageId() {
        // Returns "-1" when page_id was absent.
        return String.valueOf(pageId);
    }

    public String getStatPageName() {
        return getString(R.string.snap_up_title);
    }

    public String getStatModule() {
        return "goods_list";
    }

    public String getStatRoute() {
        return route;
    }

    public String getStatPageType() {
        return "snap_up";
    }
}
