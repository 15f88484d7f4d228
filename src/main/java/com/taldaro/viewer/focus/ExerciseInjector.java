/*
 * Declares the single method the activity component implements; Hilt_ExerciseActivity casts
 * generatedComponent() to this interface and calls it once to fill ExerciseActivity's injected
 * fields.
 */
package com.taldaro.viewer.focus;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that lets the activity component inject ExerciseActivity.
 */
@OriginatingElement(topLevelClass = ExerciseActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ExerciseInjector {
    void injectExerciseActivity(ExerciseActivity activity);
}
