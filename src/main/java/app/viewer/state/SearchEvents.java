/*
 * Carries the search-active flag together with the keyboard height, both stored as given.
 */
package app.viewer.state;

public class SearchEvents {

    public static class SearchState {

        public int keyboardHeight;
        public boolean searching;

        public SearchState(int keyboardHeight, boolean searching) {
            this.keyboardHeight = keyboardHeight;
            this.searching = searching;
        }

    }

}
