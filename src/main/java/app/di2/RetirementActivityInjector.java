package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds the retirement RetirementGuideActivity injector as an entry point on ActivityComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.retirement.RetirementGuideActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class RetirementActivityInjector {
}
