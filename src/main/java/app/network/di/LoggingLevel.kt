package app.network.di

import android.content.Context
import android.content.pm.ApplicationInfo
import okhttp3.logging.HttpLoggingInterceptor

internal fun Context.getHttpLogLevel(): HttpLoggingInterceptor.Level {
    // BODY logs full headers and payloads, including tokens; it is used only in debuggable builds
    // of packages other than the one named here.
    return when (packageName) {
        "com.example.reader" -> HttpLoggingInterceptor.Level.NONE
        else -> if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
    }
}
