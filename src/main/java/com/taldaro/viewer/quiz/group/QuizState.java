/*
 * Int constants for marker group states (idle 0, answered 1, selected 2), used by
 * QuizGroup.setState and its checks of the stored exercise state.
 */
package com.taldaro.viewer.quiz.group;

import org.jetbrains.annotations.NotNull;

public final class QuizState {

    public static final int STATE_IDLE = 0;

    public static final int STATE_ANSWERED = 1;

    public static final int STATE_SELECTED = 2;

    @NotNull
    public static final QuizState INSTANCE = new QuizState();

    private QuizState() {
    }
}
