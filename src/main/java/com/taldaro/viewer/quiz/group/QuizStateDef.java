package com.taldaro.viewer.quiz.group;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that holds a marker group state.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface QuizStateDef {
}
