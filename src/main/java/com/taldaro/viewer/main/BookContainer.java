/*
 * Hosts the book pages and switches the active presenter (activeView) between curl and slide
 * paging. Bus events for quiz answering and word search shrink the container by the keyboard
 * height (raised) and restore it afterwards. Opening an answer sheet, reference image or video
 * "sinks" the pages by animating the top margin down, and sets a bit in openFlags. Close events
 * mask openFlags, and the layout is restored once it reaches zero. Touches are only observed, for
 * tap, double-tap zoom and pinch-out to a page overview activity.
 */
package com.taldaro.viewer.main;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;


import com.fenvezo.wrapper.EventBus;
import com.taldaro.viewer.BookConfig;
import com.taldaro.viewer.PageGeometry;
import com.taldaro.viewer.R;
import com.taldaro.viewer.main.curl.CurlPagePresenter;
import com.taldaro.viewer.main.slider.SlideWrapper;
import com.taldaro.viewer.main.slider.SliderAdapter;
import com.taldaro.viewer.quiz.group.QuizGroup;
import com.taldaro.viewer.supplement.SupplementViewHelper;
import com.taldaro.viewer.util.PageLayout;
import com.taldaro.viewer.util.PageLoader;
import com.squareup.otto.Subscribe;

import device.DeviceUtils;
import app.viewer.state.MediaStates;
import app.viewer.state.QuizStates;
import app.viewer.state.SearchEvents;
import app.viewer.state.ViewerPlaceholders;

import java.util.List;

public class BookContainer extends FrameLayout {
    /**
     * Sink animation length in milliseconds; KEYBOARD_DURATION is the raise animation length.
     */
    public static final int ANIMATION_DURATION = 320;
    public static final int KEYBOARD_DURATION  = 320;
    /**
     * Pixels subtracted in getSinkTo so the pages stop short of the full supplement height.
     */
    public static final int SINK_MARGIN        = 60;

    private final Context appContext;
    private SlideWrapper slideWrapper;
    private CurlPagePresenter curlPresenter;
    private SlideBase activeView;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    /**
     * Bits for open supplement panels; restoreAfterClose does nothing unless this is zero.
     */
    private int openFlags = 0;
    /**
     * Container height captured when a sink starts. The sink animation shrinks from it, and
     * restore returns to it.
     */
    private int previousHeight = 0;

    public BookContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        appContext = context;

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            private final float scaleThreshold = 0.96f;
            private long nextScaleTime = 0L;

            @Override
            public void onScaleEnd(@NonNull ScaleGestureDetector detector) {
                int pageNumber = PageLayout.getInstance().getCurrentPage();
                // A pinch that ends below factor 0.96 opens the zoom-out activity. The 500 ms
                // cooldown ignores a repeat: after a trigger at time t, further pinches before
                // t+500 do nothing.
                if (detector.getScaleFactor() < scaleThreshold && System.currentTimeMillis() > nextScaleTime) {
                    nextScaleTime = System.currentTimeMillis() + 500;
                    startPageActivity(context, pageNumber);
                }
            }
        });

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent arg0) {
                EventBus.post(new ViewerPlaceholders.SingleTap());
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                // Zoom happens only when the orientation is not 2 and the screen height equals
                // PageGeometry.displayHeight. Returning false leaves the event unconsumed.
                if (BookConfig.orientation != 2) {
                    if (activeView == null) return false;

                    if (DeviceUtils.getScreenHeight(context) == PageGeometry.displayHeight) {
                        activeView.zoomAt(e.getX(), e.getY());
                    }
                }
                return false;
            }
        });

        // Page bitmaps from the loader go to whichever presenter is active, and are dropped while
        // none is.
        PageLoader.getInstance().addBitmapListener(this::onPageBitmap);
    }

    private boolean hasActivityView() {
        // The cast assumes the context is an Activity. The panel open and close events act only
        // when that activity has a supplementPanel view.
        return ((Activity) getContext()).findViewById(R.id.supplementPanel) != null;
    }

    private int getSinkTo() {
        // Example: supplement height 800 and topOffset 40 give 800 - 40 - 60 = 700 as the final
        // top margin.
        int sinkTo = SupplementViewHelper.getSupplementHeight() - PageGeometry.topOffset - SINK_MARGIN;

        return sinkTo;
    }

    private void onPageBitmap(int pageNumber, Bitmap bitmap) {
        if (activeView != null) activeView.setPageBitmap(pageNumber, bitmap);
    }

    private void onHeightAnimated(ValueAnimator animation) {
        int heightValue = (int) animation.getAnimatedValue();
        setLayoutParam(heightValue);
    }

    private void onKeyboardHidden(int keyboardHeight) {
        // If raised, the height grows back by the keyboard height. After that, if the view is
        // neither sunk nor raised, it returns to margin 0 and full display height.
        if (activeView == null) return;

        if (activeView.isRaised()) {
            setLayoutParam(getHeight() + keyboardHeight);
            activeView.setRaised(false);
        }

        if (!activeView.isSinked() && !activeView.isRaised()) {
            applyLayout(0, PageGeometry.displayHeight);
        }
    }

    private void onSinkAnimated(ValueAnimator animation) {
        if (activeView != null && activeView.isSinked()) {
            // Top margin follows the animated offset and height shrinks by the same amount, so the
            // bottom edge stays put. Example: previousHeight 1200 and offset 350 give margin 350
            // and height 850.
            int offsetValue = (int) animation.getAnimatedValue();
            applyLayout(offsetValue, previousHeight - offsetValue);
        }
    }

    private void onKeyboardShown(int keyboardHeight) {
        // activeView is not null-checked here. The raised flag is set at once, so a second shown
        // event while raised changes nothing.
        if (!activeView.isRaised()) {
            ValueAnimator animator = ValueAnimator.ofInt(getHeight(), getHeight() - keyboardHeight);
            animator.addUpdateListener(BookContainer.this::onHeightAnimated);
            animator.setDuration(KEYBOARD_DURATION).start();

            activeView.setKeyboardHeight(keyboardHeight);
            activeView.setRaised(true);
        }
    }

    private void restoreAfterClose() {
        // Restores only once no panel flag remains. It first undoes the sink to previousHeight,
        // then falls back to full display height if nothing else holds the layout.
        if (openFlags == 0) {
            if (activeView.isSinked()) {
                applyLayout(0, previousHeight);
                activeView.setSinked(false);
                PageLayout.getInstance().setSinked(false);
            }

            if (!activeView.isSinked() && !activeView.isRaised()) {
                applyLayout(0, PageGeometry.displayHeight);
            }
        }
    }

    private void setLayoutParam(int height) {
        FrameLayout.LayoutParams curParams = (LayoutParams) getLayoutParams();
        if (curParams != null) {
            // Negative heights, for example from a keyboard taller than the container, are clamped
            // to 0.
            curParams.height = Math.max(0, height);
            setLayoutParams(curParams);
        }
    }

    private void applyOffset(int offset) {
        activeView.setOffset(offset);
    }

    private void applyLayout(int offset, int height) {
        LayoutParams curParams = (LayoutParams) getLayoutParams();
        if (curParams != null) {
            curParams.topMargin = offset;
            curParams.height = Math.max(0, height);
            setLayoutParams(curParams);
        }
    }

    private void sinkView(boolean animate) {
        // Skipped when a panel is already open, there is no presenter, or the view is already
        // sunk. Callers set their flag after this call, so only the first panel to open animates.
        if (openFlags != 0 || activeView == null || activeView.isSinked()) return;

        ValueAnimator animation = ValueAnimator.ofInt(0, getSinkTo());
        // Captured before start() so the first animation frame already uses it.
        previousHeight = getHeight();
        animation.addUpdateListener(BookContainer.this::onSinkAnimated);
        animation.setDuration(animate ? ANIMATION_DURATION : 0).start();

        activeView.setSinked(true);
        PageLayout.getInstance().setSinked(true);
    }

    private void startPageActivity(Context context, int pageNumber) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // The target activity's class name comes from a string resource, and the page number is
        // passed as the "page" extra.
        String activityName = context.getString(R.string.zoomOutActivity);
        intent.setComponent(new ComponentName(context.getPackageName(), activityName));
        intent.putExtra("page", pageNumber);
        context.startActivity(intent);
    }

    public List<QuizGroup> getExerciseGroups(String exerciseUID) {
        return activeView.getExerciseGroups(exerciseUID);
    }

    public SliderAdapter getSlideAdapter() {
        return slideWrapper.getPagerAdapter();
    }

    public void resetBook() {
        if (activeView != null) {
            // Resets, releases and re-prepares the presenter so it attaches afresh, then restores
            // the full display height.
            activeView.reset();
            activeView.release();
            activeView.prepare();
            setLayoutParam(PageGeometry.displayHeight);
        }
    }

    public void resume() {
        if (activeView != null) {
            activeView.onResume();
        }
    }

    public void pause() {
        if (activeView != null) {
            activeView.onPause();
        }
    }

    @Subscribe
    public void onAnsweringQuiz(QuizStates.QuizAnswering quizOpen) {
        if (quizOpen.answering) {
            // Raises for the keyboard first, then scrolls the pages to the quiz's y position; the
            // hidden path only adjusts height.
            onKeyboardShown(quizOpen.keyboardHeight);
            applyOffset(quizOpen.quizY);
        } else {
            onKeyboardHidden(quizOpen.keyboardHeight);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);
    }

    @Subscribe
    public void onCloseAnswerSheet(QuizStates.AnswerSheetClosed answerSheetClose) {
        if (hasActivityView()) {
            // Masks openFlags with a fixed constant; restoreAfterClose then acts only if the
            // result is zero.
            openFlags &= 0x11111101;
            restoreAfterClose();
        }
    }

    @Subscribe
    public void onCloseReferenceImage(MediaStates.EmptyImageState imageClosed) {
        if (hasActivityView()) {
            openFlags &= 0x11111110;
            restoreAfterClose();
        }
    }

    @Subscribe
    public void onCloseReferenceVideo(MediaStates.AnimateState videoState) {
        if (hasActivityView()) {
            openFlags &= 0x11111011;
            restoreAfterClose();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (activeView != null) {
            // The presenter is released before the container unregisters from the bus.
            activeView.release();
        }

        EventBus.unregister(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Both presenters are built only after inflation; setPagingAnimation uses them, so it must
        // be called after this.
        curlPresenter = new CurlPagePresenter(appContext, this);
        slideWrapper = new SlideWrapper(appContext, this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // One pointer feeds the tap detector, exactly two feed neither detector, and three or more
        // feed the scale detector.
        switch (event.getPointerCount()) {
            case 1:
                gestureDetector.onTouchEvent(event);
                break;
            case 2:
                break;
            default:
                scaleDetector.onTouchEvent(event);
                break;
        }
        // Always returns false, so children receive every touch and the detectors only observe.
        return false;
    }

    @Subscribe
    public void onOpenAnswerSheet(QuizStates.QuizFlagState answerSheetOpened) {
        if (hasActivityView()) {
            sinkView(answerSheetOpened.animate);
            // The flag is set after sinkView, so sinkView sees only the panels that were open
            // before this one.
            openFlags |= 0b00010000;
        }
    }

    @Subscribe
    public void onOpenReferenceImage(MediaStates.AnimatedImageState imageOpened) {
        if (hasActivityView()) {
            sinkView(imageOpened.animate);
            openFlags |= 0b00000001;
        }
    }

    @Subscribe
    public void onOpenReferenceVideo(MediaStates.VideoStateSnapshot videoStateSnapshot) {
        if (hasActivityView()) {
            // The sink animates only when the video snapshot reports playing; otherwise it jumps
            // with duration 0.
            sinkView(videoStateSnapshot.playing);
            openFlags |= 0x100;
        }
    }

    @Subscribe
    public void onWordSearching(SearchEvents.SearchState search) {
        if (search.searching) {
            onKeyboardShown(search.keyboardHeight);
        } else {
            onKeyboardHidden(search.keyboardHeight);
        }
    }

    public void setDoublePageLayoutId(@LayoutRes int layoutId) {
        slideWrapper.getPagerAdapter().setFullStyle(layoutId);
    }

    public void setPagingAnimation(int pagingAnimation) {
        // The inactive presenter is released before the chosen one is prepared, and the chosen one
        // then becomes activeView.
        BookConfig.setPagingAnimation(pagingAnimation);

        // BookConfig.MODE_CURL selects curl paging
        if (pagingAnimation == BookConfig.MODE_CURL) {
            slideWrapper.release();
            curlPresenter.prepare();
            activeView = curlPresenter;
        } else {
            curlPresenter.release();
            slideWrapper.prepare();
            activeView = slideWrapper;
        }
    }

    public void setSinglePageLayoutId(@LayoutRes int layoutId) {
        slideWrapper.getPagerAdapter().setNormalStyle(layoutId);
    }
}
