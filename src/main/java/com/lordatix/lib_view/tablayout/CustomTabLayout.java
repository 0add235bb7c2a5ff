/*
 * Horizontal scrolling tab strip driven by a ViewPager. setViewPager builds one TextView per page
 * title inside an internal LinearLayout; tapping a tab calls setCurrentItem, and a page change
 * listener restyles the tabs. updateTabs is the single place that applies sizes, bold text and
 * selection and scrolls the current tab into position. It does nothing until a pager is set.
 */
package com.lordatix.lib_view.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarelin.shoppingguide.util.display.DensityUtil;

/**
 * 顶部标签栏：按 ViewPager 的页标题排出标签，点击切换页面；选中的标签用选中字号、加粗，并滚动到距左 scrollOffset 处
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * Sizes are in sp, because TextView.setTextSize(float) interprets them that way.
     */
    private float textSize = 14;
    private float selectTextSize = 14;
    /**
     * Pixels from the left edge where the selected tab should sit; a new value takes effect at the
     * next update, not immediately.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 字号（sp）：未选中、选中
     */
    public void setTabTextSize(float textSize, float selectTextSize) {
        this.textSize = textSize;
        this.selectTextSize = selectTextSize;
        updateTabs();
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Clears the tabs from any earlier pager before rebuilding.
        tabsContainer.removeAllViews();
        // The pager must already have an adapter. Count and titles are read only here, so later
        // adapter changes do not add tabs.
        PagerAdapter adapter = pager.getAdapter();
        int padding = DensityUtil.dpToPx(12);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // Copied into an effectively final local so that each lambda keeps its own index.
            int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        // Styles the initial page right away instead of waiting for a page change.
        updateTabs();
    }

    private void updateTabs() {
        if (viewPager == null) {
            return;
        }
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextSize(i == current ? selectTextSize : textSize);
            tab.getPaint().setFakeBoldText(i == current);
            tab.setSelected(i == current);
        }
        // Skips scrolling when the current item has no matching tab.
        if (current < tabsContainer.getChildCount()) {
            // Example: a tab whose left edge is at 400 px, with scrollOffset 100, scrolls to 300
            // and ends up 100 px from the left; HorizontalScrollView clamps negative targets to 0.
            smoothScrollTo(tabsContainer.getChildAt(current).getLeft() - scrollOffset, 0);
        }
    }
}
