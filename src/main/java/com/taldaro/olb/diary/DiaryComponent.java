package com.taldaro.olb.diary;

import R3.e_2;

import dagger.hilt.InstallIn;

@e_2
@InstallIn(H3.c_2.class)
@P3.a_2(topLevelClass = AlbeVioFragment.class)
public interface DiaryComponent {
    void inject(AlbeVioFragment view);
}
