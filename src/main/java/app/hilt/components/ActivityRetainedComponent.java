package app.hilt.components;

import components.SingletonComponent;

import dagger.hilt.DefineComponent;

import scopes.ActivityRetainedScoped;

/**
 * Child of the singleton component, so app-wide bindings are visible here.
 */
@ActivityRetainedScoped
@DefineComponent(
    parent = SingletonComponent.class
)
public interface ActivityRetainedComponent {
}
