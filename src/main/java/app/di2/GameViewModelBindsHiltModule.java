package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds GameViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.game.GameViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class GameViewModelBindsHiltModule {
}
