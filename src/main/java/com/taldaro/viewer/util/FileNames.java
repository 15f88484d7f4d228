/*
 * Builds file paths for a user's page note images and page audio recordings, either under the
 * current book's folders or under a given book base folder. Each method starts from a folder
 * supplied by BookConfig and appends the user id plus an underscore only while someone is logged
 * in. It then appends a page-based name and an extension, so files from different users and from
 * logged-out use sit side by side in one folder.
 */
package com.taldaro.viewer.util;

import android.content.Context;

import com.taldaro.viewer.BookConfig;
import database.UserAccount;

public class FileNames
{
	public static final String AUDIO_EXT = ".m4a";
	public static final String MP3_EXT = ".mp3";

	public static String getPageImageName(Context context, int page)
	{
		StringBuilder sb = new StringBuilder(BookConfig.getPageNotesDir());
		if (UserAccount.isLoggedIn())
		{
			sb.append(UserAccount.getUserId(context));
			sb.append("_");
		}
		// For example, page 5 with user id u1 gives <notes dir>u1_5.png, or <notes dir>5.png when
		// logged out.
		sb.append(page).append(".png");
		return sb.toString();
	}

	public static String getPageImagePath(Context context, String bookBaseDir, int page)
	{
		// Builds the same name as getPageImageName, but under the notes folder built for
		// bookBaseDir instead of the current book.
		StringBuilder sb = new StringBuilder(BookConfig.buildPageNotesDir(bookBaseDir));
		if (UserAccount.isLoggedIn())
		{
			sb.append(UserAccount.getUserId(context));
			sb.append("_");
		}
		sb.append(page).append(".png");
		return sb.toString();
	}

	public static String getPreviewImageName(Context context, int page)
	{
		StringBuilder sb = new StringBuilder(BookConfig.getPageNotesDir());
		if (UserAccount.isLoggedIn())
		{
			sb.append(UserAccount.getUserId(context));
			sb.append("_");
		}
		// Preview images add a preview_ prefix, for example <notes dir>u1_preview_5.png.
		sb.append("preview_").append(page).append(".png");
		return sb.toString();
	}

	public static String getAudioName(Context context, String name)
	{
		StringBuilder sb = new StringBuilder(BookConfig.getRecordingDir());
		if (UserAccount.isLoggedIn())
		{
			sb.append(UserAccount.getUserId(context));
			sb.append("_");
		}
		sb.append(name).append(AUDIO_EXT);
		return sb.toString();
	}

	public static String getPageAudioName(Context context, int page, long timeStamp)
	{
		// Always uses .m4a. getPageAudioNameWithExt lets a caller pick another extension, such as
		// MP3_EXT.
		return getPageAudioNameWithExt(context, page, timeStamp, AUDIO_EXT);
	}

	public static String getPageAudioNameWithExt(Context context, int page,
			long timeStamp, String ext)
	{
		StringBuilder sb = new StringBuilder(BookConfig.getRecordingDir());
		if (UserAccount.isLoggedIn())
		{
			sb.append(UserAccount.getUserId(context));
			sb.append("_");
		}
		sb.append("page_").append(page);
		// For example, page 3 at timestamp 1000 gives page_3_1000.m4a after the optional user
		// prefix.
		sb.append("_").append(timeStamp).append(ext);
		return sb.toString();
	}

	public static String getPageAudioPath(Context context, String bookBaseDir,
			int page, long timeStamp)
	{
		// Same name as getPageAudioName, but under the recording folder built for bookBaseDir.
		StringBuilder sb = new StringBuilder(BookConfig.buildRecordingDir(bookBaseDir));
		if (UserAccount.isLoggedIn())
		{
			sb.append(UserAccount.getUserId(context));
			sb.append("_");
		}
		sb.append("page_").append(page);
		sb.append("_").append(timeStamp).append(AUDIO_EXT);

		return sb.toString();
	}
}
