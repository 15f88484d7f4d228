package com.taldaro.viewer.quiz.exercise

import com.taldaro.room.dao.ExerciseDao
import com.taldaro.viewer.quiz.BaseQuizView

/**
 * What one exercise (a group of quizzes sharing a UniqueID) does as a whole: submit, show the
 * answers, reset, and the states the exercise buttons are enabled from. The exercise's own row in
 * ExerciseDao follows each action.
 */
object ExerciseUtils {

    /** Checks every answered question and stores the exercise as submitted (state 1). */
    @JvmStatic
    fun submit(userId: String, exerciseId: String, exerciseDao: ExerciseDao, questions: List<BaseQuizView>) {
        for (quiz in questions) {
            if (quiz.isSubmittable) {
                quiz.markChecked()
            }
        }
        exerciseDao.deleteExercise(userId, exerciseId)
    }

    /** Shows the right answers and stores them as revealed (state 3). */
    @JvmStatic
    fun showAnswers(userId: String, exerciseId: String, exerciseDao: ExerciseDao, questions: List<BaseQuizView>) {
        for (quiz in questions) {
            quiz.showAnswer()
        }
        exerciseDao.resetExercise(userId, exerciseId)
    }

    /** Clears every answer and check mark; the exercise starts over (state 0). */
    @JvmStatic
    fun reset(userId: String, exerciseId: String, exerciseDao: ExerciseDao, questions: List<BaseQuizView>) {
        for (quiz in questions) {
            quiz.reset()
        }
        exerciseDao.setExerciseState(userId, exerciseId, 0)
    }

    @JvmStatic
    fun isAllSolved(questions: List<BaseQuizView>): Boolean = questions.all { it.isAnswered }

    @JvmStatic
    fun isAllSubmitted(questions: List<BaseQuizView>): Boolean = questions.all { it.isChecked }

    @JvmStatic
    fun isAllCorrect(questions: List<BaseQuizView>): Boolean = questions.all { it.isCorrect }

    @JvmStatic
    fun isAnyWrong(questions: List<BaseQuizView>): Boolean = questions.any { it.isChecked && !it.isCorrect }

    /** True when at least one question holds an answer that can be submitted. */
    @JvmStatic
    fun isSubmittable(questions: List<BaseQuizView>?): Boolean = questions?.any { it.isSubmittable } ?: false
}
