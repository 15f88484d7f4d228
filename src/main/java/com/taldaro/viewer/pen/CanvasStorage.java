package com.taldaro.viewer.pen;

import android.graphics.Path;

import com.taldaro.viewer.PageGeometry;

import com.fenvezo.io.FileReader;
import com.fenvezo.io.FileWriter2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Utility class for storing and loading finger paint data.
 */
public class CanvasStorage {

    /**
     * Save finger paint data to the specified file.
     *
     * @param fileName File name where the data will be saved.
     * @param lines Data to be saved.
     */
    public static void saveDrawing(String fileName, ArrayList<Stroke> lines) {
        FileWriter2.createFile(fileName);
        FileWriter2.writeText(fileName, CanvasSerializer.serialize(lines));
    }

    /**
     * Save finger paint data to the specified file in a background thread.
     *
     * @param fileName File name where the data will be saved.
     * @param lines Data to be saved.
     * @param async If set to {@code true}, use a background thread for saving the data.
     */
    public static void saveDrawing(final String fileName, final ArrayList<Stroke> lines, boolean async) {
        // The thread gets the caller's list as is, with no copy, and the call returns before the
        // write ends; no result or failure comes back.
        if (async) {
            new Thread() {
                @Override
                public void run() {
                    CanvasStorage.saveDrawing(fileName, lines);
                }
            }.start();
        } else {
            saveDrawing(fileName, lines);
        }
    }

    /**
     * Load finger paint data from the specified file.
     *
     * @param fileName File name containing the finger paint data.
     * @return Loaded finger paint data.
     */
    public static ArrayList<Stroke> loadDrawing(String fileName, boolean scaling) {
        // Starts empty, so a missing or unreadable file yields an empty list, never null.
        ArrayList<Stroke> restored = new ArrayList<Stroke>();
        try {
            if (FileReader.exists(fileName)) {
                restored = new ArrayList<Stroke>(CanvasSerializer.deserialize(fileName));
                restored = loadPaths(restored, scaling);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            Stroke.pruneEmpty(restored);
            Stroke.restoreWidths(restored);
        }
        return restored;
    }

    /**
     * Rebuilds each transient path from its points. With scaling, coordinates are divided by
     * displayScale in place, so the point objects themselves change.
     */
    private static ArrayList<Stroke> loadPaths(ArrayList<Stroke> data, boolean scaling) {
        // The previous point carries over from one stroke to the next; it starts at (0,0).
        float x = 0, y = 0;
        for (int i = 0, len = data.size(); i < len; i++) {
            // Set before the empty check so even skipped strokes get a non-null path.
            data.get(i).path = new Path();

            if (data.get(i).points == null || data.get(i).points.isEmpty()) {
                continue;
            }

            for (PathPoint p : data.get(i).points) {
                if (scaling) {
                    p.x /= PageGeometry.contentToViewScale;
                    p.y /= PageGeometry.contentToViewScale;
                }
                switch (p.type) {
                    case 0:     // MOVE_TO
                        data.get(i).path.reset();
                        data.get(i).path.moveTo(p.x, p.y);
                        break;
                    case 1:     // QUAD_TO
                        // The previous point is the control point and the midpoint is the end. For
                        // example, previous (10,20) and current (30,40) give quadTo(10,20, 20,30).
                        float xc = (p.x + x) / 2;
                        float yc = (p.y + y) / 2;
                        data.get(i).path.quadTo(x, y, xc, yc);
                        break;
                    case 2:     // LINE_TO
                        data.get(i).path.lineTo(x, y);
                        break;
                }
                // Unknown types draw nothing but still become the previous point.
                x = p.x;
                y = p.y;
            }
        }
        return data;
    }

    public static class Stroke implements Serializable {

        /**
         * Must stay unchanged or saved drawings no longer deserialize.
         */
        public static final long serialVersionUID = -4682511828018785067L;

        public int tool;
        public List<PathPoint> points;
        /**
         * Boxed so a stream without this field yields null, which restoreWidths replaces with 13.
         */
        public Float width = 13f;
        public int colorIndex = 0;
        public int sizeIndex = 0;

        /**
         * Not serialized; loadPaths rebuilds it after loading.
         */
        public transient Path path;

        static void pruneEmpty(List<Stroke> data) {
            dropEmptyLines(data);
        }

        static void restoreWidths(List<Stroke> data) {
            restoreDefaultWidths(data);
        }

        // remove lines with no points
        private static void dropEmptyLines(List<Stroke> data) {
            if (data == null || data.isEmpty()) {
                return;
            }
            for (Iterator<Stroke> iterator = data.iterator(); iterator.hasNext();) {
                Stroke note = iterator.next();
                // Null strokes are removed as well.
                if (note == null || note.points == null || note.points.isEmpty()) {
                    iterator.remove();
                }
            }
        }

        // use the default width where none is set
        private static void restoreDefaultWidths(List<Stroke> data) {
            if (data == null || data.isEmpty()) {
                return;
            }
            for (Stroke note : data) {
                if (null == note || null != note.width) {
                    continue;
                }
                note.width = 13f;
            }
        }
    }

    public static class PathPoint implements Serializable {

        public static final long serialVersionUID = -4849910730969996756L;

        public float x, y;
        public int type;

        public PathPoint(float px, float py, int ptype) {
            this.x = px;
            this.y = py;
            this.type = ptype;
        }

        public PathPoint(String s) {
            String[] sep = s.split(",");
            // Anything other than exactly two parts leaves (0,0) with type 0.
            if (sep.length != 2) {
                return;
            }
            try {
                // Whole numbers only. On a failure, fields set before it keep their values and
                // type stays 0.
                this.x = Integer.parseInt(sep[0]);
                this.y = Integer.parseInt(sep[1]);
                this.type = 1;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        /**
         * Parses a point from "x,y" text.
         *
         * @param str text holding the coordinates.
         * @param pos if {@code true}, both coordinates are moved by one.
         */
        public PathPoint(String str, boolean pos) {
            String[] sep = str.split(",");
            if (sep.length == 2) {
                try {
                    this.x = Integer.parseInt(sep[0]);
                    this.y = Integer.parseInt(sep[1]);
                    this.type = 1;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Applied even when parsing failed, giving (1,1).
            if (pos) {
                x += 1.0f;
                y += 1.0f;
            }
        }
    }
}
