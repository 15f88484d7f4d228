/*
 * Saves and reads the last ETag per user and book for two sync kinds, strokes and activity, in the
 * private "synchronizer" preferences file it shares with the timestamp store. Each getter and
 * setter builds its key itself, so a read finds a value only if the matching setter used the same
 * uid and bid.
 */
package sync

import android.content.Context
import kotlin.jvm.JvmStatic

/**
 * ETag 저장소 헬퍼
 * 동기화 구분(스트로크/활동) 별 ETag 를 SharedPreferences 로 저장한다.
 */
object EtagStore {

    /** SharedPreferences 이름 */
    private const val SYNC_PREFS = "synchronizer"

    /** 스트로크 ETag 키 */
    private const val DRAWING_ETAG_PREFIX = "etag_drawing_"

    /** 활동 ETag 키 */
    private const val ACTIVITY_ETAG_PREFIX = "etag_activity_"

    /** 스트로크 ETag */
    @JvmStatic
    fun getDrawingEtag(context: Context, uid: String, bid: String): String? {
        val prefs = context.getSharedPreferences(SYNC_PREFS, Context.MODE_PRIVATE)
        // The prefix already ends in an underscore, so uid "u1" and bid "b2" give
        // "etag_drawing__u1_b2"; the setter must build an identical key.
        val key = buildString {
            append(DRAWING_ETAG_PREFIX)
            append("_")
            append(uid)
            append("_")
            append(bid)
        }
        // Returns null when nothing has been saved under this key.
        return prefs.getString(key, null)
    }

    /** 스트로크 ETag 저장 */
    @JvmStatic
    fun setDrawingEtag(context: Context, uid: String, bid: String, etag: String?) {
        val prefs = context.getSharedPreferences(SYNC_PREFS, Context.MODE_PRIVATE)
        val key = buildString {
            append(DRAWING_ETAG_PREFIX)
            append("_")
            append(uid)
            append("_")
            append(bid)
        }
        // apply writes to disk in the background; a null etag removes the key.
        prefs.edit().putString(key, etag).apply()
    }

    /** 활동 ETag */
    @JvmStatic
    fun getActivityEtag(context: Context, uid: String, bid: String): String? {
        val prefs = context.getSharedPreferences(SYNC_PREFS, Context.MODE_PRIVATE)
        val key = buildString {
            append(ACTIVITY_ETAG_PREFIX)
            append("_")
            append(uid)
            append("_")
            append(bid)
        }
        return prefs.getString(key, null)
    }

    /** 활동 ETag 저장 */
    @JvmStatic
    fun setActivityEtag(context: Context, uid: String, bid: String, etag: String?) {
        val prefs = context.getSharedPreferences(SYNC_PREFS, Context.MODE_PRIVATE)
        val key = buildString {
            append(ACTIVITY_ETAG_PREFIX)
            append("_")
            append(uid)
            append("_")
            append(bid)
        }
        prefs.edit().putString(key, etag).apply()
    }
}
