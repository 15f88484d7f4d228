/*
 * Abstract LinearLayout base that has Hilt inject its members while the view is constructed. Every
 * constructor calls injectOnce outside edit mode. injectOnce gets the generated component through
 * the lazily built componentManager, casts it to SyncSignalInjector and passes this view as a
 * SyncSignal.
 */
package com.taldaro.olb.bookshelf.component;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectableLinearLayout extends LinearLayout implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    private boolean injected;

    /**
     * The constructors are package-private, so subclasses must be in this package. Injection
     * finishes before a subclass constructor body runs.
     */
    InjectableLinearLayout(Context context) {
        super(context);
        // Edit mode is the layout editor preview, where no Hilt component exists, so injection is
        // skipped there.
        if (!isInEditMode()) {
            injectOnce();
        }
    }

    InjectableLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            injectOnce();
        }
    }

    InjectableLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            injectOnce();
        }
    }

    @TargetApi(21)
    InjectableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            injectOnce();
        }
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        // The false flag builds the component without fragment bindings.
        return new ViewComponentManager(this, false);
    }

    // Injects this view through the generated entry point, only on the first call.
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a nested call during injection cannot inject
            // twice. A subclass that is not a SyncSignal fails the cast with a ClassCastException.
            injected = true;
            ((SyncSignalInjector) generatedComponent()).injectSignal((SyncSignal) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Resolves the generated component through componentManager(), creating the manager on first use.
        return componentManager().generatedComponent();
    }
}
