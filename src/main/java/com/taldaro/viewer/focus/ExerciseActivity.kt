/*
 * Runs a focused exercise screen: a paging slider of question pages, with buttons to check,
 * submit, reset, change page and toggle a drawing or highlight overlay. onCreate wires the buttons
 * and builds the SliderAdapter from pages that ExerciseViewModel loads for the screen size, and
 * only then registers on the EventBus. Later bus events move between pages. When a page is ready,
 * the adapter's questions go to the view model and its LiveData is observed. The status value then
 * sets each button's text and enabled state. At most one overlay is active at a time, and it
 * blocks slider paging while active. When the activity is finishing, the current page index and
 * the page numbers are posted back on the bus.
 */
package com.taldaro.viewer.focus

import viewer.focus.SliderAdapter
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.fenvezo.wrapper.EventBus
import com.cyvenex.viewer.databinding.ActivityExerciseBinding
import com.taldaro.component.toast.ToastPopup
import com.taldaro.viewer.BookConfig
import oxford.learners.bookshelf.R
import com.taldaro.viewer.focus.viewmodel.ExerciseViewModel
import com.taldaro.viewer.quiz.util.QuizPopup
import com.taldaro.viewer.view.DrawingView2
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceUtils
import dialogs.AgreeDialog
import dialogs.ConfirmDialog
import app.viewer.state.MediaStates
import app.viewer.state.PositionEvents
import app.viewer.state.QuizStates
import resources2.DensityConverter

@AndroidEntryPoint
class ExerciseActivity : Hilt_ExerciseActivity(), ViewTreeObserver.OnGlobalLayoutListener {

    private lateinit var binding: ActivityExerciseBinding
    private lateinit var sliderAdapter: SliderAdapter
    private val viewModel: ExerciseViewModel by viewModels()
    /**
     * Guards the result observer so it is added only once, even though subscribeObservables runs
     * on every page-ready event.
     */
    private var observablesSubscribed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityExerciseBinding>(this, R.layout.activity_exercise).apply {
            viewModel = this@ExerciseActivity.viewModel
            lifecycleOwner = this@ExerciseActivity
            buttonDone.setOnClickListener { onResetClick(it) }
            buttonExtra.setOnClickListener { onSubmitClick(it) }
            // The submit button exists only when BookConfig allows answers to be revealed. When it
            // is GONE, its status-driven enabled state has no visible effect.
            buttonExtra.visibility = if (BookConfig.answerRevealable) View.VISIBLE else View.GONE
            buttonTopStart.setOnClickListener { onTopStartClick(it) }
            buttonPageNext.setOnClickListener { onZoomInClick(it) }
            buttonBottomEnd.setOnClickListener { onZoomOutClick(it) }
            buttonBottomStart.setOnClickListener { onDrawingPenClick(it) }
            // Alignment needs real button positions, so it waits for onGlobalLayout instead of
            // running here.
            buttonBottomStart.viewTreeObserver.addOnGlobalLayoutListener(this@ExerciseActivity)
            buttonTopEnd.setOnClickListener { onHighlightClick(it) }
            buttonPagePrevious.setOnClickListener { onPopupClick(it) }
        }

        // Pages are built for the full screen size in pixels. The slider starts on the adapter
        // position that matches viewModel.order.
        sliderAdapter = SliderAdapter(this, viewModel.loadPages(this, DeviceUtils.getScreenWidth(this), DeviceUtils.getScreenHeight(this)))

        binding.popupCropSlider.slider.apply {
            setSliderAdapter(sliderAdapter)
            currentItem = sliderAdapter.getPositionOf(viewModel.order)
        }

        updatePageButtons()
        updateButtonVisibility()

        // Registration comes last because the subscribers read binding and sliderAdapter, which
        // must already be set.
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Only a real finish reports page state. A destroy caused by recreation posts nothing.
        if (isFinishing) {
            val pageIndex = binding.popupCropSlider.slider.getCurrentPageIndex()
            val pageStates = sliderAdapter.pageNumbers
            EventBus.post(QuizStates.QuizPageNumbers(pageIndex, pageStates))
        }

        EventBus.unregister(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The new size arrives in dp and is converted to pixels to match the pixel sizes used in
        // onCreate. Reloading the pages replaces the questions, so they are handed to the view
        // model again.
        sliderAdapter.setPages(viewModel.loadPages(
                this,
                DensityConverter.dpToPx(this, newConfig.screenWidthDp),
                DensityConverter.dpToPx(this, newConfig.screenHeightDp)))

        viewModel.setQuestions(sliderAdapter.pageQuestions)
        updateButtonVisibility()
    }

    override fun onBackPressed() {
        // With a perfect score, Back asks through the confirm dialog instead of leaving at once.
        if (viewModel.isPerfectScore) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    // Aligns both drawing popups to their buttons once the buttons have been laid out.
    override fun onGlobalLayout() {
        // A left edge of 0 means the button is not placed yet, so the listener stays attached and
        // checks again on the next layout pass. Once the edge is placed, the listener is removed
        // so the alignment runs only once.
        if (binding.buttonBottomStart.left > 0) {
            binding.buttonBottomStart.viewTreeObserver.removeOnGlobalLayoutListener(this)
            binding.popupDrawing.popup.apply {
                onAlignerUpdated(binding.buttonBottomStart, 1)
                setSaveDrawing(false)
            }

            binding.popupHighlight.popup.apply {
                onAlignerUpdated(binding.buttonTopEnd, 1)
                setSaveDrawing(false)
            }
        }
    }

    override fun resetPageState() {
        viewModel.resetExercise()
    }

    @Subscribe
    override fun onQuizAnswering(event: QuizStates.QuizAnswering) {
        super.onQuizAnswering(event)
    }

    @Subscribe
    override fun onVideoPlayRequested(event: MediaStates.VideoState) {
        super.onVideoPlayRequested(event)
    }

    @Subscribe
    override fun onAudioPlayRequested(event: MediaStates.MediaSourceState) {
        super.onAudioPlayRequested(event)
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
    override fun onFlyinCloseRequested(event: MediaStates.EmptyImageState) {
        super.onFlyinCloseRequested(event)
    }

    @Subscribe
    fun onAnswerChanged(event: QuizStates.QuizLinkState) {
        // The event's contents are ignored. Any answer change returns the status to 0, except when
        // it is 3.
        if (viewModel.statusLiveData.value != 3) {
            viewModel.updateState(0)
        }
    }

    @Subscribe
    fun onPageChanged(event: PositionEvents.PositionChange) {
        binding.buttonPageNext.isEnabled = binding.popupCropSlider.slider.hasNextPage()
        binding.buttonBottomEnd.isEnabled = binding.popupCropSlider.slider.hasPreviousPage()
        // Any active overlay is closed on a page change, so drawing or highlighting is never left
        // attached to a page that is no longer shown.
        dismissDrawingPen()
        dismissHighlight()
    }

    @Subscribe
    fun onPageReady(event: PositionEvents.PageChange) {
        viewModel.setQuestions(sliderAdapter.pageQuestions)
        // This runs on every page-ready event. The status observer is rebuilt each time, while the
        // result observer is added only on the first call.
        subscribeObservables()
    }

    private fun subscribeObservables() {
        // The status observer is replaced, so a new page set redraws the buttons once.
        viewModel.statusLiveData.removeObservers(this)
        // When it is re-observed, LiveData delivers the current value to the new observer, which
        // is what triggers the redraw. For example, at status 0 with submitCount 1, the submit
        // button stays disabled even if every question is submitted. With submitCount 2 and
        // everything submitted, it is enabled.
        viewModel.statusLiveData.observe(this, Observer { status: Int? ->
            val count = viewModel.submitCount
            when (status) {
                0 -> {
                    binding.buttonDone.setText(R.string.exercise_check)
                    binding.buttonDone.isEnabled = viewModel.isAllSubmitted
                    binding.buttonExtra.isEnabled = (count >= 2 && viewModel.isAllSubmitted)
                    binding.buttonTopStart.isEnabled = viewModel.isAllSolved
                }
                1 -> {
                    if (viewModel.isAllCorrect) {
                        binding.buttonDone.setText(R.string.exercise_completed)
                        binding.buttonDone.isEnabled = false
                    } else {
                        binding.buttonDone.setText(R.string.exercise_check)
                        binding.buttonDone.isEnabled = viewModel.isAllSubmitted
                    }
                    binding.buttonExtra.isEnabled = count >= 2
                    binding.buttonTopStart.isEnabled = true
                }
                3 -> {
                    binding.buttonDone.setText(R.string.retry)
                    binding.buttonDone.isEnabled = false
                    binding.buttonExtra.isEnabled = false
                    binding.buttonTopStart.isEnabled = true
                    // At status 3 every button but the top-start one is disabled, and the
                    // questions are also refreshed through the view model.
                    viewModel.refreshQuestions()
                }
                else -> Unit
            }
        })

        if (observablesSubscribed) return
        observablesSubscribed = true
        viewModel.resultLiveData.observe(this, Observer { message: Int? ->
            message?.let {
                ToastPopup.make(binding.root, it, 2).show()
            }
        })
    }

    private fun updatePageButtons() {
        // With a single page, both navigation buttons are hidden. Otherwise each one is enabled
        // according to whether the slider can move in that direction.
        if (sliderAdapter.count > 1) {
            binding.buttonPageNext.visibility = View.VISIBLE
            binding.buttonPageNext.isEnabled = binding.popupCropSlider.slider.hasNextPage()
            binding.buttonBottomEnd.visibility = View.VISIBLE
            binding.buttonBottomEnd.isEnabled = binding.popupCropSlider.slider.hasPreviousPage()
        } else {
            binding.buttonPageNext.visibility = View.GONE
            binding.buttonBottomEnd.visibility = View.GONE
        }
    }

    private fun showExitDialog() {
        ConfirmDialog(this, { view: View -> onExitDialogClick(view) }).show()
    }

    private val isSliderLocked: Boolean
        get() = sliderAdapter.isQuizPending

    private fun onResetClick(view: View) {
        viewModel.showAnswers()
    }

    private fun onSubmitClick(view: View) {
        // Submitting does nothing at status 3. Otherwise an open QuizPopup is closed before the
        // view model submits.
        if (viewModel.statusLiveData.value != 3) {
            if (QuizPopup.isShowing()) {
                QuizPopup.hide(this)
            }
            viewModel.submitIfLimitReached()
        }
    }

    private fun onTopStartClick(view: View) {
        requestReset()
    }

    private fun onZoomInClick(view: View) {
        binding.popupCropSlider.slider.nextPage()
    }

    private fun onZoomOutClick(view: View) {
        binding.popupCropSlider.slider.previousPage()
    }

    private fun onDrawingPenClick(view: View) {
        toggleDrawingPen()
    }

    private fun onHighlightClick(view: View) {
        toggleHighlight()
    }

    private fun onPopupClick(view: View) {
        // The checks run in order: a locked slider with hints off needs agreement first, then a
        // perfect score asks through the exit dialog, and any other case leaves at once.
        if (isSliderLocked && !viewModel.isHintEnabled(this)) {
            AgreeDialog(this).setListener { view1: View -> onLeaveConfirmClick(view1) }.show()
        } else if (viewModel.isPerfectScore) {
            showExitDialog()
        } else {
            exitFocus()
        }
    }

    private fun onLeaveConfirmClick(view: View) {
        // Only the agree button leaves. Any other view closes the dialog without leaving.
        if (view.id == R.id.agree_button) {
            exitFocus()
        }
    }

    private fun onExitDialogClick(view: View) {
        // The primary button reveals the answers and then finishes. The secondary button finishes
        // without revealing them. Any other id does nothing.
        if (view.id == R.id.confirm_primary_button) {
            viewModel.showAnswers()
            finish()
        } else if (view.id == R.id.confirm_secondary_button) {
            finish()
        }
    }

    private fun updateButtonVisibility() {
        val tabletLandscape = DeviceUtils.isTablet(this) && !DeviceUtils.isPortrait(this)
        // On a tablet in landscape, the pen and highlight buttons are hidden. Any active tool is
        // dismissed first so slider paging is not left disabled with no button to turn it back on.
        if (tabletLandscape) {
            if (binding.buttonBottomStart.isSelected) {
                dismissDrawingPen()
            }
            if (binding.buttonTopEnd.isSelected) {
                dismissHighlight()
            }
        }
        binding.buttonBottomStart.visibility = if (tabletLandscape) View.GONE else View.VISIBLE
        binding.buttonTopEnd.visibility = if (tabletLandscape) View.GONE else View.VISIBLE
    }

    private fun toggleDrawingPen() {
        // The highlight is always closed first, so the two overlays are never active at the same
        // time.
        dismissHighlight()
        if (binding.buttonBottomStart.isSelected) {
            dismissDrawingPen()
        } else {
            showDrawingPen()
        }
    }

    private fun toggleHighlight() {
        // The reverse also holds: the drawing pen is closed before the highlight is toggled.
        dismissDrawingPen()
        if (binding.buttonTopEnd.isSelected) {
            dismissHighlight()
        } else {
            showHighlight()
        }
    }

    private fun showDrawingPen() {
        // The button's selected flag is the only record that the tool is active. The dismiss
        // methods read this flag.
        binding.buttonBottomStart.isSelected = true
        binding.popupDrawing.popup.setMode(1)
        disableSliderPaging(binding.popupDrawing.popup)
    }

    private fun showHighlight() {
        binding.buttonTopEnd.isSelected = true
        binding.popupHighlight.popup.setMode(1)
        disableSliderPaging(binding.popupHighlight.popup)
    }

    private fun disableSliderPaging(popup: DrawingView2) {
        // The popup is attached to the current page in edit mode, and paging is turned off so
        // strokes do not swipe the slider.
        sliderAdapter.attachEditPopup(popup, binding.popupCropSlider.slider.getCurrentItem())
        binding.popupCropSlider.slider.setPagingEnabled(false)
    }

    private fun dismissDrawingPen() {
        // Calling this while the pen is inactive does nothing, which is why page changes and
        // toggles can call it unconditionally.
        if (binding.buttonBottomStart.isSelected) {
            binding.buttonBottomStart.isSelected = false
            binding.popupDrawing.popup.reset()
            enableSliderPaging(binding.popupDrawing.popup)
        }
    }

    private fun dismissHighlight() {
        if (binding.buttonTopEnd.isSelected) {
            binding.buttonTopEnd.isSelected = false
            // The highlight popup is cleared, while the drawing popup is reset. In both cases the
            // popup is reattached in its normal mode before paging is turned back on.
            binding.popupHighlight.popup.clear()
            enableSliderPaging(binding.popupHighlight.popup)
        }
    }

    private fun enableSliderPaging(popup: DrawingView2) {
        // The popup is reattached to whichever page is current at dismissal.
        sliderAdapter.attachPopup(popup, binding.popupCropSlider.slider.getCurrentItem())
        binding.popupCropSlider.slider.setPagingEnabled(true)
    }
}
