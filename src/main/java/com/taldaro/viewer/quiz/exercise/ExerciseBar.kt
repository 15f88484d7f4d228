/*
 * A button bar for one exercise that submits, reveals or clears the answers of its linked quiz
 * views and moves between quiz groups. onFinishInflate must run first to find the buttons. bindBox
 * must then run before any click or event, because it sets exerciseId, order, boxes and links, and
 * the handlers dereference these with !!. Each action writes through ExerciseUtils and the DAOs,
 * posts an ExerciseEvents message on EventBus, then calls setButtonState, which re-reads the
 * stored submit count. While attached to a window, the bar listens on EventBus so that answer
 * edits reset the stored state.
 */
package com.taldaro.viewer.quiz.exercise

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import com.fenvezo.wrapper.EventBus
import com.cyvenex.database.dao.ExerciseSubmitCountDao
import com.taldaro.room.dao.ExerciseDao
import com.taldaro.viewer.BookConfig
import com.taldaro.viewer.R
import com.taldaro.viewer.quiz.BaseQuizView
import com.taldaro.viewer.quiz.group.QuizGroup
import com.taldaro.viewer.quiz.util.QuizPopup
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import database.UserAccount
import javax.inject.Inject
import app.viewer.state.ExerciseEvents
import app.viewer.state.QuizStates

@AndroidEntryPoint
class ExerciseBar : ExerciseBarBase {
    private var links: List<BaseQuizView> = ArrayList()
    private lateinit var submitAnswers: AppCompatButton
    private lateinit var revealAnswers: AppCompatImageButton
    private lateinit var clearAnswers: AppCompatImageButton
    private lateinit var previous: AppCompatImageButton
    private lateinit var next: AppCompatImageButton
    private var exerciseId: String? = null
    private var order = 0
    private var boxes: List<QuizGroup>? = null
    /**
     * Read once when the view is constructed. A later account change is not picked up.
     */
    private var userId: String = UserAccount.getUserId(context)
    private val productId = BookConfig.productId

    @Inject lateinit var exerciseSubmitCountDao: ExerciseSubmitCountDao
    @Inject lateinit var exerciseDao: ExerciseDao

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun submitAnswers() {
        ExerciseUtils.submit(
            userId,
            exerciseId!!,
            exerciseDao,
            links
        )
        // Posted only after ExerciseUtils.submit has stored the answers, so the score and
        // serialized answers come from the same links.
        EventBus.post(ExerciseEvents.SubmitExercise(exerciseId!!, ExerciseUtils.score(links), ExerciseUtils.serializeAnswers(links)))
        // State 1 re-queries the submit count, so the reveal button turns on as soon as the stored
        // count reaches REVEAL_THRESHOLD.
        setButtonState(1)
    }

    private fun clearAnswersInDb() {
        ExerciseUtils.clear(userId, exerciseId!!, exerciseDao, links)
        setButtonState(0)
    }

    private fun showClearDialog() {
        AlertDialog.Builder(context)
            .setTitle(R.string.clear_answers_title)
            .setMessage(R.string.clear_answers_message)
            .setCancelable(true)
            .setPositiveButton(
                R.string.ok
            ) { dialog: DialogInterface, _: Int ->
                clearAnswersInDb()
                dialog.dismiss()
                // After clearing, the bar removes itself from its parent. onDetachedFromWindow
                // then releases the links and unregisters from EventBus.
                removeFromParent()
            }
            .setNegativeButton(R.string.cancel)
            { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .show()
    }

    private fun removeFromParent() {
        if (parent is ViewGroup) {
            // If removal fails with either exception, the stack trace is printed and the bar stays
            // in place.
            try {
                (parent as ViewGroup).removeView(this)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    private fun updateNavigation(group: QuizGroup, groups: List<QuizGroup>) {
        // Both arrows are hidden when there is only one group. Otherwise each is enabled only if a
        // neighbouring group exists in that direction.
        previous.visibility = if (groups.size > 1) VISIBLE else GONE
        previous.isEnabled = ExerciseUtils.hasPrevious(group, groups)
        next.visibility = if (groups.size > 1) VISIBLE else GONE
        next.isEnabled = ExerciseUtils.hasNext(group, groups)
    }

    // state: 0 = not submitted, 1 = submitted, 3 = answers revealed
    private fun setButtonState(state: Int) {
        // A missing count record counts as 0. With REVEAL_THRESHOLD 2, a count of 1 leaves reveal
        // disabled and a count of 2 enables it.
        val submitCount = exerciseSubmitCountDao.getSubmitCount(userId, productId, exerciseId!!)?.submitCount ?: 0
        // Any value other than 0, 1 or 3 matches no branch and leaves the buttons unchanged.
        when (state) {
            0 -> {
                submitAnswers.setText(R.string.submit_answers)
                submitAnswers.isEnabled = ExerciseUtils.canSubmit(links)
                revealAnswers.isEnabled = submitCount >= REVEAL_THRESHOLD
                clearAnswers.isEnabled = ExerciseUtils.canClear(links)
            }
            1 -> {
                // Once every answer is correct, submitting again is blocked and the label changes
                // instead.
                if (ExerciseUtils.isAllCorrect(links)) {
                    submitAnswers.setText(R.string.all_correct)
                    submitAnswers.isEnabled = false
                } else {
                    submitAnswers.setText(R.string.submit_answers)
                    submitAnswers.isEnabled = ExerciseUtils.canSubmit(links)
                }
                revealAnswers.isEnabled = submitCount >= REVEAL_THRESHOLD
                clearAnswers.isEnabled = true
            }
            3 -> {
                submitAnswers.setText(R.string.answers_revealed)
                submitAnswers.isEnabled = false
                revealAnswers.isEnabled = false
                clearAnswers.isEnabled = true
                // Every linked quiz view gets onPageDetached after a reveal.
                links.forEach { link: BaseQuizView -> link.onPageDetached() }
            }
        }
    }

    private fun revealAnswersInDb() {
        val submitCount = exerciseSubmitCountDao.getSubmitCount(userId, productId, exerciseId!!)?.submitCount ?: 0
        // This repeats the threshold check, so a click on a reveal button whose state is out of
        // date still does nothing below the threshold.
        if (submitCount < REVEAL_THRESHOLD) return
        ExerciseUtils.reveal(userId, exerciseId!!, exerciseDao, links)
        EventBus.post(ExerciseEvents.RevealAnswer(exerciseId!!, BookConfig.answerRevealable))
        setButtonState(3)
    }

    @Subscribe
    fun onAnswerChanged(event: QuizStates.QuizLinkState) {
        val exerciseState = exerciseDao.getExerciseState(userId, exerciseId!!)
        // After a reveal (stored state 3), answer edits do not change the buttons or the stored
        // state.
        if (exerciseState == 3) return
        val link: BaseQuizView = event.link
        // Only events from this bar's own links reset the stored state to 0. The reveal button is
        // left as it was, because the submit count is not read here.
        if (ExerciseUtils.containsLink(links, link)) {
            submitAnswers.setText(R.string.submit_answers)
            submitAnswers.isEnabled = ExerciseUtils.canSubmit(links)
            clearAnswers.isEnabled = ExerciseUtils.canClear(links)
            exerciseDao.setExerciseState(userId, exerciseId!!, 0)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This is paired with unregister in onDetachedFromWindow, so the bar receives events only
        // while it is attached.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for (view in links) {
            // The links are released and the quiz popup is hidden before the bar stops listening.
            view.release()
        }
        QuizPopup.hide(context)
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        submitAnswers = findViewById(R.id.submit_answers)
        submitAnswers.setOnClickListener { submitAnswers() }

        revealAnswers = findViewById(R.id.reveal_answers)
        revealAnswers.setOnClickListener { revealAnswersInDb() }
        // Reveal visibility comes from BookConfig and is set once, at inflation.
        revealAnswers.visibility = if (BookConfig.showRevealAnswers) VISIBLE else GONE

        clearAnswers = findViewById(R.id.clear_answers)
        clearAnswers.setOnClickListener { showClearDialog() }

        previous = findViewById(R.id.previous)
        previous.setOnClickListener {
            // The bar only posts the target order. Its own order and exerciseId stay the same
            // until bindBox is called again.
            EventBus.post(
                ExerciseEvents.ExerciseSelectEvent(
                    exerciseId!!,
                    ExerciseUtils.getPreviousOrder(order, boxes!!)
                )
            )
        }
        next = findViewById(R.id.next)
        next.setOnClickListener {
            EventBus.post(
                ExerciseEvents.ExerciseSelectEvent(
                    exerciseId!!,
                    ExerciseUtils.getNextOrder(order, boxes!!)
                )
            )
        }
    }

    /**
     * Links and boxes are stored before updateNavigation and setButtonState run, because both of
     * those read them. ExerciseUtils.getState supplies the state code that picks the button
     * layout.
     */
    fun bindBox(box: QuizGroup, boxes: List<QuizGroup>) {
        exerciseId = box.exerciseId
        order = box.order
        links = ExerciseUtils.collectLinks(boxes)
        this.boxes = boxes
        updateNavigation(box, boxes)
        setButtonState(
            ExerciseUtils.getState(
                userId,
                exerciseId!!,
                links,
                exerciseDao
            )
        )
    }

    companion object {
        /**
         * This is the minimum stored submit count at which answers may be revealed.
         */
        private const val REVEAL_THRESHOLD = 2
    }
}
