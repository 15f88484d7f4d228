/*
 * Holds the folder paths of the open book as statics and loads its page images, thumbnails, button
 * images and answer images from those folders. setBaseDir, or reloadPaths, which passes
 * BookConfig.bookBaseDir, must run first, because the file loaders build their paths from the
 * folder strings it fills. initDecodeOptions sets the colour config that loadPageBitmap uses, and
 * getImgNames or resetImgNames must fill the page path list before any page is loaded. Both path
 * lists are read once and kept until a reset method clears them, reads them again and stores the
 * new count in BookConfig.totalPage.
 */
package com.taldaro.viewer.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

import com.fenvezo.io.FileReader;
import com.taldaro.viewer.BookConfig;
import com.taldaro.viewer.drm.DrmFileTypes;
import device.DisplayUtil;

public class AppConstants
{
	public static final int LAYOUT_NONE = 0;
	public static final int LAYOUT_SINGLE = 1;
	public static final int PAGE_CACHE_SIZE = 3;

	/**
	 * Base folder with a trailing separator, set by setBaseDir. SearchIndex also builds its paths
	 * from it.
	 */
	public static String rootDir;

	private static final String THUMBNAIL_DIR = "thumbnail";
	private static final String IMG_DIR = "img";
	private static final String RESOURCE_DIR = "resource";
	private static final String SUBTITLE_DIR = "subtitle";
	private static final String WIDGET_DIR = "widget";
	private static final String SCORM_DIR = "scorm";
	private static final String ANSWER_DIR = "answer";
	private static final String BUTTONS_DIR = "buttons";

	/**
	 * Filled by setBaseDir. The thumbnail and image paths have no trailing separator because they
	 * are listed as folders, while the answer and button paths end in one so a file name can be
	 * appended directly.
	 */
	private static String thumbnailDir;
	private static String imgDir;
	private static String answerDir;
	private static String buttonsDir;

	/**
	 * Filled by setBaseDir, each ending in a separator. MediaLauncher reads the resource, widget
	 * and scorm paths.
	 */
	public static String resourceDir;
	public static String subtitleDir;
	public static String widgetDir;
	public static String scormDir;

	/**
	 * Lazily filled path lists, where index i is used as the path of page i. Each stays null until
	 * its getter runs.
	 */
	private static String[] thumbnailNames;
	private static String[] imgNames;

	/**
	 * Stays null until initDecodeOptions runs.
	 */
	private static BitmapFactory.Options decodeOptions;

	/**
	 * Relative asset path of the buttons folder, used by loadButtonAsset. QUIZ_BUTTONS_PREFIX
	 * nests a quiz folder under it.
	 */
	public static final String BUTTONS_PREFIX = BUTTONS_DIR + File.separator;
	public static final String QUIZ_BUTTONS_PREFIX = BUTTONS_PREFIX + "quiz"
			+ File.separator;

	public static Bitmap loadAnswerImage(String name)
	{
		// The name is passed through DrmFileTypes.extensionFor and appended to the answer folder.
		// openFile returns null for a missing file.
		String path = answerDir + DrmFileTypes.extensionFor(name);
		InputStream in = openFile(path);
		Bitmap bitmap = BitmapFactory.decodeStream(in);

		IOUtils.closeQuietly(in);

		return bitmap;
	}

	public static Bitmap loadButtonAsset(Context context, String name, int width,
			int height)
	{
		// A null name or a size that is not positive returns null without opening anything.
		if (name != null && width > 0 && height > 0)
		{
			String path = BUTTONS_PREFIX + name;
			try
			{
				// Reads from the packaged app assets, not from the book folder.
				InputStream file = context.getAssets().open(path);
				Bitmap bitmap = BitmapFactory.decodeStream(file);
				// Scales to exactly width by height with filtering, without keeping the aspect
				// ratio.
				bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
				return bitmap;

			} catch (IOException e)
			{
				// An unreadable asset is logged, and the method falls through to return null.
				e.printStackTrace();
			}
		}
		return null;
	}

	public static Bitmap loadButtonImage(String name, int width, int height)
	{
		if (name != null && width > 0 && height > 0)
		{
			// Book button files are the name plus .ipf in the book's buttons folder.
			String path = buttonsDir + name + ".ipf";
			InputStream in = openFile(path);
			// A missing file returns null instead of being decoded.
			if (null != in)
			{
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
				return bitmap;
			}
		}
		return null;
	}

	/**
	 * Opens path only if the file exists, so a missing file or a failed open (which is logged)
	 * gives null instead of an exception. The caller owns the stream it gets.
	 */
	private static InputStream openFile(String path)
	{
		File file;
		FileInputStream fis = null;

		try
		{
			file = new File(path);
			if (file.exists())
			{
				fis = new FileInputStream(file);
			}

		} catch (IOException e)
		{
			e.printStackTrace();
		}

		return fis;
	}

	public static Bitmap loadResourceImage(String name)
	{
		// Same flow as loadAnswerImage, but under the resource folder.
		String file_path = resourceDir + DrmFileTypes.extensionFor(name);

		InputStream in = openFile(file_path);
		Bitmap bitmap = BitmapFactory.decodeStream(in);

		IOUtils.closeQuietly(in);

		return bitmap;
	}

	public static Bitmap loadPageBitmap(int whichPage)
	{
		Bitmap page_image = null;
		InputStream is = null;

		try
		{
			// whichPage indexes imgNames directly, so the list must already be filled and the
			// index must be in range.
			FileInputStream fis = new FileInputStream(imgNames[whichPage]);
			// Skips the first DrmFileTypes.getBlockSize() bytes so decoding starts after them.
			// setBaseDir sets that size.
			fis.skip(DrmFileTypes.getBlockSize());
			is = fis;
			page_image = BitmapFactory.decodeStream(is, null, decodeOptions);
			fis.close();
		} catch (IOException e)
		{
			// A read failure is logged and the method returns null.
			e.printStackTrace();
		}

		return page_image;
	}

	public static String[] getImgNames()
	{
		// Lists the image folder only on the first call. Later calls return the same array until
		// resetImgNames clears it.
		if (imgNames == null)
			imgNames = FileReader.listPaths(imgDir);

		return imgNames;
	}

	public static String getPagePrefix(String eventType)
	{
		// Any event type not matched below, including null, keeps the page prefix. For example,
		// "web" gives link/link_ and "quiz" gives page/page_.
		String prefix = "page" + File.separator + "page_";
		if ("audio".equals(eventType))
		{
			prefix = "sound" + File.separator + "sound_";
		} else if ("video".equals(eventType))
		{
			prefix = "video" + File.separator + "video_";
		} else if ("image".equals(eventType))
		{
			prefix = "image" + File.separator + "image_";
		} else if ("map".equals(eventType))
		{
			prefix = "map" + File.separator + "map_";
		} else if ("web".equals(eventType))
		{
			prefix = "link" + File.separator + "link_";
		} else if ("pen".equals(eventType))
		{
			prefix = "pen" + File.separator + "pen_";
		}
		return prefix;
	}

	public static String getThumbnailName(int pageNum)
	{
		// Returns null when the list is not loaded yet or pageNum is past its end.
		if (thumbnailNames != null && thumbnailNames.length > pageNum)
			return thumbnailNames[pageNum];
		else
			return null;
	}

	/**
	 * 해당 페이지의 썸네일 이미지를 리턴함.
	 * */
	public static Bitmap getThumbnailBitmap(int pageNum)
	{
		// Returns null for a negative page, and also when the drawable is missing or not backed by
		// a bitmap.
		if (pageNum < 0)
			return null;

		Bitmap thumbnail = null;

		Drawable td = getThumbnailDrawable(pageNum);

		if (td instanceof BitmapDrawable)
		{
			BitmapDrawable btd = (BitmapDrawable) td;
			thumbnail = btd.getBitmap();
		}

		return thumbnail;
	}

	/**
	 * 해당 페이지의 썸네일 이미지를 리턴함.
	 * */
	public static Drawable getThumbnailDrawable(int pageNum)
	{
		// Depends on getThumbnailNames having filled thumbnailNames. Pages out of range return
		// null.
		if (pageNum < 0 || pageNum >= thumbnailNames.length)
			return null;

		Drawable _thumbnail = null;

		InputStream is = openFile(thumbnailNames[pageNum]);
		// The stream is closed as soon as the drawable has been decoded.
		_thumbnail = Drawable.createFromStream(is, null);

		IOUtils.closeQuietly(is);

		return _thumbnail;
	}

	public static String[] getThumbnailNames(Context context)
	{
		if (thumbnailNames == null)
		{
			thumbnailNames = FileReader.listPaths(thumbnailDir);
			// An empty thumbnail folder finishes the calling Activity when the context is one. The
			// empty array is still cached and returned.
			if (thumbnailNames.length == 0)
			{
				if (context instanceof Activity)
				{
					((Activity) context).finish();
				}
			}
		}

		return thumbnailNames;
	}

	public static void initDecodeOptions(Context context)
	{
		decodeOptions = new BitmapFactory.Options();

		// When DisplayUtil.getMemoryClass reports more than 256, pages decode in ARGB_8888 at 4
		// bytes per pixel. Otherwise they use RGB_565 at 2 bytes, which halves page bitmap memory.
		if (DisplayUtil.getMemoryClass(context) > 256)
		{
			decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
		} else
		{
			decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		}
	}

	public static void resetImgNames()
	{
		// Clearing first makes getImgNames list the folder again, and its length becomes
		// BookConfig.totalPage.
		imgNames = null;
		String[] imgPaths = getImgNames();
		if (imgPaths != null)
			BookConfig.totalPage = imgPaths.length;
	}

	public static void resetThumbnailNames(Context context)
	{
		// Mirrors resetImgNames for thumbnails, so whichever reset runs last decides
		// BookConfig.totalPage.
		thumbnailNames = null;
		String[] imgPaths = getThumbnailNames(context);
		if (imgPaths != null)
			BookConfig.totalPage = imgPaths.length;
	}

	public static void reloadPaths()
	{
		setBaseDir(BookConfig.bookBaseDir);
	}

	public static void setBaseDir(String base)
	{
		// Rebuilds every folder path from base. For example, base /books/b1 gives resourceDir
		// /books/b1/resource/.
		rootDir = base + File.separator;

		// Also sets the block size that loadPageBitmap skips at the start of each page file.
		DrmFileTypes.setBlockSize(10);
		thumbnailDir = rootDir + THUMBNAIL_DIR;
		imgDir = rootDir + IMG_DIR;
		resourceDir = rootDir + RESOURCE_DIR + File.separator;
		subtitleDir = rootDir + SUBTITLE_DIR + File.separator;
		widgetDir = rootDir + WIDGET_DIR + File.separator;
		scormDir = rootDir + SCORM_DIR + File.separator;
		answerDir = rootDir + ANSWER_DIR + File.separator;
		buttonsDir = rootDir + BUTTONS_DIR + File.separator;

	}

	public static boolean isCached(String bookBaseDir)
	{
		// Builds the paths from the given folder without changing the stored paths, so it can
		// check any book. It returns true only when both File.length values are above zero.
		File f_thumb_dir = new File(bookBaseDir + File.separator + THUMBNAIL_DIR);
		File f_img_dir = new File(bookBaseDir + File.separator + IMG_DIR);
		return (f_thumb_dir.length() > 0 && f_img_dir.length() > 0);
	}

}
