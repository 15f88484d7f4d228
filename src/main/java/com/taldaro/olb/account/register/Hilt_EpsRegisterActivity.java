/*
 * Base activity that hooks EpsRegisterActivity into Hilt. The constructor registers a listener so
 * injection runs as soon as a context exists. The component manager is created lazily and shared
 * by injection, generatedComponent and the saved-state work. onCreate passes view model creation
 * extras to the saved state holder, onDestroy clears it, and the default view model factory is
 * swapped for one that serves Hilt view models.
 */
package com.taldaro.olb.account.register;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EpsRegisterActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Set only in onCreate, and only when the application is a Hilt component manager; onDestroy
     * skips clearing while it is null.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHolder;
    /**
     * Volatile so the unlocked null check in componentManager sees a manager fully built by
     * another thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps the entry point from running more than once for this activity.
     */
    private boolean injected = false;

    Hilt_EpsRegisterActivity() {
        super();
        // Registering in the constructor makes injection run when the context becomes available,
        // before the subclass's onCreate body.
        _initHiltInternal();
    }

    Hilt_EpsRegisterActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    // Injects the activity once a context becomes available.
    private void _initHiltInternal() {
        this.addOnContextAvailableListener(

                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                }
        );
    }

    /**
     * If the application is a Hilt component manager, hands the default creation extras
     * to the saved state holder while it is still invalid. Otherwise, does nothing.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHolder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            // Rechecked under the lock so two threads cannot each create a manager.
            synchronized (componentManagerLock) { // Double check locking.
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Creates a component manager.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before injecting; the cast assumes the activity component implements
        // EpsRegisterActivityInjector and that this object is an EpsRegisterActivity.
        if (!injected) {
            injected = true;
            ((EpsRegisterActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-bound view models are made from the component's map; other classes go to the
        // factory from super.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
