/*
 * Groups three private int constants in a final class that has no methods.
 */
package com.taldaro.olb.diary.adapter;

public final class DiaryStatusCodes {

    private static final int CODE_ONE = 1;

    private static final int CODE_TWO = 2;

    private static final int CODE_SEVEN = 7;
}
