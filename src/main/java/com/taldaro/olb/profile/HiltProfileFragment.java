/*
 * Base DialogFragment that injects ProfileFragment through ProfileFragmentComponent when it
 * attaches. Both onAttach overloads first build a context wrapper tied to this fragment, then call
 * injectIfNeeded, which injects at most once. getContext and onGetLayoutInflater hand out that
 * wrapper instead of the raw context, so inflated views reach the fragment's component. The
 * component manager is built lazily under a lock, and the default ViewModel factory is wrapped for
 * Hilt ViewModels.
 */
package com.taldaro.olb.profile;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltProfileFragment extends androidx.fragment.app.DialogFragment implements GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Created on the first attach from super.getContext() and reused afterwards. Because of this,
   * onAttach(Activity) can reject a later attach to a different activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read together with the wrapper. When true, getContext no longer returns null for a detached
   * fragment.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  HiltProfileFragment() {
    super();
  }

  HiltProfileFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContextWrapper() {
    // Built only once. The flag is read at the same moment from the same base context.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // For a detached fragment this returns null instead of wrapping a null base context, unless
    // the flag read in initContextWrapper turned this check off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @MainThread
  @androidx.annotation.CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // The first attach always passes because no wrapper exists yet. A later attach must find the
    // same activity behind the existing wrapper, or injected objects would stay tied to the old
    // one.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initContextWrapper();
    // The wrapper is built first, so that injection and any getContext() call see the wrapped
    // context.
    injectIfNeeded();
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper, so layouts inflated for this fragment resolve
    // through this fragment's component.
    return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking: the fast unlocked read, then a second check under the lock, so only
    // one manager is ever built.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // In AndroidX, onAttach(Context) also calls onAttach(Activity), so a single attach runs
      // injectIfNeeded twice. This flag limits injection to the first of those calls.
      injected = true;
      ((ProfileFragmentComponent) generatedComponent()).inject(((ProfileFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory result = super.getDefaultViewModelProviderFactory();
    // Keeps the superclass factory as the fallback under Hilt's fragment factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, result);
  }
}
