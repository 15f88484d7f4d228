/*
 * Dagger builder: setActivity binds the given Activity into the graph, and build then creates an
 * ActivityComponent.
 */
package dorvanex;

import android.app.Activity;
import app.hilt.components.ActivityComponent;
import dagger.BindsInstance;

@dagger.hilt.a_2.a_3
public interface ActivityComponentBuilder {
    
    ActivityComponentBuilder setActivity(@BindsInstance Activity activity);
    
    ActivityComponent build();
}
