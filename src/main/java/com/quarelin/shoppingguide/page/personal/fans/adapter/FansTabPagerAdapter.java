/*
 * Feeds a ViewPager with a list of fragments built by the caller, plus three fixed tab titles. The
 * page count follows the fragment list, but titles are read by position from a three-entry array,
 * so the list must hold at most three fragments for every title to resolve.
 */
package com.quarelin.shoppingguide.page.personal.fans.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.lordatix.lib_base.mvp.BaseMvpFragment;

import java.util.ArrayList;

public class FansTabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The titles read "All", "Direct" and "Indirect", in tab order.
     */
    private String[] titles = new String[]{"全部", "直属", "间接"};
    private ArrayList<BaseMvpFragment> fragments = new ArrayList<>();

    public FansTabPagerAdapter(FragmentManager fm, ArrayList<BaseMvpFragment> fragments) {
        super(fm);
        // The caller's list replaces the initial empty list and is kept by reference.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's instance for that position; FragmentStatePagerAdapter saves and
        // drops fragment state as pages leave the screen.
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // pages are rebuilt rather than reused.
        return POSITION_NONE;
    }
}
