// Stand-in for the data-binding runtime (not served by any registry here), written from its callers.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Turns an inflated layout (its id and root tag) into the binding class of a module. */
public abstract class DataBinderMapper {

  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

  /** Layout id for a root tag such as "layout/name_0", or 0 when this mapper does not know it. */
  public abstract int getLayoutId(String tag);

  public abstract String convertBrIdToString(int id);

  /** Mappers of the modules this one depends on; they are consulted as well. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
