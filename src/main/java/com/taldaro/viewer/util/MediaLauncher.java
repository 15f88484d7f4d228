/*
 * Resolves resource, widget and scorm paths from the AppConstants folders and starts showing media
 * for them. playVideo opens VideoActivity directly. Documents, local videos, image lists and URLs
 * are announced as MediaStates events on EventBus. The mode argument picks the event: 2 posts the
 * snapshot variant and 1 the plain state. Other modes post nothing, except in openImageList, where
 * every mode other than 2 posts ImageState. The three methods that open local files check that the
 * file exists first and show a file-not-found toast when it does not.
 */
package com.taldaro.viewer.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenvezo.io.FileReader;
import com.fenvezo.util.PathUtils;
import com.fenvezo.wrapper.EventBus;
import com.taldaro.viewer.R;
import com.taldaro.viewer.drm.DrmFileTypes;
import com.taldaro.viewer.video.SubtitleItem;
import com.taldaro.viewer.video.VideoActivity;
import app.viewer.state.MediaStates;

import java.io.File;
import java.util.List;

import lib.xmlparser.LObject;

public class MediaLauncher
{

	public static String getResourcePath(String resourceUri)
	{
		return resolvePath(AppConstants.resourceDir, resourceUri);
	}

	public static String resolvePath(String basePath, String resourceUri)
	{
		String path = resourceUri;
		// A null or empty uri is returned unchanged. Otherwise the extensionFor name is tried
		// under basePath, and if that file is absent the same path with a .ipf extension is
		// returned without checking that it exists.
		if (!TextUtils.isEmpty(path))
		{
			path = basePath + DrmFileTypes.extensionFor(resourceUri);
			if (!FileReader.exists(path))
				path = PathUtils.replaceExtension(path, ".ipf");
		}
		return path;
	}

	public static String getScormDir(String uri)
	{
		// Ends in a separator so file names inside the package folder can be appended directly.
		return AppConstants.scormDir + uri + File.separator;
	}

	public static String getResourceFile(String uri)
	{
		// Uses the same .ipf fallback as resolvePath, applied to the file name before the resource
		// folder is prefixed.
		String filename = DrmFileTypes.extensionFor(uri);
		if (!FileReader.exists(AppConstants.resourceDir + filename))
		{
			filename = PathUtils.replaceExtension(filename, ".ipf");
		}
		return AppConstants.resourceDir + filename;
	}

	public static String getWidgetDir(String uri)
	{
		return AppConstants.widgetDir + uri + File.separator;
	}

	public static void playVideo(Context context, String filePath, boolean mustWatch,
			boolean isLocalFile)
	{
		Intent intent = new Intent(context, VideoActivity.class);
		// The same codes as the state events below.
		intent.putExtra("sourceType", isLocalFile ? VideoActivity.SOURCE_LOCAL : VideoActivity.SOURCE_URL);
		// A local source is resolved to a resource file path, while a URL is passed on as given.
		intent.putExtra("source", isLocalFile ? getResourceFile(filePath) : filePath);
		intent.putExtra("mustWatch", mustWatch);
		context.startActivity(intent);
	}

	public static void openDocumentWithSubtitles(Context context, String uri,
			List<LObject> subs, List<SubtitleItem> speech, int mode)
	{
		// Resolves the path through resolvePath, so a missing file may already have been switched
		// to its .ipf name before the existence check.
		String path = getResourcePath(uri);
		File file = new File(path);
		if (file.exists())
		{
			if (2 == mode)
			{
				EventBus.post(new MediaStates.MediaSourceSnapshot(path, true, subs,
						speech));
			}
			else if (1 == mode)
			{
				EventBus.post(new MediaStates.MediaSourceState(path, true, subs, speech));
			}
		}
		else
		{
			Toast.makeText(context, context.getString(R.string.file_not_found),
					Toast.LENGTH_LONG).show();
		}
	}

	public static void openDocument(Context context, String uri, boolean landscape)
	{
		String path = getResourcePath(uri);
		File file = new File(path);
		if (file.exists())
		{
			EventBus.post(new MediaStates.MediaSourceSnapshot(path, landscape));
		}
		else
		{
			Toast.makeText(context, context.getString(R.string.file_not_found),
					Toast.LENGTH_LONG).show();
		}
	}

	public static void playVideoWithSubtitles(Context context, String uri,
			List<SubtitleItem> subs, int mode, boolean mustWatch)
	{
		// Videos resolve through getResourceFile, so the existence check also sees the .ipf
		// fallback.
		String path = getResourceFile(uri);
		File file = new File(path);
		if (file.exists())
		{
			if (2 == mode)
			{
				EventBus.post(new MediaStates.VideoStateSnapshot(path, subs, VideoActivity.SOURCE_LOCAL, mustWatch));
			}
			else if (1 == mode)
			{
				EventBus.post(new MediaStates.VideoState(path, subs, VideoActivity.SOURCE_LOCAL, mustWatch));
			}
		}
		else
		{
			Toast.makeText(context, context.getString(R.string.file_not_found),
					Toast.LENGTH_LONG).show();
		}
	}

	public static void openImageList(List<LObject> images, int mode)
	{
		// A null or empty list posts nothing.
		if (images != null && images.size() > 0)
		{
			String[] uris = new String[images.size()];
			for (int i = 0; i < images.size(); i++)
			{
				// Each object's Path value becomes one uri, in list order.
				uris[i] = images.get(i).getValue("Path");
			}

			if (2 == mode)
			{
				EventBus.post(new MediaStates.AnimatedImageState(uris));
			}
			else
			{
				EventBus.post(new MediaStates.ImageState(uris));
			}
		}
	}

	public static void playUrl(String url, int mode, boolean mustWatch)
	{
		// No existence check is made, because the source is a URL.
		if (2 == mode)
		{
			EventBus.post(new MediaStates.VideoStateSnapshot(url, VideoActivity.SOURCE_URL, mustWatch));
		}
		else if (1 == mode)
		{
			EventBus.post(new MediaStates.VideoState(url, VideoActivity.SOURCE_URL, mustWatch));
		}
	}
}
