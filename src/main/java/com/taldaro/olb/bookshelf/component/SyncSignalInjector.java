/*
 * Hilt entry point on the view component. InjectableLinearLayout.injectOnce calls injectSignal to
 * fill in a SyncSignal view's members.
 */
package com.taldaro.olb.bookshelf.component;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ViewComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = SyncSignal.class)
@GeneratedEntryPoint
public interface SyncSignalInjector {
    void injectSignal(SyncSignal syncSignal);
}
