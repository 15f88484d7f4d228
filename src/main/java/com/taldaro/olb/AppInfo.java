/*
 * Answers questions about the running app from static data: a fixed package name, three fixed key
 * hash strings, and the version name read from the package manager. No method keeps state between
 * calls.
 */
package com.taldaro.olb;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfo {
    private static final String PACKAGE_NAME = "oxford.learners.bookshelf";

    private static final String KEY_HASH_1 = "hp0E7Uca50aEgdcL4y7iugqWYak=";
    private static final String KEY_HASH_2 = "TmgEEsOlVsQq07jF56oB70NOefQ=";
    private static final String KEY_HASH_3 = "19b27SILsUirUI7YwSQLoI4S4t4=";
    private static final String[] SIGNING_KEY_HASHES = {
        KEY_HASH_1,
        KEY_HASH_2,
        KEY_HASH_3
    };

    /**
     * @return hash keys
     */
    public static String[] getSigningKeyHashes() {
        // Returns the shared static array, not a copy, so a caller writing into it changes what
        // every later caller sees.
        return SIGNING_KEY_HASHES;
    }

    public static String getVersionName(Context context) {
        try {
            final String pkgName = context.getPackageName();
            return context.getPackageManager().getPackageInfo(pkgName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isBookshelfApp(Context context) {
        // The constant is the receiver, so a null package name gives false rather than throwing.
        return PACKAGE_NAME.equals(context.getPackageName());
    }
}
