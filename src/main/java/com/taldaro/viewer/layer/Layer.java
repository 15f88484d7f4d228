/*
 * Adds exercise lookup and numeric state control to PageLayer; QuizGroupLayer implements these by
 * scanning its QuizGroup children and adding or removing views per state.
 */
package com.taldaro.viewer.layer;

import android.content.Context;
import android.util.AttributeSet;

import com.taldaro.viewer.quiz.group.QuizGroup;

import java.util.List;

public abstract class Layer extends PageLayer {
    public Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract List<QuizGroup> findExerciseViews(String exerciseId);
    public abstract boolean hasExerciseAt(String exerciseId, int order);
    public abstract void updateState(int state);
    public abstract void applyState(int state);
}
