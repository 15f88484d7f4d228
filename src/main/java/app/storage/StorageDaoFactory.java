/*
 * Dagger factory for UserDataStorage, which it builds from a Context and seven Room DAOs. get()
 * asks each of the eight providers for a value, in constructor order, and passes them to
 * newInstance, while create() only stores the providers. Nothing is cached, so every get() yields
 * a new UserDataStorage unless the holder of this factory applies the Singleton scope named in its
 * metadata.
 */
package app.storage;

import android.content.Context;

import javax.inject.Provider;

import com.taldaro.room.dao.AnswerDao;
import com.taldaro.room.dao.BookmarkDao;
import com.taldaro.room.dao.DrawingDao;
import com.taldaro.room.dao.LastPageDao;
import com.taldaro.room.dao.note.AnswerNoteDao;
import com.taldaro.room.dao.note.RecordNoteDao;
import com.taldaro.room.dao.note.StickyNoteDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A creation class for generating the class {@link UserDataStorage}.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class StorageDaoFactory implements Factory<UserDataStorage> {
  /**
   * One provider per constructor argument; none is read until get() runs, so building the factory
   * creates no DAO.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LastPageDao> lastPageDaoProvider;

  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<DrawingDao> drawingDaoProvider;

  private final Provider<AnswerDao> answerDaoProvider;

  private final Provider<StickyNoteDao> stickyNoteDaoProvider;

  private final Provider<RecordNoteDao> recordNoteDaoProvider;

  private final Provider<AnswerNoteDao> answerNoteDaoProvider;

  public StorageDaoFactory(Provider<Context> contextProvider,
      Provider<LastPageDao> lastPageDaoProvider, Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<DrawingDao> drawingDaoProvider, Provider<AnswerDao> answerDaoProvider,
      Provider<StickyNoteDao> stickyNoteDaoProvider,
      Provider<RecordNoteDao> recordNoteDaoProvider,
      Provider<AnswerNoteDao> answerNoteDaoProvider) {
    this.contextProvider = contextProvider;
    this.lastPageDaoProvider = lastPageDaoProvider;
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.drawingDaoProvider = drawingDaoProvider;
    this.answerDaoProvider = answerDaoProvider;
    this.stickyNoteDaoProvider = stickyNoteDaoProvider;
    this.recordNoteDaoProvider = recordNoteDaoProvider;
    this.answerNoteDaoProvider = answerNoteDaoProvider;
  }

  @Override
  public UserDataStorage get() {
    // Calls each provider once per get(), left to right from context to answerNoteDao; a provider
    // that throws stops the build before the constructor runs.
    return newInstance(contextProvider.get(), lastPageDaoProvider.get(), bookmarkDaoProvider.get(), drawingDaoProvider.get(), answerDaoProvider.get(), stickyNoteDaoProvider.get(), recordNoteDaoProvider.get(), answerNoteDaoProvider.get());
  }

  public static StorageDaoFactory create(Provider<Context> contextProvider,
      Provider<LastPageDao> lastPageDaoProvider, Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<DrawingDao> drawingDaoProvider, Provider<AnswerDao> answerDaoProvider,
      Provider<StickyNoteDao> stickyNoteDaoProvider,
      Provider<RecordNoteDao> recordNoteDaoProvider,
      Provider<AnswerNoteDao> answerNoteDaoProvider) {
    return new StorageDaoFactory(contextProvider, lastPageDaoProvider, bookmarkDaoProvider, drawingDaoProvider, answerDaoProvider, stickyNoteDaoProvider, recordNoteDaoProvider, answerNoteDaoProvider);
  }

  /**
   * Each parameter has a distinct type, so passing the DAOs in the wrong order fails to compile
   * instead of mixing them up; adding a DAO means changing this method, create(), the constructor
   * and get() together.
   */
  public static UserDataStorage newInstance(Context context, LastPageDao lastPageDao,
      BookmarkDao bookmarkDao, DrawingDao drawingDao, AnswerDao answerDao,
      StickyNoteDao stickyNoteDao, RecordNoteDao recordNoteDao, AnswerNoteDao answerNoteDao) {
    return new UserDataStorage(context, lastPageDao, bookmarkDao, drawingDao, answerDao, stickyNoteDao, recordNoteDao, answerNoteDao);
  }
}
