/*
 * Records finger strokes as lists of points with a smoothed Path, draws them in order, and keeps
 * two lists for undo and redo. A touch down starts a stroke that is added to strokes at once,
 * moves extend it, and up or cancel ends it through finishStroke. finishStroke drops one-point
 * strokes and flags the page as modified. savePage scales the points into page units and writes
 * them through CanvasStorage, or deletes the file and the table row when nothing is left; loadPage
 * replaces everything with the stored strokes. Every change reports undo and redo availability to
 * the listener.
 */
package com.taldaro.viewer.pen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.db.lastpage.DrawingEntity;
import com.fenvezo.io.FileWriter2;
import com.taldaro.room.dao.DrawingDao;
import com.taldaro.viewer.BookConfig;
import com.taldaro.viewer.PageGeometry;
import com.taldaro.viewer.util.FileNames;

import database.UserAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * Finger drawing surface over one page: pen, highlighter and eraser strokes, undo/redo, and the
 * page's stroke file (see {@link CanvasStorage}). Points are kept in view units while drawing and
 * stored in page units.
 */
public class FingerCanvas extends View implements CanvasInterface {

    public static final int COLOR_RED = 0xFFE53935;
    public static final int COLOR_ORANGE = 0xFFFB8C00;
    public static final int COLOR_YELLOW = 0xFFFDD835;
    public static final int COLOR_PINK = 0xFFEC407A;
    public static final int COLOR_GREEN = 0xFF43A047;
    public static final int COLOR_BLUE = 0xFF1E88E5;
    public static final int COLOR_NAVY = 0xFF1A237E;
    public static final int COLOR_PURPLE = 0xFF8E24AA;
    public static final int COLOR_BROWN = 0xFF6D4C41;
    public static final int COLOR_BLACK = 0xFF000000;
    public static final int COLOR_WHITE = 0xFFFFFFFF;
    public static final int COLOR_GREY = 0xFF9E9E9E;

    /** Highlighter colours carry alpha 0x66; DrawingConstant.type tells them apart by it. */
    public static final int HIGHLIGHT_ORANGE = 0x66FB8C00;
    public static final int HIGHLIGHT_YELLOW = 0x66FFEB3B;
    public static final int HIGHLIGHT_PINK = 0x66FC9DCE;
    public static final int HIGHLIGHT_GREEN = 0x6666BB6A;
    public static final int HIGHLIGHT_BLUE = 0x6642A5F5;
    public static final int HIGHLIGHT_PURPLE = 0x66AB47BC;

    /**
     * Strokes drawn, oldest first; undo removes the last one. A stroke still being drawn is
     * already in this list.
     */
    private final List<CanvasStorage.Stroke> strokes = new ArrayList<>();
    /**
     * Strokes taken off by undo, most recent last. It is emptied when a new stroke starts, a page
     * loads or the page is trashed, so redo only follows undo directly.
     */
    private final List<CanvasStorage.Stroke> undone = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private CanvasStorage.Stroke current;
    private float lastX, lastY;
    /**
     * Colour given to each new stroke; setPenColor changes it together with the pen or highlight
     * slot.
     */
    private int penType = COLOR_BLACK;
    private int penColor = COLOR_BLACK;
    private int highlightColor = HIGHLIGHT_PINK;
    private float thickness = 13f;
    private int canvasMode = PenModes.MODE_PEN;
    /**
     * Starts false, so the canvas ignores touches until setViewEnabled(true).
     */
    private boolean viewEnabled = false;
    /**
     * Set by every change and cleared by loadPage and savePage; savePage uses it with loadedPage
     * to skip writes.
     */
    private boolean modified = false;
    /**
     * -1 means no page has been loaded or saved yet, so the first savePage always writes.
     */
    private int loadedPage = -1;
    private CanvasInterface.Listener canvasListener;

    public FingerCanvas(Context context) {
        this(context, null);
    }

    public FingerCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The eraser clears pixels, which needs an offscreen layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setViewEnabled(boolean enabled) {
        viewEnabled = enabled;
    }

    public void setCanvasListener(CanvasInterface.Listener listener) {
        canvasListener = listener;
    }

    public void setPenType(int penType) {
        this.penType = penType;
    }

    public int getPenType() {
        return penType;
    }

    public void setPenColor(CanvasInterface.ColorType type, int color) {
        if (type == CanvasInterface.ColorType.HIGHLIGHT) {
            highlightColor = color;
        } else {
            penColor = color;
        }
        // The chosen colour becomes the colour of the next stroke, whichever slot it was set for.
        // Highlight colours keep their 0x66 alpha, so onDraw paints those strokes see-through.
        penType = color;
    }

    public int getPenColor(CanvasInterface.ColorType type) {
        return type == CanvasInterface.ColorType.HIGHLIGHT ? highlightColor : penColor;
    }

    public void setThickness(float thickness) {
        this.thickness = thickness;
    }

    public float getThickness() {
        return thickness;
    }

    /** One of {@link PenModes}: none, pen (draw with the pen type) or eraser. */
    public void setCanvasMode(int canvasMode) {
        this.canvasMode = canvasMode;
    }

    public int getCanvasMode() {
        return canvasMode;
    }

    /** Loads the strokes stored for a page, replacing what is shown. */
    public void loadPage(int pageIndex) {
        strokes.clear();
        undone.clear();
        String path = pagePath(pageIndex);
        // Without a book directory there is no file path, so the page stays empty.
        if (path != null) {
            strokes.addAll(CanvasStorage.loadDrawing(path, true));
        }
        loadedPage = pageIndex;
        modified = false;
        // Listeners learn the undo state of the new page, and redo is off because undone was just
        // cleared.
        notifyState();
        invalidate();
    }

    /**
     * Writes the page's strokes (in page units) and keeps the drawing table in step: a page with
     * strokes has a row, a page without has neither file nor row.
     */
    public void savePage(int pageIndex) {
        // Nothing is written when the strokes shown are the ones loaded or last saved for this
        // same page; saving a different page index always writes.
        if (!modified && loadedPage == pageIndex) {
            return;
        }
        String path = pagePath(pageIndex);
        if (path == null) {
            return;
        }
        String userId = UserAccount.currentUserId(getContext());
        DrawingDao dao = DrawingDao.Companion.create(getContext());
        // Only strokes with two or more points count, so a page whose strokes were all dropped is
        // treated as empty.
        ArrayList<CanvasStorage.Stroke> stored = toPageUnits(strokes);
        if (stored.isEmpty()) {
            FileWriter2.deleteFile(path);
            dao.deleteDrawing(userId, BookConfig.bid, pageIndex);
        } else {
            CanvasStorage.saveDrawing(path, stored);
            dao.insertDrawing(new DrawingEntity(userId, BookConfig.bid, pageIndex));
        }
        loadedPage = pageIndex;
        modified = false;
    }

    /** Ends a stroke still being drawn, so it is kept when the view goes away. */
    public void onPreDetached() {
        finishStroke();
    }

    /**
     * True while any stroke is on the list, including one still being drawn.
     */
    public boolean canUndo() {
        return !strokes.isEmpty();
    }

    public boolean canRedo() {
        return !undone.isEmpty();
    }

    @Override
    public boolean isUndoable() {
        return canUndo();
    }

    @Override
    public boolean isRedoable() {
        return canRedo();
    }

    public void unDo() {
        if (strokes.isEmpty()) return;
        // Example: after strokes A, B and C, two undos leave undone as [C, B], and redo returns B
        // first, then C.
        undone.add(strokes.remove(strokes.size() - 1));
        changed();
    }

    public void redo() {
        if (undone.isEmpty()) return;
        strokes.add(undone.remove(undone.size() - 1));
        changed();
    }

    /** Clears every stroke of the page. */
    public void trash() {
        strokes.clear();
        // The redo list is cleared too, so a trash cannot be redone.
        undone.clear();
        current = null;
        changed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch reach views below while drawing is off.
        if (!viewEnabled || canvasMode == PenModes.MODE_NONE) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new CanvasStorage.Stroke();
                current.tool = penType;
                current.width = thickness;
                // sizeIndex 1 marks an eraser stroke, which onDraw draws with CLEAR.
                current.sizeIndex = canvasMode == PenModes.MODE_ERASER ? 1 : 0;
                current.points = new ArrayList<>();
                current.points.add(new CanvasStorage.PathPoint(x, y, 0));
                current.path = new Path();
                current.path.moveTo(x, y);
                strokes.add(current);
                // A new stroke ends the redo chain.
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move or up with no stroke started, for example after trash during a stroke, is
                // not consumed.
                if (current == null) return false;
                current.points.add(new CanvasStorage.PathPoint(x, y, 1));
                // Each segment curves toward the previous touch point and ends at the midpoint
                // between it and the new point, which smooths the line. Example: last (10, 10) and
                // now (20, 30) give a curve with control (10, 10) ending at (15, 20).
                current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current == null) return false;
                current.points.add(new CanvasStorage.PathPoint(x, y, 2));
                // A straight segment reaches the final touch point, which the midpoint curves stop
                // short of.
                current.path.lineTo(x, y);
                finishStroke();
                break;
            default:
                // Other actions, such as a second finger, are consumed without changing the stroke
                // or lastX and lastY.
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are drawn in list order, so an eraser stroke clears only what was drawn before
        // it.
        for (CanvasStorage.Stroke stroke : strokes) {
            if (stroke.path == null) continue;
            // A stroke with no width is drawn 13 wide, the default thickness.
            paint.setStrokeWidth(stroke.width != null ? stroke.width : 13f);
            if (stroke.sizeIndex == 1) {
                paint.setColor(Color.TRANSPARENT);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            } else {
                paint.setColor(stroke.tool);
                paint.setXfermode(null);
            }
            canvas.drawPath(stroke.path, paint);
        }
        paint.setXfermode(null);
    }

    private void finishStroke() {
        if (current == null) return;
        // A tap leaves a single point; it is dropped like any empty line.
        if (current.points.size() < 2) {
            strokes.remove(current);
        }
        current = null;
        changed();
    }

    private void changed() {
        modified = true;
        notifyState();
        invalidate();
    }

    private void notifyState() {
        if (canvasListener != null) {
            canvasListener.onStateChanged(canUndo(), canRedo());
        }
    }

    private String pagePath(int pageIndex) {
        if (BookConfig.bookBaseDir == null) return null;
        return FileNames.getPageImagePath(getContext(), BookConfig.bookBaseDir, pageIndex);
    }

    /** Copies the strokes with their points scaled from view units to page units. */
    private static ArrayList<CanvasStorage.Stroke> toPageUnits(List<CanvasStorage.Stroke> source) {
        // A scale not yet set counts as 1. Example: with scale 0.5 a view point (200, 80) is
        // stored as (100, 40).
        float scale = PageGeometry.contentToViewScale > 0 ? PageGeometry.contentToViewScale : 1f;
        ArrayList<CanvasStorage.Stroke> out = new ArrayList<>();
        for (CanvasStorage.Stroke s : source) {
            if (s.points == null || s.points.size() < 2) continue;
            // Copies are made so the strokes on screen keep their view-unit points.
            CanvasStorage.Stroke copy = new CanvasStorage.Stroke();
            copy.tool = s.tool;
            copy.width = s.width;
            copy.colorIndex = s.colorIndex;
            copy.sizeIndex = s.sizeIndex;
            copy.points = new ArrayList<>();
            for (CanvasStorage.PathPoint p : s.points) {
                copy.points.add(new CanvasStorage.PathPoint(p.x * scale, p.y * scale, p.type));
            }
            out.add(copy);
        }
        return out;
    }
}
