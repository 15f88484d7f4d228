/*
 * Three constants whose ordinals are 0, 1 and 2 in declared order, so reordering them changes
 * ordinal() and compareTo.
 */
package notes;

public enum NoteType {
    NONE,
    BOOKMARK,
    NOTE
}
