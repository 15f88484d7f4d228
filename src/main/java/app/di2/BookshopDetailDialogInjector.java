package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds BookshopDetailDialog's generated injector as an entry point on FragmentComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.olb.bookshop.BookshopDetailDialog_GeneratedInjector",
    components = "dagger.hilt.android.components.FragmentComponent"
)
public class BookshopDetailDialogInjector {
}
