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

    public abstract void prepare();

    public abstract List<QuizGroup> getExerciseGroups(String exerciseUid);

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

    public abstract void zoomAt(float x, float y);

    public void onResume() {
    }

    public void onPause() {
    }

    public abstract void setPageBitmap(int pageNumber, Bitmap bitmap);

    public abstract void reset();

    public abstract void setOffset(int offset);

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
    }

    public abstract void refresh();

    public void setRaised(boolean raised) {
        this.raised = raised;
    }

    public void setSinked(boolean sinked) {
        this.sinked = sinked;
    }
}
