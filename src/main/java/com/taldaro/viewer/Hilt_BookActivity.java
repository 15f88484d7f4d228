package com.taldaro.viewer;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.m0_2;

import dagger.hilt.android.internal.managers.l_2;

/**
 * Hilt base for BookActivity: creates its component manager lazily and injects members once a
 * context is available.
 */
public abstract class Hilt_BookActivity extends AbsBookActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

	private volatile dagger.hilt.android.internal.managers.a_2 componentManagerCache;

	private l_2 componentManager;

	/**
	 * Guards lazy creation of componentManagerCache together with the volatile field
	 * (double-checked locking).
	 */
	private final Object componentLock = new Object();

	private boolean injected = false;

	Hilt_BookActivity() {
		registerContextListener();
	}

	private void registerContextListener() {
		M(new androidx.activity.contextaware.d_2() {
			@Override
			public void a(Context context) {
				injectMembers();
			}
		});
	}

	private void attachComponentManager() {
		if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager && (componentManager = F()
			.b()).c()) {
			componentManager.d(q());
		}
	}

	@Override
	public final Object f() {
		return F().f();
	}

	@Override
	public final dagger.hilt.android.internal.managers.a_2 F() {
		if (componentManagerCache == null) {
			synchronized (componentLock) {
				if (componentManagerCache == null) {
					componentManagerCache = createComponentManager();
				}
			}
		}
		return componentManagerCache;
	}

	protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
		return new dagger.hilt.android.internal.managers.a_2(this);
	}

	protected void injectMembers() {
		// The flag makes injection run at most once even if the context listener fires again.
		if (!injected) {
			injected = true;
			((BookActivityInjector) f()).inject((BookActivity) dagger.hilt.internal.UnsafeCasts.a(this));
		}
	}

	@Override
	@androidx.annotation.i_2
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
			componentManager.a();
		}
	}

	@Override
	public m0_2.b_2 p() {
		return dagger.hilt.android.internal.lifecycle.a_2.a(this,
			super.p());
	}
}
