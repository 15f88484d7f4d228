/*
 * One event type whose only payload is the id of the expanding note, fixed when the event is
 * built.
 */
package events;

/**
 * Posted by page notes.
 */
public class NoteEvents {

	/** A note starts to expand; the others on the page may close. */
	public static class NoteExpanded {

		public final long noteId;

		public NoteExpanded(long noteId) {
			this.noteId = noteId;
		}
	}
}
