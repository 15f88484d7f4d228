/*
 * Keeps the state of one exercise. Its ids come from the saved-state arguments, the stored
 * exercise state seeds statusLiveData, and the question views arrive later through setQuestions.
 * The submit, reveal and reset actions pass the questions and exerciseDao to ExerciseUtils and
 * then publish a status code. loadPages builds focus areas for the exercise from the surrounding
 * pages. setQuestions has to run before those actions, since until then they work on an empty
 * list.
 */
package com.taldaro.viewer.focus.viewmodel

import database.UserAccount
import android.content.Context
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.cyvenex.database.dao.ExerciseSubmitCountDao
import com.taldaro.room.dao.ExerciseDao
import com.taldaro.viewer.BookConfig
import com.taldaro.viewer.focus.PageArea
import com.taldaro.viewer.quiz.BaseQuizView
import com.taldaro.viewer.quiz.exercise.ExerciseUtils
import com.taldaro.viewer.util.PageContent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import focusarea.FocusAreaBuilder
import javax.inject.Inject
import lib.xmlparser.LObject
import android.context.SettingsStore
import dialogs.AgreeDialog

@HiltViewModel
class ExerciseViewModel @Inject constructor(
    @ApplicationContext context: Context,
    stateHandle: SavedStateHandle,
    private val exerciseSubmitCountDao: ExerciseSubmitCountDao,
    private val exerciseDao: ExerciseDao,
) : ViewModel() {
    private val productId = BookConfig.productId
    /**
     * Missing arguments fall back to an empty uid and to page and order 0.
     */
    val exerciseUid: String = stateHandle.get<String>("exerciseUID") ?: ""
    val page: Int = stateHandle.get<Int>("page") ?: 0
    val order: Int = stateHandle.get<Int>("order") ?: 0
    val bookUid: String = UserAccount.getUserId(context)
    private var questions: List<BaseQuizView>
    val statusLiveData: MutableLiveData<Int>
    val resultLiveData: MutableLiveData<Int>
    /**
     * Submits only once the stored submit count is at least 2. For example, no record reads as 0
     * and does nothing, while a count of 2 submits and sets status 3; the count itself is not
     * changed here.
     */
    fun submitIfLimitReached() {
        val exerciseSubmitCount = exerciseSubmitCountDao.getSubmitCount(bookUid, productId, exerciseUid)
        val count = if (exerciseSubmitCount != null) exerciseSubmitCount.submitCount else 0

        val submitted = count >= 2
        if (submitted) {
            ExerciseUtils.submit(bookUid, exerciseUid, exerciseDao, questions)
            statusLiveData.value = 3
        }
    }

    fun updateState(state: Int) {
        exerciseDao.setExerciseState(bookUid, exerciseUid, state)
        // The DAO is written first, then the same code is published to observers.
        statusLiveData.value = state
    }

    fun setQuestions(questions: List<BaseQuizView>) {
        this.questions = questions
    }

    fun showAnswers() {
        ExerciseUtils.showAnswers(bookUid, exerciseUid, exerciseDao, questions)
        statusLiveData.value = 1
    }

    fun resetExercise() {
        ExerciseUtils.reset(bookUid, exerciseUid, exerciseDao, questions)
        statusLiveData.value = 0
    }

    fun getQuestions(): List<BaseQuizView> {
        return questions
    }

    fun refreshQuestions() {
        for (quiz in questions) {
            quiz.refreshView()
        }
    }

    fun loadPages(context: Context, viewWidth: Int, viewHeight: Int): List<PageArea> {
        // Exercises of the page before, at and after the current one are keyed by page index, so
        // page 0 also asks for index -1. The filter ignores the page index, so a matching UniqueID
        // on any of the three pages is kept.
        return FocusAreaBuilder.createFocusAreas(context, viewWidth, viewHeight, object : SparseArray<List<LObject>>() {
            init {
                append(page - 1, PageContent.getExercises(page - 1))
                append(page, PageContent.getExercises(page))
                append(page + 1, PageContent.getExercises(page + 1))
            }
        }) { obj: LObject, _: Int -> matchesUid(obj) }
    }

    private fun matchesUid(obj: LObject): Boolean {
        return obj.getValue("UniqueID") == exerciseUid
    }

    val submitCount: Int
        get() {
            val exerciseSubmitCount = exerciseSubmitCountDao.getSubmitCount(bookUid, productId, exerciseUid)
            return if (exerciseSubmitCount != null) exerciseSubmitCount.submitCount else 0
        }
    val isAllSolved: Boolean
        get() = ExerciseUtils.isAllSolved(questions)
    val isAllSubmitted: Boolean
        get() = ExerciseUtils.isAllSubmitted(questions)
    val isAllCorrect: Boolean
        get() = ExerciseUtils.isAllCorrect(questions)
    val isAnyWrong: Boolean
        get() = ExerciseUtils.isAnyWrong(questions)
    /**
     * True only when every question is submitted and the current status is 0; a null status gives
     * false.
     */
    val isPerfectScore: Boolean
        get() {
            if (isAllSubmitted) {
                val state = statusLiveData.value
                return state != null && state == 0
            }
            return false
        }

    fun isHintEnabled(context: Context): Boolean {
        return SettingsStore.getBoolean(context, AgreeDialog.getFlushedKey(context), false)
    }

    /**
     * Runs after the property initializers above, so bookUid and exerciseUid are already set when
     * the stored state is read.
     */
    init {
        statusLiveData = MutableLiveData(exerciseDao.getExerciseState(bookUid, exerciseUid))
        resultLiveData = MutableLiveData()
        questions = emptyList()
    }
}
