package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds BookshopFragment's generated injector as an entry point on FragmentComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.olb.bookshop.BookshopFragment_GeneratedInjector",
    components = "dagger.hilt.android.components.FragmentComponent"
)
public class BookshopFragmentInjector {
}
