/*
 * Dagger builder: setService binds the given Service into the graph, and build then creates a
 * ServiceComponent.
 */
package dorvanex;

import android.app.Service;
import app.hilt.components.ServiceComponent;
import dagger.BindsInstance;

@dagger.hilt.a_2.a_3
public interface ServiceComponentBuilder {
    
    ServiceComponentBuilder setService(@BindsInstance Service service);
    
    ServiceComponent build();
}
