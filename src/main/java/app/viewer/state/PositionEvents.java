/*
 * Position and page-index carriers plus an empty marker; each value is stored as given, with no
 * range checks.
 */
package app.viewer.state;

public class PositionEvents {

    public static class PositionChange {

        public int position;

        public PositionChange(int position) {
            this.position = position;
        }

    }

    public static class EmptyPosition {

    }

    public static class PageChange {

        public int pageIndex;

        public PageChange(int pageIndex) {
            this.pageIndex = pageIndex;
        }

    }


}
