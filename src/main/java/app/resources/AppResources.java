/*
 * Holds a mutable view id in a nested holder; neither class can be instantiated.
 */
package app.resources;

public final class AppResources {
    private AppResources() {
    }

    public static final class ViewIds {
        public static int viewId = 2131362114;
        private ViewIds() {
        }
    }
}
