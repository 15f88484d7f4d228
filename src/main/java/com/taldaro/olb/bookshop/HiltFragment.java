/*
 * Base fragment that hooks a fragment into Hilt member injection. On attach it builds a context
 * wrapper from the host context and injects through a fragment component, which a component
 * manager creates lazily on first request. getContext() and layout inflation both hand out wrapped
 * contexts, so code reached from the fragment sees its component. The default ViewModel factory is
 * replaced so that Hilt view models can be built. The wrapper, the fix flag and the injected flag
 * are each set at most once per instance and then reused.
 */
package com.taldaro.olb.bookshop;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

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

public abstract class HiltFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once from the host context on first need and kept after detach, so a later attach to
     * another activity is rejected rather than replacing it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the host context at the same moment the wrapper is built. While it is false,
     * getContext() mirrors the platform and returns null when the fragment has no host.
     */
    private boolean disableGetContextFix;
    // Manages the Hilt generated component for this fragment.
    private volatile FragmentComponentManager componentManager;
    // Used to ensure creating the componentManager in a thread-safe way.
    private final Object componentLock = new Object();
    // Used to keep injection idempotent.
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    HiltFragment() {
        super();
    }

    HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // The flag stays false until the wrapper exists, so before the first attach this always
        // returns null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check under the lock: two threads that both saw null still create only
                // one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // The wrapper survives detach, so re-attaching to a different activity would leave it
        // bound to the old one. The check fails with this message instead.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        inject();
    }

    /**
     * Injects the member variables in this fragment if they have not already been injected.
     */
    protected void inject() {
        // The flag is set before injecting, so when both onAttach overloads run during one attach,
        // the second call finds it true and does nothing.
        if (!injected) {
            injected = true;
            ((InjectableFragmentComponent) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper tied to this fragment, so
        // they can reach its component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the default one, so Hilt view models are
        // resolved from the injection graph and other view models fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
