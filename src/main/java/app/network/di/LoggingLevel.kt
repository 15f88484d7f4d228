package app.network.di

import android.content.Context
import okhttp3.logging.HttpLoggingInterceptor

internal fun Context.getHttpLogLevel(): HttpLoggingInterceptor.Level {
    // BODY logs full headers and payloads, including tokens, for every package other than the one
    // named here.
    return when (packageName) {
        "com.example.reader" -> HttpLoggingInterceptor.Level.NONE
        else -> HttpLoggingInterceptor.Level.BODY
    }
}
