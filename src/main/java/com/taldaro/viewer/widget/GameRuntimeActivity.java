/*
 * Resolves the start file in two steps: it reads manifest.json from the content folder under
 * GamePaths.CONTENT, then opens index.html of the engine folder named by warmupEngineId under
 * GamePaths.ENGINE. getStartFile must run before startUrl because it sets contentDir, which
 * startUrl appends as an encoded file URL in the content query.
 */
package com.taldaro.viewer.widget;

import android.net.Uri;

import com.google.gson.Gson;
import com.taldaro.viewer.game.asset.ContentAsset;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import app.game.GamePaths;

/**
 * A game content package (extra "content_id"), as the game asset update unpacked it under the
 * game content folder, run by the engine it names: its manifest.json describes it as a
 * ContentAsset, and the warmup engine's start page opens with the content's folder (query
 * "content").
 */
public class GameRuntimeActivity extends WebPackageActivity {
	private File contentDir;

	@Override
	protected File getStartFile() {
		String contentId = getIntent().getStringExtra("content_id");
		if (contentId == null) {
			return null;
		}
		contentDir = new File(GamePaths.INSTANCE.toGamePath(GamePaths.CONTENT), contentId);
		try (Reader manifest = new FileReader(new File(contentDir, "manifest.json"))) {
			ContentAsset content = new Gson().fromJson(manifest, ContentAsset.class);
			if (content == null || content.warmupEngineId == null) {
				return null;
			}
			return startFileIn(GamePaths.INSTANCE.toGamePath(GamePaths.ENGINE) + "/" + content.warmupEngineId, null);
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}

	@Override
	protected String startUrl(File start) {
		return super.startUrl(start) + "?content=" + Uri.encode("file://" + contentDir.getAbsolutePath() + "/");
	}
}
