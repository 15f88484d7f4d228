package com.taldaro.olb.bookshelf.component;

import R3.e_2;

@dagger.hilt.InstallIn(H3.e_2.class)
@P3.a_2(topLevelClass = SyncSignal.class)
@e_2
public interface SyncSignalInjector {
    void injectSignal(SyncSignal syncSignal);
}
