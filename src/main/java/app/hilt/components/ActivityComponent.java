/*
 * Declares an activity-scoped Hilt component whose parent component is ActivityRetainedComponent.
 */
package app.hilt.components;

import dagger.hilt.DefineComponent;

import dagger.hilt.android.scopes.ActivityScoped;

@ActivityScoped
@DefineComponent(
    parent = ActivityRetainedComponent.class
)
public interface ActivityComponent {
}
