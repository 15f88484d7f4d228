// Stand-in for the data-binding runtime (not served by any registry here), written from its callers.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Entry points: inflate a data-binding layout, set it as an activity's content, or bind an already
 * inflated view; the binding class comes from the app's DataBinderMapperImpl by layout id and root
 * tag.
 */
public class DataBindingUtil {
  private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();
  private static DataBindingComponent defaultComponent;

  private DataBindingUtil() {
  }

  @Nullable
  public static DataBindingComponent getDefaultComponent() {
    return defaultComponent;
  }

  public static void setDefaultComponent(@Nullable DataBindingComponent component) {
    defaultComponent = component;
  }

  @NonNull
  public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
  }

  @NonNull
  public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
    boolean attached = parent != null && attachToParent;
    int before = attached ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (attached) {
      return bindToAddedViews(component, parent, before, layoutId);
    }
    return bind(component, view, layoutId);
  }

  @Nullable
  public static <T extends ViewDataBinding> T bind(@NonNull View root) {
    return bind(root, defaultComponent);
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T bind(@NonNull View root,
      @Nullable DataBindingComponent component) {
    T existing = getBinding(root);
    if (existing != null) {
      return existing;
    }
    Object tag = root.getTag();
    if (!(tag instanceof String)) {
      throw new IllegalArgumentException("View is not a binding layout");
    }
    int layoutId = MAPPER.getLayoutId((String) tag);
    if (layoutId == 0) {
      throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }
    return (T) MAPPER.getDataBinder(component, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
    // Unlike the library, whose package-private bind asks the mapper directly, this stub first
    // returns a binding already on the root. On a miss, it retries with the layout id named by the
    // root tag.
    T existing = getBinding(root);
    if (existing != null) {
      return existing;
    }
    ViewDataBinding binding = MAPPER.getDataBinder(component, root, layoutId);
    if (binding == null && root.getTag() instanceof String) {
      // A layout reached through a second name (a values alias) has an id of its own: the root
      // tag names the layout file, whose id the mappers know.
      int tagged = MAPPER.getLayoutId((String) root.getTag());
      if (tagged != 0 && tagged != layoutId) {
        binding = MAPPER.getDataBinder(component, root, tagged);
      }
    }
    return (T) binding;
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent component, View[] roots, int layoutId) {
    return (T) MAPPER.getDataBinder(component, roots, layoutId);
  }

  /** The binding whose root is this view, or null. */
  @Nullable
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T getBinding(@NonNull View view) {
    return (T) ViewDataBinding.getBinding(view);
  }

  /** The binding of the nearest enclosing binding root, or null. */
  @Nullable
  public static <T extends ViewDataBinding> T findBinding(@NonNull View view) {
    View current = view;
    while (current != null) {
      T binding = getBinding(current);
      if (binding != null) {
        return binding;
      }
      // The library's findBinding also returns null when it reaches an unbound data-binding root
      // (a "layout…_0" tag); this stub keeps climbing to the top of the tree.
      current = current.getParent() instanceof View ? (View) current.getParent() : null;
    }
    return null;
  }

  public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity, int layoutId) {
    return setContentView(activity, layoutId, defaultComponent);
  }

  public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity, int layoutId,
      @Nullable DataBindingComponent component) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    return bindToAddedViews(component, content, 0, layoutId);
  }

  private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component,
      ViewGroup parent, int start, int layoutId) {
    int added = parent.getChildCount() - start;
    if (added == 1) {
      return bind(component, parent.getChildAt(start), layoutId);
    }
    View[] roots = new View[added];
    for (int i = 0; i < added; i++) {
      roots[i] = parent.getChildAt(start + i);
    }
    return bind(component, roots, layoutId);
  }

  public static String convertBrIdToString(int id) {
    return MAPPER.convertBrIdToString(id);
  }
}
