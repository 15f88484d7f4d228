/*
 * Keeps the last sync time per user and book as a long in the same "synchronizer" preferences file
 * the ETag store uses, under its own prefix.
 */
package sync

import android.content.Context
import kotlin.jvm.JvmStatic

/**
 * 타임스탬프 저장소 헬퍼
 * 동기화 시간 기록을 SharedPreferences 로 저장한다.
 */
object TimestampStore {

    /** SharedPreferences 이름 */
    private const val SYNC_PREFS = "synchronizer"

    /** 타임스탬프 키 접두사 */
    private const val TIMESTAMP_PREFIX = "timestamp_"

    /** 타임스탬프 조회 */
    @JvmStatic
    fun getTimestamp(context: Context, uid: String, bid: String): Long {
        val prefs = context.getSharedPreferences(SYNC_PREFS, Context.MODE_PRIVATE)
        // With uid "u1" and bid "b2" the key is "timestamp__u1_b2", doubled underscore included.
        val key = buildString {
            append(TIMESTAMP_PREFIX)
            append("_")
            append(uid)
            append("_")
            append(bid)
        }
        // A user and book pair never saved reads as 0.
        return prefs.getLong(key, 0)
    }

    /** 타임스탬프 저장 */
    @JvmStatic
    fun setTimestamp(context: Context, uid: String, bid: String, timestamp: Long) {
        val prefs = context.getSharedPreferences(SYNC_PREFS, Context.MODE_PRIVATE)
        val key = buildString {
            append(TIMESTAMP_PREFIX)
            append("_")
            append(uid)
            append("_")
            append(bid)
        }
        // Saved asynchronously with apply.
        prefs.edit().putLong(key, timestamp).apply()
    }
}
