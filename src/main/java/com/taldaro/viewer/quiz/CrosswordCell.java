package com.taldaro.viewer.quiz;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldaro.viewer.R;
import com.taldaro.viewer.quiz.util.QuizPopup;

import math.MathUtils;

import lib.xmlparser.LObject;

/**
 * Holds cell configuration and operation for the crossword puzzle quiz.
 */
public class CrosswordCell implements View.OnClickListener, BaseQuizView.Listener {

    private static final int DIRECTION_VERTICAL   = 1;
    private static final int DIRECTION_HORIZONTAL = 2;

    private final Context context;
    private final String answer;
    private final int direction;
    private int startColumn;
    private int startRow;
    private int length;
    private int index;
    private boolean hint;

    private AnswerListener listener;

    private String typed;

    private TextView[] cellViews;
    private float tickY;
    private ImageView tickView;
    private boolean checked;

    /**
     * Creates a new cell associated with cells.
     *
     * @param context3 instance of {@link Context}.
     * @param root xml element of the puzzle item.
     */
    public CrosswordCell(Context context3, LObject root) {
        context = context3;
        answer = root.getValue("answer");
        // Anything but "V", including a missing value, means horizontal.
        direction = "V".equals(root.getValue("direction")) ? DIRECTION_VERTICAL : DIRECTION_HORIZONTAL;
        // A bad number stops parsing; later fields keep 0 or false.
        try {
            startColumn = Integer.parseInt(root.getValue("start_column").trim());
            startRow = Integer.parseInt(root.getValue("start_row").trim());
            length = Integer.parseInt(root.getValue("length").trim());
            index = Integer.parseInt(root.getValue("index").trim());
            hint = Boolean.parseBoolean(root.getValue("hint").trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // cellViews stays null when length is not positive.
        if (length > 0) {
            cellViews = new TextView[length];
        }
    }

    private void styleCell(TextView cell) {
        if (cell != null) {
            cell.setPadding(0, 0, 0, 0);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            cell.setBackgroundResource(R.drawable.cellBackground);
            cell.setOnClickListener(this);
        }
    }

    private void submitToListener() {
        if (listener != null) {
            listener.onAnswer(answer);
        }
    }

    static void notifyListener(CrosswordCell cell) {
        cell.submitToListener();
    }

    @Override
    public void onDone() {
        // All three popup outcomes do the same: fill the cells and notify the listener.
        QuizPopup.show(context, typed, tickY, new QuizPopup.OnAnswerListener() {
            @Override
            public void onAnswerSaved(String text) {
                fillAnswer(text, false);
                CrosswordCell.notifyListener(CrosswordCell.this);
            }

            @Override
            public void onAnswerSubmitted(String text) {
                fillAnswer(text, false);
                CrosswordCell.notifyListener(CrosswordCell.this);
            }

            @Override
            public void onAnswerChanged(String text) {
                fillAnswer(text, false);
                CrosswordCell.notifyListener(CrosswordCell.this);
            }
        });
    }

    /**
     * Evaluates answer and show the result.
     *
     * @return {@code true} when user answer is correct.
     */
    public boolean showResult() {
        // checked is set even when the answer is wrong. tickView must already be bound through
        // bindTick.
        boolean correct = isCorrect();
        tickView.setImageResource(correct ? R.drawable.tickCorrect : R.drawable.tickWrong);
        checked = true;
        return correct;
    }

    /**
     * Resets view as default.
     */
    public void reset () {
        // Also requires a tickView bound through bindTick.
        fillAnswer("", false);
        tickView.setImageResource(R.drawable.tickEmpty);
        checked = false;
    }

    /**
     * Hides hints.
     */
    public void hideHints() {
        if (hint) {
            for (int i = 0; i < length; i++) {
                cellViews[i].setHint("");
            }
        }
    }

    /**
     * Assigns the corresponding cell for the crossword quiz.
     *
     * @param cell view for the cell.
     * @param column cell column.
     * @param row cell row.
     */
    public void assignCell(TextView cell, int column, int row) {
        switch (direction) {
            case DIRECTION_VERTICAL:
                // A vertical word covers rows startRow to startRow+length-1 in startColumn. For
                // example, startRow 3 and length 4 cover rows 3 to 6, and row 5 goes to
                // cellViews[2].
                if (startColumn == column && MathUtils.inRange(startRow, row, startRow + length - 1)) {
                    cellViews[row - startRow] = cell;
                    styleCell(cell);
                }
                break;
            case DIRECTION_HORIZONTAL:
                if (startRow == row && MathUtils.inRange(startColumn, column, startColumn + length - 1)) {
                    cellViews[column - startColumn] = cell;
                    styleCell(cell);
                }
                break;
            default:
        }
    }

    /**
     * Returns typed answer.
     */
    public String getTyped() {
        return typed;
    }

    /**
     * Returns cell index.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Returns start column.
     */
    public int getStartColumn() {
        return startColumn;
    }

    /**
     * Returns start row.
     */
    public int getStartRow() {
        return startRow;
    }

    /**
     * Binds tick view for the crossword quiz.
     *
     * @param tick view for the tick.
     * @param yPos y-position of the cell.
     * @param answerListener listener for the answer submission.
     */
    public void bindTick(ImageView tick, float yPos, AnswerListener answerListener) {
        tickView = tick;
        tickY = yPos;
        listener = answerListener;
        // Runs after the table is built, so cellViews are filled. Hint words need an answer at
        // least length characters long.
        showHints();
    }

    /**
     * Returns {@code true} if user answer is required.
     */
    public boolean needsAnswer() {
        // Hint words and words without an answer never need input.
        return !TextUtils.isEmpty(answer) && !hint;
    }

    /**
     * Returns {@code true} if user's answer has been checked.
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * Returns {@code true} if user response has been correct.
     */
    public boolean isCorrect() {
        // Case is ignored; empty text is never correct.
        return !TextUtils.isEmpty(typed) && typed.equalsIgnoreCase(answer);
    }

    @Override
    public void onClick(View v) {
        // The popup opens first. Every view of the word must have been assigned before a click.
        onDone();
        for (TextView cellView : cellViews) {
            cellView.setSelected(true);
        }

        // Opening the popup clears the shown result.
        if (tickView != null) {
            tickView.setImageResource(R.drawable.tickEmpty);
            checked = false;
        }
    }

    /**
     * Fills user answer.
     *
     * @param text a user answer.
     * @param restore {@code true} for restoring a stored answer.
     */
    public void fillAnswer(String text, boolean restore) {
        // text must not be null. With restore, cells past the end of text keep their letters;
        // otherwise they are cleared. Selection is always cleared.
        typed = text;
        for (int i = 0; i < length; i++) {
            if (i < text.length()) {
                cellViews[i].setText(String.valueOf(text.charAt(i)));
            } else {
                if (!restore) {
                    cellViews[i].setText("");
                }
            }
            cellViews[i].setSelected(false);
        }
    }

    /**
     * Shows hints for the question.
     */
    public void showHints() {
        if (hint) {
            for (int i = 0; i < length; i++) {
                cellViews[i].setHint(String.valueOf(answer.charAt(i)));
            }
        }
    }

    public interface AnswerListener {

        /**
         * Invoked when a new answer arrives from the quiz.
         *
         * @param answer new answer for the quiz.
         */
        void onAnswer(String answer);
    }
}
