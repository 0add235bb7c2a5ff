/*
 * Lists locally stored browsed goods. onCreate sets up a vertical list, and showGoods builds a
 * fresh adapter from Foot_Goods_Local.findAll.
 */
package com.quarelin.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.model.db.Foot_Goods_Local;
import com.quarelin.shoppingguide.page.footprint.adapter.RecBrowseGoodsListAdapter;

/**
 * 浏览记录：本地保存的浏览过的商品，可清理失效商品
 */
public class BrowseGoodsActivity extends AppCompatActivity {

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_goods);
        recyclerView = findViewById(R.id.recycler_browse_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showGoods();
    }

    private void showGoods() {
        // The listener calls showGoods again, so each callback reloads all records and replaces
        // the adapter instead of updating it in place.
        recyclerView.setAdapter(new RecBrowseGoodsListAdapter(this, Foot_Goods_Local.findAll(this), (view, position) -> showGoods()));
    }
}
