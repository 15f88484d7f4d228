/*
 * Base dialog fragment that joins Hilt member injection, with the same attach-time setup as a
 * plain Hilt fragment base. Attaching builds a context wrapper from the host once and then injects
 * BookshopProductDetailFragment members through SupportFragmentComponent. The component manager
 * behind generatedComponent() is built lazily on first call. getContext(), onGetLayoutInflater()
 * and the default ViewModel factory all route through Hilt, so the dialog and the views it
 * inflates see the fragment's component.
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
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltSupportFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Set once from the host context and never cleared, so the attach check can compare a new
     * activity against it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Filled in only by ensureContextWrapper(). Before that it is false, which makes getContext()
     * return null while unattached.
     */
    private boolean disableGetContextFix;

    // Manages the Hilt generated component for this fragment.
    private volatile FragmentComponentManager componentManager;

    // Used to ensure creating the componentManager in a thread-safe way.
    private final Object componentLock = new Object();

    // Used to keep injection idempotent.
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    HiltSupportFragment() {
        super();
    }

    HiltSupportFragment(int contentLayoutId) {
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
        // Once the wrapper exists and the fix is disabled, this check is skipped and the old
        // wrapper is returned even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // A retained instance re-attached to a new activity would still hold a wrapper for the old
        // one, so a mismatch fails here before any injection.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureContextWrapper();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();

        // Runs on both attach paths; the injected flag turns every call after the first into a
        // no-op.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated by this dialog fragment resolve
        // dependencies from its component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock because another thread may have created the manager
                // between the unlocked check and acquiring the lock.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Injects the member variables in this fragment if they have not already been injected.
     */
    protected void inject() {
        if (!injected) {
            // The instance is passed as a BookshopProductDetailFragment, so only that subclass can
            // be injected through this path.
            injected = true;
            ((SupportFragmentComponent) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are built through the injection graph; other classes fall back to the
        // default factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
