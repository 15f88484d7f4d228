/*
 * A bottom-docked text-answer dialog that follows the soft keyboard and reports its text to an
 * OnAnswerListener. onFinishInflate finds the input box, creates the KeyboardHelper and wires the
 * buttons, so it must run before the view is attached. On attach, the view focuses the input,
 * binds the helper as a global layout listener and registers on the EventBus. When the visible
 * height drops by more than the threshold, the helper moves the dialog above the keyboard and
 * posts QuizAnswering with true. Dismissing the keyboard, closing, or a page change posts
 * QuizAnswering with false and removes the view, and detaching then saves the current text through
 * onAnswerSaved. The outer view and the helper each keep a copy of screenHeight, and onSizeChanged
 * sets both.
 */
package com.taldaro.viewer.quiz.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenvezo.wrapper.EventBus;
import com.taldaro.view.KeyboardDetectableEditText;
import com.taldaro.viewer.R;
import com.squareup.otto.Subscribe;

import device.DeviceUtils;
import util.KeyboardUtils;

import app.viewer.state.PageViewState;
import app.viewer.state.QuizStates;

import app.system.SystemUI;

import resources2.DensityConverter;

public class QuizInput extends FrameLayout implements View.OnClickListener {

    /**
     * Pixels added to quizY before quizY is reported in QuizAnswering.
     */
    private static final int DIALOG_MARGIN = 10;
    private QuizPopup.OnAnswerListener answerListener;
    private KeyboardDetectableEditText inputBox;
    private KeyboardHelper keyboardHelper;
    private float quizY;
    /**
     * True only between attach and detach. Page-change events are ignored while false.
     */
    private boolean attached = false;
    private int screenHeight;

    public QuizInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String getAnswer() {
        return inputBox.getText().toString().trim();
    }

    /**
     * Returns 0 when the dialog layout is missing or not yet laid out.
     */
    private int getDialogHeight() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.quiz_input_dialog);
        return linearLayout != null ? linearLayout.getHeight() : 0;
    }

    private boolean isActivityFinishing() {
        Context context = getContext();
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    /**
     * Asks KeyboardUtils to show the keyboard for inputBox, then places the dialog at the bottom
     * with a zero offset.
     */
    private void dismissKeyboard() {
        KeyboardUtils.showKeyboard(getContext(), inputBox);
        setInputDialogPosition(0);
    }

    /**
     * The argument is how far the dialog rises from the bottom. With screenHeight 1800, an offset
     * of 700 and a dialog 200 high, the top lands at y 900, so the dialog's bottom meets the
     * visible area's bottom.
     */
    private void setInputDialogPosition(final int keyboardHeight) {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.quiz_input_dialog);
        if (null != linearLayout) {
            linearLayout.setY(screenHeight - keyboardHeight - getDialogHeight());
            linearLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Reports the trimmed text through onAnswerChanged without closing the dialog.
     */
    public void submitAnswer() {
        if (answerListener != null && inputBox != null) {
            answerListener.onAnswerChanged(getAnswer());
        }
    }

    public void dismiss() {
        keyboardHelper.hideDialog();
    }

    public void setAnswer(String answer) {
        if (inputBox != null) {
            inputBox.setText(answer);
            // Places the cursor after the text, or at 0 for null.
            inputBox.setSelection(answer == null ? 0 : answer.length());
            inputBox.requestFocus();
        }
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        attached = true;

        inputBox.requestFocus();
        // Posted so that it runs after the view is attached and the focus request is handled.
        inputBox.post(() -> dismissKeyboard());

        keyboardHelper.bind();
        EventBus.register(this);
    }

    /**
     * Submit reports the trimmed text, close removes the dialog, and clear empties the box. The
     * clear button is optional in the layout.
     */
    @Override public void onClick(View view) {
        final int i = view.getId();
        if (i == R.id.btn_submit) {
            if (answerListener != null) {
                answerListener.onAnswerSubmitted(getAnswer());
            }
        } else if (i == R.id.btn_close) {
            keyboardHelper.hideDialog();
        } else if (i == R.id.btn_clear) {
            inputBox.setText(null);
        }
    }

    @Override protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The next layout pass that is neither a keyboard opening nor a return to full height will
        // record dialogY and close the dialog.
        keyboardHelper.markPendingShow();
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        inputBox.setCustomSelectionActionModeCallback(null);
        keyboardHelper.unbind();
        // A finishing activity gets no onAnswerSaved. Otherwise the listener is cleared after
        // saving, so a later detach does not save again.
        if (answerListener != null && !isActivityFinishing()) {
            answerListener.onAnswerSaved(getAnswer());
            answerListener = null;
        }
        attached = false;
        EventBus.unregister(this);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        inputBox = (KeyboardDetectableEditText) findViewById(R.id.input_box);
        keyboardHelper = new KeyboardHelper(getContext(), inputBox);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        if (findViewById(R.id.btn_clear) != null) {
            findViewById(R.id.btn_clear).setOnClickListener(this);
        }
    }

    @Subscribe
    public void onPageChanged(PageViewState.PagePerViewState event) {
        if (attached && inputBox != null) {
            keyboardHelper.hideDialog();
        }
    }

    /**
     * The helper needs this height before it can detect the keyboard. Until this method runs, the
     * helper's copy stays -1.
     */
    @Override protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        screenHeight = height;
        keyboardHelper.setScreenHeight(height);
    }

    public void setOnAnswerListener(QuizPopup.OnAnswerListener onAnswerListener) {
        answerListener = onAnswerListener;
    }

    public void setQuizY(float quizY) {
        this.quizY = quizY;
    }

    /**
     * Watches global layout to tell a keyboard opening apart from a return to full height, and
     * closes the dialog when the edit text reports a keyboard dismiss. keyboardShown keeps one
     * opening from being handled twice.
     */
    private class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener,
            KeyboardDetectableEditText.OnKeyboardDismissListener {

        private final KeyboardDetectableEditText inputBox;
        /**
         * The offset from the bottom last used to place the dialog. It is -1 until measured.
         */
        private int dialogY = -1;
        // minimum drop of the visible height that is treated as the keyboard opening
        private final int threshold;
        private int screenHeight = -1;

        private boolean keyboardShown = false;
        private boolean pendingShow = false;
        /**
         * True while a text-selection action mode is open. Keyboard dismisses are ignored during
         * it.
         */
        private boolean inActionMode = false;
        private final boolean isTablet;

        public KeyboardHelper(final Context context, final KeyboardDetectableEditText inputBox) {
            this.inputBox = inputBox;
            this.isTablet = context.getResources().getBoolean(R.bool.is_tablet);
            threshold = DensityConverter.dpToPx(context, 150);
        }

        /**
         * Despite its name, this is true when the keyboard was marked shown and the visible height
         * is back to the full height. The caller then clears keyboardShown.
         */
        private boolean isKeyboardSettled(int keyboardHeight) {
            return keyboardShown && screenHeight == keyboardHeight;
        }

        /**
         * With screenHeight 1800 and a threshold of 450 px, a visible height of 1100 is a drop of
         * 700, which counts as opening. A visible height of 1500 is a drop of 300 and does not.
         */
        private boolean isKeyboardOpening(int keyboardHeight) {
            return !keyboardShown && screenHeight - keyboardHeight > threshold;
        }

        /**
         * The height hidden below the visible area, which is the keyboard's height when one is
         * shown.
         */
        private int keyboardOffset() {
            return screenHeight - DeviceUtils.getVisibleHeight(getContext());
        }

        public void unbind() {
            if (inputBox == null) {
                return;
            }
            inputBox.setOnKeyboardDismissListener(null);
            inputBox.setCustomSelectionActionModeCallback(null);

            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        public void bind() {
            if (inputBox == null) {
                return;
            }
            inputBox.setOnKeyboardDismissListener(this);
            // onCreateActionMode returns true so that the selection mode starts and the flag is
            // set. The other callbacks change no menu and handle no items.
            inputBox.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    inActionMode = true;
                    return true;
                }

                @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override public void onDestroyActionMode(ActionMode mode) {
                    inActionMode = false;
                }
            });

            getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        public int getDialogY() {
            return dialogY;
        }

        /**
         * Removing the view triggers onDetachedFromWindow, which unbinds this helper and saves the
         * answer. After this call the dialog is gone.
         */
        public void hideDialog() {
            KeyboardUtils.hideKeyboard(getContext(), QuizInput.this.inputBox);
            // The first value is the dialog's bottom edge from the last recorded dialogY, or -1
            // plus the dialog height if none was recorded. false marks answering as ended.
            EventBus.post(new QuizStates.QuizAnswering(dialogY + getDialogHeight(), 0, false));

            if (isTablet && getContext() instanceof Activity) {
                SystemUI.ImmersiveSystemUi.hideSystemUi((Activity) getContext());
            }

            QuizInput.this.removeSelf();
        }

        /**
         * Ignored while selection mode is open, so handling selected text does not close the
         * dialog.
         */
        @Override public void onKeyboardDismiss() {
            if (inActionMode) {
                return;
            }
            hideDialog();
        }

        /**
         * Records the keyboard offset, reports the dialog bottom and the quiz y plus the margin,
         * then moves the dialog above the keyboard.
         */
        public void updateDialogPosition() {
            dialogY = keyboardOffset();
            int quizY = (int) (QuizInput.this.quizY + DIALOG_MARGIN);

            EventBus.post(new QuizStates.QuizAnswering(dialogY + getDialogHeight(), quizY, true));
            setInputDialogPosition(dialogY);
        }

        /**
         * keyboardHeight holds the visible height read from DeviceUtils.
         */
        @Override public void onGlobalLayout() {
            int keyboardHeight = DeviceUtils.getVisibleHeight(getContext());

            if (isKeyboardOpening(keyboardHeight)) {
                keyboardShown = true;

                // The position is computed 32 ms later, when the visible height is read again.
                QuizInput.this.postDelayed(this::updateDialogPosition, 32L);
            } else if (isKeyboardSettled(keyboardHeight)) {
                keyboardShown = false;
            } else if (pendingShow) {
                pendingShow = false;
                setDialogY(screenHeight - keyboardHeight);
                hideDialog();
            }
        }

        public void markPendingShow() {
            pendingShow = true;
        }

        public void setDialogY(final int dialogY) {
            this.dialogY = dialogY;
        }

        public void setScreenHeight(final int screenHeight) {
            this.screenHeight = screenHeight;
        }
    }

    private void removeSelf() {
        final ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) parent;
            // Any NullPointerException or IndexOutOfBoundsException thrown by removeView is
            // swallowed, so the caller continues.
            try {
                viewGroup.removeView(this);
            } catch (final NullPointerException | IndexOutOfBoundsException ignored) {
            }
        }
    }
}
