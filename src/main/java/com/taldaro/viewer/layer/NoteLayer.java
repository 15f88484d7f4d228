package com.taldaro.viewer.layer;

import android.content.Context;
import android.util.AttributeSet;

import com.taldaro.room.dao.note.StickyNoteDao;
import com.taldaro.viewer.BookConfig;
import com.taldaro.viewer.note.ColorNoteView;

import app.db.note.StickyNoteEntity;
import database.UserAccount;

/**
 * The sticky notes of the page, as saved by the note views for the user and book.
 */
public class NoteLayer extends PageLayer {

	public NoteLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void loadPage(int pageIndex) {
		if ((getPageIndex() != pageIndex) || isReloadNeeded()) {
			super.loadPage(pageIndex);
			String userId = UserAccount.getUserId(getContext());
			for (StickyNoteEntity note : StickyNoteDao.Companion.from(getContext())
					.findByPage(userId, BookConfig.bid, pageIndex)) {
				addView(new ColorNoteView(getContext(), note.getNoteId(), pageIndex, note.getXPos(), note.getYPos(),
						note.getNoteColor()));
			}
		}
	}

	/** Drops the note views; the next loadPage builds them again. */
	public void clear() {
		clearViews();
	}
}
