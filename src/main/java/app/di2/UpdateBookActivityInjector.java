package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds UpdateBookActivity's generated injector as an entry point on ActivityComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.olb.bookshelf.view.UpdateBookActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class UpdateBookActivityInjector {
}
