/*
 * Adds the retirement package's RetirementGuideActivity generated injector as an ActivityComponent
 * entry point during Hilt aggregation.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = "com.taldaro.retirement.RetirementGuideActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class RetirementActivityInjector {
}
