/*
 * Base fragment that connects AlbeVioFragment to Hilt. Attaching builds a component-aware wrapper
 * around the host context and then injects the fragment a single time through DiaryComponent.
 * generatedComponent() goes through a component manager that is created lazily under a lock, and
 * inject() casts that component to DiaryComponent. getContext, view inflation and the default
 * ViewModel factory all pass through Hilt helpers. Each onAttach overload prepares the wrapper
 * before it calls inject().
 */
package com.taldaro.olb.diary;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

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
 * Hilt base fragment that wraps the context and injects {@link AlbeVioFragment}.
 */
public abstract class DiaryBaseFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * componentManager() reads this field without the lock, so volatile is needed for a thread to
     * see a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextCreated;
    /**
     * Keeps injection to once per instance, even when both onAttach overloads run.
     */
    private boolean injected = false;

    DiaryBaseFragment() {
        super();
    }

    DiaryBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Creates the Hilt context wrapper once. */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the fix flag is disabled, getContext() keeps handing out the wrapper after the base
            // context is gone.
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Required to provide access to Fragment's context.
    @Override
    public Context getContext() {
        // Example: a detached fragment with contextCreated false returns null, not a stale
        // wrapper. Once the fragment is attached, the wrapper is built here on first use.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer null test avoids the lock after creation, and the inner test stops two threads
        // from each creating a manager.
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
     * An overridable factory method; componentManager() calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captures the wrapper from an earlier attach. It is null on the first attach, so the
        // check passes; a re-attach to a different activity fails it.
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
            // DiaryComponent.
            DiaryComponent injector
                    = (DiaryComponent) generatedComponent();
            // Only valid if this instance is a AlbeVioFragment.
            AlbeVioFragment uncheckedFragment = dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.inject(uncheckedFragment);
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so the base context exists when the wrapper is created from
        // it.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater itself is wrapped and cloned, so views inflated in this fragment get the
        // Hilt-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so the first call here also creates the manager.
        return componentManager().generatedComponent();
    }

    // Wraps the default factory so that Hilt view models can be created.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
