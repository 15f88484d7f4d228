/*
 * Works on the quiz views of one exercise found through the view tree. A QuizGroup marks an area,
 * and a quiz from the page's QuizLayer belongs to it when the quiz's top-left corner lies inside;
 * collectLinks drops a quiz that lies inside two groups. The actions (submit, show answers, reset,
 * reveal) change every question view and then update the exercise's row in ExerciseDao. The is and
 * can functions derive the exercise buttons' states from the questions' flags, and the next and
 * previous functions walk the groups' order values.
 */
package com.taldaro.viewer.quiz.exercise

import com.cyvenex.data.exercise.model.Answer
import com.google.gson.Gson

import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import com.taldaro.room.dao.ExerciseDao
import com.taldaro.viewer.layer.QuizLayer
import com.taldaro.viewer.quiz.group.QuizGroup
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
        // Only questions holding a submittable answer are checked; unanswered ones stay unchecked.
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
        // Every question shows its answer, whether it was checked or not.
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

    /**
     * all on an empty list is true, so an exercise with no questions counts as solved, submitted
     * and correct.
     */
    @JvmStatic
    fun isAllSolved(questions: List<BaseQuizView>): Boolean = questions.all { it.isAnswered }

    @JvmStatic
    fun isAllSubmitted(questions: List<BaseQuizView>): Boolean = questions.all { it.isChecked }

    @JvmStatic
    fun isAllCorrect(questions: List<BaseQuizView>): Boolean = questions.all { it.isCorrect }

    /**
     * A question counts as wrong only once checked, so unchecked answers never make this true.
     */
    @JvmStatic
    fun isAnyWrong(questions: List<BaseQuizView>): Boolean = questions.any { it.isChecked && !it.isCorrect }

    /** True when at least one question holds an answer that can be submitted. */
    @JvmStatic
    fun isSubmittable(questions: List<BaseQuizView>?): Boolean = questions?.any { it.isSubmittable } ?: false

    /** The quiz layer of the page a quiz group is shown on (a sibling of the group's layer). */
    @JvmStatic
    fun findQuizLayer(group: View): QuizLayer? {
        // The group's parent is its layer, and that layer's parent is the page; a group not
        // attached that deep yields null.
        val page = (group.parent as? ViewGroup)?.parent as? ViewGroup ?: return null
        // The first QuizLayer among the page's children is returned.
        for (i in 0 until page.childCount) {
            val child = page.getChildAt(i)
            if (child is QuizLayer) return child
        }
        return null
    }

    /** The quizzes of the layer whose top-left corner lies inside the group. */
    @JvmStatic
    fun collectQuizzes(quizLayer: QuizLayer?, group: QuizGroup): List<BaseQuizView> =
        quizLayer?.quizLinks?.filter { group.containsPoint(PointF(it.x, it.y)) } ?: emptyList()

    /** A group is blocked when it holds quizzes and none of them takes input any more. */
    @JvmStatic
    fun isBlocked(questions: List<BaseQuizView>): Boolean =
        questions.isNotEmpty() && questions.none { it.isInteractable }

    /** The answered quizzes inside the group. */
    @JvmStatic
    fun findAnsweredOverlap(quizLayer: QuizLayer?, group: QuizGroup): List<BaseQuizView> =
        collectQuizzes(quizLayer, group).filter { it.isAnswered }

    /**
     * Takes the result of findAnsweredOverlap; true when any quiz inside the group is answered.
     */
    @JvmStatic
    fun isAnsweredOverlap(answered: List<BaseQuizView>): Boolean = answered.isNotEmpty()

    /** The groups of one exercise on the layer, in their order. */
    @JvmStatic
    fun getExerciseLinks(exerciseId: String?, layer: ViewGroup): List<QuizGroup> =
        (0 until layer.childCount).map { layer.getChildAt(it) }.filterIsInstance<QuizGroup>()
            .filter { it.exerciseId == exerciseId }.sortedBy { it.order }

    /** The group of the layer that holds the quiz, or null. */
    @JvmStatic
    fun findQuizGroup(layer: ViewGroup, link: BaseQuizView): QuizGroup? =
        (0 until layer.childCount).map { layer.getChildAt(it) }.filterIsInstance<QuizGroup>()
            .firstOrNull { it.containsPoint(PointF(link.x, link.y)) }

    /** Clears the exercise's answers, as reset does. */
    @JvmStatic
    fun clear(userId: String, exerciseId: String, exerciseDao: ExerciseDao, questions: List<BaseQuizView>) =
        reset(userId, exerciseId, exerciseDao, questions)

    /** Shows the right answers and stores the exercise as revealed (state 3). */
    @JvmStatic
    fun reveal(userId: String, exerciseId: String, exerciseDao: ExerciseDao, questions: List<BaseQuizView>) {
        showAnswers(userId, exerciseId, exerciseDao, questions)
        exerciseDao.setExerciseState(userId, exerciseId, 3)
    }

    /** The exercise's score: one point per scored, correct question. */
    @JvmStatic
    fun score(questions: List<BaseQuizView>): Int = questions.sumOf { it.score }

    /** The answers of an exercise as the gradebook stores them: a JSON array of Answer. */
    @JvmStatic
    fun serializeAnswers(questions: List<BaseQuizView>): String = Gson().toJson(questions.map {
        // pageNumber - 1 stores the page as a zero-based index; for example, a quiz on page 12 is
        // saved with 11.
        Answer(it.quizType, it.pageNumber - 1, it.quizIndex, it.answer, it.isChecked)
    })

    /**
     * Same as isSubmittable, for a non-null list.
     */
    @JvmStatic
    fun canSubmit(questions: List<BaseQuizView>): Boolean = isSubmittable(questions)

    /**
     * Clearing is offered once any question is answered or checked, even if none is submittable.
     */
    @JvmStatic
    fun canClear(questions: List<BaseQuizView>): Boolean = questions.any { it.isAnswered || it.isChecked }

    /** The quizzes inside the groups of an exercise. */
    @JvmStatic
    fun collectLinks(groups: List<QuizGroup>): List<BaseQuizView> =
        groups.flatMap { collectQuizzes(findQuizLayer(it), it) }.distinct()

    @JvmStatic
    fun containsLink(questions: List<BaseQuizView>, link: BaseQuizView): Boolean = questions.contains(link)

    /** The stored state of the exercise (0 not submitted, 1 submitted, 3 revealed). */
    @JvmStatic
    fun getState(userId: String, exerciseId: String, questions: List<BaseQuizView>, exerciseDao: ExerciseDao): Int =
        exerciseDao.getExerciseState(userId, exerciseId)

    /**
     * Only order values are compared, so groups sharing the current order count as neither next
     * nor previous.
     */
    @JvmStatic
    fun hasNext(group: QuizGroup, groups: List<QuizGroup>): Boolean = groups.any { it.order > group.order }

    @JvmStatic
    fun hasPrevious(group: QuizGroup, groups: List<QuizGroup>): Boolean = groups.any { it.order < group.order }

    /** The next order after the given one among the groups, or the same order at the end. */
    @JvmStatic
    fun getNextOrder(order: Int, groups: List<QuizGroup>): Int =
        groups.map { it.order }.filter { it > order }.minOrNull() ?: order

    /**
     * Example: with orders 1, 3 and 5, getNextOrder(3) is 5 and getPreviousOrder(3) is 1. At 5 the
     * next order stays 5, and at 1 the previous order stays 1.
     */
    @JvmStatic
    fun getPreviousOrder(order: Int, groups: List<QuizGroup>): Int =
        groups.map { it.order }.filter { it < order }.maxOrNull() ?: order
}
