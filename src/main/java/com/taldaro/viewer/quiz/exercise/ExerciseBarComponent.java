/*
 * Hilt entry point installed in the view component. ExerciseBarBase casts its generated component
 * to this type and calls inject to fill an ExerciseBar's fields.
 */
package com.taldaro.viewer.quiz.exercise;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ViewComponent;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = ExerciseBar.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ExerciseBarComponent {
    void inject(ExerciseBar exerciseBar);

}
