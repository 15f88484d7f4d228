/*
 * Builds filesystem paths for downloaded books and their thumbnails from static base directories.
 * initPaths must run first: it fills the cache, files and root directory fields, and until then
 * every base is null and getBookPath returns an empty string. getBookPath picks a base by storage
 * code, then appends the book id and an info directory taken from the book's info URL.
 * getThumbnailPath and getItemPath build on getBookPath, and getAppVersionName is a separate
 * package lookup.
 */
package com.taldaro;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.fenvezo.util.PathUtils;
import com.taldaro.database.BookRecord;

import device.StorageInfo;

import java.io.File;
import java.util.Locale;

public class StoragePaths {
    public static final String UNUSED_PLACEHOLDER = "unused";
    public static final String DEVICE_SAMSUNG = "samsung";
    public static final String BOOK_DIR_NAME = "book";
    public static final String BOOK_BASE_DIR_KEY = "book_base_dir";
    public static final String BID_KEY = "bid";
    public static final String PRODUCT_ID_KEY = "product_id";
    public static final String BLIND_MODE_KEY = "blind_mode";

    public static final int STORAGE_ROOT = 1;
    public static final int STORAGE_FILES = 2;

    private static String cacheDir;
    private static String filesDir;
    private static String rootDir;
    private static final String THUMBNAIL_FILE_NAME = "t_0001.ipf";

    /**
     * STORAGE_ROOT selects rootDir, and every other code, including unknown ones, falls back to
     * filesDir.
     */
    public static String getStorageBase(int storage) {
        return storage == STORAGE_ROOT ? rootDir : filesDir;
    }
    
    public static String getThumbnailPath(int storage, String bid, String infoUrl) {
        String bookPath = getBookPath(storage, bid, infoUrl);
        // getBookPath returns an empty string, not null, when the base is unset, and this check
        // turns that into null.
        if (!TextUtils.isEmpty(bookPath)) {
            return bookPath + "/thumbnail/" + THUMBNAIL_FILE_NAME;
        } else {
            return null;
        }
    }

    public static String getBookPath(int storage, String bid, String infoUrl) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(getStorageBase(storage))) {
            String storageBase = getStorageBase(storage);

            builder.append(storageBase);

            // Zip packages live directly under the book id; otherwise the book id is
            // prepended only when the URL path does not already contain it.
            String loweredXml = infoUrl.toLowerCase(Locale.US);
            if (loweredXml.endsWith(".zip")) {
                builder.append(bid);
            } else {
                String xmlDir = PathUtils.getInfoId(infoUrl);
                String loweredXmlDir = Uri.parse(infoUrl).getPath().toLowerCase(Locale.US);
                String loweredBid = bid.toLowerCase(Locale.US);
                // The match is a case-insensitive substring test, so bid "b1" also counts as
                // present in a path containing "ab12".
                if (!loweredXmlDir.contains(loweredBid)) {
                    builder.append(bid).append(File.separator);
                }
                builder.append(xmlDir);
            }
        }

        return builder.toString();
    }

    public static String getItemPath(BookRecord item) {
        // A null record yields null rather than the empty string getBookPath gives for an unset
        // base.
        return item != null ? getBookPath(item.storage, item.bid, item.xml) : null;
    }

    public static String getAppVersionName(Context c) {
        String appVersionName = null;
        try {
            // Returns null when the package lookup throws NameNotFoundException.
            appVersionName = c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersionName;
    }

    public static void initPaths(Context context) {
        // The trailing slash lets getBookPath append the book id directly after the base.
        cacheDir = context.getExternalCacheDir() + "/";
        filesDir = context.getExternalFilesDir(null) + "/";
        rootDir = StorageInfo.getRootDir(context);
    }
}
