// Stand-in for the support library's PagerAdapter (the project never names it): what ViewPager
// asks of its adapter.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    /** Makes page `position` a child of the container, returns its key object. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Whether the pager's child `view` shows the page with key `object`. */
    public abstract boolean isViewFromObject(View view, Object object);

    /** The pager has instantiated its pages: pending work is done now. */
    public void finishUpdate(ViewGroup container) {
    }
}
