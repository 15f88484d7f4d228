package app.hilt.components;

import components.SingletonComponent;

import dagger.hilt.DefineComponent;

import scopes.ServiceScoped;

/**
 * Hangs directly off the singleton component, so activity bindings are not visible here.
 */
@ServiceScoped
@DefineComponent(
    parent = SingletonComponent.class
)
public interface ServiceComponent {
}
