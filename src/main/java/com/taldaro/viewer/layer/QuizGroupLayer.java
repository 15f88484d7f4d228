/*
 * Overlays a page with exercise group views and a hovering exercise bar for groups that overlap
 * answered quizzes. GroupQuizViewFactory builds views for a numeric state: 0 from focus items, 1
 * and 2 from exercises, and loadPage adds state 2 views when BookConfig.quizGroupEnabled is set.
 * stateMap records which states are applied so invalidateLayer can rebuild the page and reapply
 * the last state. While attached, the layer listens on the event bus for selection, navigation,
 * clearing and answer events. It responds by refreshing each group's state and showing or removing
 * the exerciseBar in the sibling hover layer.
 */
package com.taldaro.viewer.layer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.viewer.state.ExerciseEvents;
import app.viewer.state.QuizStates;

import com.fenvezo.wrapper.EventBus;
import com.taldaro.viewer.BookConfig;
import com.taldaro.viewer.R;
import com.taldaro.viewer.quiz.exercise.ExerciseBar;
import com.taldaro.viewer.quiz.exercise.ExerciseUtils;
import com.taldaro.viewer.quiz.group.GroupQuizView;
import com.taldaro.viewer.quiz.group.QuizGroup;
import com.taldaro.viewer.util.PageContent;
import com.squareup.otto.Subscribe;
import ui.touchoutside.DefaultTouchOutsideBroadcaster.TouchOutsideAreaTarget;
import ui.touchoutside.TouchOutsideBroadcaster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.xmlparser.LObject;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class QuizGroupLayer extends Layer {

    /**
     * True for a state after applyState and false after updateState for it; currentState is -1
     * until the first applyState.
     */
    private final SparseBooleanArray stateMap = new SparseBooleanArray();
    private int currentState;

    private ExerciseBar exerciseBar;

    public QuizGroupLayer(Context context, AttributeSet attrs) {
        super(context, attrs);

        currentState = -1;
    }

    /**
     * Returns the first sibling QuizLayer, or null when there is none.
     */
    @Nullable
    private QuizLayer getQuizLayer() {
        ViewGroup parent = (ViewGroup) getParent();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (parent.getChildAt(i) instanceof QuizLayer) {
                return (QuizLayer) parent.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Inflated without attaching, placed from the group's computeX and exercise bar Y, then added
     * to the hover layer. The group and the bar become the allowed area of the touch-outside
     * target, whose callback clears the selection.
     */
    private void showExerciseBar(QuizGroup view) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ViewGroup layer = getHoverLayer();

        exerciseBar = (ExerciseBar) inflater.inflate(com.taldaro.viewer.R.layout.exerciseBarLayout, layer, false);
        exerciseBar.bindBox(
                view, ExerciseUtils.getExerciseLinks(view.getExerciseId(), this));
        exerciseBar.setX(view.computeX(exerciseBar, getPageNumber()));
        exerciseBar.setY(view.getExerciseBarY());

        setOnTouchOutsideListener(Arrays.asList((View) view, exerciseBar));

        layer.addView(exerciseBar);
    }

    /**
     * Drops the touch-outside target set by setOnTouchOutsideListener.
     */
    private void notifyHostRefresh() {
        if (getContext() instanceof TouchOutsideBroadcaster) {
            ((TouchOutsideBroadcaster) getContext()).clearTarget();
        }
    }

    /**
     * Used when state 1 is applied: every group returns to state 0 and stops taking clicks.
     */
    private void resetExerciseViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof QuizGroup) {
                QuizGroup quizGroup = (QuizGroup) child;
                quizGroup.setState(0);
                quizGroup.disableClick();
            }
        }
    }

    /**
     * Each group's state comes from its overlap with answered quizzes in the sibling QuizLayer,
     * and clicks are enabled again.
     */
    private void updateExerciseViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof QuizGroup) {
                QuizGroup quizGroup = (QuizGroup) child;
                quizGroup.setState(quizGroup.overlapsAnsweredQuiz(getQuizLayer()));
                quizGroup.enableClick();
            }
        }
    }

    /**
     * Always removes the current bar first; a new one shows only for a group on this page that
     * overlaps an answered quiz.
     */
    private void showHoverFor(QuizGroup group) {
        removeExerciseBar();

        if (getPageNumber() != group.getPageNumber()) {
            return;
        }

        if (ExerciseUtils.isAnsweredOverlap(ExerciseUtils.findAnsweredOverlap(getQuizLayer(), group))) {
            showExerciseBar(group);
        }
    }

    /**
     * Posts the event that this layer receives in onExerciseClearSelection.
     */
    private static void clearExerciseSelection() {
        EventBus.post(new ExerciseEvents.ExerciseClearEvent());
    }

    private void removeExerciseBar() {
        if (exerciseBar == null) return;

        getHoverLayer().removeView(exerciseBar);
    }

    /**
     * Matches exercise ids ignoring case, unlike findExerciseViews and hasExerciseAt.
     */
    private void setSiblingsState(QuizGroup quizGroup) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof QuizGroup) {
                final QuizGroup siblingQuizGroup = (QuizGroup) child;

                if (StringUtils.equalsIgnoreCase(
                        siblingQuizGroup.getExerciseId(), quizGroup.getExerciseId())) {
                    siblingQuizGroup.setState(2);
                }
            }
        }
    }

    private void setOnTouchOutsideListener(List<View> allowed) {
        // Applies only when the host context is a TouchOutsideBroadcaster. The toolbar, overlay,
        // page control and quiz input bar ids are passed to the target as well.
        if (getContext() instanceof TouchOutsideBroadcaster) {
            ((TouchOutsideBroadcaster) getContext()).setTarget(
                    new TouchOutsideAreaTarget(allowed, QuizGroupLayer::clearExerciseSelection)
                            .setViewIds(new Integer[] {
                                    R.id.quizToolbar, R.id.overlay, R.id.pageControls, R.id.quiz_input_dialog
                            }));
        }
    }

    @Override
    public void loadPage(int pageIndex) {
        // Only state 2 views are built here, then refreshed from the answered quizzes.
        if ((getPageIndex() != pageIndex) || isReloadNeeded()) {
            super.loadPage(pageIndex);

            final int pageNumber = getPageNumber();

            if (BookConfig.quizGroupEnabled) {
                addExerciseBars(
                        2, PageContent.getExercises(pageNumber));
                updateExerciseViews();
            }
        }
    }

    /**
     * A null id matches nothing, and ids are compared with case.
     */
    @Override
    public List<QuizGroup> findExerciseViews(String exerciseId) {
        List<QuizGroup> views = new ArrayList<>();

        View child;
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);

            if (child instanceof QuizGroup) {
                QuizGroup groupQuizView = (QuizGroup) child;
                if ((exerciseId != null) && exerciseId.equals(groupQuizView.getExerciseId())) {
                    views.add(groupQuizView);
                }
            }
        }

        return views;
    }

    /**
     * Unlike findExerciseViews, a null id matches groups whose id is also null.
     */
    @Override
    public boolean hasExerciseAt(String exerciseId, int order) {
        View child;
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);

            if (child instanceof QuizGroup) {
                QuizGroup groupQuizView = (QuizGroup) child;
                if ((TextUtils.equals(exerciseId, groupQuizView.getExerciseId()))
                        && (order == groupQuizView.getOrder())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Marks the state as no longer applied and removes that state's view class. Removing state 2
     * also drops the bar; removing state 1 refreshes the remaining groups, undoing
     * resetExerciseViews.
     */
    @Override
    public void updateState(int state) {
        stateMap.put(state, false);
        removeViewsOfType(GroupQuizView.GroupQuizViewFactory.getViewClass(state));

        if (state == 2) {
            removeExerciseBar();
        }
        else if (state == 1) {
            updateExerciseViews();
        }
    }

    /**
     * State 1 also resets groups to state 0 without clicks, drops the bar and clears the
     * touch-outside target. Any state, even one outside 0 to 2, is recorded as current and marked
     * applied.
     */
    @Override
    public void applyState(int state) {
        final int page = getPageNumber();

        switch (state) {
            case 0:
                addExerciseBars(state, PageContent.getFocusItems(page));
                break;
            case 1:
                addExerciseBars(state, PageContent.getExercises(page));
                resetExerciseViews();
                removeExerciseBar();
                notifyHostRefresh();
                break;
            case 2:
                addExerciseBars(state, PageContent.getExercises(page));
                break;
        }

        currentState = state;
        stateMap.put(currentState, true);
    }

    /**
     * Acts only when the event lists this page. reload clears the views and flags a reload, so
     * loadPage rebuilds; the last state is reapplied only if still marked. Example: after
     * applyState(1) then updateState(1), state 1 is not reapplied.
     */
    @Subscribe
    public void invalidateLayer(QuizStates.QuizPageNumbers event) {
        if (ArrayUtils.contains(event.pageNumbers, getPageNumber())) {
            reload();

            if (stateMap.get(currentState, false)) {
                applyState(currentState);
            }
        }
    }

    /**
     * One view per LObject; null or empty lists add nothing.
     */
    public void addExerciseBars(int state, List<LObject> groups) {
        if ((groups == null) || groups.isEmpty()) {
            return;
        }

        for (LObject group : groups) {
            addView(GroupQuizView.GroupQuizViewFactory.create(getContext(), state, getPageNumber(), group));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Lets children draw outside the layer's bounds.
        setClipChildren(false);

        // Registration here and removal in onDetachedFromWindow limit event handling to the
        // attached period.
        com.fenvezo.wrapper.EventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        com.fenvezo.wrapper.EventBus.unregister(this);
    }

    /**
     * Restores groups to their answered state, drops the bar and clears the touch-outside target.
     */
    @Subscribe
    public void onExerciseClearSelection(ExerciseEvents.ExerciseClearEvent event) {
        updateExerciseViews();
        removeExerciseBar();
        notifyHostRefresh();
    }

    @Subscribe
    public void onExerciseNavigated(ExerciseEvents.ExerciseSelectEvent event) {
        updateExerciseViews();
        // Example: groups of one exercise in child order 1, 2, 3 with event.order 2: group 1
        // removes the bar, group 2 may show it, group 3 keeps it.
        boolean barShown = false;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof QuizGroup) {
                final QuizGroup siblingQuizGroup = (QuizGroup) child;

                // Every group of the navigated exercise gets state 2. The group whose order
                // matches gets the bar, and the others remove it unless it was shown in this pass.
                if (TextUtils.equals(event.exerciseId, siblingQuizGroup.getExerciseId())) {
                    siblingQuizGroup.setState(2);

                    if (event.order == siblingQuizGroup.getOrder()) {
                        showHoverFor(siblingQuizGroup);
                        barShown = true;
                    }
                    else if (!barShown) {
                        removeExerciseBar();
                    }
                }
            }
        }
    }

    /**
     * The touch-outside area is the selected group and the current exerciseBar field, set only
     * when the group is on this page.
     */
    @Subscribe
    public void onExerciseSelected(ExerciseEvents.ExerciseSelectedEvent event) {
        updateExerciseViews();
        showHoverFor(event.quizGroup);
        setSiblingsState(event.quizGroup);

        if (event.quizGroup.getPageNumber() == getPageNumber()) {
            setOnTouchOutsideListener(Arrays.asList((View) event.quizGroup, exerciseBar));
        }
    }

    /**
     * An answer on another page removes the bar here; on this page the matching group updates its
     * visibility and the hover is re-evaluated.
     */
    @Subscribe
    public void onQuizAnswered(QuizStates.QuizLinkState event) {
        if (getPageNumber() != event.link.getPageNumber()) {
            removeExerciseBar();
            return;
        }

        QuizGroup group = ExerciseUtils.findQuizGroup(this, event.link);
        if (group != null) {
            group.updateVisibility();
            showHoverFor(group);
        }
    }
}
