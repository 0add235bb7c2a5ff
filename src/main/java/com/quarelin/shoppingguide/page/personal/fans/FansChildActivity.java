/*
 * Shows the fans invited by one fan. The title comes from the nickName extra, and the list is an
 * AllFansFragment in TYPE_AGENT mode for the given id.
 */
package com.quarelin.shoppingguide.page.personal.fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.page.personal.fans.fragment.AllFansFragment;

/**
 * 某位粉丝邀请的粉丝
 */
public class FansChildActivity extends AppCompatActivity {

    public static Intent newIntent(Context context, String nickName, String id) {
        // These extra keys must match the ones read in onCreate.
        return new Intent(context, FansChildActivity.class).putExtra("nickName", nickName).putExtra("id", id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_child);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("nickName"));
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so adding again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                    AllFansFragment.newInstance(AllFansFragment.TYPE_AGENT, getIntent().getStringExtra("id"))).commit();
        }
    }
}
