/*
 * Wraps ViewPager navigation with bounds checks on the current item and the adapter's count; the
 * lock flags come from LockableViewPager. Both adapter setters just call setAdapter.
 */
package com.taldaro.viewer.focus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.taldaro.view.LockableViewPager;

/**
 * The pager of the focus and exercise screens: one cropped page area per item. Paging can be
 * locked while the pen or an edit popup is open.
 */
public class CropSlider extends LockableViewPager {

	public CropSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void attachAdapter(PagerAdapter adapter) {
		setAdapter(adapter);
	}

	public void setSliderAdapter(PagerAdapter adapter) {
		setAdapter(adapter);
	}

	public void previousPage() {
		// At item 0 nothing happens; moves are animated.
		if (getCurrentItem() > 0) {
			setCurrentItem(getCurrentItem() - 1, true);
		}
	}

	public void nextPage() {
		PagerAdapter adapter = getAdapter();
		// With no adapter, or on the last item (count 5, item 4), nothing happens.
		if (adapter != null && getCurrentItem() < adapter.getCount() - 1) {
			setCurrentItem(getCurrentItem() + 1, true);
		}
	}

	public boolean hasNextPage() {
		PagerAdapter adapter = getAdapter();
		// False with no adapter or an empty one, since count 0 makes count - 1 negative.
		return adapter != null && getCurrentItem() < adapter.getCount() - 1;
	}

	public boolean hasPreviousPage() {
		return getCurrentItem() > 0;
	}

	/** The slider's height in px, or a LayoutParams constant (-1 fills the parent). */
	public void setLayerHeight(int height) {
		ViewGroup.LayoutParams params = getLayoutParams();
		// With no layout params yet, the height is dropped rather than stored for later.
		if (params != null) {
			params.height = height;
			setLayoutParams(params);
		}
	}

	public int getCurrentPageIndex() {
		return getCurrentItem();
	}
}
