package com.fenvezo.util.capture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface ScreenCaptureStrategy {
    public void startListening(@NotNull Function0<Unit> onScreenCaptureListener);

    /**
     * After this the listener given to startListening is no longer invoked.
     */
    public void stopListening();
}
