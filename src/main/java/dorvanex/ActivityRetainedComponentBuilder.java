/*
 * Dagger builder: setRetainedManager binds the given l_2 object into the graph, and build then
 * returns an ActivityRetainedComponent.
 */
package dorvanex;

import dagger.hilt.android.internal.managers.l_2;
import app.hilt.components.ActivityRetainedComponent;
import dagger.BindsInstance;

@dagger.hilt.a_2.a_3
public interface ActivityRetainedComponentBuilder {
    
    ActivityRetainedComponentBuilder setRetainedManager(@BindsInstance l_2 manager);
    
    ActivityRetainedComponent build();
}
