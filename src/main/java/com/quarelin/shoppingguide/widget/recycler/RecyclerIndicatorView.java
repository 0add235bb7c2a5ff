/*
 * Shows titles as one row of equal-width tabs by giving a GridLayoutManager one column per title,
 * so all of them fit on one row. setTabs has to come before anything is drawn, because the adapter
 * reads the titles list and the listener that it stores. setCurrentTab only records the index and
 * rebinds all items, which recolours the selected tab. Clicks go to the listener without moving
 * the highlight.
 */
package com.quarelin.shoppingguide.widget.recycler;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1183320.R;

import java.util.List;

/**
 * 标签栏：一行等宽的标签，点击时回调，当前标签高亮
 */
public class RecyclerIndicatorView extends RecyclerView {

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private List<String> titles;
    private OnTabClickListener listener;
    /**
     * Highlighted position. It stays 0 until setCurrentTab is called, and an index outside the
     * list highlights no tab.
     */
    private int current;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabs(List<String> titles, OnTabClickListener listener) {
        this.titles = titles;
        this.listener = listener;
        // Math.max keeps at least one column, because GridLayoutManager rejects a span count below
        // 1 and an empty list would give 0.
        setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, titles.size())));
        // Each call makes a new adapter, so new titles rebuild every tab.
        setAdapter(new TabAdapter());
    }

    public void setCurrentTab(int position) {
        current = position;
        if (getAdapter() != null) {
            // notifyDataSetChanged rebinds every tab, which moves the colour from the old tab to
            // the new one.
            getAdapter().notifyDataSetChanged();
        }
    }

    private class TabAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tab = new TextView(parent.getContext());
            tab.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            tab.setGravity(Gravity.CENTER);
            // The padding is in raw pixels, not dp.
            tab.setPadding(0, 24, 0, 24);
            return new ViewHolder(tab) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TextView tab = (TextView) holder.itemView;
            tab.setText(titles.get(position));
            tab.setTextColor(ContextCompat.getColor(getContext(), position == current ? R.color.color_FE3738 : R.color.color_333333));
            // The position is read when the click happens, so it stays right after the holder is
            // reused.
            tab.setOnClickListener(v -> listener.onTabClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }
}
