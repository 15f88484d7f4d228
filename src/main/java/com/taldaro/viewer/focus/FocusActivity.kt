/*
 * Shows a group of pages in a swipeable slider, with toolbar buttons to check quiz answers, reveal
 * answers, reset, draw with a pen or highlighter, and close. onCreate builds the binding, has the
 * view model load pages sized to the screen, wraps them in the adapter, builds one page indicator
 * per page and registers on the event bus. Page changes and quiz events arrive through the bus and
 * update the indicator, the previous/next buttons and which toolbar buttons are enabled. Pen,
 * highlighter and answer reveal turn one another off, and pen or highlighter stops paging until it
 * is released. When finishing, the adapter's page numbers are posted on the bus before
 * unregistering.
 */
package com.taldaro.viewer.focus

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.fenvezo.wrapper.EventBus
import com.cyvenex.viewer.R
import com.cyvenex.viewer.databinding.ActivityFocusBinding
import com.taldaro.viewer.BookConfig
import com.taldaro.viewer.focus.viewmodel.GroupViewModel
import com.taldaro.viewer.quiz.exercise.ExerciseUtils
import com.taldaro.viewer.quiz.util.QuizPopup
import com.taldaro.viewer.util.PageContent
import com.taldaro.viewer.view.DrawingView2
import dagger.hilt.android.AndroidEntryPoint
import dialogs.AgreeDialog
import android.context.SettingsStore
import device.DeviceUtils
import viewer.focus.SliderAdapter
import app.viewer.state.MediaStates
import app.viewer.state.PositionEvents
import app.viewer.state.QuizStates
import com.squareup.otto.Subscribe
import resources2.DensityConverter

@AndroidEntryPoint
class FocusActivity : Hilt_FocusActivity(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Assigned in onCreate by setContentView; every click handler and bus handler reads through
     * it.
     */
    private lateinit var binding: ActivityFocusBinding
    private val viewModel: GroupViewModel by viewModels()
    private lateinit var sliderAdapter: SliderAdapter

    /**
     * One radio button per slider position, indexed by position; it stays empty when there is only
     * one page.
     */
    private lateinit var focusIndicator: MutableList<RadioButton>

    /**
     * Pages are reloaded for the new screen size, converted from dp to pixels, and handed to the
     * existing adapter.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val slideItems = viewModel.loadPages(
            this,
            DensityConverter.dpToPx(this, newConfig.screenWidthDp),
            DensityConverter.dpToPx(this, newConfig.screenHeightDp)
        )
        sliderAdapter.setPages(slideItems)
        // Reapplies the answer button's current selection as the editing flag on the reloaded
        // pages.
        sliderAdapter.setEditing(binding.focusAnswer.isSelected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_focus)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.focusCheck.setOnClickListener { focusToggle() }
        binding.focusAnswer.setOnClickListener { view -> toggleFocus(view) }
        binding.focusReset.setOnClickListener { requestReset() }
        binding.focusDrawingPen.setOnClickListener { toggleDrawing() }
        // Listens for layout passes until the pen button has been placed, so the popups can be
        // aligned to it.
        binding.focusDrawingPen.viewTreeObserver.addOnGlobalLayoutListener(this)
        binding.focusDrawingHighlight.setOnClickListener { toggleHighlight() }
        binding.focusClose.setOnClickListener { requestClose() }

        val slideItems =
            viewModel.loadPages(this, DeviceUtils.getScreenWidth(this), DeviceUtils.getScreenHeight(this))

        sliderAdapter = SliderAdapter(
            this,
            slideItems
        )
        binding.cropPageSlider.slider.attachAdapter(sliderAdapter)

        // Must run after the adapter exists because it reads the adapter's page count.
        focusIndicator()
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Page numbers are posted only when the activity is really finishing, not on a destroy the
        // system follows with recreation.
        if (isFinishing) {
            val pages = sliderAdapter.pageNumbers
            EventBus.post(QuizStates.QuizPageNumbers(pages))
        }
        EventBus.unregister(this)
    }

    override fun onGlobalLayout() {
        // A left edge above zero is taken as the sign that the pen button has been placed; until
        // then the listener stays registered and runs on every layout pass, and removing it first
        // makes the alignment run once.
        if (binding.focusDrawingPen.left > 0) {
            binding.focusDrawingPen.viewTreeObserver.removeOnGlobalLayoutListener(this)
            binding.popupDrawing.popup.onAlignerUpdated(binding.focusDrawingPen, 1)
            binding.popupDrawing.popup.setSaveDrawing(false)
            binding.popupHighlight.popup.onAlignerUpdated(binding.focusDrawingHighlight, 1)
            binding.popupHighlight.popup.setSaveDrawing(false)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Sets the toolbar state for the view model's page; if that page's area is out of range
        // the exception is printed and the buttons keep their layout defaults.
        try {
            val index = sliderAdapter.indexOfPage(viewModel.page)
            val page = sliderAdapter.getPageArea(index)
            updatePageNav(page)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * Saves the current page, then leaves edit mode and deselects the answer button.
     */
    private fun focusToggle() {
        sliderAdapter.savePage(binding.cropPageSlider.slider.currentItem)
        dismissEdit(true)
    }

    /**
     * Counterpart of attachEditPopup: the popup goes back to normal attachment and paging is
     * turned back on.
     */
    private fun attachPopup(view: DrawingView2) {
        sliderAdapter.attachPopup(view, binding.cropPageSlider.slider.currentItem)
        binding.cropPageSlider.slider.setPagingEnabled(true)
    }

    /**
     * Acts only when the pen is selected, so callers may invoke it unconditionally.
     */
    private fun disableDrawing() {
        if (binding.focusDrawingPen.isSelected) {
            binding.focusDrawingPen.isSelected = false
            binding.popupDrawing.popup.reset()
            attachPopup(binding.popupDrawing.popup)
        }
    }

    private fun disableHighlight() {
        if (binding.focusDrawingHighlight.isSelected) {
            binding.focusDrawingHighlight.isSelected = false
            binding.popupHighlight.popup.reset()
            attachPopup(binding.popupHighlight.popup)
        }
    }

    /**
     * dismissEdit runs first so answer mode and the answer button are cleared before the pen popup
     * is attached.
     */
    private fun enableDrawing() {
        dismissEdit(true)
        binding.focusDrawingPen.isSelected = true
        binding.popupDrawing.popup.setMode(1)
        attachEditPopup(binding.popupDrawing.popup)
    }

    private fun enableHighlight() {
        dismissEdit(true)
        binding.focusDrawingHighlight.isSelected = true
        binding.popupHighlight.popup.setMode(1)
        attachEditPopup(binding.popupHighlight.popup)
    }

    private fun focusIndicator() {
        focusIndicator = mutableListOf()
        // Indicators and arrows appear only for more than one page; with 3 pages, buttons with ids
        // 0, 1 and 2 are added, the first is checked, previous is disabled and next is enabled.
        if (sliderAdapter.pageCount > 1) {
            binding.radioGroup.visibility = View.VISIBLE
            binding.radioGroup.removeAllViews()
            for (i in 0 until sliderAdapter.pageCount) {
                val button = RadioButton(this)
                button.id = i
                button.isChecked = (i == 0)
                button.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                button.setButtonDrawable(R.drawable.selector_radio_page)
                focusIndicator.add(button)
                binding.radioGroup.addView(focusIndicator[i])
            }
            binding.cropPageSlider.previousButton.setOnClickListener {
                binding.cropPageSlider.slider.previousPage()
            }
            binding.cropPageSlider.previousButton.visibility = View.VISIBLE
            binding.cropPageSlider.previousButton.isEnabled = false
            binding.cropPageSlider.nextButton.setOnClickListener {
                binding.cropPageSlider.slider.nextPage()
            }
            binding.cropPageSlider.nextButton.visibility = View.VISIBLE
            binding.cropPageSlider.nextButton.isEnabled = true
        }
    }

    /**
     * PageContent is queried with pageIndex + 1. Check needs a scorable quiz, answer needs a
     * scorable quiz or an answer sheet plus the book setting, and reset needs any quiz. An area
     * with one unscorable quiz and no sheet gives check off, answer off and reset on.
     */
    private fun updatePageNav(pageArea: PageArea) {
        val quizzes = PageContent.getQuizzes(pageArea.pageIndex + 1, pageArea)
        val quiz = quizzes != null && quizzes.size > 0
        val scorable = PageContent.anyScorable(quizzes)
        val sheet = PageContent.hasAnswerSheetInArea(pageArea.pageIndex + 1, pageArea)
        binding.focusCheck.isEnabled = scorable
        binding.focusAnswer.isEnabled = (scorable || sheet) && BookConfig.showRevealAnswers
        binding.focusReset.isEnabled = quiz
    }

    /**
     * Reads a stored flag under the dialog's key; it defaults to false, so the dialog keeps
     * appearing until the flag is stored.
     */
    private fun checkAccess(): Boolean {
        return SettingsStore.getBoolean(
            this,
            AgreeDialog.getFlushedKey(this@FocusActivity),
            false
        )
    }

    private fun hasPendingQuiz(): Boolean {
        return sliderAdapter.isQuizPending
    }

    /**
     * With noButton false only the adapter's selection is cleared; toggleFocus uses that because
     * it flips the button itself afterwards.
     */
    private fun dismissEdit(noButton: Boolean) {
        sliderAdapter.clearSelectionState()
        if (noButton) {
            binding.focusAnswer.isSelected = false
        }
    }

    /**
     * Entering answer mode closes edit mode on the current page and turns off both pen and
     * highlighter.
     */
    private fun showAnswers() {
        // An open quiz popup is closed before the slider switches mode
        if (QuizPopup.isShowing()) {
            QuizPopup.hide(this)
            binding.cropPageSlider.slider.setLayerHeight(-1)
        }
        sliderAdapter.closeEditMode(binding.cropPageSlider.slider.currentItem)
        disableDrawing()
        disableHighlight()
    }

    /**
     * Paging stays off while this popup is attached; attachPopup turns it back on.
     */
    private fun attachEditPopup(view: DrawingView2) {
        sliderAdapter.attachEditPopup(view, binding.cropPageSlider.slider.currentItem)
        binding.cropPageSlider.slider.setPagingEnabled(false)
    }

    /**
     * Selection is read before it is flipped: a selected button means leaving answer mode, an
     * unselected one means entering it.
     */
    private fun toggleFocus(view: View) {
        if (view.isSelected) {
            dismissEdit(false)
        } else {
            showAnswers()
        }
        view.isSelected = !view.isSelected
    }

    /**
     * The pen is released first so at most one drawing tool is active; toggleDrawing mirrors this
     * for the highlighter.
     */
    private fun toggleHighlight() {
        disableDrawing()
        if (binding.focusDrawingHighlight.isSelected) {
            disableHighlight()
        } else {
            enableHighlight()
        }
    }

    private fun toggleDrawing() {
        disableHighlight()
        if (binding.focusDrawingPen.isSelected) {
            disableDrawing()
        } else {
            enableDrawing()
        }
    }

    /**
     * The dialog appears only when a quiz is pending and the flag is not stored; the screen exits
     * only on the agree button, and any other button leaves it open.
     */
    private fun requestClose() {
        if (hasPendingQuiz() && !checkAccess()) {
            AgreeDialog(this).setListener { button ->
                if (button.id == R.id.agree_button) {
                    exitFocus()
                }
            }.show()
        } else {
            exitFocus()
        }
    }

    @Subscribe
    fun onPageChanged(event: PositionEvents.PositionChange) {
        // The size check skips the indicator when none were built for a single page.
        if (focusIndicator.size > event.position) {
            focusIndicator[event.position].isChecked = true
        }
        // With 3 pages at position 2, previous is enabled and next is disabled because 2 + 1
        // equals the indicator count.
        binding.cropPageSlider.previousButton.isEnabled = (event.position != 0)
        binding.cropPageSlider.nextButton.isEnabled = (event.position + 1 != focusIndicator.size)
        // Changing page clears the answer selection and both drawing tools, and recomputes the
        // toolbar for the new page's area.
        dismissEdit(true)
        updatePageNav(sliderAdapter.getPageArea(event.position))
        disableDrawing()
        disableHighlight()
    }

    @Subscribe
    fun onQuizAnswerGroupRevealed(event: QuizStates.RevealAnswers) {
        // A reveal gives the page something to reset, so the reset button is enabled.
        binding.focusReset.isEnabled = true
    }

    @Subscribe
    fun onQuizAnswerRevealed(event: QuizStates.AnswerShown) {
        binding.focusReset.isEnabled = true
    }

    @Subscribe
    fun onQuizAnswered(event: QuizStates.QuizLinkState) {
        // Reset follows whether the adapter's current answers count as submittable.
        binding.focusReset.isEnabled = ExerciseUtils.isSubmittable(sliderAdapter.currentAnswers)
    }

    @Subscribe
    fun onQuizLayerUpdated(event: QuizStates.QuizPageNumber) {
        // Ignores layer updates for pages other than the one this screen shows.
        if (viewModel.page == event.pageNumber) {
            binding.focusReset.isEnabled = ExerciseUtils.isSubmittable(sliderAdapter.currentAnswers)
        }
    }

    // The inherited handlers are re-declared so the event bus finds them on this class
    @Subscribe
    override fun onAudioPlayRequested(event: MediaStates.MediaSourceState) {
        super.onAudioPlayRequested(event)
    }

    @Subscribe
    override fun onFlyinCloseRequested(event: MediaStates.EmptyImageState) {
        super.onFlyinCloseRequested(event)
    }

    @Subscribe
    override fun onFlyinRequested(event: MediaStates.ImageState) {
        super.onFlyinRequested(event)
    }

    @Subscribe
    override fun onFlyinVideoCloseRequested(event: MediaStates.AnimateState) {
        super.onFlyinVideoCloseRequested(event)
    }

    @Subscribe
    override fun onQuizAnswering(event: QuizStates.QuizAnswering) {
        super.onQuizAnswering(event)
    }

    @Subscribe
    override fun onVideoPlayRequested(event: MediaStates.VideoState) {
        super.onVideoPlayRequested(event)
    }

    /**
     * Reset disables itself until a later reveal or answer event enables it again, then clears the
     * current page and leaves edit mode.
     */
    override fun resetPageState() {
        binding.focusReset.isEnabled = false
        sliderAdapter.resetPage(binding.cropPageSlider.slider.currentItem)
        dismissEdit(true)
    }
}
