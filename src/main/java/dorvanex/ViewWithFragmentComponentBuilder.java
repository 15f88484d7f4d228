/*
 * Dagger builder: setView binds the given View into the graph, and build then creates a
 * ViewWithFragmentComponent.
 */
package dorvanex;

import android.view.View;
import app.hilt.components.ViewWithFragmentComponent;
import dagger.BindsInstance;

@dagger.hilt.a_2.a_3
public interface ViewWithFragmentComponentBuilder {
    
    ViewWithFragmentComponentBuilder setView(@BindsInstance View view);
    
    ViewWithFragmentComponent build();
}
