package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Gives access to a root view.
 */
public interface RootHolder {

    @NonNull
    View getRoot();
}
