/*
 * Base fragment that connects CertificateFragment to Hilt. When the fragment attaches, it wraps
 * the host context in a component-aware wrapper and then injects the fragment a single time
 * through CertificateComponent. generatedComponent() is backed by a component manager that is
 * created lazily under a lock, and inject() casts that component to CertificateComponent. The
 * context, the layout inflater and the default ViewModel factory all pass through Hilt helpers, so
 * the fragment's views and view models reach the injected graph. Both onAttach overloads build the
 * wrapper before they call inject().
 */
package com.taldaro.olb.certificate;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base fragment that wraps the context and injects {@link CertificateFragment}.
 */
public abstract class CertificateBaseFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * This field is read outside the lock in componentManager(), so it is volatile: another thread
     * then sees either null or a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextCreated;
    /**
     * Stops a second injection when both onAttach overloads run for the same instance.
     */
    private boolean injected = false;

    CertificateBaseFragment() {
        super();
    }

    CertificateBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Creates the Hilt context wrapper once. */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built from the raw host context only once, so later getContext()
            // calls return the same wrapper object.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the fix flag is disabled; if so, getContext() keeps returning the wrapper
            // even after the base context becomes null.
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Required to provide access to Fragment's context.
    @Override
    public Context getContext() {
        // Example: once the fragment is detached, super.getContext() is null; with contextCreated
        // false this returns null, and with it true it returns the existing wrapper.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * An overridable hook; the locking in componentManager() runs it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captures the wrapper from any earlier attach before it is rebuilt. On the first attach
        // it is null and the check passes, but attaching to a different activity fails the check.
        ContextWrapper wrapper = contextWrapper;
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException if the generated component does not implement
            // CertificateComponent.
            CertificateComponent injector
                    = (CertificateComponent) generatedComponent();
            // Injection relies on this instance being a CertificateFragment at runtime.
            CertificateFragment uncheckedFragment = dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.inject(uncheckedFragment);
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is non-null when initContextWrapper
        // builds the wrapper.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater itself and clones it, so views inflated by this fragment get a
        // context tied to this fragment's component manager.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Wraps the default factory so that Hilt view models can be created.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
