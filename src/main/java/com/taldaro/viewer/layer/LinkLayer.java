/*
 * Builds a LinkButton for each media and answer-note link of a page and dispatches taps by the
 * link's element name to audio, web, image, video, page-jump, answer-note and activity launchers.
 * loadPage and loadPageWithArea rebuild the buttons only when the page index changes or the base
 * class flags a reload. They scale link rectangles either by the global content-to-view scale or
 * by a PageArea's options, and each sets displayMode for the MediaLauncher calls that take a
 * display mode. Audio links with a group id share one pressed state across their buttons. SCORM
 * and widget packages are fetched before their activity starts when not yet present.
 */
package com.taldaro.viewer.layer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import app.system.IntentUtils;
import drm.DrmSupport;
import app.viewer.state.MediaStates;

import com.fenvezo.util.PathUtils;
import com.fenvezo.wrapper.EventBus;
import com.taldaro.util.FileDownloader;
import com.taldaro.viewer.PageGeometry;
import com.taldaro.viewer.R;
import com.taldaro.viewer.focus.PageArea;
import com.taldaro.viewer.util.AppConstants;
import com.taldaro.viewer.util.MediaLauncher;
import com.taldaro.viewer.util.PageContent;
import com.taldaro.viewer.util.PageLayout;
import com.taldaro.viewer.video.SubtitleItem;
import com.taldaro.viewer.widget.GameRuntimeActivity;
import com.taldaro.viewer.widget.RtaActivity;
import com.taldaro.viewer.widget.ScormActivity;
import com.taldaro.viewer.widget.WidgetActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import lib.xmlparser.LObject;

public class LinkLayer extends PageLayer {

	/**
	 * MODE_PARTIAL after loadPage, MODE_FULL after loadPageWithArea; it is set even when the load
	 * skips rebuilding.
	 */
	private int displayMode = PageLayer.MODE_PARTIAL;

	public LinkLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only acts when the layout shows one page per view.
	 */
	private void openPen(LObject object) {
		PageLayout pageLayout = PageLayout.getInstance();
		if (pageLayout.isOnePagePerView()) {
			EventBus.post(new MediaStates.EmptyMediaState());
		}
	}

	/**
	 * Requires a "file" child with a Path; otherwise the tap does nothing.
	 */
	private void openRtaLink(LObject linkObject) {
		LObject fileObject = linkObject.getChildObject("file");
		if (fileObject == null || fileObject.getValue("Path") == null) {
			return;
		}

		startRtaActivity(fileObject.getValue("Path"));
	}

	/**
	 * Fetches the package with FileDownloader from the resource directory into a SCORM directory
	 * named from the path without its extension, unless it is already there. The activity then
	 * opens on that directory, either at once or from onScormDownloaded after a successful fetch.
	 */
	private void openScormLink(LObject linkObject) {
		LObject fileObject = linkObject.getChildObject("file");
		if (fileObject == null || fileObject.getValue("Path") == null) {
			return;
		}

		String filePath = fileObject.getValue("Path");
		String sourcePath = AppConstants.resourceDir + filePath;
		String destinationPath = MediaLauncher.getScormDir(PathUtils.removeExtension(filePath));
		if (FileDownloader.isDownloaded(destinationPath)) {
			startScormActivity(destinationPath);
		}
		else {
			new FileDownloader(getContext(), sourcePath, destinationPath, true, (success, resultPath) -> onScormDownloaded(success, resultPath)).execute();
		}
	}

	/**
	 * A "file" child takes precedence over a "url" child. MustWatch is true only for the text
	 * "true" in any case; a missing value counts as false.
	 */
	private void playVideoLink(LObject videoObject) {
		if (videoObject == null) {
			return;
		}

		// Full-screen playback comes from a boolean resource, not from the link.
		boolean videoFullScreen = getContext().getResources().getBoolean(R.bool.videoFullScreen);
		boolean videoMustWatch = "true".equalsIgnoreCase(videoObject.getValue("MustWatch"));
		if (videoObject.getChildObject("file") != null) {
			String path = videoObject.getChildObject("file").getValue("Path");
			if (path != null) {
				playVideoFile(path, getSubtitles(videoObject), videoMustWatch, videoFullScreen);
			}
		}
		else if (videoObject.getChildObject("url") != null) {
			String url = videoObject.getChildObject("url").value;
			if (url != null) {
				playVideoUrl(url, videoMustWatch, videoFullScreen);
			}
		}
	}

	/**
	 * With the external-browser resource set, tel: links (matched case-insensitively) go to the
	 * dialer. Other links open only when DrmSupport.isSupported, else a network toast shows.
	 * Without that resource the URL is posted as UrlState for a subscriber to handle.
	 */
	private void openWeb(String linkUrl) {
		if (getContext().getResources().getBoolean(R.bool.useExternalWebBrowser)) {
			if (linkUrl != null && linkUrl.toLowerCase(Locale.US).startsWith("tel:")) {
				IntentUtils.dialPhone(getContext(), linkUrl);
			} else {
				if (DrmSupport.isSupported(getContext())) {
					IntentUtils.openWebPage(getContext(), linkUrl);
				}
				else {
					Toast.makeText(getContext(), com.taldaro.viewer.R.string.networkUnavailable, Toast.LENGTH_SHORT).show();
				}
			}
		}
		else
		{
			EventBus.post(new MediaStates.UrlState(linkUrl));
		}
	}

	/**
	 * Needs a file Path and a "dir" attribute on the link; the destination comes from dir, and the
	 * file's Index is passed on to WidgetActivity, captured for the fetch callback.
	 */
	private void openWidgetLink(LObject linkObject) {
		LObject fileObject = linkObject.getChildObject("file");
		if (fileObject == null || fileObject.getValue("Path") == null || linkObject.getValue("dir") == null) {
			return;
		}

		String sourcePath = AppConstants.resourceDir + fileObject.getValue("Path");
		String destinationPath = MediaLauncher.getWidgetDir(linkObject.getValue("dir"));
		final String index = fileObject.getValue("Index");
		if (FileDownloader.isDownloaded(destinationPath)) {
			startWidgetActivity(destinationPath, index);
		}
		else {
			new FileDownloader(getContext(), sourcePath, destinationPath, true, (success, resultPath) -> onWidgetDownloaded(index, success, resultPath))
					.execute();
		}
	}

	/**
	 * Matches children by view id, which setGroupTouchListener sets to the group number, so every
	 * button of an audio group presses and releases together.
	 */
	private void setGroupPressed(int groupId, boolean isPressed) {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i).getId() == groupId) {
				getChildAt(i).setPressed(isPressed);
			}
		}
	}

	/**
	 * Full-screen playback ignores the subtitles and displayMode.
	 */
	private void playVideoFile(String path, List<SubtitleItem> commonSubtitles, boolean videoMustWatch, boolean videoFullScreen) {
		if (videoFullScreen) {
			MediaLauncher.playVideo(getContext(), path, videoMustWatch, true);
		}
		else {
			MediaLauncher.playVideoWithSubtitles(getContext(), path, commonSubtitles, displayMode, videoMustWatch);
		}
	}

	/**
	 * Both paths need DrmSupport.isSupported; otherwise a playback error toast shows.
	 */
	private void playVideoUrl(String url, boolean videoMustWatch, boolean videoFullScreen) {
		if (DrmSupport.isSupported(getContext())) {
			if (videoFullScreen) {
				MediaLauncher.playVideo(getContext(), url, videoMustWatch, false);
			}
			else {
				MediaLauncher.playUrl(url, displayMode, videoMustWatch);
			}
		}
		else {
			Toast.makeText(getContext(), R.string.menuPlaybackError, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Each link becomes a LinkButton positioned by layerOptions. Clickable audio links with a
	 * non-empty group get the group touch listener instead of a click listener. A group that is
	 * not an integer throws before addView, so that button is dropped and the loop goes on.
	 */
	private void addLinks(List<LObject> linkList, LayerItem.LayerOptions layerOptions) {
		if (linkList == null) {
			return;
		}

		for (int index = 0, size = linkList.size(); index < size; index++) {
			LObject link = linkList.get(index);
			try {
				LinkButton linkButton = new LinkButton(getContext(), null);
				linkButton.bindWithBase(link, getPageNumber(), layerOptions);
				if (linkButton.isClickable()) {
					if ("audio".equals(link.name) && !TextUtils.isEmpty(link.getValue("group"))) {
						int groupId = Integer.parseInt(link.getValue("group"));
						setGroupTouchListener(linkButton, groupId);
					} else {
						setLinkClickListener(linkButton);
					}
				}
				addView(linkButton);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	private void setLinkClickListener(final View view) {
		view.setOnClickListener(v -> onLinkClick(v));
	}

	/**
	 * Overwrites the view id with the group so setGroupPressed can find it.
	 */
	private void setGroupTouchListener(final View view, final int group) {
		view.setId(group);
		view.setOnTouchListener(new View.OnTouchListener() {
			private Rect rect;

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getActionMasked()) {
					// Bounds are stored in parent coordinates; later events add view.getLeft and
					// getTop to the local touch point before comparing. Example: a button at left
					// 100 touched at x 30 is checked at 130.
					case MotionEvent.ACTION_DOWN:
						rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
						setGroupPressed(group, true);
						break;
					// Audio plays only if the finger lifts inside the bounds recorded at
					// ACTION_DOWN.
					case MotionEvent.ACTION_UP:
						if (rect.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
							playAudio(view, (LObject) view.getTag());
						}
						setGroupPressed(group, false);
						break;
					case MotionEvent.ACTION_CANCEL:
						setGroupPressed(group, false);
						break;
					case MotionEvent.ACTION_MOVE:
						if (!rect.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
							setGroupPressed(group, false);
						}
						break;
				}
				// Returning false leaves the event to the view's own touch handling.
				return false;
			}
		});
	}

	/**
	 * Removes entries with an empty or missing Path in place and returns the same list, or null
	 * for null.
	 */
	private List<LObject> removeEmptyLinks(List<LObject> linkObjects) {
		if (linkObjects == null) {
			return linkObjects;
		}

		LObject linkObject;
		for (Iterator<LObject> iterator = linkObjects.iterator(); iterator.hasNext();) {
			linkObject = iterator.next();
			if (TextUtils.isEmpty(linkObject.getValue("Path"))) {
				iterator.remove();
			}
		}

		return linkObjects;
	}

	/**
	 * Never returns null; a link with no "subtitle" children gives an empty list.
	 */
	private List<SubtitleItem> getSubtitles(LObject parentObject) {
		List<SubtitleItem> subtitles = new ArrayList<>();
		List<LObject> subtitleObjects = parentObject.getChildArray("subtitle");
		if (subtitleObjects != null) {
			for (LObject item : subtitleObjects) {
				subtitles.add(new SubtitleItem(item));
			}
		}

		return subtitles;
	}

	/**
	 * Names not listed here are ignored.
	 */
	private void onLinkClick(View v) {
		final LObject linkObject = (LObject) v.getTag();
		switch (linkObject.name) {
			case "audio":
				playAudio(v, linkObject);
				break;
			case "map":
			case "web":
				openWeb(linkObject.value);
				break;
			case "image":
				showImages(linkObject.getChildArray("file"));
				break;
			case "video":
				playVideoLink(linkObject);
				break;
			case "pen":
				openPen(linkObject);
				break;
			case "rta":
				openRtaLink(linkObject);
				break;
			case "scorm":
				openScormLink(linkObject);
				break;
			case "game":
				openGameLink(linkObject);
				break;
			case "widget":
				openWidgetLink(linkObject);
				break;
			case "pagelink":
				// Index is one-based: Index "5" jumps to page index 4.
				jumpToPage(Integer.parseInt(linkObject.getValue("Index")) - 1);
				break;
			case "answernote":
				// The page's note layer is a sibling in the page layout.
				NoteLayer noteLayer = ((View) getParent()).findViewById(R.id.note_layer);
				if (noteLayer != null) noteLayer.openAnswerNote(((LinkButton) v).parseIndex(linkObject), v);
				break;
		}
	}

	private void onScormDownloaded(boolean success, String path) {
		if (success) {
			startScormActivity(path);
		}
	}

	private void onWidgetDownloaded(String index, boolean success, String path) {
		if (success) {
			startWidgetActivity(path, index);
		}
	}

	private void openGame(String gameCode) {
		Intent intent = new Intent(getContext(), GameRuntimeActivity.class);
		intent.putExtra("content_id", gameCode);
		getContext().startActivity(intent);
	}

	private void startRtaActivity(String rtaFile) {
		Intent intent = new Intent(getContext(), RtaActivity.class);
		intent.putExtra("path", rtaFile);
		getContext().startActivity(intent);
	}

	private void startScormActivity(String scormFile) {
		Intent intent = new Intent(getContext(), ScormActivity.class);
		intent.putExtra("path", scormFile);
		getContext().startActivity(intent);
	}

	private void startWidgetActivity(String widgetDir, String index) {
		Intent intent = new Intent(getContext(), WidgetActivity.class);
		intent.putExtra("path", widgetDir);
		intent.putExtra("index", index);
		getContext().startActivity(intent);
	}

	/**
	 * Empty-path files are dropped first, so the first remaining file is opened and the whole
	 * filtered list goes with it. Dimming stops for a LinkButton whenever any file remains.
	 */
	private void playAudio(View view, LObject linkObject) {
		List<LObject> linkObjects = removeEmptyLinks(linkObject.getChildArray("file"));
		if (linkObjects != null && linkObjects.size() > 0) {
			LObject audioObject = linkObjects.get(0);
			if ((audioObject != null) && (audioObject.getValue("Path") != null)) {
				MediaLauncher.openDocumentWithSubtitles(getContext(), audioObject.getValue("Path"), linkObjects, getSubtitles(linkObject), displayMode);
			}
			if (view instanceof LinkButton) {
				((LinkButton) view).stopDimming();
			}
		}
	}

	private void openGameLink(LObject linkObject) {
		if ((linkObject == null) || (linkObject.getValue("content_id") == null)) {
			return;
		}

		openGame(linkObject.getValue("content_id"));
	}

	private void showImages(List<LObject> fileObjects) {
		MediaLauncher.openImageList(fileObjects, displayMode);
	}

	private void jumpToPage(int targetPageIndex) {
		EventBus.post(new MediaStates.PageRangeState(targetPageIndex, getPageIndex()));
	}

	/**
	 * Links come from the area's media only, without answer notes, scaled by
	 * pageArea.createLayer(). If the index is unchanged and no reload is pending, the existing
	 * buttons stay and only displayMode changes.
	 */
	public void loadPageWithArea(int pageIndex, PageArea pageArea) {

		if ((getPageIndex() != pageIndex) || isReloadNeeded()) {
			super.loadPage(pageIndex);
			addLinks(PageContent.getMedia(getPageNumber(), pageArea), pageArea.createLayer());
		}

		this.displayMode = PageLayer.MODE_FULL;
	}

	@Override
	public void loadPage(int pageIndex) {
		if ((getPageIndex() != pageIndex) || isReloadNeeded()) {
			super.loadPage(pageIndex);
			// Media and answer notes share the same scale with no offset.
			addLinks(PageContent.getMedia(getPageNumber()), new LayerItem.LayerOptions(PageGeometry.contentToViewScale));
			addLinks(PageContent.getAnswerNotes(getPageNumber()), new LayerItem.LayerOptions(PageGeometry.contentToViewScale));
		}

		this.displayMode = PageLayer.MODE_PARTIAL;
	}
}
