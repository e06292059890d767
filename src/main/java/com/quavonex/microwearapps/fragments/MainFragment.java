/*
 * Top-level screen holding a two-page pager for settings and the faces collection, with a tab
 * indicator and two header images that cross-fade as the pages scroll. Views are bound in
 * onViewCreated. onResume injects the toolbar, builds the pager adapter once, reattaches it to the
 * pager and indicator, restores the last selected page and hides the toolbar. The instance is
 * retained, so pagerAdapter and currentPage outlive a recreated view.
 */
package com.quavonex.microwearapps.fragments;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavonex.microwearapps.MyApplication;
import com.quavonex.microwearapps.adapters.MainPagerAdapter;
import com.quavonex.microwearapps.illusion.R;
import com.viewpagerindicator.TabPageIndicator;

import javax.inject.Inject;

public class MainFragment extends Fragment implements ViewPager.OnPageChangeListener {
    ViewPager pager;

    TabPageIndicator indicator;

    ImageView headerSettings;
    ImageView headerCollection;

    MainPagerAdapter pagerAdapter;
    @Inject
    Toolbar toolbar;

    int currentPage = 0;

    public MainFragment() {
        setRetainInstance(true);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mainfragment, container, false);
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Alpha follows the swipe offset. With position 0 and offset 0.25, the settings header
        // gets 0.75 and the collection header 0.25. Once position is 1 the roles swap, and the
        // settings header rises only as the offset grows.
        headerSettings.setAlpha(position == 0 ? (1f - positionOffset) : positionOffset);
        headerCollection.setAlpha(position == 1 ? (1f - positionOffset) : positionOffset);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int page) {
        // Recorded so onResume can return the indicator to this page after the adapter is set
        // again.
        currentPage = page;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        indicator.setOnPageChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Injection happens here rather than in onViewCreated, so toolbar is resolved on every
        // resume from the current activity's component.
        MyApplication.getComponent(getActivity()).inject(this);
        // Created once per retained instance, using the child fragment manager so the page
        // fragments are nested inside this one.
        if(pagerAdapter == null) {
            pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), getActivity());
        }
        // Copied before the adapter and indicator are reattached, so a page callback during that
        // setup cannot change the page restored below.
        int savedPage = currentPage;
        pager.setAdapter(pagerAdapter);
        indicator.setViewPager(pager);
        indicator.setCurrentItem(savedPage);
        toolbar.setVisibility(View.GONE);
    }
}
