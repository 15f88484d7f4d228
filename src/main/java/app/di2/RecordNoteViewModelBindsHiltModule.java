package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds RecordNoteViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.viewer.note.RecordNoteViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class RecordNoteViewModelBindsHiltModule {
}
