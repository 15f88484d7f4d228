/*
 * Builds ExerciseViewModel instances for dependency injection. The four providers are held from
 * construction, and each get() call pulls a fresh value from every provider and passes them, in
 * constructor order, to newInstance. create() is the static entry point that wraps the providers,
 * while newInstance() builds the view model from ready values, so both paths end at the same
 * ExerciseViewModel constructor.
 */
package com.taldaro.viewer.focus.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.cyvenex.database.dao.ExerciseSubmitCountDao;
import com.taldaro.room.dao.ExerciseDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class FocusViewModelFactory implements Factory<ExerciseViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ExerciseSubmitCountDao> olbDaoProvider;

  private final Provider<ExerciseDao> roomDaoProvider;

  public FocusViewModelFactory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExerciseSubmitCountDao> olbDaoProvider, Provider<ExerciseDao> roomDaoProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.olbDaoProvider = olbDaoProvider;
    this.roomDaoProvider = roomDaoProvider;
  }

  @Override
  public ExerciseViewModel get() {
    // Providers are read only here, at call time, so no dependency is resolved until a view model
    // is requested; the argument order must match the ExerciseViewModel constructor.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), olbDaoProvider.get(), roomDaoProvider.get());
  }

  public static FocusViewModelFactory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExerciseSubmitCountDao> olbDaoProvider, Provider<ExerciseDao> roomDaoProvider) {
    return new FocusViewModelFactory(contextProvider, savedStateHandleProvider, olbDaoProvider, roomDaoProvider);
  }

  public static ExerciseViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, ExerciseSubmitCountDao olbDao, ExerciseDao roomDao) {
    return new ExerciseViewModel(context, savedStateHandle, olbDao, roomDao);
  }
}
