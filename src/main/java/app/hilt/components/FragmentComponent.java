/*
 * Declares a fragment-scoped Hilt component whose parent is ActivityComponent.
 */
package app.hilt.components;

import dagger.hilt.DefineComponent;

import dagger.hilt.android.scopes.FragmentScoped;

@FragmentScoped
@DefineComponent(
    parent = ActivityComponent.class
)
public interface FragmentComponent {
}
