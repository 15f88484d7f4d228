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

import k4.c_2;

/**
 * Dagger factory for RecordNoteViewModel. Each get() pulls fresh values from all five providers.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NoteFactory implements Factory<RecordNoteViewModel> {
    private final c_2<Context> contextProvider;

    private final c_2<DownloadRecordNoteUsecase> downloadUsecaseProvider;

    private final c_2<UploadRecordNoteUsecase> uploadUsecaseProvider;

    private final c_2<DeleteRecordNoteUsecase> deleteUsecaseProvider;

    private final c_2<RecordNoteDao> recordNoteDaoProvider;

    public NoteFactory(c_2<Context> contextProvider,
                       c_2<DownloadRecordNoteUsecase> downloadUsecaseProvider,
                       c_2<UploadRecordNoteUsecase> uploadUsecaseProvider,
                       c_2<DeleteRecordNoteUsecase> deleteUsecaseProvider,
                       c_2<RecordNoteDao> recordNoteDaoProvider) {
        this.contextProvider = contextProvider;
        this.downloadUsecaseProvider = downloadUsecaseProvider;
        this.uploadUsecaseProvider = uploadUsecaseProvider;
        this.deleteUsecaseProvider = deleteUsecaseProvider;
        this.recordNoteDaoProvider = recordNoteDaoProvider;
    }

    @Override
    public RecordNoteViewModel get() {
        // Providers are read in constructor order: context, download, upload, delete, dao.
        return newInstance(contextProvider.get(), downloadUsecaseProvider.get(), uploadUsecaseProvider.get(), deleteUsecaseProvider.get(), recordNoteDaoProvider.get());
    }

    /**
     * Static entry used by generated components. It only wraps the providers and resolves nothing
     * yet.
     */
    public static NoteFactory create(c_2<Context> contextProvider,
                                     c_2<DownloadRecordNoteUsecase> downloadUsecaseProvider,
                                     c_2<UploadRecordNoteUsecase> uploadUsecaseProvider,
                                     c_2<DeleteRecordNoteUsecase> deleteUsecaseProvider,
                                     c_2<RecordNoteDao> recordNoteDaoProvider) {
        return new NoteFactory(contextProvider, downloadUsecaseProvider, uploadUsecaseProvider, deleteUsecaseProvider, recordNoteDaoProvider);
    }

    /**
     * Builds the view model directly from resolved dependencies, with no provider lookup.
     */
    public static RecordNoteViewModel newInstance(Context context,
                                                  DownloadRecordNoteUsecase downloadUsecase,
                                                  UploadRecordNoteUsecase uploadUsecase,
                                                  DeleteRecordNoteUsecase deleteUsecase,
                                                  RecordNoteDao dao) {
        return new RecordNoteViewModel(context, downloadUsecase, uploadUsecase, deleteUsecase, dao);
    }
}
