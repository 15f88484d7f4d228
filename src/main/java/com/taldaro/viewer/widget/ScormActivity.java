/*
 * Starts from index.html in the folder given by the path extra; without the extra there is no
 * start file.
 */
package com.taldaro.viewer.widget;

import java.io.File;

/** A SCORM package unpacked into the book's scorm folder (extra "path"). */
public class ScormActivity extends WebPackageActivity {
	@Override
	protected File getStartFile() {
		return startFileIn(getIntent().getStringExtra("path"), null);
	}
}
