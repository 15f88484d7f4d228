/*
 * Connects ExerciseActivity to Hilt: the constructor registers a context listener that injects
 * members once, and componentManager() builds the ActivityComponentManager on first use.
 * ComponentActivity fires context listeners inside its onCreate, so fields are injected before
 * attachComponentManager runs; onDestroy clears the holder it stored.
 */
package com.taldaro.viewer.focus;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Hilt base for ExerciseActivity: creates its component manager lazily and injects members once a
 * context is available.
 */
public abstract class Hilt_ExerciseActivity extends SubActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

	/**
	 * Read without the lock on the fast path; volatile makes a fully built manager visible to
	 * other threads.
	 */
	private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerCache;

	/**
	 * Holds the SavedStateHandleHolder taken from the component manager; assigned only inside
	 * attachComponentManager's condition.
	 */
	private SavedStateHandleHolder componentManager;

	/**
	 * Guards lazy creation of componentManagerCache together with the volatile field
	 * (double-checked locking).
	 */
	private final Object componentLock = new Object();

	private boolean injected = false;

	Hilt_ExerciseActivity() {
		// Registered in the constructor, so it is in place before the activity's context becomes
		// available.
		registerContextListener();
	}

	private void registerContextListener() {
		addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				injectMembers();
			}
		});
	}

	private void attachComponentManager() {
		// The assignment happens only when the application is a GeneratedComponentManager, because
		// && skips it otherwise; extras are set only if the holder reports itself invalid.
		if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager && (componentManager = componentManager()
			.getSavedStateHandleHolder()).isInvalid()) {
			componentManager.setExtras(getDefaultViewModelCreationExtras());
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
		if (componentManagerCache == null) {
			synchronized (componentLock) {
				if (componentManagerCache == null) {
					componentManagerCache = createComponentManager();
				}
			}
		}
		return componentManagerCache;
	}

	protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
		return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
	}

	protected void injectMembers() {
		// The flag makes injection run at most once even if the context listener fires again.
		if (!injected) {
			injected = true;
			((ExerciseInjector) generatedComponent()).injectExerciseActivity((ExerciseActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	@androidx.annotation.CallSuper
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		attachComponentManager();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// componentManager is set only when the application matches the expected type, so it may
		// be null here.
		if (componentManager != null) {
			componentManager.clear();
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's activity factory handles its own view models and falls back to the factory passed
		// from super for the rest.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
			super.getDefaultViewModelProviderFactory());
	}
}
