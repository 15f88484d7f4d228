package app.viewer.state;

public class ViewModeEvents {

    public static class ViewModeEvent {

    }

    public static class LayoutInitialized {

    }

    /**
     * pagePerView is stored unchecked, so zero or negative values pass straight through.
     */
    public static class PagePerViewChange {

        public int pagePerView;

        public PagePerViewChange(int ppv) {
            this.pagePerView = ppv;
        }

    }

    /** A note was saved or deleted: the view mode refreshes what it shows. */
    public static class Update {

    }

}
