/*
 * Holds the upper limit on notes, set at 50.
 */
package com.taldaro.viewer.note;

public final class NoteConstants {

    public static final int MAX_NOTE_COUNT = 50;
}
