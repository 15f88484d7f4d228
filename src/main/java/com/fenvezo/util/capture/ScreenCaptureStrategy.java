package com.fenvezo.util.capture;

import functions.ActionCallback;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface ScreenCaptureStrategy {
    public void onCaptureStart();

    /**
     * Implementations decide when, or whether, onFinish is invoked.
     */
    public void onCaptureFinished(@NotNull ActionCallback<Unit> onFinish);
}
