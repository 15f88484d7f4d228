/*
 * Rebuilds a page's note views from the Room tables when the page changes or a reload is asked
 * for, and adds new notes the user creates. Stored note positions are divided by
 * PageGeometry.contentToViewScale and then shifted by the page's offsets to get view positions.
 * New notes start at view positions given by the caller. getNotes reads the views back from the
 * children, so the layer keeps no list of notes of its own.
 */
package com.taldaro.viewer.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.taldaro.room.dao.note.AnswerNoteDao;
import com.taldaro.room.dao.note.RecordNoteDao;
import com.taldaro.room.dao.note.StickyNoteDao;
import com.taldaro.viewer.BookConfig;
import com.taldaro.viewer.PageGeometry;
import com.taldaro.viewer.note.BaseNoteView;
import com.taldaro.viewer.note.ColorNoteView;
import com.taldaro.viewer.note.HighlightNoteView;
import com.taldaro.viewer.note.RecordNoteView;

import app.db.note.AnswerNoteEntity;
import app.db.note.RecordNoteEntity;
import app.db.note.StickyNoteEntity;
import database.UserAccount;

/**
 * The notes of the page, as saved by the note views for the user and book: sticky notes, answer
 * notes and recorded notes. The note views store positions without the page offsets and in
 * display units; they are placed back here in view units.
 */
public class NoteLayer extends PageLayer {

	public NoteLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void loadPage(int pageIndex) {
		// Skips the database reads when the same page is already shown and no reload is pending.
		if ((getPageIndex() != pageIndex) || isReloadNeeded()) {
			super.loadPage(pageIndex);
			String userId = UserAccount.getUserId(getContext());
			for (StickyNoteEntity note : StickyNoteDao.Companion.from(getContext())
					.findByPage(userId, BookConfig.bid, pageIndex)) {
				ColorNoteView view = new ColorNoteView(getContext(), note.getNoteId(), pageIndex,
						toViewX(pageIndex, note.getXPos()), toViewY(note.getYPos()), note.getNoteColor());
				view.setText(note.getText());
				addView(view);
			}
			// Answer notes are read for the whole book and filtered to this page here, unlike the
			// sticky and record queries, which select by page.
			for (AnswerNoteEntity note : AnswerNoteDao.Companion.from(getContext()).findAll(userId, BookConfig.bid)) {
				if (note.getPageIndex() != pageIndex) continue;
				HighlightNoteView view = new HighlightNoteView(getContext(), note.getNoteId(), pageIndex,
						toViewX(pageIndex, note.getXPos()), toViewY(note.getYPos()), note.getAnswerId());
				view.setText(note.getText());
				// The highlight takes the note's own position and layout size as its bounds.
				view.setBounds(view.getNoteX(), view.getNoteY(), view.getLayoutParams().width, view.getLayoutParams().height);
				addView(view);
			}
			for (RecordNoteEntity note : RecordNoteDao.Companion.from(getContext())
					.findByPage(userId, BookConfig.bid, pageIndex)) {
				RecordNoteView view = new RecordNoteView(getContext(), note.getNoteId(), pageIndex,
						toViewX(pageIndex, note.getXPos()), toViewY(note.getYPos()));
				view.setPath(note.getFilepath());
				addView(view);
			}
		}
	}

	/**
	 * Puts a new note of the given type (ColorNoteView.TYPE_NOTE or RecordNoteView.TYPE_RECORD) on
	 * the page at a view position and opens it. Nothing is stored until the note is saved: a sticky
	 * note with text, a recorded note with its recording.
	 */
	public BaseNoteView addNote(int type, int x, int y) {
		// The id is the creation time in milliseconds.
		long noteId = System.currentTimeMillis();
		BaseNoteView note;
		if (type == RecordNoteView.TYPE_RECORD) {
			note = new RecordNoteView(getContext(), noteId, getPageIndex(), x, y);
		} else {
			note = new ColorNoteView(getContext(), noteId, getPageIndex(), x, y, ColorNoteView.COLOR_DEFAULT);
		}
		addView(note);
		note.expand();
		return note;
	}

	/**
	 * Opens the answer note bound to an answernote link (its Index), or puts a new one on the link
	 * and opens it. The note is stored once it has text.
	 */
	public BaseNoteView openAnswerNote(int answerId, View link) {
		// An existing note for the answer id is reused, and opened if closed, so a second tap does
		// not add another view.
		for (BaseNoteView note : getNotes()) {
			if (note instanceof HighlightNoteView && ((HighlightNoteView) note).getAnswerId() == answerId) {
				if (!note.isExpanded()) note.expand();
				return note;
			}
		}
		// The link's coordinates are already view positions, so no offset or scale is applied to
		// them.
		HighlightNoteView note = new HighlightNoteView(getContext(), System.currentTimeMillis(), getPageIndex(),
				(int) link.getX(), (int) link.getY(), answerId);
		note.setBounds(link.getX(), link.getY(), link.getWidth(), link.getHeight());
		addView(note);
		note.expand();
		return note;
	}

	/** The note views now on the page. */
	public java.util.List<BaseNoteView> getNotes() {
		// A new list on each call; changing it does not add or remove views.
		java.util.List<BaseNoteView> notes = new java.util.ArrayList<>();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof BaseNoteView) notes.add((BaseNoteView) child);
		}
		return notes;
	}

	private static float scale() {
		// A scale not yet set (zero or negative) counts as 1, so the divisions below never divide
		// by zero. Example: with scale 1.5 a stored x of 300 becomes 200 before the page offset is
		// added.
		return PageGeometry.contentToViewScale > 0 ? PageGeometry.contentToViewScale : 1f;
	}

	private static int toViewX(int pageIndex, int displayX) {
		return PageGeometry.addPageOffset(pageIndex, (int) (displayX / scale()));
	}

	private static int toViewY(int displayY) {
		return PageGeometry.addTopOffset((int) (displayY / scale()));
	}

	/** Drops the note views; the next loadPage builds them again. */
	public void clear() {
		clearViews();
	}
}
