package com.taldaro.viewer.quiz.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

    /** Size of a quiz's check mark, in pixels; MCQ choices are twice as large. */
    public static int CHECK_SIZE = 24;
    public static int checkRadius = 12;

    /** The check mark of a quiz: a small image at the quiz's top end, filled by the quiz. */
    public static View createCheckView(Context context, ViewGroup parent) {
        ImageView checkView = new ImageView(context);
        checkView.setLayoutParams(new FrameLayout.LayoutParams(CHECK_SIZE, CHECK_SIZE, Gravity.TOP | Gravity.END));
        checkView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return checkView;
    }

    /** Gives the text input of a quiz popup the focus and shows the keyboard for it. */
    public static void focusInput(View input) {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
