/*
 * Decides whether a touch rect hits a quiz: the quiz must be interactable, must have no Scorable
 * value or have it set to "true", and must overlap the rect.
 */
package com.taldaro.viewer.quiz;

import android.graphics.RectF;

public final class QuizHitChecker {

    public static final boolean isTouchingQuiz(BaseQuizView quizView, RectF pageCoordinate) {
        return checkQuizHit(quizView, pageCoordinate);
    }

    private static final boolean checkQuizHit(
            BaseQuizView quizView,
            RectF pageCoordinate
    ) {
        return quizView.isInteractable() &&
                (!quizView.isScorable() || quizView.isScoredTrue()) &&
                quizView.overlaps(pageCoordinate);
    }
}
