package dorvanex;

import dagger.hilt.android.internal.managers.l_2;
import app.hilt.components.ActivityRetainedComponent;
import binding.ComponentBinding;

@dagger.hilt.a_2.a_3
public interface ActivityRetainedComponentBuilder {
    
    /**
     * Takes the l_2 manager and returns the builder for chaining into build().
     */
    ActivityRetainedComponentBuilder setRetainedManager(@ComponentBinding l_2 manager);
    
    ActivityRetainedComponent build();
}
