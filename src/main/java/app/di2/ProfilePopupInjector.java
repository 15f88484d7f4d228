package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds ProfilePopup's generated injector as an entry point on FragmentComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.olb.profile.ProfilePopup_GeneratedInjector",
    components = "dagger.hilt.android.components.FragmentComponent"
)
public class ProfilePopupInjector {
}
