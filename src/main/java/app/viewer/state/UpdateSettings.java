/*
 * Holds a single auto-update flag, stored as given by its constructor.
 */
package app.viewer.state;

public class UpdateSettings {

    public static class AutoUpdateSetting {

        public boolean autoUpdate;

        public AutoUpdateSetting(boolean autoUpdate) {
            this.autoUpdate = autoUpdate;
        }

    }

}
