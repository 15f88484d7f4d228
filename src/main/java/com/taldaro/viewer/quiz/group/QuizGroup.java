/*
 * Marker group that links the quizzes inside it to one exercise. setData reads the exercise id and
 * order. setState turns a state constant into the selected and activated flags and then calls
 * updateVisibility. The marker icon shows only when an answered quiz lies inside the group, the
 * group is not selected, the stored exercise state for this user is idle or answered, and
 * ExerciseUtils does not report the collected quizzes as blocked. A click posts
 * ExerciseSelectedEvent, and computeX and getExerciseBarY place the exercise bar below or above
 * the group. The visibility checks need the group to be inside a QuizLayer.
 */
package com.taldaro.viewer.quiz.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.viewer.state.ExerciseEvents;
import com.fenvezo.wrapper.EventBus;
import com.taldaro.room.dao.ExerciseDao;
import com.taldaro.viewer.PageGeometry;
import com.taldaro.viewer.R;
import com.taldaro.viewer.layer.QuizLayer;
import com.taldaro.viewer.quiz.BaseQuizView;
import com.taldaro.viewer.quiz.exercise.ExerciseUtils;
import com.taldaro.viewer.util.PageLayout;
import database.UserAccount;
import device.DeviceUtils;


import java.util.Objects;

import lib.xmlparser.LObject;

@SuppressLint("ViewConstructor")
public class QuizGroup extends GroupQuizView implements View.OnClickListener {

    /**
     * Fixed id used to see whether the icon is already a child, so showMarker and hideMarker can
     * be called repeatedly without adding or removing it twice.
     */
    private static final int MARKER_ID = 3409568;

    private final ImageView markerIcon;

    private final String userId;

    private String exerciseId;

    /**
     * -1 when the block has no Order.
     */
    private int order = -1;

    /**
     * Any other value leaves both flags unchanged but still updates the marker.
     */
    public void setState(@QuizStateDef int state) {
        switch (state) {
            case QuizState.STATE_IDLE:
                setSelected(false);
                setActivated(false);
                break;

            case QuizState.STATE_ANSWERED:
                setSelected(false);
                setActivated(true);
                break;

            case QuizState.STATE_SELECTED:
                setSelected(true);
                setActivated(true);
                break;
        }

        updateVisibility();
    }

    public void setState(boolean markerFilled) {
        setState(markerFilled ? QuizState.STATE_ANSWERED : QuizState.STATE_IDLE);
    }

    public QuizGroup(Context context, int pageNumber) {
        super(context, pageNumber);

        userId = UserAccount.getUserId(context);

        markerIcon = new ImageView(getContext());
        markerIcon.setId(MARKER_ID);
        // The -12dp offset puts the icon over the group's top-left corner. setClipChildren(false)
        // below lets it draw outside the group.
        markerIcon.setX(DeviceUtils.dpToPx(getContext(), -12));
        markerIcon.setY(DeviceUtils.dpToPx(getContext(), -12));
        markerIcon.setImageResource(R.drawable.marker_icon);
        markerIcon.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        setBackgroundResource(R.drawable.marker_group_background);
        setOnClickListener(this);

        setClipChildren(false);
    }

    private void showMarker() {
        if (findViewById(MARKER_ID) == null) {
            addView(markerIcon);
        }
    }

    private boolean shouldShowMarker() {
        QuizLayer quizLayer = ExerciseUtils.findQuizLayer(this);
        // This throws NullPointerException when the group is not inside a QuizLayer.
        Objects.requireNonNull(quizLayer);
        return overlapsAnsweredQuiz(quizLayer);
    }

    /**
     * The bar fits below when its top plus its height, and the menu bar height when one is used,
     * stays above the bottom of the view. For example, with view height 1000, bar 100 and menu 60,
     * y 830 fits because 830 < 840.
     */
    public static boolean isWithinScreen(
            Context ctx,
            float exerciseBarY,
            float menubarHeight,
            float exerciseBarHeight
    ) {
        if (DeviceUtils.usesMenuBar(ctx)) {
            return exerciseBarY < PageGeometry.viewHeight -
                    exerciseBarHeight - menubarHeight;
        }

        if (PageLayout.getInstance().isOnePagePerView()) {
            return exerciseBarY < PageLayout.getInstance().getViewHeight() -
                    exerciseBarHeight;
        }

        return exerciseBarY < PageGeometry.viewHeight -
                exerciseBarHeight;

    }

    private boolean isBlocked() {
        return ExerciseUtils.isBlocked(ExerciseUtils.collectQuizzes(ExerciseUtils.findQuizLayer(this), this));
    }

    private void hideMarker() {
        if (findViewById(MARKER_ID) != null) {
            removeView(markerIcon);
        }
    }

    /**
     * Lines up the right edge of onWhich with the group's right edge. The left-page offset is
     * added in paired view. If the result is negative, the position falls back to the group's left
     * edge, so x 50, width 100 and view width 300 gives 50.
     */
    public float computeX(
            View onWhich,
            int pageNumber
    ) {
        PageLayout pageLayout = PageLayout.getInstance();
        float x = getX() + getWidth()
                - DeviceUtils.getViewWidth(getContext(), onWhich);
        if (pageLayout.isPairedView()) {
            if (pageLayout.getLeftPageIndex() == pageNumber - 1) {
                x += PageGeometry.leftOffset;
            }
        }
        if (x < 0) {
            x = getX();
        }
        return x;
    }

    /**
     * An empty or missing Order gives -1, and non-numeric text throws NumberFormatException.
     */
    public int parseOrder(LObject groupBlock) {
        String orderInXML = groupBlock.getValue("Order");
        if (orderInXML == null || orderInXML.equals("")) return -1;
        return Integer.parseInt(orderInXML);
    }

    /**
     * Returns true if an answered quiz lies inside this group.
     */
    public boolean overlapsAnsweredQuiz(QuizLayer quizLayer) {
        // Only each quiz's top-left corner is tested against the group's box.
        for (int index = 0; index < quizLayer.getChildCount(); ++index) {
            View curView = quizLayer.getChildAt(index);

            if (curView instanceof BaseQuizView) {
                if (containsPoint(new PointF(curView.getX(), curView.getY())) &&
                        ((BaseQuizView) curView).isAnswered()
                ) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns false if an unanswered quiz lies inside this group.
     */
    public boolean isOnlyOverAnswered(QuizLayer quizLayer) {
        // Returns true when no quiz lies inside the group at all.
        for (int index = 0; index < quizLayer.getChildCount(); ++index) {
            View curView = quizLayer.getChildAt(index);

            if (curView instanceof BaseQuizView) {
                if (containsPoint(new PointF(curView.getX(), curView.getY())) &&
                        !((BaseQuizView) curView).isAnswered()
                ) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * The bar goes under the group's bottom, shifted by the top offset in paired view. If it does
     * not fit, it goes above the group, at the top minus the bar height, and is clamped at 0. For
     * example, y 900, height 50, bar 100 and view 1000 gives 800.
     */
    public float getExerciseBarY() {
        PageLayout pageLayout = PageLayout.getInstance();

        boolean needTopOffset = pageLayout.isPairedView();

        float exerciseBarHeight =
                getResources().getDimension(R.dimen.exercise_bar_height);
        float menubarHeight = getResources().getDimension(R.dimen.menu_bar_height);
        float markerBottomY = getY() + getHeight();
        float exerciseBarY = markerBottomY + (needTopOffset ? PageGeometry.topOffset : 0);
        return Math.max(
                0.0F,
                isWithinScreen(getContext(), exerciseBarY, menubarHeight, exerciseBarHeight) ?
                        exerciseBarY :
                        getY() - exerciseBarHeight + (needTopOffset ? PageGeometry.topOffset : 0)
        );
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Each call reads the database, and updateVisibility may call it twice.
     */
    public int getState() {
        return ExerciseDao.create(getContext()).getExerciseState(userId, getExerciseId());
    }

    public void enableClick() {
        setOnClickListener(this);
        setClickable(true);
    }

    public void disableClick() {
        // bring to front and stop reacting to clicks
        setZ(1.0F);
        setOnClickListener(null);
        setClickable(false);
    }

    /**
     * shouldShowMarker is evaluated first, so a group outside a QuizLayer throws here even when it
     * is selected.
     */
    public void updateVisibility() {
        if (shouldShowMarker() && !isSelected() &&
                (getState() == QuizState.STATE_IDLE || getState() == QuizState.STATE_ANSWERED) &&
                !isBlocked()
        ) {
            showMarker();
        } else {
            hideMarker();
        }
    }

    @Override
    public void onClick(View v) {
        EventBus.post(new ExerciseEvents.ExerciseSelectedEvent(this));
    }

    @Override
    public void setData(LObject groupBlock) {
        super.setData(groupBlock);

        exerciseId = groupBlock.getValue("UniqueID");
        order = parseOrder(groupBlock);
    }

    @Override
    public void setSelected(boolean selected) {
        // A selected group stops being clickable and is clickable again once it is deselected.
        super.setSelected(selected);

        setClickable(!selected);
    }
}
