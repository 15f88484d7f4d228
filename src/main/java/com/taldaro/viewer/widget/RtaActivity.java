package com.taldaro.viewer.widget;

import java.io.File;

/** An RTA page of the book (extra "path": the file, or a folder holding index.html). */
public class RtaActivity extends WebPackageActivity {
	@Override
	protected File getStartFile() {
		String path = getIntent().getStringExtra("path");
		if (path == null) {
			return null;
		}
		File file = new File(path);
		return file.isDirectory() ? startFileIn(path, null) : file;
	}
}
