/*
 * Base view for one quiz on a page. It holds the quiz's parsed data and index, a check-mark image
 * child and a checked flag, and it stores answers per user, book, page and quiz index through
 * AnswerDao. Subclasses supply drawing and grading through the abstract methods, and the base ties
 * them together. An answer arrives through onAnswered or submitAnswer, which saves or deletes the
 * stored row, clears the mark, and posts a QuizLinkState event when the subclass reports it as
 * submittable. loadAnswer reads the row back into setStoredAnswer and redraws the mark, so setQuiz
 * must run first: the load, save, check and delete calls do nothing while the index is -1.
 */
package com.taldaro.viewer.quiz;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.db.lastpage.AnswerEntity;
import app.viewer.ViewerTheme;
import app.viewer.state.QuizStates;
import com.fenvezo.wrapper.EventBus;
import com.taldaro.room.dao.AnswerDao;
import com.taldaro.viewer.BookConfig;
import com.taldaro.viewer.R;
import com.taldaro.viewer.layer.LayerItem;
import com.taldaro.viewer.quiz.util.QuizStateCleaner;
import database.UserAccount;

import lib.xmlparser.LObject;

public abstract class BaseQuizView extends FrameLayout {

    public static final String SCORABLE_KEY = "Scorable";

    public static final String ANSWER_KEY = "Answer";

    private final Context context;

    private final String userId;
    private final int pageNumber;

    /**
     * -1 means the quiz has no usable Index, and the storage calls skip their database work for
     * it.
     */
    private int quizIndex = -1;

    private LObject quizData;

    private ImageView checkView;

    private boolean checked = false;

    public abstract void applyLayout(
            int mode, int width,
            int height
    );

    public BaseQuizView(Context context, int pageNumber) {
        super(context);

        this.context = context;
        userId = UserAccount.getUserId(context);
        this.pageNumber = pageNumber;

        // setSaveEnabled(false) keeps Android from saving and restoring this child's state, so
        // only this class sets the mark.
        checkView = (ImageView) QuizStateCleaner.createCheckView(context, this);
        checkView.setSaveEnabled(false);
        addView(checkView);
        setActivated(false);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for text such as "abc", so
     * a missing or bad Index gives -1.
     */
    private int parseIndex(LObject quizData) {
        int idx = -1;

        try {
            String indexValue = quizData.getValue("Index");
            idx = Integer.parseInt(indexValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return idx;
    }

    public void setQuiz(LObject quiz, LayerItem.LayerOptions options) {
        quizIndex = parseIndex(quiz);
        quizData = quiz;
    }


    public void onSizeChanged(int width, int height) {
    }

    public void placeView(
            View view,
            float x, float y,
            int width, int height
    ) {
        if (view != null) {
            view.setX(x);
            view.setY(y);
            view.setLayoutParams(new FrameLayout.LayoutParams(
                    width,
                    height
            ));
        }
    }

    /**
     * The cast needs the view's context to be an Activity. The popup container is looked up there.
     */
    public void addToLayer(View v) {
        FrameLayout quizParentView = ((Activity) getContext()).findViewById(R.id.quiz_popup_container);

        // This local is the input field inside v, not the check-mark field of the same name.
        View checkView = v.findViewById(R.id.quiz_input);

        if (quizParentView != null) {
            quizParentView.addView(v);
        }

        if (checkView != null) {
            QuizStateCleaner.focusInput(checkView);
        }

        setActivated(true);
    }

    /**
     * The answer is stored first, then the mark goes back to empty, and the link event is posted
     * only when the subclass says the quiz can be submitted.
     */
    public void submitAnswer(String answer) {
        setAnswer(answer);

        getCheckView().setImageResource(R.drawable.emptyCheck);
        if (isSubmittable()) {
            EventBus.post(new QuizStates.QuizLinkState(this));
        }
    }

    /** Stores a non-empty answer; an empty one removes the stored row, so it is never scored. */
    public void setAnswer(String answer) {
        if ((answer != null) && (!answer.equals(""))) {
            saveAnswer(answer);
        } else {
            clearStoredAnswer();
        }
    }

    /** A quiz view reports its changed answer here. */
    public void onAnswered(String answer) {
        submitAnswer(answer);
    }

    /** Shows the stored answer of this user, book, page and quiz, and its mark if it was checked. */
    public void loadAnswer() {
        // Stored rows use a zero-based page, so page 3 is kept as 2. Every storage call here
        // subtracts 1 the same way.
        AnswerEntity entity = quizIndex == -1 ? null : AnswerDao.create(context).getAnswer(userId, BookConfig.bid, pageNumber - 1, quizIndex);
        if (entity != null && !TextUtils.isEmpty(entity.getAnswerText())) {
            setStoredAnswer(entity.getAnswerText());
            // The mark is redrawn only for a row saved as checked. Otherwise it stays empty.
            if (entity.isChecked()) {
                markChecked();
            }
        }
    }

    /** The quiz's own rect in the layer, kept by quizzes that cover the whole layer. */
    protected RectF bounds = new RectF();

    public void saveBounds(float x, float y, int width, int height) {
        // For example, saveBounds(10, 20, 100, 50) gives the rect left 10, top 20, right 110,
        // bottom 70.
        bounds.set(x, y, x + width, y + height);
    }

    /** A quiz marked Scorable="true" must be answered before its group can be checked. */
    public boolean isRequired() {
        return quizData != null && "true".equals(quizData.getValue(SCORABLE_KEY));
    }

    public void saveAnswer(String answer) {
        if (quizIndex != -1) {
            // A newly saved answer is always written unchecked.
            AnswerDao.create(context).insertAnswer(new AnswerEntity(userId, BookConfig.bid, pageNumber - 1, quizIndex, answer, false));
        }

        // The checked flag is cleared even when the index is -1 and nothing was written.
        checked = false;
    }

    public void saveChecked(boolean isChecked) {
        if (quizIndex != -1) {
            // The row is read back so its text is kept while only the checked flag changes. With
            // no row, the text written is "".
            AnswerEntity answerEntity = AnswerDao.create(context).getAnswer(userId, BookConfig.bid, pageNumber - 1, quizIndex);
            String answerString = answerEntity != null ? answerEntity.getAnswerText() : "";
            AnswerDao.create(context).insertAnswer(new AnswerEntity(userId, BookConfig.bid, pageNumber - 1, quizIndex, answerString, isChecked));
        }
    }

    public void markChecked() {
        // The theme's accent image marks a correct answer, and its border image marks a wrong one.
        // invalidate then redraws the child.
        if (isCorrect()) {
            checkView.setImageResource(ViewerTheme.getAccentResId());
        } else {
            checkView.setImageResource(ViewerTheme.getBorderResId());
        }
        checkView.invalidate();

        checked = true;
    }

    /**
     * Unlike uncheck, reset also deletes the stored answer.
     */
    public void reset() {
        checkView.setImageResource(R.drawable.emptyCheck);
        checked = false;
        clearStoredAnswer();
    }

    public void uncheck() {
        checkView.setImageResource(R.drawable.emptyCheck);
        checked = false;
        // The check is needed because saveChecked would otherwise create a row with an empty
        // answer.
        if (hasStoredAnswer()) {
            saveChecked(false);
        }
    }

    public boolean hasStoredAnswer() {
        // Unlike the other storage calls, this one asks the DAO even when the index is -1.
        return AnswerDao.create(context).existsAnswer(userId, BookConfig.bid, pageNumber - 1, quizIndex);
    }

    protected void clearStoredAnswer() {
        if (quizIndex != -1) {
            AnswerDao.create(context).deleteAnswer(userId, BookConfig.bid, pageNumber - 1, quizIndex);
        }
        checked = false;
    }

    public abstract void resetAnswer();

    public abstract String getQuizType();

    public abstract boolean isAnswered();

    public abstract boolean isCorrect();

    public abstract String getAnswer();

    public abstract boolean overlaps(RectF sourceRect);

    public abstract boolean isInteractable();

    public abstract boolean isSubmittable();

    public abstract void setEditable(boolean editable);

    public abstract void setStoredAnswer(String answer);

    public abstract void showAnswer();

    public abstract void refreshView();

    public abstract void onPageDetached();

    /** Undoes the lock that onPageDetached puts on a quiz, where it puts one. */
    public void onPageAttached() {
    }

    /**
     * The exercise bar lets go of the quiz: what the quiz showed goes as on a page detach, and the
     * quiz can be answered again.
     */
    public void release() {
        // Detach runs before attach, so the quiz is cleared and then unlocked again.
        onPageDetached();
        onPageAttached();
    }

    public int getQuizIndex() {
        return quizIndex;
    }

    public boolean isScorable() {
        // Any non-empty Scorable value counts, so "false" also returns true. isRequired accepts
        // only "true".
        if ((quizData == null) || (TextUtils.isEmpty(quizData.getValue(SCORABLE_KEY)))) {
            return false;
        }
        return true;
    }

    public void removeFromLayer() {
        FrameLayout quizParentView =
                ((Activity) getContext()).findViewById(R.id.quiz_popup_container);

        // findViewWithTag compares by equals, so the popup must be tagged with an Integer equal to
        // this quiz's index.
        View queryView = quizParentView.findViewWithTag(quizIndex);

        if (queryView != null) {
            quizParentView.removeView(queryView);
        }

        setActivated(false);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public LObject getQuizData() {
        return quizData;
    }

    public boolean isScoredTrue() {
        // This needs quizData and a Scorable value to be present. QuizHitChecker calls it only
        // after isScorable has passed.
        return quizData.getValue(SCORABLE_KEY).equals("true");
    }

    protected ImageView getCheckView() {
        return checkView;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getScore() {
        // Returns 1 only for a quiz with Scorable "true" that is correct, and 0 otherwise, with
        // the same precondition as isScoredTrue.
        return (isScoredTrue() && isCorrect()) ? 1 : 0;
    }

    protected PointF getChildPoint(View view) {
        return new PointF(view.getX(), view.getY());
    }

    protected PointF getPoint() {
        return new PointF(this.getX(), this.getY());
    }

    public boolean isSubmitEnabled() {
        return isSubmittable();
    }

    /**
     * Only the check-mark child is moved and sized here, not the quiz view itself.
     */
    public void setPlacement(float zoomX, float zoomY, int width, int height) {
        if (checkView != null) {
            checkView.setX(zoomX);
            checkView.setY(zoomY);
            checkView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        }
    }

    public interface Listener {

        void onDone();
    }
}
