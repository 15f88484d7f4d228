/*
 * Base FrameLayout for per-page overlays that tracks the shown page index and whether the children
 * must be rebuilt. loadPage clears the children and records the index. Subclasses call it before
 * adding their views and skip it when the index is unchanged and no reload is pending. clearViews
 * flags a reload, so reload always rebuilds the current index.
 */
package com.taldaro.viewer.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taldaro.viewer.R;

import java.util.ArrayList;
import java.util.List;

public abstract class PageLayer extends FrameLayout {

	public static final int MODE_FULL = 1;
	public static final int MODE_PARTIAL = 2;

	private boolean reloadNeeded = true;
	private int pageIndex = -1;

	public PageLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void clearViews() {
		super.removeAllViews();
		reloadNeeded = true;
	}

	public void reload() {
		clearViews();
		loadPage(pageIndex);
	}

	protected boolean isReloadNeeded() {
		return reloadNeeded;
	}

	/**
	 * Victims are collected first because removing while indexing children would shift later ones
	 * past the loop.
	 */
	protected void removeViewsOfType(Class victimClassType) {
		if (victimClassType == null) {
			return;
		}

		List<View> victims = new ArrayList<>();
		View child;
		for (int i = 0; i < getChildCount(); i++) {
			child = getChildAt(i);
			if (child != null && victimClassType.isInstance(child)) {
				victims.add(child);
			}
		}

		for (View victim : victims) {
			removeView(victim);
		}
	}

	public void loadPage(int pageIndex) {
		clearViews();
		this.pageIndex = pageIndex;
		reloadNeeded = false;
	}

	protected ViewGroup getHoverLayer() {
		return ((ViewGroup) getParent()).findViewById(R.id.hoverLayer);
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public int getPageNumber() {
		return pageIndex + 1;
	}
}
