/*
 * Hilt entry point in the fragment component; DiaryBaseFragment.inject() calls it to inject an
 * AlbeVioFragment.
 */
package com.taldaro.olb.diary;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AlbeVioFragment.class)
public interface DiaryComponent {
    void inject(AlbeVioFragment view);
}
