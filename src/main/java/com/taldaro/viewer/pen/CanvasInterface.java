/*
 * Lets a tool bar read a drawing surface's undo and redo state and be told when it changes.
 * FingerCanvas implements it and calls Listener.onStateChanged.
 */
package com.taldaro.viewer.pen;

/**
 * What a drawing surface offers its tool bar: undo/redo state and the colour slots of its tools.
 */
public interface CanvasInterface {

    /** The tool whose colour is set. */
    enum ColorType {
        PEN,
        HIGHLIGHT
    }

    boolean isUndoable();

    boolean isRedoable();

    /** Told whenever a stroke is added, undone, redone or cleared. */
    interface Listener {
        void onStateChanged(boolean undoable, boolean redoable);
    }
}
