/*
 * One helper reads the running package's own certificates from PackageManager, through the API its
 * platform level offers, and digests the first one.
 */
package com.fenvezo.crypto

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import java.security.MessageDigest

object CryptoUtils {
    /**
     * The app's own signing certificate as a Base64 SHA-1 digest without line breaks, the form
     * AppInfo lists its trusted keys in. Null when the package reports no certificate.
     */
    @JvmStatic
    fun getSignature(context: Context): String? {
        val packageManager = context.packageManager
        // From P on, signingInfo replaces the deprecated signatures field; a null signingInfo
        // gives null here.
        val certificates: Array<Signature>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo?.apkContentsSigners
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        }
        val certificate = certificates?.firstOrNull() ?: return null
        // SHA-1 gives 20 bytes, which Base64 writes as 28 characters ending in one '='.
        val digest = MessageDigest.getInstance("SHA-1").digest(certificate.toByteArray())
        return Base64.encodeToString(digest, Base64.NO_WRAP)
    }
}
