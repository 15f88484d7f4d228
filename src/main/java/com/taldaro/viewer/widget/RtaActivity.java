/*
 * Joins the path extra to AppConstants.resourceDir by plain string concatenation; a folder starts
 * at its index.html, and anything else is loaded as it is.
 */
package com.taldaro.viewer.widget;

import com.taldaro.viewer.util.AppConstants;

import java.io.File;

/**
 * An RTA page of the book (extra "path": the link's file, or a folder holding index.html, under the
 * book's resource folder).
 */
public class RtaActivity extends WebPackageActivity {
	@Override
	protected File getStartFile() {
		String path = getIntent().getStringExtra("path");
		if (path == null) {
			return null;
		}
		File file = new File(AppConstants.resourceDir + path);
		return file.isDirectory() ? startFileIn(file.getPath(), null) : file;
	}
}
