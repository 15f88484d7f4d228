/*
 * Declares a view-scoped Hilt component whose parent is ActivityComponent.
 */
package app.hilt.components;

import dagger.hilt.DefineComponent;

import dagger.hilt.android.scopes.ViewScoped;

@ViewScoped
@DefineComponent(
    parent = ActivityComponent.class
)
public interface ViewComponent {
}
