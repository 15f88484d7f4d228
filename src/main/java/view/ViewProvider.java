/*
 * Single-method interface whose getView may return null, so callers must check the result.
 */
package view;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface ViewProvider {
    @Nullable
    View getView();
}
