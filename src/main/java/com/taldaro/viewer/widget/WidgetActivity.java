/*
 * Opens the page named by the index extra inside the path folder, or its index.html when that
 * extra is missing or empty.
 */
package com.taldaro.viewer.widget;

import java.io.File;

/**
 * A widget package unpacked into the book's widget folder (extra "path"); extra "index" names the
 * page it opens on.
 */
public class WidgetActivity extends WebPackageActivity {
	@Override
	protected File getStartFile() {
		return startFileIn(getIntent().getStringExtra("path"), getIntent().getStringExtra("index"));
	}
}
