/*
 * Converts a sync activity snapshot between the data-layer model and the middleware sync scheme
 * type, in both directions. toDto maps each note and answer list through its element's toDto,
 * while fromDto, an extension on the scheme type declared in the companion, rebuilds each element
 * through that element's companion fromDto. Bookmarks, timestamp and lastPage pass through
 * unchanged.
 */
package com.cyvenex.data.sync.model

data class ActivityData(
  val timestamp: Long,
  val lastPage: Int,
  val bookmarks: List<Int>,
  val textNotes: List<TextNote>,
  val audioNotes: List<AudioNote>,
  val answerNotes: List<AnswerNote>,
  val answers: List<Answer>,
) {
  fun toDto(): com.cyvenex.middleware.sync.scheme.ActivityData {
    return com.cyvenex.middleware.sync.scheme.ActivityData(
      timestamp = timestamp,
      lastPage = lastPage,
      bookmarks = bookmarks,
      textNotes = textNotes.map { it.toDto() },
      audioNotes = audioNotes.map { it.toDto() },
      answerNotes = answerNotes.map { it.toDto() },
      answers = answers.map { it.toDto() }
    )
  }

  companion object {
    fun com.cyvenex.middleware.sync.scheme.ActivityData.fromDto(): ActivityData {
      return ActivityData(
        timestamp = timestamp,
        lastPage = lastPage,
        bookmarks = bookmarks,
        textNotes = textNotes.map { with(TextNote) { it.fromDto() } },
        audioNotes = audioNotes.map { with(AudioNote) { it.fromDto() } },
        answerNotes = answerNotes.map { with(AnswerNote) { it.fromDto() } },
        answers = answers.map { with(Answer) { it.fromDto() } }
      )
    }
  }
}
