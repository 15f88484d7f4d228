package app.sync2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import l5.l_2;
import l5.m_2;

/**
 * Suspending upload in Java form; the continuation resumes when the upload completes.
 */
public interface EventUploader {
    @m_2
    Object upload(@l_2 String eventType, @l_2 String eventId, long timestamp, @l_2 String sourceDevice, @l_2 PlaybackCallback callback, @l_2 Continuation<? super Unit> cont);
}
