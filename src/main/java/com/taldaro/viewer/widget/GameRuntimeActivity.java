package com.taldaro.viewer.widget;

import java.io.File;

import app.game.GamePaths;

/**
 * A game content package (extra "content_id"), as the game asset update unpacked it under the
 * game content folder.
 */
public class GameRuntimeActivity extends WebPackageActivity {
	@Override
	protected File getStartFile() {
		String contentId = getIntent().getStringExtra("content_id");
		if (contentId == null) {
			return null;
		}
		return startFileIn(GamePaths.INSTANCE.toGamePath(GamePaths.CONTENT) + "/" + contentId, null);
	}
}
