package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds GameViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.game.GameViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class GameViewModelKeyHiltModule {
}
