package com.taldaro.viewer.quiz.util;

import android.content.Context;

/**
 * Quiz state shared by the quiz views of the open book; cleared when a book is opened.
 */
public class QuizStateCleaner {

    /** A text quiz needs a non-empty answer before it can be submitted. */
    public static boolean answerRequired = false;
    /** MCQ: an empty answer text is never submittable. */
    public static boolean useStrictScoring = false;
    /** DDQ: every required dot must be selected. */
    public static boolean strictMode = false;
    /** CDQ: a connection must be drawn before checking. */
    public static boolean isActive = false;

    public static void clear(Context context) {
        answerRequired = false;
        useStrictScoring = false;
        strictMode = false;
        isActive = false;
    }
}
