/*
 * Plays raw resources through one shared SoundPool limited to two streams, loading each resource
 * only once. playOrLoad plays at once when the resource's sound id is cached. Otherwise loadSound
 * starts a load and keeps the request in pendingLoads until the load-complete callback plays it
 * and caches the id. Each play hands its stream id to the caller's listener, and callers pass that
 * id to pauseStream, resumeStream or stopStream.
 */
package com.fenvezo.media

import android.content.Context
import android.media.SoundPool
import android.util.SparseIntArray
import androidx.annotation.RawRes
import kotlin.annotation.AnnotationRetention

object SoundPlayer {
    private val soundPool: SoundPool = SoundPool.Builder().setMaxStreams(2).build()
    /**
     * Maps resource id to loaded sound id; entries are added only after a successful load.
     */
    private val soundIds: SparseIntArray = SparseIntArray()
    /**
     * Maps the sound id returned by load to its resource id, loop value and listener until that
     * load completes.
     */
    private val pendingLoads = HashMap<Int, Triple<Int, Int, (Int) -> Unit>>()

    @kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
    private annotation class Priority

    private fun loadSound(
        context: Context,
        @RawRes resId: Int,
        @Priority soundPriority: Int,
        listener: (Int) -> Unit
    ) {
        // The pool has one load listener, so it finds the request of each completed load by the
        // sound id that load returned.
        soundPool.setOnLoadCompleteListener { soundPool, soundId, status ->
            val request = pendingLoads[soundId] ?: return@setOnLoadCompleteListener
            // The request is removed whatever the status, so after a failed load nothing is
            // cached, the listener is never called, and the next call loads again.
            pendingLoads.remove(soundId)
            val (resId, soundPriority, listener) = request
            if (status == 0) {
                // The value named soundPriority goes into play's loop argument, so 0 plays once
                // and -1 repeats until stopped, while 10 is the stream priority.
                val streamId: Int = soundPool.play(
                    soundId,
                    1f,
                    1f,
                    10,
                    soundPriority,
                    1f
                )
                listener(streamId)
                soundIds.put(resId, soundId)
            }
        }
        pendingLoads[soundPool.load(context, resId, 1)] = Triple(resId, soundPriority, listener)
    }

    private fun playOrLoad(
        context: Context,
        @RawRes resId: Int,
        @Priority soundPriority: Int,
        listener: (Int) -> Unit
    ) {
        // Int.MIN_VALUE marks a resource that has not been loaded yet; two calls before the first
        // load completes each start their own load.
        val soundId: Int = soundIds.get(resId, Int.MIN_VALUE)

        if (soundId == Int.MIN_VALUE) {
            loadSound(context, resId, soundPriority, listener)
        } else {
            listener(
                soundPool.play(
                    soundId,
                    1f,
                    1f,
                    10,
                    soundPriority,
                    1f
                )
            )
        }
    }

    @JvmStatic
    fun playSimple(context: Context, @RawRes resId: Int) {
        playOrLoad(context, resId, 0) { }
    }

    fun play(context: Context, @RawRes resId: Int, listener: (Int) -> Unit = {}) {
        playOrLoad(context, resId, 0, listener)
    }

    fun loop(context: Context, @RawRes resId: Int, listener: (Int) -> Unit = {}) {
        playOrLoad(context, resId, -1, listener)
    }

    fun autoPause() {
        soundPool.autoPause()
    }

    fun pauseStream(streamId: Int) {
        soundPool.pause(streamId)
    }

    fun resumeStream(streamId: Int) {
        soundPool.resume(streamId)
    }

    fun stopStream(streamId: Int) {
        soundPool.stop(streamId)
    }
}
