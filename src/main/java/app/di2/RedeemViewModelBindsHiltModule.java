package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds RedeemViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.redeem.viewmodel.RedeemViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class RedeemViewModelBindsHiltModule {
}
