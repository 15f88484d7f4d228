/*
 * Holds one page's quiz display flags (revealed, sunk, risen, per-group visibility and the last
 * group type) and maps a page index to a spread-aware index kept within the book's page range.
 */
package com.taldaro.viewer.main.slider;

import android.util.SparseBooleanArray;

import com.taldaro.viewer.BookConfig;

import math.MathUtils;

public class QuizPageState {
    public int lastQuizGroupType;
    public boolean revealed;
    public SparseBooleanArray quizGroupVisibility;
    public boolean sunk;
    public boolean risen;

    public QuizPageState(
            boolean reveal,
            boolean sinked,
            boolean risen,
            SparseBooleanArray showQuizGroup,
            int lastQuizGroupType) {
        revealed = reveal;
        sunk = sinked;
        this.risen = risen;
        quizGroupVisibility = showQuizGroup;
        this.lastQuizGroupType = lastQuizGroupType;
    }

    /**
     * With two pages per view, left-to-right halves the index (5 gives 2), while the other
     * direction adds the remainder to the half (5 gives 1 + 2 = 3). The result is then passed to
     * MathUtils.clamp with 0 and totalPage - 1 as the limits.
     */
    public int clampPageIndex(int ppv, int pageIndex) {
        if (ppv == 2) {
            pageIndex = BookConfig.leftToRight ? pageIndex / ppv : pageIndex % ppv + pageIndex / ppv;
        }
        return MathUtils.clamp(0, pageIndex, BookConfig.totalPage - 1);
    }
}
