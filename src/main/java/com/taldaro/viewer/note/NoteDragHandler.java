/*
 * Adds position saving to note dragging. The constructor picks a type code from the view's class
 * and sets the bounds from the shared PageLayout for this note's page. Each drag start tells the
 * listener and posts NoteDragStart. Each drag end converts the on-screen position to display
 * coordinates, tells the listener, saves the position through NoteDao and posts NoteDragStop.
 */
package com.taldaro.viewer.note;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.fenvezo.wrapper.EventBus;
import com.taldaro.room.dao.note.NoteDao;
import com.taldaro.viewer.BookConfig;
import com.taldaro.viewer.PageGeometry;
import com.taldaro.viewer.util.PageLayout;

import app.viewer.state.IdEvents;

public class NoteDragHandler extends DraggableTouchListener {

    private final Context context;
    private final long noteId;
    private final int pageIndex;
    private final int noteType;

    private Listener listener;

    public NoteDragHandler(Context context, View view, int pageIndex, long noteId, int noteX, int noteY) {
        super(view, noteX, noteY);
        this.context = context;
        this.noteId = noteId;
        this.pageIndex = pageIndex;

        // Note type stored with the position update
        if (view instanceof HighlightNoteView) {
            // The codes are 3 for a highlight note, 2 for a panel note and 1 for any other view.
            // The code goes to NoteDao.updateByType along with the position.
            noteType = 3;
        } else if (view instanceof PanelNoteView) {
            noteType = 2;
        } else {
            noteType = 1;
        }

        updateBounds();
    }

    private void updateBounds() {
        PageLayout pageLayout = PageLayout.getInstance();
        // A note on the page shown on the left gets the left-page bounds; any other page gets the
        // right-page bounds.
        boolean isLeft = pageLayout.getLeftPageIndex() == pageIndex;
        setBounds(isLeft,
                pageLayout.getPagesPerView(),
                pageLayout.getViewWidth(),
                pageLayout.getViewHeight());
    }

    @Override
    public void onDragEnd(MotionEvent event) {
        super.onDragEnd(event);

        // Removes the page and top offsets to get page-relative coordinates, then converts those
        // to display units before saving.
        int noteX = PageGeometry.removePageOffsetF(pageIndex, getNoteX());
        int noteY = PageGeometry.removeTopOffsetF(getNoteY());
        int displayX = PageGeometry.toDisplayX(noteX);
        int displayY = PageGeometry.toDisplayY(noteY);
        if (listener != null) {
            listener.onDragEnded();
        }
        NoteDao.updateByType(context, BookConfig.bid, noteType, noteId, displayX, displayY);
        EventBus.post(new IdEvents.NoteDragStop());
    }

    @Override
    public void onDragStart(View view, MotionEvent event) {
        // The listener hears of the start before the base records the down point and the position.
        if (listener != null) {
            listener.onDragStarted();
        }
        super.onDragStart(view, event);
        EventBus.post(new IdEvents.NoteDragStart());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onDragStarted();

        void onDragEnded();
    }
}
