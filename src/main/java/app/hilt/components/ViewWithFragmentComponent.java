/*
 * Declares a view-model-scoped Hilt component whose parent is ActivityRetainedComponent.
 */
package app.hilt.components;

import dagger.hilt.DefineComponent;

import dagger.hilt.android.scopes.ViewModelScoped;

@ViewModelScoped
@DefineComponent(
    parent = ActivityRetainedComponent.class
)
public interface ViewWithFragmentComponent {
}
