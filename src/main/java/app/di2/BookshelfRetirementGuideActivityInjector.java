package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds the bookshelf RetirementGuideActivity injector as an entry point on ActivityComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.olb.bookshelf.view.RetirementGuideActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class BookshelfRetirementGuideActivityInjector {
}
