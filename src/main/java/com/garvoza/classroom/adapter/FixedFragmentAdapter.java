/*
 * Pager adapter that serves fragments from a SparseArray keyed by page position.
 */
package com.garvoza.classroom.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages over a fixed set of fragments keyed by position.
 */
public class FixedFragmentAdapter extends FragmentPagerAdapter {

    private final SparseArray<Fragment> fragments;

    public FixedFragmentAdapter(FragmentManager fm, SparseArray<Fragment> fragments) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT makes the pager report visibility through
        // setUserVisibleHint instead of capping the other fragments' lifecycle.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // SparseArray.get returns null for a key with no entry, so the keys must run from 0 to
        // getCount() - 1 with no gaps.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
