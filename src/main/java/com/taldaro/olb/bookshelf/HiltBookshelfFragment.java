/*
 * Ties BookshelfFragment to a Hilt fragment component. The first onAttach wraps the host context
 * in a component-aware wrapper and injects the fragment once. getContext then returns that
 * wrapper, and inflaters are cloned onto a similar wrapper so views inflated here can reach the
 * component. The view-model factory is wrapped so Hilt-bound view models come from Hilt.
 */
package com.taldaro.olb.bookshelf;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base class for {@link BookshelfFragment}; creates the fragment component and injects the
 * fragment when it is attached.
 */
public abstract class HiltBookshelfFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Runs only once: the wrapper and injectionDisabled are both fixed from the first base context
   * seen.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectionDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // This value is initialized lazily.
  private boolean injectionDisabled;

  HiltBookshelfFragment() {}

  HiltBookshelfFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Before attach, the base context is null and injectionDisabled is still false, so this
    // returns null. Once injectionDisabled has been set true, the cached wrapper is returned even
    // when the base context is null.
    if (super.getContext() == null && !injectionDisabled) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later callers skip the lock, and the inner
    // check stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/* fragment= */ this);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = componentContext;
    // Fails if a wrapper already exists for a different activity, that is, when one fragment
    // instance is attached to a second host.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");

    ensureComponentContext();
    injectIfNeeded();
  }

  protected void injectIfNeeded() {
    // The flag flips before inject runs. When both onAttach overloads fire, only the first
    // injects, and an inject that throws is not retried.
    if (!injected) {
      injected = true;
      ((BookshelfFragmentInjector) generatedComponent()).inject(UnsafeCasts.<BookshelfFragment>unsafeCast(this));
    }
  }

  @Override
  @MainThread
  public void onAttach(Context context) {
    super.onAttach(context);

    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
