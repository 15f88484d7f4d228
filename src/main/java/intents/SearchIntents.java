package intents;

import androidx.annotation.O_2;

public class SearchIntents {

    @O_2
    public static final String searchAction = "com.google.android.gms.actions.SEARCH_ACTION";

    /**
     * Extra key paired with searchAction; unlike the action it has no package prefix.
     */
    @O_2
    public static final String queryKey = "query";

    private SearchIntents() {
    }
}
