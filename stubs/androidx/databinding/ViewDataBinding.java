// Stand-in for the data-binding runtime (not served by any registry here), written from its callers
// (the generated binding classes of the app and of the viewer module).
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of every data binding: holds the root, keeps the dirty state the subclass reports, runs
 * executeBindings on the main thread when a rebind is requested, observes LiveData fields with the
 * lifecycle owner, and maps the views of a processed layout into slots (mapBindings).
 */
public abstract class ViewDataBinding implements ViewBinding, Observable {

  private static final Map<View, ViewDataBinding> BOUND_ROOTS = new WeakHashMap<>();
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  protected final DataBindingComponent mBindingComponent;
  private final View root;
  private final LiveDataField[] liveDataFields;
  private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();
  private ViewDataBinding containingBinding;
  private LifecycleOwner lifecycleOwner;
  private LifecycleEventObserver startObserver;
  private boolean rebindPosted;
  private boolean executing;
  private final Runnable rebindRunnable = () -> {
    synchronized (ViewDataBinding.this) {
      rebindPosted = false;
    }
    // The library first checks that the root is attached to a window (API 19 and above) and
    // otherwise waits for it to reattach; this stub runs the bindings on a detached root as well.
    executePendingBindings();
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    this.mBindingComponent = (DataBindingComponent) bindingComponent;
    this.root = root;
    this.liveDataFields = new LiveDataField[localFieldCount];
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  public abstract boolean setVariable(int variableId, @Nullable Object value);

  public abstract boolean hasPendingBindings();

  public abstract void invalidateAll();

  protected abstract void executeBindings();

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected static int getBuildSdkInt() {
    return Build.VERSION.SDK_INT;
  }

  /** Runs the pending expressions now (through the outermost binding when this one is included). */
  public void executePendingBindings() {
    if (containingBinding != null) {
      containingBinding.executePendingBindings();
    } else {
      runPending();
    }
  }

  private void runPending() {
    if (executing) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    executing = true;
    try {
      executeBindings();
    } finally {
      executing = false;
    }
  }

  /** Used by a binding for the bindings of its included layouts. */
  protected static void executeBindingsOn(ViewDataBinding other) {
    other.runPending();
  }

  /** Schedules executePendingBindings on the main thread; waits for the owner to start. */
  protected void requestRebind() {
    if (containingBinding != null) {
      containingBinding.requestRebind();
      return;
    }
    LifecycleOwner owner = lifecycleOwner;
    if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      return;
    }
    synchronized (this) {
      if (rebindPosted) {
        return;
      }
      rebindPosted = true;
    }
    // The library posts to the Choreographer's next frame on API 16 and above; this stub always
    // posts to a main-looper Handler, so in Robolectric an idle of the main looper runs the
    // rebind.
    MAIN.post(rebindRunnable);
  }

  protected void setContainedBinding(ViewDataBinding included) {
    if (included != null) {
      included.containingBinding = this;
    }
  }

  protected void setRootTag(View view) {
    synchronized (BOUND_ROOTS) {
      // The library stores the binding in the view's tag under its own resource id; this stub
      // keeps it in a weak map, so View.getTag on the root is never changed by binding.
      BOUND_ROOTS.put(view, this);
    }
  }

  protected void setRootTag(View[] views) {
    for (View view : views) {
      setRootTag(view);
    }
  }

  /** The binding whose root is this view, or null. */
  static ViewDataBinding getBinding(View view) {
    if (view == null) {
      return null;
    }
    synchronized (BOUND_ROOTS) {
      return BOUND_ROOTS.get(view);
    }
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  /** LiveData fields are observed with this owner; rebinds wait until it is started. */
  public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
    if (owner == lifecycleOwner) {
      return;
    }
    if (lifecycleOwner != null && startObserver != null) {
      lifecycleOwner.getLifecycle().removeObserver(startObserver);
    }
    lifecycleOwner = owner;
    if (owner != null) {
      if (startObserver == null) {
        startObserver = (source, event) -> {
          if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
          }
        };
      }
      owner.getLifecycle().addObserver(startObserver);
    }
    for (LiveDataField field : liveDataFields) {
      if (field != null) {
        field.setOwner(owner);
      }
    }
  }

  /** Watches a LiveData as local field localFieldId; returns true when the registration changed. */
  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
    LiveDataField current = liveDataFields[localFieldId];
    if (liveData == null) {
      if (current != null) {
        current.detach();
        liveDataFields[localFieldId] = null;
        return true;
      }
      return false;
    }
    if (current != null) {
      if (current.liveData == liveData) {
        return false;
      }
      current.detach();
    }
    LiveDataField field = new LiveDataField(localFieldId, liveData);
    liveDataFields[localFieldId] = field;
    field.setOwner(lifecycleOwner);
    return true;
  }

  private void handleFieldChange(int localFieldId, Object object, int fieldId) {
    if (onFieldChange(localFieldId, object, fieldId)) {
      requestRebind();
    }
  }

  /** Drops the LiveData observers. */
  public void unbind() {
    for (int i = 0; i < liveDataFields.length; i++) {
      if (liveDataFields[i] != null) {
        liveDataFields[i].detach();
        liveDataFields[i] = null;
      }
    }
  }

  private final class LiveDataField implements Observer<Object> {
    final int localFieldId;
    final LiveData<?> liveData;
    private LifecycleOwner observingWith;

    LiveDataField(int localFieldId, LiveData<?> liveData) {
      this.localFieldId = localFieldId;
      this.liveData = liveData;
    }

    @SuppressWarnings("unchecked")
    void setOwner(LifecycleOwner owner) {
      if (observingWith != null) {
        liveData.removeObserver(this);
      }
      observingWith = owner;
      if (owner != null) {
        ((LiveData<Object>) liveData).observe(owner, this);
      }
    }

    void detach() {
      liveData.removeObserver(this);
      observingWith = null;
    }

    @Override
    public void onChanged(Object value) {
      // The library ignores changes delivered while the observer is being registered (LiveData
      // hands over its current value at once when the owner is active); this stub passes those to
      // onFieldChange too.
      handleFieldChange(localFieldId, liveData, 0);
    }
  }

  // Observable: property callbacks of the binding itself.

  @Override
  public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    synchronized (callbacks) {
      callbacks.add(callback);
    }
  }

  @Override
  public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    synchronized (callbacks) {
      callbacks.remove(callback);
    }
  }

  public void notifyPropertyChanged(int fieldId) {
    List<OnPropertyChangedCallback> copy;
    synchronized (callbacks) {
      copy = new ArrayList<>(callbacks);
    }
    for (OnPropertyChangedCallback callback : copy) {
      callback.onPropertyChanged(this, fieldId);
    }
  }

  public void notifyChange() {
    notifyPropertyChanged(0);
  }

  // Creation.

  protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  /**
   * Puts the views of a processed layout into numBindings slots: the root (tagged "layout/...") in
   * slot 0, views tagged "binding_N" in slot N, views whose id is in viewsWithIds in the slot given
   * there; the roots of included data-binding layouts (named in includes under their parent's
   * slot) are bound on their own and their bindings fill the include slots.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    collect(bindingComponent, root, bindings, includes, viewsWithIds, true, -1);
    return bindings;
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    for (View root : roots) {
      collect(bindingComponent, root, bindings, includes, viewsWithIds, true, -1);
    }
    return bindings;
  }

  private static void collect(DataBindingComponent component, View view, Object[] bindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot, int enclosingSlot) {
    if (getBinding(view) != null) {
      return;
    }
    Object tag = view.getTag();
    String tagText = tag instanceof String ? (String) tag : null;
    int slot = -1;
    if (isRoot && tagText != null && tagText.startsWith("layout")) {
      // The library reads the root's slot from the number after the tag's last underscore; this
      // stub always puts the root in slot 0.
      slot = 0;
    } else if (tagText != null && tagText.startsWith("binding_")) {
      slot = parseInt(tagText, "binding_".length());
    }
    if (slot < 0 && view.getId() != View.NO_ID && viewsWithIds != null) {
      slot = viewsWithIds.get(view.getId(), -1);
    }
    if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
      bindings[slot] = view;
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    // A view without a slot (a plain wrapper) passes on the slot of the nearest slotted ancestor.
    int parentSlot = slot >= 0 ? slot : enclosingSlot;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      // In the library, a child is checked against the includes only when its direct parent took a
      // layout or binding_N slot itself, and only if the child's tag ends in _0. Here a slot found
      // by id also counts, the slot passes through unslotted wrappers, and any numeric suffix, or
      // none, is accepted.
      if (parentSlot >= 0 && includes != null && bindInclude(component, child, parentSlot, bindings, includes)) {
        continue;
      }
      collect(component, child, bindings, includes, viewsWithIds, false, parentSlot);
    }
  }

  private static boolean bindInclude(DataBindingComponent component, View child, int parentSlot,
      Object[] bindings, IncludedLayouts includes) {
    if (parentSlot >= includes.layouts.length || includes.layouts[parentSlot] == null) {
      return false;
    }
    Object tag = child.getTag();
    if (!(tag instanceof String) || !((String) tag).startsWith("layout")) {
      return false;
    }
    String name = layoutName((String) tag);
    String[] names = includes.layouts[parentSlot];
    for (int j = 0; j < names.length; j++) {
      int index = includes.indexes[parentSlot][j];
      if (names[j].equals(name) && bindings[index] == null) {
        bindings[index] = DataBindingUtil.bind(component, child, includes.layoutIds[parentSlot][j]);
        return true;
      }
    }
    return false;
  }

  /** "layout-sw600dp/landing_page_0" gives "landing_page". */
  private static String layoutName(String tag) {
    String name = tag.substring(tag.indexOf('/') + 1);
    int underscore = name.lastIndexOf('_');
    if (underscore > 0 && parseInt(name, underscore + 1) >= 0) {
      name = name.substring(0, underscore);
    }
    return name;
  }

  private static int parseInt(String text, int from) {
    if (from >= text.length()) {
      return -1;
    }
    int value = 0;
    for (int i = from; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c < '0' || c > '9') {
        return -1;
      }
      value = value * 10 + (c - '0');
    }
    return value;
  }

  /** The data-binding layouts included under each slot: their names, slots and layout ids. */
  public static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}
