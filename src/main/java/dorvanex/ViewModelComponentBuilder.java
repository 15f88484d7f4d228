/*
 * Dagger builder taking two bound instances, an i_2 object and a ViewModelStoreOwner. Each must be
 * set before build, which creates a ViewModelLifecycleComponent.
 */
package dorvanex;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.hilt.android.i_2;
import app.hilt.components.ViewModelLifecycleComponent;
import dagger.BindsInstance;

@dagger.hilt.a_2.a_3
public interface ViewModelComponentBuilder {
    
    ViewModelComponentBuilder setApplication(@BindsInstance i_2 application);
    
    ViewModelComponentBuilder setViewModelStoreOwner(@BindsInstance ViewModelStoreOwner owner);
    
    ViewModelLifecycleComponent build();
}
