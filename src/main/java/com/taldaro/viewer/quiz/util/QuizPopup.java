/*
 * Static entry points that show, replace or hide the one QuizInput inside the activity's
 * quiz_input_container. show reuses a QuizInput already in the container, or inflates one. It then
 * sets the quiz y, the starting text and the listener, and marks the popup shown. When another
 * answer was showing, the old listener first receives the current text through onAnswerChanged.
 */
package com.taldaro.viewer.quiz.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taldaro.viewer.R;

public class QuizPopup {
    /**
     * One flag is shared across all callers; the input is found in the container. context must be an Activity containing
     * quiz_input_container.
     */
    private static boolean answerShown;
    /**
     * Holds the view only during show. It is set to null at the end, so each call finds the view
     * in the container again.
     */
    private static QuizInput quizInput;

    private static void inflateQuizInput(final Context context) {
        final Activity activity = (Activity) context;
        ViewGroup areaB = (FrameLayout) activity.findViewById(R.id.quiz_input_container);
        quizInput = (QuizInput) LayoutInflater.from(context).inflate(R.layout.quiz_input, null);
        areaB.addView(quizInput);
    }

    protected static ViewGroup getContentContainer(final Context context) {
        final Activity activity = (Activity) context;
        return (FrameLayout) activity.findViewById(R.id.quiz_input_container);
    }

    /**
     * Closes the input, which removes it and saves its text, then clears everything else in the
     * container and marks the popup hidden.
     */
    public static void hide(Context context) {
        ViewGroup viewArea = getContentContainer(context);
        QuizInput quizInput = (QuizInput) viewArea.findViewById(R.id.quiz_input);

        if (quizInput != null) {
            quizInput.dismiss();
        }

        viewArea.removeAllViews();

        answerShown = false;
    }

    public static void markHidden() {
        answerShown = false;
    }

    public static boolean isShowing() {
        return answerShown;
    }

    /**
     * The submit runs before show replaces the text and the listener, so the old listener receives
     * the old text.
     */
    private static void prepareView(final Context context) {
        ViewGroup areaB = getContentContainer(context);
        quizInput = (QuizInput) areaB.findViewById(R.id.quiz_input);
        if (answerShown && quizInput != null) {
            quizInput.submitAnswer();
        }

        if (quizInput == null) {
            inflateQuizInput(context);
        }
    }

    public static void show(Context context,
                            String answer,
                            float viewY,
                            final OnAnswerListener listener) {
        prepareView(context);

        quizInput.setQuizY(viewY);
        quizInput.setAnswer(answer);
        quizInput.setOnAnswerListener(listener);
        answerShown = true;
        quizInput = null;
    }

    /**
     * onAnswerChanged comes from submitAnswer, onAnswerSaved comes on detach, and
     * onAnswerSubmitted comes from the submit button.
     */
    public interface OnAnswerListener {
        void onAnswerChanged(String input);

        void onAnswerSaved(String answer);

        void onAnswerSubmitted(final String answer);
    }
}
