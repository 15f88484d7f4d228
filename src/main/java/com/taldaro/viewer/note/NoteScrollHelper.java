/*
 * Moves an expanded note up when the window's visible frame shrinks, such as when a soft keyboard
 * covers part of the screen, and back when the frame returns to full height. update receives the
 * note's current and stored y, reads the decor view's visible frame, and acts only when the
 * frame's bottom changed since the last call. A bottom above the display height schedules an
 * animated lift after 60 ms. A bottom back at the display height animates the note to its stored
 * y. The scrolled flag pairs each lift with one restore.
 */
package com.taldaro.viewer.note;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;

import com.fenvezo.widget.ViewPropertyAnimators;
import com.taldaro.viewer.PageGeometry;
import com.taldaro.viewer.util.PageLayout;

public class NoteScrollHelper {

    private final BaseNoteView note;
    private final Context context;
    private final View decorView;
    private final int noteHeight;
    private final Rect visibleRect = new Rect();
    private final Rect lastRect = new Rect();

    private boolean scrolled = false;

    public NoteScrollHelper(Context context, BaseNoteView note, int noteHeight) {
        this.noteHeight = noteHeight;
        // The context must be an Activity; any other context fails this cast.
        Activity host = (Activity) context;
        Window window = host.getWindow();
        decorView = window.getDecorView();
        this.note = note;
        this.context = context;
    }

    /**
     * Lifts only once, and only while the frame ends above the bottom of the display.
     */
    private boolean shouldAutoScroll() {
        return !scrolled && visibleRect.bottom < PageGeometry.displayHeight;
    }

    private boolean shouldRestore() {
        return scrolled && visibleRect.bottom >= PageGeometry.displayHeight;
    }

    /**
     * Walks up the parents to the first ScrollView and returns its scroll offset, or 0 if there is
     * none.
     */
    private int getScrollY2() {
        int scrollY = 0;
        if (note != null) {
            View parent = (View) note.getParent();
            while (parent != null) {
                if (parent instanceof ScrollView) {
                    scrollY = ((ScrollView) parent).getScrollY();
                    break;
                }
                parent = (View) parent.getParent();
            }
        }
        return scrollY;
    }

    private boolean hasVisibleChange() {
        return visibleRect.bottom != lastRect.bottom;
    }

    /**
     * Acts only when the note's bottom on screen (y minus scroll plus note height) passes the
     * frame bottom. With scroll 0, frame bottom 1000, note height 400 and noteY 700, 700 + 400 >
     * 1000, so the note moves to 600. When scrolled, the target is the scroll offset plus 100. A
     * sinked page layout overrides both with the scroll offset plus topOffset plus 35.
     */
    private void scrollNoteIntoView(float noteY, float noteOriginY) {
        int scrollY = getScrollY2();
        int scrollTargetY = noteHeight;

        if (noteY - scrollY + scrollTargetY > visibleRect.bottom) {
            float noteTargetY;
            if (scrollY == 0) {
                noteTargetY = visibleRect.bottom - scrollTargetY;
            } else {
                noteTargetY = scrollY + 100;
            }

            PageLayout pageLayout = PageLayout.getInstance();
            if (pageLayout.isSinked()) {
                noteTargetY = scrollY + PageGeometry.topOffset + 35;
            }

            ViewPropertyAnimators.animatePropertyFromToWithDuration(note, "y", noteOriginY, noteTargetY, 320L);
            scrolled = true;
        }
    }

    private void scheduleScroll(final float finalNoteOriginY, final float finalNoteY) {
        // The arguments are swapped back into scrollNoteIntoView's (noteY, origin) order.
        note.postDelayed(() -> scrollNoteIntoView(finalNoteY, finalNoteOriginY), 60);
    }

    private void restorePosition(final float noteOriginY, final float finalNoteY) {
        ViewPropertyAnimators.animatePropertyFromToWithDuration(note, "y", noteOriginY, finalNoteY, 320L);
        scrolled = false;
    }

    public void update(float finalNoteOriginY, float finalNoteY) {
        // Runs while the note is expanded, or while a lift is still outstanding, so a note that
        // has collapsed can still be restored.
        if (note != null && (note.isExpanded() || scrolled)) {
            decorView.getWindowVisibleDisplayFrame(visibleRect);
            if (hasVisibleChange()) {
                // Only the bottom edge is tracked, so changes to the other edges are ignored.
                lastRect.bottom = visibleRect.bottom;

                if (shouldAutoScroll()) {
                    scheduleScroll(finalNoteOriginY, finalNoteY);
                }
                if (shouldRestore()) {
                    restorePosition(finalNoteOriginY, finalNoteY);
                }
            }
        }
    }
}
