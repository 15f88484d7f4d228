/*
 * Feeds the reading diary screen with slide, title, book and load-state LiveData built from a
 * DiaryDetail supplied by DiaryRepository. Creation binds the cached diary. syncDiary() first
 * uploads locally stored learning records through LrsClient and deletes them only after a 200
 * response, then fetches a fresh diary. hideBook() takes a book out of the list before the
 * repository call and puts it back if hiding fails.
 */
package com.taldaro.container.diary

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taldaro.container.diary.data.DiaryBook
import com.taldaro.container.diary.data.DiaryDetail
import com.taldaro.container.diary.repository.DiaryRepository
import com.taldaro.lrs.LrsClient
import com.taldaro.viewer.user.ViewerUserPreferences
import oxford.learners.bookshelf.R
import preference.IntPreference
import records.RecordStore

@SuppressLint("StaticFieldLeak")
@dagger.hilt.android.lifecycle.HiltViewModel
class AlbeVioViewModel @javax.inject.Inject constructor(
    @t3.b_2 private val context: Context,
    val repository: DiaryRepository
) : ViewModel() {

    /**
     * lastSlideIndex is delegated to this preference store, so every read and write of it goes
     * through the store.
     */
    private val lastSlideIndexStore = IntPreference(context, "last_slide_index", 0)
    var lastSlideIndex by lastSlideIndexStore

    val slideIndex = MutableLiveData<Int>()

    val slideCount = MutableLiveData<Int>()

    val titleText = MutableLiveData<String>()

    val subtitleText = MutableLiveData<String>()

    val historyBooks = MutableLiveData<List<DiaryBook>>()

    val diaryBooks = MutableLiveData<List<DiaryBook>>()

    val isEmpty = MutableLiveData<Boolean>()

    /**
     * Starts at -1, which matches none of the STATE constants, until syncDiary() runs.
     */
    val loadState = MutableLiveData(-1)

    init {
        val userId = ViewerUserPreferences.getUserId(context)
        // The empty flag comes from whether the user has any unsent records; the cached-diary
        // callback below can change it again.
        val hasHistory = RecordStore.getInstance(context).getRecords(userId).isNotEmpty()
        isEmpty.q(!hasHistory)
        repository.loadCachedDiary { if (it == null) isEmpty.q(false) else bindDiaryData(it) }
    }

    private fun fetchDiary() {
        repository.loadDiary { diary ->
            if (diary != null) {
                bindDiaryData(diary)
                loadState.q(STATE_LOADED)
            } else {
                loadState.q(STATE_EMPTY)
            }
        }
    }

    private fun bindDiaryData(diary: DiaryDetail) {
        slideCount.q(diary.getSlideCount())
        titleText.q(diary.getTitle(context))
        subtitleText.q(diary.getSubtitle(context))
        historyBooks.q(diary.getHistoryBooks())
        slideIndex.q(diary.getSlideIndex())
        diaryBooks.q(diary.getDiaryBooks())
    }

    /**
     * Returns the book's former index, or a negative value when it is not in the list; hideBook
     * uses that index to restore the book.
     */
    private fun removeBook(book: DiaryBook): Int {
        val bookList = diaryBooks.f()!!
        val i = bookList.indexOf(book)
        if (i < 0) return i

        // Remove the book and refill the list with empty books once nothing is left.
        (diaryBooks.f() as? MutableList)?.removeAt(i)
        if (diaryBooks.f()?.size == 0) {
            // Eight empty DiaryBook placeholders keep the list from being empty; removal and
            // refill only happen when the list object is a MutableList.
            repeat(8) { (diaryBooks.f() as? MutableList)?.add(DiaryBook()) }
        }
        diaryBooks.n(diaryBooks.f())
        return i
    }

    fun syncDiary() {
        val userId = ViewerUserPreferences.getUserId(context)
        val history = RecordStore.getInstance(context).getRecords(userId)
        loadState.q(STATE_LOADING)

        if (history.isNullOrEmpty()) {
            fetchDiary()
        } else {
            // The upload runs on a plain thread, so the failure state is posted back to the main
            // looper.
            Thread {
                if (LrsClient.send(context, history) == 200) {
                    // Only the records that were sent are removed, so records added during the
                    // upload stay for the next sync.
                    RecordStore.getInstance(context).removeRecords(history)
                    fetchDiary()
                } else {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        loadState.q(STATE_EMPTY)
                    }
                }
            }.start()
        }
    }

    fun hideBook(book: DiaryBook) {
        // Remove the book from the list first.
        val index = removeBook(book)

        // Then ask the repository to hide it.
        val id = book.id!!
        repository.hideBook(id) { success ->
            if (success) {
                // On success the whole diary is reloaded and rebound instead of keeping the
                // locally edited list.
                repository.loadDiary { if (it != null) bindDiaryData(it) }
            } else {
                // Example: hiding the only book leaves eight placeholders, and on failure the book
                // goes back in at index 0, giving nine entries.
                if (index >= 0) (diaryBooks.f() as? MutableList)?.add(index, book)
                diaryBooks.n(diaryBooks.f())
                Toast.makeText(context, R.string.reading_diary_hide_failed, Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        const val STATE_LOADING = 1
        const val STATE_EMPTY = 2
        const val STATE_LOADED = 3
    }
}
