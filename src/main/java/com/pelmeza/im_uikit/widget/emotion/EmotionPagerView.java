/*
 * Pages a list of emojis across EmotionGridView pages inside a ViewPager and keeps a
 * PageIndicatorView in step with the selected page. setEmotions works out items per page from the
 * available pixel size, slices the list into consecutive sublists, builds one grid per slice and
 * installs them through EmotionPagerAdapter. The pages are rebuilt only when the size passed in
 * differs from the last size used.
 */
package com.pelmeza.im_uikit.widget.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class EmotionPagerView extends ViewPager {
    /**
     * -1 never matches a real size, so the first call to setEmotions always builds the pages.
     */
    private int columns = -1;
    private int rows = -1;

    public EmotionPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmotions(final PageIndicatorView indicator, EditText editText, List<EmotionItem> emotions, int columns, int rows) {
        // Returns silently on missing inputs or an empty list, leaving any earlier pages in place.
        if (emotions == null || emotions.isEmpty() || indicator == null || editText == null) return;

        // The size is cached before items per page is checked, so a later call with the same size
        // returns without rebuilding, even if the earlier one bailed out at zero.
        if (this.columns != columns || this.rows != rows) {
            this.columns = columns;
            this.rows = rows;

            final int itemsPerPage = EmotionGridView.getItemsPerPage(getContext(), this.columns, this.rows);
            // Zero means the area is smaller than one cell, and returning here avoids dividing by
            // zero below.
            if (itemsPerPage == 0) return;

            // This is a ceiling division. Example: 100 items at 21 per page gives 4 full pages
            // plus 1, so 5 pages.
            int count = emotions.size() / itemsPerPage + (emotions.size() % itemsPerPage == 0 ? 0 : 1);

            List<EmotionGridView> pages = new ArrayList<>();

            int startIndex = 0, endIndex = 0;
            for (int i = 0; i < count; i++) {
                EmotionGridView gridView = new EmotionGridView(getContext(), editText);
                startIndex = i * itemsPerPage;
                endIndex = (i + 1) * itemsPerPage;
                // The last page is clamped, so in the example it takes items 84 to 100.
                if (endIndex > emotions.size()) {
                    endIndex = emotions.size();
                }
                // subList is a view onto the caller's list, so the grid reflects that list and
                // depends on it not being structurally changed.
                gridView.setEmotions(emotions.subList(startIndex, endIndex));
                pages.add(gridView);
            }

            this.setAdapter(new EmotionPagerAdapter(pages));

            // The listener only forwards the selected index to the indicator, so the indicator's
            // page count must be set elsewhere.
            addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    indicator.setSelection(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });
        }
    }

    public static class EmotionPagerAdapter extends PagerAdapter {
        private final List<EmotionGridView> pages;

        public EmotionPagerAdapter(List<EmotionGridView> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the view itself, so identity comparison is enough.
            return object == view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same grid instance is reused each time a page is instantiated, so the page keeps
            // its adapter and click handler.
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached here, and it stays in the pages list for reuse.
            container.removeView(pages.get(position));
        }
    }
}
