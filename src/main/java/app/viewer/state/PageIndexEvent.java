/*
 * Wraps one mutable page index in a nested holder class.
 */
package app.viewer.state;

public class PageIndexEvent {

    public static class PageIndexHolder {

        public int pageIndex;

        public PageIndexHolder(int pageIndex) {
            this.pageIndex = pageIndex;
        }

    }

}
