package com.fenvezo.util.capture;

import functions.ActionCallback;

import kotlin.Unit;

import annotations.Keep;

public interface ScreenCaptureStrategy {
    public void onCaptureStart();

    /**
     * Implementations decide when, or whether, onFinish is invoked.
     */
    public void onCaptureFinished(@Keep ActionCallback<Unit> onFinish);
}
