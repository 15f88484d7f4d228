/*
 * Declares a Hilt component marked with the view scope, whose parent is FragmentComponent.
 */
package app.hilt.components;

import dagger.hilt.DefineComponent;

import dagger.hilt.android.scopes.ViewScoped;

@ViewScoped
@DefineComponent(
    parent = FragmentComponent.class
)
public interface ViewModelLifecycleComponent {
}
