/*
 * Holds one search intent action name and its extra key "query". The private constructor blocks
 * instances.
 */
package intents;

import androidx.annotation.NonNull;

public class SearchIntents {

    @NonNull
    public static final String searchAction = "com.google.android.gms.actions.SEARCH_ACTION";

    @NonNull
    public static final String queryKey = "query";

    private SearchIntents() {
    }
}
