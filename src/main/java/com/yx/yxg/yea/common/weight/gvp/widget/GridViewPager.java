/*
 * Cuts an adapter's items into pages of eight cells, two rows of four, and builds every page view
 * at once in setGVPAdapter. A small PagerAdapter then hands those prebuilt views to the ViewPager.
 * For example, 10 items give two pages, and the second holds items 8 and 9 followed by six blank
 * cells. An empty adapter gives no pages.
 */
package com.yx.yxg.yea.common.weight.gvp.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import java.util.ArrayList;
import java.util.List;

import core.BaseItemAdapter;

/**
 * A ViewPager that lays an adapter's items out in pages of a grid, ROWS by COLUMNS cells each, in
 * the adapter's order.
 */
public class GridViewPager extends ViewPager {
    private static final int ROWS = 2;
    private static final int COLUMNS = 4;

    /**
     * Filled by setGVPAdapter and read by its PagerAdapter; it is cleared and rebuilt on each
     * call.
     */
    private final List<View> pages = new ArrayList<>();

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the pages again from the adapter's current items; the page shown stays when it still
     * exists.
     */
    public void setGVPAdapter(BaseItemAdapter<?> adapter) {
        // Read before setAdapter, which resets the position.
        int current = getCurrentItem();
        pages.clear();
        int perPage = ROWS * COLUMNS;
        for (int start = 0; start < adapter.getCount(); start += perPage) {
            // With 10 items the ranges are start 0 to end 8, then start 8 to end 10.
            pages.add(createPage(adapter, start, Math.min(start + perPage, adapter.getCount())));
        }
        // A new adapter each time makes the ViewPager take the new page count.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view is also its own key, as instantiateItem returns it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Clamps the old page to the new range: page 3 with only 2 pages left becomes page 1, and
        // no pages gives 0.
        setCurrentItem(Math.min(current, Math.max(0, pages.size() - 1)));
    }

    public int getPageCount() {
        return pages.size();
    }

    /**
     * One page: ROWS rows of COLUMNS equal cells, the items from start to end and blank cells
     * after them.
     */
    private View createPage(BaseItemAdapter<?> adapter, int start, int end) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        for (int row = 0; row < ROWS; row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER_VERTICAL);
            for (int column = 0; column < COLUMNS; column++) {
                // Row-major index: on the page starting at 8, row 1 column 2 is 8 + 4 + 2 = 14.
                int position = start + row * COLUMNS + column;
                // Space fills the cells past the last item, so a short last page keeps the same
                // cell widths.
                View cell = position < end ? adapter.getView(position, rowLayout) : new Space(getContext());
                // Zero width with weight 1 splits the row width evenly across the four cells.
                rowLayout.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            // Zero height with weight 1 gives the two rows equal shares of the page height.
            page.addView(rowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        return page;
    }
}
