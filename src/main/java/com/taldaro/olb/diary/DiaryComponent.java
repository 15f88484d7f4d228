package com.taldaro.olb.diary;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@GeneratedEntryPoint
@InstallIn(H3.c_2.class)
@P3.a_2(topLevelClass = AlbeVioFragment.class)
public interface DiaryComponent {
    void inject(AlbeVioFragment view);
}
