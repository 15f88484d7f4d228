/*
 * Dagger factory for RecordNoteViewModel. It keeps one provider per constructor argument. On each
 * get it pulls a value from every provider and builds a new view model through newInstance. The
 * empty scope metadata marks the binding as unscoped, so every get yields a new instance.
 */
package com.taldaro.viewer.note;

import android.content.Context;

import com.taldaro.room.dao.note.RecordNoteDao;
import com.taldaro.sync.record.DeleteRecordNoteUsecase;
import com.taldaro.sync.record.DownloadRecordNoteUsecase;
import com.taldaro.sync.record.UploadRecordNoteUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The ApplicationContext qualifier metadata marks the context provider as supplying the
 * application context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NoteFactory implements Factory<RecordNoteViewModel> {
    /**
     * Providers are held instead of values, so nothing is resolved until get runs, and each call
     * resolves them again.
     */
    private final Provider<Context> contextProvider;

    private final Provider<DownloadRecordNoteUsecase> downloadUsecaseProvider;

    private final Provider<UploadRecordNoteUsecase> uploadUsecaseProvider;

    private final Provider<DeleteRecordNoteUsecase> deleteUsecaseProvider;

    private final Provider<RecordNoteDao> recordNoteDaoProvider;

    public NoteFactory(Provider<Context> contextProvider,
                       Provider<DownloadRecordNoteUsecase> downloadUsecaseProvider,
                       Provider<UploadRecordNoteUsecase> uploadUsecaseProvider,
                       Provider<DeleteRecordNoteUsecase> deleteUsecaseProvider,
                       Provider<RecordNoteDao> recordNoteDaoProvider) {
        this.contextProvider = contextProvider;
        this.downloadUsecaseProvider = downloadUsecaseProvider;
        this.uploadUsecaseProvider = uploadUsecaseProvider;
        this.deleteUsecaseProvider = deleteUsecaseProvider;
        this.recordNoteDaoProvider = recordNoteDaoProvider;
    }

    @Override
    public RecordNoteViewModel get() {
        // Values are pulled in the order of the RecordNoteViewModel constructor: context, then the
        // download, upload and delete use cases, then the DAO.
        return newInstance(contextProvider.get(), downloadUsecaseProvider.get(), uploadUsecaseProvider.get(), deleteUsecaseProvider.get(), recordNoteDaoProvider.get());
    }

    /**
     * Only wraps the providers; no dependency is requested here.
     */
    public static NoteFactory create(Provider<Context> contextProvider,
                                     Provider<DownloadRecordNoteUsecase> downloadUsecaseProvider,
                                     Provider<UploadRecordNoteUsecase> uploadUsecaseProvider,
                                     Provider<DeleteRecordNoteUsecase> deleteUsecaseProvider,
                                     Provider<RecordNoteDao> recordNoteDaoProvider) {
        return new NoteFactory(contextProvider, downloadUsecaseProvider, uploadUsecaseProvider, deleteUsecaseProvider, recordNoteDaoProvider);
    }

    /**
     * Builds the view model directly from values that are already in hand, with no providers.
     */
    public static RecordNoteViewModel newInstance(Context context,
                                                  DownloadRecordNoteUsecase downloadUsecase,
                                                  UploadRecordNoteUsecase uploadUsecase,
                                                  DeleteRecordNoteUsecase deleteUsecase,
                                                  RecordNoteDao dao) {
        return new RecordNoteViewModel(context, downloadUsecase, uploadUsecase, deleteUsecase, dao);
    }
}
