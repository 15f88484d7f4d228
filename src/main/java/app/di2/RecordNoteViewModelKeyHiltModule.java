package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds RecordNoteViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.viewer.note.RecordNoteViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class RecordNoteViewModelKeyHiltModule {
}
