/*
 * Deprecated holders for a ResourceInfo list and an auto-update flag. The loaded and changed
 * classes keep the list reference exactly as given.
 */
package app.viewer.state;

import com.taldaro.database.ResourceInfo;

import java.util.List;

/**
 * Game list
 * <p>
 * deprecated..
 */
@Deprecated
public class GameListState {

    public static class AutoUpdateState {

        public boolean autoUpdate;

        public AutoUpdateState(boolean autoUpdate) {
            this.autoUpdate = autoUpdate;
        }

    }

    public static class GameListLoaded {

        public List<ResourceInfo> gameList;

        public GameListLoaded(List<ResourceInfo> games) {
            this.gameList = games;
        }

    }

    /**
     * Carries no data; its type alone is the signal that the list was cleared.
     */
    public static class GameListCleared {

    }

    public static class GameListChanged {

        public List<ResourceInfo> gameList;

        public GameListChanged(List<ResourceInfo> games) {
            this.gameList = games;
        }

    }

}
