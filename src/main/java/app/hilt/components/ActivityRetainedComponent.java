/*
 * Declares an activity-retained-scoped Hilt component that sits directly beneath the singleton
 * component in the Hilt hierarchy.
 */
package app.hilt.components;

import dagger.hilt.components.SingletonComponent;

import dagger.hilt.DefineComponent;

import dagger.hilt.android.scopes.ActivityRetainedScoped;

@ActivityRetainedScoped
@DefineComponent(
    parent = SingletonComponent.class
)
public interface ActivityRetainedComponent {
}
