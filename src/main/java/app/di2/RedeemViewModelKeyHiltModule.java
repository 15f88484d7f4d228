package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds RedeemViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.redeem.viewmodel.RedeemViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class RedeemViewModelKeyHiltModule {
}
