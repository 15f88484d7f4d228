/*
 * Int constants for quiz display modes (off 0, on 1, locked 3), plus one shared instance. The
 * constructor is private.
 */
package com.taldaro.viewer.quiz.group;

import org.jetbrains.annotations.NotNull;

public final class QuizDisplayMode {

    public static final int MODE_OFF = 0;

    public static final int MODE_ON = 1;

    public static final int MODE_LOCKED = 3;

    @NotNull
    public static final QuizDisplayMode INSTANCE = new QuizDisplayMode();

    private QuizDisplayMode() {
    }
}
