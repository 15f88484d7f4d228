/*
 * Declares a service-scoped Hilt component whose parent is the singleton component, outside the
 * activity branch.
 */
package app.hilt.components;

import dagger.hilt.components.SingletonComponent;

import dagger.hilt.DefineComponent;

import dagger.hilt.android.scopes.ServiceScoped;

@ServiceScoped
@DefineComponent(
    parent = SingletonComponent.class
)
public interface ServiceComponent {
}
