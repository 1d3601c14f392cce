/*
 * setViewPager builds the tabs from the pager's adapter, one inflated tabViewLayoutId view per
 * page, and hooks a private page listener into the pager. That listener moves the indicator line
 * and the scroll position with each scroll offset, updates the selected flags, and forwards every
 * call to the listener set through setOnPageChangeListener. Tab taps go the other way, asking the
 * pager for the tapped tab's page. setCustomTabView and setDistributeEvenly only affect tabs built
 * by a later setViewPager.
 */
package obdelio.photogrid.slidingtabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import obdelio.photogrid.R;
import obdelio.photogrid.activities.MainActivity;

/**
 * A horizontally scrolling strip of tabs, one per page of a ViewPager. The current page's tab is
 * selected (so selector drawables show their selected state) and underlined in the indicator
 * colour; tapping a tab shows its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Only child of the scroll view; holds the tab views in page order.
     */
    private final TabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * Receives every page event after this layout has handled it, since the layout registers its
     * own listener on the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final PageListener pageListener = new PageListener();
    private boolean distributeEvenly;
    private int tabViewLayoutId;
    private int tabViewTextViewId;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill viewport lets the strip stretch to the full width when the tabs are narrower than
        // the view.
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setSelectedIndicatorColors(int... colors) {
        // Colours cycle by page: with two colours, page 2 uses the first colour again.
        tabStrip.colors = colors;
        tabStrip.invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        // Rebuilding starts from an empty strip, and the old pager stops driving it.
        tabStrip.removeAllViews();
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);

        PagerAdapter adapter = viewPager.getAdapter();
        // The page count is read once; pages added later need another setViewPager call.
        for (int i = 0; i < adapter.getCount(); i++) {
            // tabViewLayoutId must already be set through setCustomTabView; the tab's layout
            // params come from the strip because it is the inflate parent.
            View tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
            ImageView icon = tabView.findViewById(R.id.tabImage);
            // Only the sticker adapter supplies icons; other adapters keep the layout's image.
            if (adapter instanceof MainActivity.StickerViewPagerAdapter) {
                icon.setImageDrawable(((MainActivity.StickerViewPagerAdapter) adapter).getDrawableId(i));
            }
            // A text view id of 0 means the tab gets no title.
            if (tabViewTextViewId != 0) {
                ((TextView) tabView.findViewById(tabViewTextViewId)).setText(adapter.getPageTitle(i));
            }
            if (distributeEvenly) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                // Zero width and weight 1 split the strip's width equally among the tabs.
                lp.width = 0;
                lp.weight = 1;
            }
            tabView.setOnClickListener(tabClickListener);
            tabStrip.addView(tabView);
        }
        selectTab(viewPager.getCurrentItem());
    }

    private final OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tab's child index equals its page index, since tabs are added in page order.
            viewPager.setCurrentItem(tabStrip.indexOfChild(v));
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Marks the tab at position (and its children) selected, moves the line under it and scrolls
     * it into view.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        tabStrip.setPosition(position, 0f);
        scrollToTab(position, 0);
    }

    private void scrollToTab(int position, int offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Centres the tab: left 600 and width 100 in a 300 px view scroll to 500, putting the
            // tab at 100..200 of the view; HorizontalScrollView clamps the scroll to its range.
            scrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        private int scrollState = ViewPager.SCROLL_STATE_IDLE;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the left page of the pair on screen and positionOffset the fraction of
            // the way to the next one.
            View tab = tabStrip.getChildAt(position);
            if (tab != null) {
                tabStrip.setPosition(position, positionOffset);
                // The scroll follows by the same fraction of the tab's width.
                scrollToTab(position, (int) (positionOffset * tab.getWidth()));
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // While a swipe is settling, onPageScrolled already moves the line and the scroll, so
            // only the selected flags change.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                selectTab(position);
            } else {
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    tabStrip.getChildAt(i).setSelected(i == position);
                }
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * The row of tabs; draws the selected-tab line along its bottom edge, sliding between tabs
     * while the pager scrolls.
     */
    private static class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        private final int thickness;
        int[] colors = {0xFF33B5E5};
        private int position;
        private float offset;

        TabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            // 3 dp in pixels.
            thickness = (int) (3 * context.getResources().getDisplayMetrics().density);
        }

        void setPosition(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            View tab = getChildAt(position);
            if (tab == null) {
                return;
            }
            float left = tab.getLeft();
            float right = tab.getRight();
            View next = getChildAt(position + 1);
            // The line slides between tabs: offset 0.25 with lefts 0 and 100 puts its left edge at
            // 25.
            if (offset > 0f && next != null) {
                left = offset * next.getLeft() + (1f - offset) * left;
                right = offset * next.getRight() + (1f - offset) * right;
            }
            paint.setColor(colors[position % colors.length]);
            // A band thickness pixels high along the strip's bottom edge.
            canvas.drawRect(left, getHeight() - thickness, right, getHeight(), paint);
        }
    }
}
