package com.taldaro.viewer.main;

import android.graphics.Bitmap;
import android.view.View;

import com.taldaro.viewer.quiz.group.QuizGroup;
import com.squareup.otto.Subscribe;

import app.viewer.state.MediaStates;
import app.viewer.state.ViewTargets;

import java.util.List;

/**
 * Shared base for the paging presenters. The flags below hold no logic; BookContainer sets them
 * and lays itself out from them.
 */
public abstract class SlideBase {
    /**
     * sinked: pushed down by an open panel. raised: shrunk for a keyboard. Both start false.
     */
    private boolean sinked = false;
    private boolean raised = false;
    private int keyboardHeight = 0;

    public abstract void release();

    /** Inflates the presenter's views into its root and starts listening. */
    public abstract void attach();

    public void prepare() {
        attach();
    }

    public abstract List<QuizGroup> getQuizGroups(String exerciseId);

    public List<QuizGroup> getExerciseGroups(String exerciseUid) {
        return getQuizGroups(exerciseUid);
    }

    /** Drops the presenter's cached pages so they are drawn again. */
    public abstract void clearPageCache();

    /** Scrolls the shown pages by the given offset (the sink offset of an open panel). */
    public abstract void updatePageWindow(int offset);

    /** A double tap or swipe end at x; dist is the scroll position to keep. */
    public abstract void onSwipeEnd(float x, float dist);

    /** Lays the pages out again for the current display size. */
    public void resizePager() {
    }

    /** A note or keyboard opened (raised) or closed. */
    public void onFocusChanged(boolean isOpen) {
    }

    /** The keyboard height, kept free at the bottom of the pages. */
    public void onKeyboardHeightChanged(int height) {
    }

    /** A supplement panel opened (sinked) or closed. */
    public void onLockChanged(boolean isLocked) {
    }

    /**
     * Null means the presenter has no overlay view.
     */
    public View getOverlayView() {
        return null;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public boolean isRaised() {
        return raised;
    }

    public boolean isSinked() {
        return sinked;
    }

    public void zoomAt(float x, float y) {
        onSwipeEnd(x, y);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public abstract void setPageBitmap(int pageNumber, Bitmap bitmap);

    public void reset() {
        resizePager();
    }

    public void setOffset(int offset) {
        updatePageWindow(offset);
    }

    @Subscribe
    public abstract void onDrawingCompleted(ViewTargets.DrawingViewHolder target);

    @Subscribe
    public abstract void onDrawingLoad(ViewTargets.EmptyViewTarget evt);

    @Subscribe
    public abstract void onDrawingStart(ViewTargets.DrawingViewTarget evt);

    @Subscribe
    public abstract void onPageJump(MediaStates.PageRangeState pageRangeState);

    public void setKeyboardHeight(int height) {
        keyboardHeight = height;
        onKeyboardHeightChanged(height);
    }

    public void refresh() {
        clearPageCache();
    }

    public void setRaised(boolean raised) {
        this.raised = raised;
        onFocusChanged(raised);
    }

    public void setSinked(boolean sinked) {
        this.sinked = sinked;
        onLockChanged(sinked);
    }
}
