/*
 * Draws dashed straight lines over a host view, one per integer id. addSegment fixes a line's
 * start, moveSegment sets or moves its end and invalidates the view, and removeSegment drops it.
 * draw(Canvas) paints only lines that have both ends, and the host view must call it with its own
 * canvas. The overlay turns the view's will-not-draw flag off when the first line arrives and back
 * on when the last one goes.
 */
package com.taldaro.viewer.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AnswerLineOverlay {

    /**
     * A line whose start is fixed at construction; end stays null until setEnd is first called.
     */
    public static class Segment {
        public PointF start;
        public PointF end;

        public Segment(float startX, float startY) {
            start = new PointF(startX, startY);
        }

        /**
         * Builds a new two-point Path on each call, so end must already be set.
         */
        public Path toPath() {
            Path path = new Path();
            path.moveTo(start.x, start.y);
            path.lineTo(end.x, end.y);

            return path;
        }

        public void setEnd(float endX, float endY) {
            end = new PointF(endX, endY);
        }
    }

    private Paint paint;
    private Map<Integer, Segment> segments;
    private View view;

    public AnswerLineOverlay(View targetView) {
        this.view = targetView;
        this.segments = new HashMap<>();

        paint = new Paint();

        paint.setColor(Color.argb(255, 32, 32, 32));
        paint.setStrokeWidth(3.5f);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        // Dashes 5 px on and 5 px off, starting at phase 0; the stroke is 3.5 px dark grey.
        paint.setPathEffect(new DashPathEffect(new float[]{5f, 5f}, 0f));
    }

    /**
     * isEmpty is checked before put, so drawing is switched on only for the first segment. A
     * repeated id replaces the earlier segment and loses its end. Nothing is invalidated until
     * moveSegment.
     */
    public void addSegment(int scratchId, float left, float top) {
        if (isEmpty()) {
            view.setWillNotDraw(false);
        }
        this.segments.put(scratchId, new Segment(left, top));
    }

    public void draw(Canvas canvas) {
        Set<Integer> keys = segments.keySet();
        if (keys == null || keys.size() <= 0) return;

        Iterator<Integer> iterator = keys.iterator();
        while (iterator != null && iterator.hasNext()) {
            int key = iterator.next();
            Segment seg = segments.get(key);

            // Segments that were added but never moved have no end and are skipped.
            if (seg != null && seg.start != null && seg.end != null) {
                canvas.drawPath(seg.toPath(), paint);
            }
        }
    }

    public boolean isEmpty() {
        return this.segments.size() == 0;
    }

    public void moveSegment(int scratchId, float left, float top) {
        Segment seg = segments.get(scratchId);
        if (seg != null) {
            seg.setEnd(left, top);
            view.invalidate();
        }
    }

    /**
     * The view is invalidated even when the id was absent; removing the last segment switches the
     * view's drawing off.
     */
    public void removeSegment(int scratchId) {
        this.segments.remove(scratchId);
        this.view.invalidate();

        if (this.isEmpty()) {
            this.view.setWillNotDraw(true);
        }
    }
}
