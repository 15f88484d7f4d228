/*
 * Holds four process-wide flags that quiz views read, plus helpers that build and size a quiz's
 * views. The flags are static, so every quiz view shares one set, and they keep their values
 * across books until clear puts all four back to false; clear must run before the new book's quiz
 * views read them. The view helpers return new views with FrameLayout layout params, so the caller
 * must add each one to a FrameLayout for those params to apply.
 */
package com.taldaro.viewer.quiz.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldaro.viewer.R;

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

    /**
     * Resets every flag to false, the value each field starts with, so a new book starts from the
     * same state as a fresh process.
     */
    public static void clear(Context context) {
        answerRequired = false;
        useStrictScoring = false;
        strictMode = false;
        isActive = false;
    }

    /** Size of a quiz's check mark, in pixels; MCQ choices are twice as large. */
    public static int CHECK_SIZE = 24;
    /**
     * Set to half the default CHECK_SIZE, 12 of 24. The two are separate mutable fields, so
     * changing one leaves the other as it was.
     */
    public static int checkRadius = 12;

    /** The check mark of a quiz: a small image at the quiz's top end, filled by the quiz. */
    public static View createCheckView(Context context, ViewGroup parent) {
        ImageView checkView = new ImageView(context);
        // The mark is CHECK_SIZE pixels square in raw pixels, not dp. It is pinned to the top
        // corner on the end side. Because END follows layout direction, that is the top left in a
        // right-to-left layout.
        checkView.setLayoutParams(new FrameLayout.LayoutParams(CHECK_SIZE, CHECK_SIZE, Gravity.TOP | Gravity.END));
        // FIT_CENTER keeps the image's aspect ratio inside the square, so a non-square drawable is
        // letterboxed rather than stretched.
        checkView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return checkView;
    }

    /** Gives the text input of a quiz popup the focus and shows the keyboard for it. */
    public static void focusInput(View input) {
        input.requestFocus();
        // getSystemService can return null, which is why the keyboard call below is guarded.
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // requestFocus runs first because the input method shows the keyboard only for the
            // focused view. SHOW_IMPLICIT asks for the keyboard without forcing it.
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The text of a quiz's answer, filling the quiz's rect; type is the quiz kind (mcq, saq...). */
    public static TextView getAnswerView(Context context, String type, int width, int height) {
        TextView answerView = new TextView(context);
        answerView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        answerView.setGravity(Gravity.CENTER);
        // The quiz kind is kept as the view's tag, so later code can tell the kind from the view
        // alone.
        answerView.setTag(type);
        // With saving off, the framework does not restore this view's text when the activity is
        // recreated. The answer text then comes only from the quiz code.
        answerView.setSaveEnabled(false);
        return answerView;
    }

    /** The tap target that reveals a dot quiz's correct answer; it covers the quiz. */
    public static ImageView getRevealView(Context context, ViewGroup parent) {
        ImageView revealView = new ImageView(context);
        // MATCH_PARENT on both axes makes the view cover the whole quiz, so it takes every tap on
        // it.
        revealView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        revealView.setImageResource(R.drawable.blankIcon);
        return revealView;
    }

    /** Text size in sp for a quiz of the given height in px: the base size, shrunk to fit the height. */
    public static int scaledTextSize(Context context, int height, int base) {
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        // Gets 60% of the height, converted from px to sp by scaledDensity. A density of 0 or less
        // is treated as 1. The cast truncates. Example: height 100 at density 2 gives fit 30, so
        // base 18 returns 18. Height 40 gives fit 12, so the result is 12.
        int fit = (int) (height * 0.6f / (density > 0 ? density : 1f));
        // Caps the size at base and floors it at 1. A height of 0 still yields a size of 1, never
        // 0.
        return Math.max(1, Math.min(base, fit));
    }

    /**
     * Returns true as soon as one entry is true. A null array, an empty array or one with no true
     * entry returns false.
     */
    public static boolean hasAnySelected(boolean[] selected) {
        if (selected != null) {
            for (boolean each : selected) {
                if (each) {
                    return true;
                }
            }
        }
        return false;
    }
}
