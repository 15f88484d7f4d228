package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Installs Hilt's FragmentGetContextFix wrapper module in SingletonComponent during Hilt
 * aggregation.
 */
@GeneratedComponentInfo(
    modules = {"dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class FragmentGetContextFixHiltModule {
}
