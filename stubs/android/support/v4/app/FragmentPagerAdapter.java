// Stand-in for the support library's FragmentPagerAdapter: each page is a fragment added to the
// pager (the container) through the given fragment manager, under a tag made from the pager's id
// and the position; a page already added under that tag is attached again. The fragment manager is
// the framework's, the one getChildFragmentManager gives.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final android.app.FragmentManager fragmentManager;
    private android.app.FragmentTransaction pending;

    public FragmentPagerAdapter(android.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (pending == null) {
            pending = fragmentManager.beginTransaction();
        }
        // This tag uses the position. The real adapter uses getItemId and an "android:switcher:"
        // prefix.
        String tag = "pager:" + container.getId() + ":" + position;
        android.app.Fragment existing = fragmentManager.findFragmentByTag(tag);
        if (existing != null) {
            pending.attach(existing);
            return existing;
        }
        Fragment fragment = getItem(position);
        pending.add(container.getId(), fragment, tag);
        return fragment;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (pending != null) {
            pending.commitAllowingStateLoss();
            pending = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((android.app.Fragment) object).getView() == view;
    }
}
