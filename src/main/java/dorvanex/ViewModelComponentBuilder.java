package dorvanex;

import androidx.lifecycle.a0_2;

import dagger.hilt.android.i_2;
import app.hilt.components.ViewModelLifecycleComponent;
import binding.ComponentBinding;

@dagger.hilt.a_2.a_3
public interface ViewModelComponentBuilder {
    
    /**
     * Both setters return the builder, so they chain in either order before build().
     */
    ViewModelComponentBuilder setApplication(@ComponentBinding i_2 application);
    
    ViewModelComponentBuilder setViewModelStoreOwner(@ComponentBinding a0_2 owner);
    
    ViewModelLifecycleComponent build();
}
