package com.taldaro.olb.bookshelf.component;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.InstallIn(H3.e_2.class)
@P3.a_2(topLevelClass = SyncSignal.class)
@GeneratedEntryPoint
public interface SyncSignalInjector {
    void injectSignal(SyncSignal syncSignal);
}
