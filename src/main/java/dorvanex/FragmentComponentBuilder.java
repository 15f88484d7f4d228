/*
 * Dagger builder: setFragment binds the given Fragment into the graph, and build then creates a
 * FragmentComponent.
 */
package dorvanex;

import androidx.fragment.app.Fragment;
import app.hilt.components.FragmentComponent;
import dagger.BindsInstance;

@dagger.hilt.a_2.a_3
public interface FragmentComponentBuilder {

    FragmentComponentBuilder setFragment(@BindsInstance Fragment fragment);

    FragmentComponent build();
}
