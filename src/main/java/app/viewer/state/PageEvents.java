/*
 * Touch and selection events on a page, each keyed by a page index and an answer id, with every
 * value stored as given. Receivers dispatch on the class to tell a tap, drag, drop, swipe or
 * select apart.
 */
package app.viewer.state;

public class PageEvents {

    public static class PageTap {

        public int pageIndex;
        public int answerId;

        public PageTap(int pageIndex, int answerId, float x, float y) {
            this.pageIndex = pageIndex;
            this.answerId = answerId;
        }

    }

    public static class PageDrag {

        public int pageIndex;
        public int answerId;
        public float offsetX;
        public float offsetY;

        /**
         * Stores x and y unchanged as offsetX and offsetY, so their unit and origin are whatever
         * the sender used.
         */
        public PageDrag(int pageIndex, int answerId, float x, float y) {
            this.pageIndex = pageIndex;
            this.answerId = answerId;
            this.offsetX = x;
            this.offsetY = y;
        }

    }

    /**
     * Same fields as PageDrag; only the separate type tells receivers that this is a drop rather
     * than a drag.
     */
    public static class PageDrop {

        public int pageIndex;
        public int answerId;
        public float offsetX;
        public float offsetY;

        public PageDrop(int pageIndex, int answerId, float x, float y) {
            this.pageIndex = pageIndex;
            this.answerId = answerId;
            this.offsetX = x;
            this.offsetY = y;
        }

    }

    public static class PageSwipe {

        public int pageIndex;
        public int answerId;

        public PageSwipe(int pageIndex, int answerId) {
            this.pageIndex = pageIndex;
            this.answerId = answerId;
        }

    }

    public static class PageSelect {

        public int pageIndex;
        public int answerId;

        public PageSelect(int pageIndex, int answerId) {
            this.pageIndex = pageIndex;
            this.answerId = answerId;
        }
    }

}
