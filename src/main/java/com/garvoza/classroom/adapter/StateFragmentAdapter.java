/*
 * Serves a list of fragments as ViewPager pages through a state-saving pager adapter, and the page
 * count follows the list size.
 */
package com.garvoza.classroom.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class StateFragmentAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    public StateFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A null or empty list yields no fragment, and getCount then reports zero pages.
        if(fragments != null && fragments.size() != 0)
            return fragments.get(position);
        else return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so notifyDataSetChanged rebuilds all the pages and list
        // changes show up.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
