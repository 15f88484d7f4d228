package com.taldaro.viewer.quiz.exercise;

import codegen.Origin;

import hilt.EntryPointMarker;

import app.hilt.components.ViewComponent;

import dagger.hilt.InstallIn;

/**
 * Hilt entry point used by ExerciseBarBase to inject an ExerciseBar.
 */
@Origin(
    topLevelClass = ExerciseBar.class
)
@EntryPointMarker
@InstallIn(ViewComponent.class)
public interface ExerciseBarComponent {
    void inject(ExerciseBar exerciseBar);

}
