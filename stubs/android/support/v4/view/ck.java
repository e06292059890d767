// Stand-in for ViewPager.OnPageChangeListener under its obfuscated name.
package android.support.v4.view;

public interface ck {
    /** onPageScrolled */
    void a(int position, float positionOffset, int positionOffsetPixels);

    /** onPageScrollStateChanged */
    void b(int state);

    /** onPageSelected */
    void b_(int position);
}
