/*
 * Backs a two-page pager with a settings page and a faces-collection page, titled from string
 * resources in the same order. The fragment instances are created once in the constructor, and
 * getItem returns those same objects. Position 0 is therefore the settings page and position 1 the
 * collection page.
 */
package com.quavonex.microwearapps.adapters;

import android.app.FragmentManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.quavonex.microwearapps.fragments.FacesCollectionFragment;
import com.quavonex.microwearapps.fragments.SettingsFragment;
import com.quavonex.microwearapps.illusion.R;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;
    private final String[] titles;


    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);


        titles = new String[] {
                context.getString(R.string.settings),
                context.getString(R.string.more_faces)
        };

        fragments = new Fragment[] {
                new SettingsFragment(),
                new FacesCollectionFragment()
        };

    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        // Fixed at 2 to match the length of both arrays; a larger count would make getItem and
        // getPageTitle index past their ends.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


}
