/*
 * Holds the intent action strings for creating, appending to and deleting a note, plus the keys
 * for the name, text and note-query extras. They are compile-time constants inlined into callers,
 * and the private constructor blocks instances.
 */
package intents;

import androidx.annotation.NonNull;

public class NoteIntents {

    @NonNull
    public static final String createNoteAction = "com.google.android.gms.actions.CREATE_NOTE";

    @NonNull
    public static final String appendNoteAction = "com.google.android.gms.actions.APPEND_NOTE";

    @NonNull
    public static final String deleteNoteAction = "com.google.android.gms.actions.DELETE_NOTE";

    @NonNull
    public static final String extraNameKey = "com.google.android.gms.actions.extra.NAME";

    @NonNull
    public static final String extraTextKey = "com.google.android.gms.actions.extra.TEXT";

    @NonNull
    public static final String extraNoteQueryKey = "com.google.android.gms.actions.extra.NOTE_QUERY";

    private NoteIntents() {}
}
