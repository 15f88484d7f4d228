/*
 * Dagger builder: setView binds the given View into the graph, and build creates a ViewComponent.
 */
package dorvanex;

import android.view.View;
import app.hilt.components.ViewComponent;
import dagger.BindsInstance;

@dagger.hilt.a_2.a_3
public interface ViewComponentBuilder {
    
    ViewComponentBuilder setView(@BindsInstance View view);
    
    ViewComponent build();
}
