/*
 * Puts three AllFansFragment instances, for all, direct and indirect fans, into a ViewPager and
 * links the tab strip to it. setupWithViewPager builds the tabs from the pager adapter's titles.
 */
package com.quarelin.shoppingguide.page.personal.fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.quarelin.shoppingguide.page.personal.fans.adapter.FansTabPagerAdapter;
import com.quarelin.shoppingguide.page.personal.fans.fragment.AllFansFragment;

import java.util.ArrayList;

/**
 * 我的粉丝：全部、直属、间接三个标签
 */
public class FansTabActivity extends AppCompatActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, FansTabActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_tab);
        ArrayList<BaseMvpFragment> fragments = new ArrayList<>();
        // The order of this list sets the page order and so the tab order.
        fragments.add(AllFansFragment.newInstance(AllFansFragment.TYPE_ALL));
        fragments.add(AllFansFragment.newInstance(AllFansFragment.TYPE_DIRECT));
        fragments.add(AllFansFragment.newInstance(AllFansFragment.TYPE_INDIRECT));
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FansTabPagerAdapter(getSupportFragmentManager(), fragments));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
