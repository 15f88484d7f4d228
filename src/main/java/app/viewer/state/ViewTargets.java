/*
 * Holders for a drawing View plus an empty target marker. Each holder keeps the View reachable for
 * as long as the holder itself is held.
 */
package app.viewer.state;

import android.view.View;

public class ViewTargets {

    public static class DrawingViewHolder {

        public View drawingView;

        public DrawingViewHolder(View drawingView) {
            this.drawingView = drawingView;
        }

    }

    public static class EmptyViewTarget {

    }

    public static class DrawingViewTarget {

        public View drawingView;

        public DrawingViewTarget(View drawingView) {
            this.drawingView = drawingView;
        }

    }

}
