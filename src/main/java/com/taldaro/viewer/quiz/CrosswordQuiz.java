/*
 * Builds a crossword quiz from an XML element: setQuiz reads the grid size, creates one
 * CrosswordCell per question child, fills a rows-by-columns table of TextViews that each cell
 * claims along its run, then adds a tick image at each word's start. Cells call onAnswer, which
 * saves all answers encoded together and posts an update event; setStoredAnswer restores them by
 * cell index. Methods looping over cells rely on setQuiz having loaded them.
 */
package com.taldaro.viewer.quiz;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenvezo.wrapper.EventBus;
import com.taldaro.viewer.layer.LayerItem;
import com.taldaro.viewer.quiz.util.AnswerSerializer;

import app.viewer.state.QuizStates;

import java.util.List;
import java.util.Locale;

import lib.xmlparser.LObject;

/**
 * Crossword puzzle.
 */
public class CrosswordQuiz extends BaseQuizView implements CrosswordCell.AnswerListener {

    public static final String QUIZ_TYPE = "cwq";
    private Context context3;
    private CrosswordCell[] cells;

    /**
     * Creates a new instance.
     */
    public CrosswordQuiz(Context context, int pageNum) {
        super(context, pageNum);
        super.setPadding(0, 0, 0, 0);

        context3 = context;
        // The shared check view is hidden; correctness is shown per word through the tick images
        // that addTicks places.
        getCheckView().setVisibility(GONE);
    }

    @Override
    public void applyLayout(int orientation, int screenWidth, int screenHeight) { }

    @Override
    public String getQuizType() {
        // Returns "CWQ"; the fixed English locale keeps the upper-casing the same whatever the
        // device language.
        return QUIZ_TYPE.toUpperCase(Locale.ENGLISH);
    }

    private void loadCells(LObject root) {
        List<LObject> section = root.getChildArray("question");
        if (section != null && section.size() > 0) {
            cells = new CrosswordCell[section.size()];
            for (int i = 0; i < section.size(); i++) {
                cells[i] = new CrosswordCell(context3, section.get(i));
            }
        }
    }

    private void buildTable(LayerItem coord, int rows, int columns) {
        TableLayout layout = new TableLayout(context3);
        TextView[][] cellViews = new TextView[rows][columns];
        // With the weight sum equal to rows and each row at height 0 and weight 1, rows split the
        // height evenly; columns split the width the same way.
        layout.setWeightSum(rows);
        layout.setLayoutParams(new FrameLayout.LayoutParams(coord.width, coord.height));

        for (int r = 0; r < rows; r++) {
            TableRow tableRow = new TableRow(context3);
            for (int c = 0; c < columns; c++) {
                cellViews[r][c] = new TextView(context3);
                cellViews[r][c].setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

                // Every square is offered to every cell, and a square where two words cross is
                // claimed by both; since each claim sets the click listener, the later cell in the
                // array handles its clicks.
                for (CrosswordCell cell : cells) {
                    cell.assignCell(cellViews[r][c], c, r);
                }

                tableRow.addView(cellViews[r][c]);
            }
            tableRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 0, 1));
            layout.addView(tableRow);
        }
        setX(coord.left);
        setY(coord.top);
        addView(layout);
    }

    private void addTicks(LayerItem coord, int rows, int columns) {
        if (cells != null && cells.length > 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Integer division drops the remainder: width 500 with 7 columns gives cellW 71, so a
            // word starting in column 3 gets its tick at x 213 within this view.
            int cellW = coord.width / columns;
            int cellH = coord.height / rows;
            for (CrosswordCell cell : cells) {
                ImageView tick = new ImageView(context3);
                tick.setX(cellW * cell.getStartColumn());
                tick.setY(cellH * cell.getStartRow());
                tick.setLayoutParams(params);
                addView(tick);
                // Unlike the tick's own y, this value adds coord.top and one square height, giving
                // the bottom of the start square: row 2, cellH 50, top 100 give 250.
                cell.bindTick(tick, cell.getStartRow() * cellH + coord.top + cellH, this);
            }
        }
    }

    @Override
    public void setQuiz(LObject root, LayerItem.LayerOptions config) {
        super.setQuiz(root, config);

        try {
            LayerItem coord = new LayerItem(root, config);
            // A non-numeric row_size or column_size ends setup here, before any cell, table or
            // tick is created.
            int rows = Integer.parseInt(root.getValue("row_size").trim());
            int columns = Integer.parseInt(root.getValue("column_size").trim());
            loadCells(root);
            buildTable(coord, rows, columns);
            addTicks(coord, rows, columns);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnswer(String answer3) {
        // The word passed in is not used; every cell's typed text is encoded again and saved, so
        // each save covers the whole grid.
        saveAnswer(AnswerSerializer.encodeWords(cells));
        EventBus.post(new QuizStates.AnswerUpdated());
    }

    @Override
    public void reset() {
        super.reset();
        if (cells != null && cells.length > 0) {
            for (CrosswordCell cell : cells) {
                cell.reset();
            }
        }
    }

    @Override
    public String getAnswer() {
        return AnswerSerializer.encodeWords(cells);
    }

    @Override
    public void showAnswer() {
        /* Nothing to do */
    }

    @Override
    public void onPageDetached() { }

    @Override
    public void setEditable(boolean editable) {   }

    public void onHide() {  }

    @Override
    public void resetAnswer() { }

    @Override
    public void refreshView() { }

    @Override
    public boolean isAnswered() {
        if (cells != null && cells.length > 0) {
            for (CrosswordCell cell : cells) {
                if (!TextUtils.isEmpty(cell.getTyped())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isInteractable() {
        return true;
    }

    @Override
    public boolean isSubmittable() {
        boolean answerable = false;
        for (CrosswordCell cell : cells) {
            if (cell.needsAnswer()) {
                answerable = true;
                break;
            }
        }
        return answerable;
    }

    @Override
    public boolean isCorrect() {
        // Cells that need no answer are skipped and never lower the result, so a grid without
        // answerable cells reports true.
        boolean result = true;
        for (CrosswordCell cell : cells) {
            // every answerable cell shows its result, even after a wrong one
            if (cell.needsAnswer() && !cell.showResult()) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public boolean overlaps(RectF clipRect) {
        // contains requires the whole view to lie inside clipRect; a view that only partly
        // intersects it returns false.
        return clipRect.contains(getX(), getY(), getX() + getWidth(), getY() + getHeight());
    }

    @Override
    public void setStoredAnswer(String saved) {
        // Each triple holds a cell index, its text and a checked flag; restore mode keeps letters
        // already shown past the restored text, and a true flag shows the tick result again.
        List<String[]> answers = AnswerSerializer.parseTriples(saved);
        for (String[] strings : answers) {
            try {
                // A bad index skips only this triple; the others are still restored, and every
                // cell sharing the index receives the text.
                int cellIndex = Integer.parseInt(strings[0]);
                for (CrosswordCell cell : cells) {
                    if (cellIndex == cell.getIndex()) {
                        cell.fillAnswer(strings[1], true);
                        if (Boolean.parseBoolean(strings[2])) {
                            cell.showResult();
                        }
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    public void onShow() { }
}
