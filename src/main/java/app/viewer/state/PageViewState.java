/*
 * Page view carriers: an empty lock event, a lock flag, and a pages-per-view count paired with a
 * page index. Values are stored as given, with no range checks.
 */
package app.viewer.state;

public class PageViewState {

    public static class EmptyLockEvent {

    }

    public static class LockState {

        public boolean locked;

        public LockState(boolean lock) {
            this.locked = lock;
        }

    }

    public static class PagePerViewState {

        public int pagePerView;

        public int pageIndex;

        public PagePerViewState(int pagePerView, int pageIndex) {
            this.pagePerView = pagePerView;
            this.pageIndex = pageIndex;
        }

    }

}
