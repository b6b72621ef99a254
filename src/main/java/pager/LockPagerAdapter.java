/*
 * Holds two pre-built views and hands them to the ViewPager. instantiateItem adds the stored view
 * and returns the view itself as its key, so isViewFromObject is an identity test and destroyItem
 * only detaches it. The callback goes to the PIN page only.
 */
package pager;

import A.h_2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Lock screen pager: page 0 the PIN pad, page 1 the clock. The pages are built here, since the
 * activity reads clockPage before the pager instantiates any item.
 */
public class LockPagerAdapter extends PagerAdapter {
    public final ClockPage clockPage;
    private final View[] pages;

    public LockPagerAdapter(Activity activity, h_2 callback) {
        clockPage = new ClockPage(activity);
        pages = new View[] {new PinPage(activity, callback), clockPage};
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Re-adding after destroyItem works because the same view instance is reused, never
        // rebuilt, so typed digits survive paging.
        container.addView(pages[position]);
        return pages[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
