/*
 * Dagger members injector for ExerciseBar. It holds one provider for the submit-count DAO and one
 * for the exercise DAO, and injectMembers takes an instance from each and writes it straight into
 * the bar's fields. The static inject methods set one field each, so the bar's fields must be
 * reachable from this package.
 */
package com.taldaro.viewer.quiz.exercise;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import com.cyvenex.database.dao.ExerciseSubmitCountDao;
import com.taldaro.room.dao.ExerciseDao;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExerciseBarMembersInjector implements MembersInjector<ExerciseBar> {
  private final Provider<ExerciseSubmitCountDao> countDaoProvider;

  private final Provider<ExerciseDao> exerciseDaoProvider;

  public ExerciseBarMembersInjector(Provider<ExerciseSubmitCountDao> countDaoProvider,
      Provider<ExerciseDao> exerciseDaoProvider) {
    this.countDaoProvider = countDaoProvider;
    this.exerciseDaoProvider = exerciseDaoProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<ExerciseBar> create(
      Provider<ExerciseSubmitCountDao> countDaoProvider,
      Provider<ExerciseDao> exerciseDaoProvider) {
    return new ExerciseBarMembersInjector(countDaoProvider, exerciseDaoProvider);
  }

  @Override
  public void injectMembers(ExerciseBar instance) {
    // The count DAO is set before the exercise DAO. Each injection calls get once on each
    // provider.
    injectExerciseSubmitCountDao(instance, countDaoProvider.get());
    injectExerciseDao(instance, exerciseDaoProvider.get());
  }

  @InjectedFieldSignature("com.taldaro.viewer.quiz.exercise.ExerciseBar.exerciseDao")
  public static void injectExerciseDao(ExerciseBar instance, ExerciseDao exerciseDao) {
    instance.exerciseDao = exerciseDao;
  }

  @InjectedFieldSignature("com.taldaro.viewer.quiz.exercise.ExerciseBar.exerciseSubmitCountDao")
  public static void injectExerciseSubmitCountDao(ExerciseBar instance,
      ExerciseSubmitCountDao exerciseSubmitCountDao) {
    instance.exerciseSubmitCountDao = exerciseSubmitCountDao;
  }
}
