// Stand-in for the support library's ViewPager: a ViewGroup that instantiates every page of its
// adapter, lays each page over its whole area and shows only the current one. setCurrentItem and a
// horizontal swipe change the page; the listener hears the page changes.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Unlike the support library's ViewPager, which creates only the pages within its offscreen limit
 * and scrolls them side by side, this stub creates every page at once and stacks them, showing
 * only the current one.
 */
public class ViewPager extends ViewGroup {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;

    private PagerAdapter adapter;
    private Object[] pages = new Object[0];
    private int currentItem;
    private OnPageChangeListener listener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Hears the page changes. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getCount();
        pages = new Object[count];
        for (int i = 0; i < count; i++) {
            pages[i] = adapter.instantiateItem(this, i);
        }
        if (adapter != null) {
            adapter.finishUpdate(this);
        }
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        showCurrentPage();
        if (listener != null && count > 0) {
            listener.onPageScrolled(currentItem, 0f, 0);
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (pages.length == 0) {
            currentItem = Math.max(0, item);
            return;
        }
        item = Math.max(0, Math.min(item, pages.length - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        showCurrentPage();
        if (listener != null) {
            if (changed) {
                listener.onPageSelected(item);
            }
            // onPageScrolled is sent once, with a zero offset, after the jump; the support
            // ViewPager reports it again and again while the page scrolls.
            listener.onPageScrolled(item, 0f, 0);
        }
    }

    /** The page index a child shows, or -1. */
    private int pageOf(View child) {
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null && adapter.isViewFromObject(child, pages[i])) {
                return i;
            }
        }
        return -1;
    }

    private void showCurrentPage() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(pageOf(child) == currentItem ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setVisibility(pageOf(child) == currentItem ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    //region swipe: a horizontal drag past the touch slop turns one page on release

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                if (!dragging && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    if (listener != null) {
                        listener.onPageScrollStateChanged(SCROLL_STATE_DRAGGING);
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                onInterceptTouchEvent(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = event.getX() - downX;
                boolean wasDragging = dragging;
                dragging = false;
                if (wasDragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Any drag past the slop turns exactly one page, whatever its distance or
                    // speed, and the state goes straight from dragging to idle; the support
                    // ViewPager weighs fling velocity and distance and reports a settling state in
                    // between.
                    setCurrentItem(dx < 0 ? currentItem + 1 : currentItem - 1);
                }
                if (wasDragging && listener != null) {
                    listener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
                }
                return true;
            default:
                return false;
        }
    }
    //endregion
}
