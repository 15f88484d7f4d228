/*
 * Static helpers that slide a supplement container open or shut by animating its height, size it
 * from page geometry or screen width, and replay saved supplement state.
 * showSupplementWithCallback grows a view from 0 to getSupplementHeight() over 300 ms and makes it
 * visible when the animation starts. hideSupplement shrinks a group to 0 over 200 ms, then removes
 * one child by id and hides the group. restoreStateWhenReady posts to the view's queue, and the
 * posted task turns each recorded child id in a SupplementSavedState into an EventBus event.
 */
package com.taldaro.viewer.supplement;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvezo.widget.ViewAnimations;
import com.fenvezo.widget.listener.EmptyAnimatorListener;
import com.fenvezo.wrapper.EventBus;
import com.taldaro.viewer.PageGeometry;
import com.taldaro.viewer.R;
import com.taldaro.viewer.util.PageLayout;

import app.viewer.state.MediaStates;
import app.viewer.state.QuizStates;

import device.DeviceUtils;

public class SupplementViewHelper {

    public static final int MODE_NONE = 0;
    public static final int MODE_DEFAULT = 1;

    public static final int FLAG_MASK_HIGH = 0x11_11_11_10;
    public static final int FLAG_PADDING = 0x00_00_00_10;
    public static final int FLAG_MASK_MID = 0x11_11_11_01;
    public static final int FLAG_LARGE = 0x00_00_01_00;
    public static final int FLAG_MASK_LOW = 0x11_11_10_11;

    public static boolean restorePending = false;

    public static void hideSupplement(
            final ViewGroup group,
            boolean animated,
            final int childIdToRemoveOnAnimationEnd
    ) {
        // The animation starts from the current layout height, so the group must carry
        // FrameLayout.LayoutParams, or the cast throws ClassCastException.
        if (animated) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) group.getLayoutParams();
            ValueAnimator animator = ValueAnimator.ofInt(params.height, 0);
            animator.setDuration(200L);
            animator.addListener(new EmptyAnimatorListener() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    // Removal and GONE wait until the height reaches 0, so the child stays in
                    // place while the group collapses.
                    removeViewById(group, childIdToRemoveOnAnimationEnd);
                    group.setVisibility(View.GONE);
                }
            });
            animator.addUpdateListener(updated -> applyGroupHeight(group, updated));
            animator.start();
        } else {
            // Without animation the child is removed at once and the height set to 0, but
            // visibility is left unchanged.
            removeViewById(group, childIdToRemoveOnAnimationEnd);
            ViewAnimations.setHeight(group, 0);
        }
    }

    public static int getSupplementHeight() {
        if (PageLayout.getInstance().isPortrait()) {
            // In portrait the height is 9/20 of the page height minus 5 pixels, with integer
            // division truncating before the subtraction; for example, viewHeight 1000 gives 450 -
            // 5 = 445.
            return PageGeometry.viewHeight * 9 / 20 -5;
        }
        // In landscape the height is 3/5 of the page height; for example, 1000 gives 600.
        return PageGeometry.viewHeight * 3 / 5;
    }

    public static int getSupplementWidth(@NonNull Context context) {
        // Four fifths of the screen width; for example, 1080 gives 17280 / 20 = 864.
        return DeviceUtils.getScreenWidth(context) * 16 / 20;
    }

    private static void applyGroupHeight(@NonNull ViewGroup group, @NonNull ValueAnimator updated) {
        // The animators are built with ofInt, so the animated value is an Integer and the cast
        // unboxes it.
        ViewAnimations.setHeight(group, (int) updated.getAnimatedValue());
    }

    private static void applyViewHeight(@NonNull View view, @NonNull ValueAnimator updated) {
        ViewAnimations.setHeight(view, (int) updated.getAnimatedValue());
    }

    private static void dispatchStateActions(@Nullable SupplementSavedState state) {
        // A null state or an empty id list dispatches nothing.
        if (state == null) return;

        int[] ids = state.childIds;
        if (ids == null || ids.length <= 0) return;

        // One event is posted per matching id, in recorded order. Ids matching none of the three
        // checks are ignored, and a duplicate id posts its event again.
        for (int id : ids) {
            if (id == R.id.quizFlagId) {
                EventBus.post(new QuizStates.QuizFlagState(state.pageIndex, false));
            }
            else if (id == R.id.animatedImageId) {
                EventBus.post(new MediaStates.AnimatedImageState(state.paths, false));
            }
            else if (id == R.id.videoStateId) {
                // The whole state is handed over, so the receiver gets pageIndex, paths and the
                // video fields together.
                EventBus.post(new MediaStates.VideoStateSnapshot(state));
            }
        }
    }

    public static void showSupplement(final View view, boolean animated) {
        showSupplementWithCallback(view, animated, null);
    }

    public static void showSupplementWithCallback(final View view, boolean animated, final @Nullable ShowCallback callback) {
        if (animated) {
            // The target height is read from getSupplementHeight() when the animation is
            // built.
            ValueAnimator animator = ValueAnimator.ofInt(0, getSupplementHeight());
            animator.setDuration(300L);
            animator.addListener(new EmptyAnimatorListener() {
                @Override
                public void onAnimationStart(final Animator animation) {
                    // Visibility switches on when the animation starts, while the height is still
                    // 0.
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(final Animator animation) {
                    // The callback runs only at the end of the animated path; the non-animated
                    // branch never calls it.
                    if (callback != null) {
                        callback.onShown();
                    }
                }
            });
            animator.addUpdateListener(updated -> applyViewHeight(view, updated));
            animator.start();
        } else {
            // Shows immediately at full height, with no callback.
            view.setVisibility(View.VISIBLE);
            ViewAnimations.setHeight(view, getSupplementHeight());
        }
    }

    public static void removeViewById(
            ViewGroup parent,
            int id
    ) {
        View view = parent.findViewById(id);
        // A missing id is skipped without error.
        if (view != null) {
            parent.removeView(view);
        }
    }

    // Posted so the state is dispatched after the view has been laid out.
    public static void restoreStateWhenReady(
            final View view,
            final SupplementSavedState state
    ) {
        // The state may be null, in which case dispatchStateActions returns without posting.
        view.post(() -> dispatchStateActions(state));
    }

    /**
     * Notified once an animated show finishes.
     */
    public interface ShowCallback {
        void onShown();
    }
}
