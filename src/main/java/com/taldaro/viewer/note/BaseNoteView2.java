/*
 * Base for note views that expand into a text editor and save or drop the typed text when they
 * collapse. The constructor sizes the note from dimension resources and builds a NoteDragHandler
 * for its position and a NoteScrollHelper that onMeasure feeds. onExpandEnd finds the included
 * layout, wires the save and delete buttons, keeps its EditText, fills it from noteText and then
 * joins the event bus. onCollapseEnd deletes an empty note or saves a non-empty one, then leaves
 * the bus. Subclasses supply the answer id, the color and the page-change handler.
 */
package com.taldaro.viewer.note;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Scroller;

import com.fenvezo.wrapper.EventBus;
import com.taldaro.view.LinkableEditText;
import oxford.learners.bookshelf.R;
import com.squareup.otto.Subscribe;

import app.viewer.state.PageViewState;
import util.KeyboardUtils;

public abstract class BaseNoteView2 extends BaseNoteView implements View.OnClickListener {
    /**
     * Static and reassigned by every constructor from R.dimen.note_width, so all instances share
     * the last value read.
     */
    public static int defaultTextSize = 0;
    public static int noteHeight = 0;
    private final NoteScrollHelper scrollHelper;
    private final Context context2;
    private final NoteDragHandler dragHandler;
    private EditText editText;
    /**
     * Keeps the text across collapses, because onCollapseEnd removes all child views, including
     * the EditText. onExpandEnd writes it back into the new editor.
     */
    private String noteText;

    public BaseNoteView2(
            Context context, int noteType, long noteId, int pageIndex, int noteX, int noteY) {
        super(context, noteId, noteType, pageIndex);
        defaultTextSize = (int) context.getResources().getDimension(R.dimen.note_width);
        noteHeight = (int) context.getResources().getDimension(R.dimen.note_height);
        context2 = context;
        dragHandler = new NoteDragHandler(context, this, pageIndex, noteId, noteX, noteY);
        scrollHelper = new NoteScrollHelper(context, this, noteHeight);
        setSizes(defaultTextSize, noteHeight);
        setOnClickListener(this);
    }

    private boolean hasEditText() {
        return editText != null;
    }

    private boolean isTextEmpty() {
        return editText == null || editText.getText().length() == 0;
    }

    /**
     * Empty text is never stored. A note that is already saved gets setText with the color;
     * otherwise saveTextNote creates it at the drag handler's current position with the subclass's
     * answer id.
     */
    private void saveText(int color) {
        if (editText != null) {
            noteText = editText.getText().toString();
            if (!noteText.equals("")) {
                if (hasSavedNote()) {
                    setText(noteText, color);
                } else {
                    saveTextNote(noteText, color, dragHandler.getNoteX(), dragHandler.getNoteY(), getAnswerId());
                }
            }
        }
    }

    /**
     * Clears both the kept string and the live editor, so the next expand starts blank.
     */
    public void clearText() {
        noteText = null;
        if (editText != null) {
            editText.setText(null);
        }
    }

    public abstract int getAnswerId();

    public abstract int getColor();

    public float getNoteX() {
        return dragHandler.getNoteX();
    }

    public float getNoteY() {
        return dragHandler.getNoteY();
    }

    public void hideKeyboard() {
        if (editText != null) {
            KeyboardUtils.hideKeyboard(context2, editText);
        }
    }

    public void enableLinks() {
        if (editText instanceof LinkableEditText) {
            ((LinkableEditText) editText).setLinkable(true);
        }
    }

    @Override
    public void collapse() {
        super.collapse();
        if (editText != null) {
            KeyboardUtils.hideKeyboard(context2, editText);
        }
    }

    @Override
    public void delete() {
        super.delete();
        if (editText != null) {
            KeyboardUtils.hideKeyboard(context2, editText);
        }

        removeFromParent();
    }

    /**
     * Save stores the text with the current color and then collapses. A click elsewhere on a
     * collapsed note expands it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.note_save) {
            saveText(getColor());
            collapse();
        } else if (v.getId() == R.id.note_delete) {
            getPosition();
        } else if (!isExpanded()) {
            expand();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isExpanded()) {
            // Joins the bus again when put back while expanded, as a drag does.
            EventBus.register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isExpanded()) {
            // Saves unsaved text if the view is removed while still expanded, and leaves the bus
            // that onExpandEnd joined, as no collapse end will come.
            saveText(getColor());
            EventBus.unregister(this);
        }
    }

    @Subscribe
    public abstract void onPageChanged(PageViewState.PagePerViewState ev);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Passes the view's current y and the stored note y, so the helper can lift the note when
        // the visible window frame shrinks and move it back when the frame grows.
        if (scrollHelper != null && dragHandler != null) {
            scrollHelper.update(getY(), dragHandler.getNoteY());
        }
    }

    @Override
    public void onCollapseEnd() {
        // Empty text deletes the note, which also removes it from its parent; otherwise the text
        // is saved. Child views are removed only after the text is read, which is why noteText
        // must hold it.
        if (hasEditText()) {
            if (isTextEmpty()) {
                delete();
            } else {
                saveText(getColor());
            }
            KeyboardUtils.hideKeyboard(context2, editText);
        }
        removeAllViews();
        EventBus.unregister(this);
    }

    @Override
    public void onExpandEnd() {
        // The buttons are wired only if they are present, but note_text is taken to exist whenever
        // note_include is found.
        View includeLayout = findViewById(R.id.note_include);
        if (includeLayout != null) {
            if (includeLayout.findViewById(R.id.note_save) != null) {
                includeLayout.findViewById(R.id.note_save).setOnClickListener(this);
            }
            if (includeLayout.findViewById(R.id.note_delete) != null) {
                includeLayout.findViewById(R.id.note_delete).setOnClickListener(this);
            }
            EditText editText = (EditText) includeLayout.findViewById(R.id.note_text);
            this.editText = editText;
            editText.setPrivateImeOptions("defaultInputmode=english;");
            // A Scroller and a vertical scroll bar let long text scroll inside the fixed-size
            // editor.
            editText.setScroller(new Scroller(context2));
            editText.setVerticalScrollBarEnabled(true);
            editText.setText(noteText);
        }

        // Joins the bus only after the editor exists. onCollapseEnd and onDetachedFromWindow
        // reverse this.
        EventBus.register(this);
    }

    public void setText(String text) {
        this.noteText = text;
    }
}
