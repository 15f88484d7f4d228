package com.cyvenex.data.sync.model

import com.cyvenex.middleware.sync.scheme.Answer as AnswerDto
import com.taldaro.util.PageIndexUtil
import app.db.lastpage.AnswerEntity

data class Answer(
    val type: String,
    val pageNumber: Int,
    val quizId: Int,
    val answer: String,
    val checked: Boolean,
) {
    fun toDto(): AnswerDto = AnswerDto(type, pageNumber, quizId, answer, checked)

    fun toEntity(
        userId: String,
        bookId: String,
    ): AnswerEntity {
        // The DTO carries a page number but the entity is keyed by page index; fromEntity converts
        // back.
        val pageIndex = PageIndexUtil.toPageIndex(pageNumber)
        // The entity stores the answer after restoreAnswer and has no quiz type field.
        return AnswerEntity(
            userId,
            bookId,
            pageIndex,
            quizId,
            restoreAnswer(type, answer),
            checked,
        )
    }

    companion object {
        /**
         * Stored answer text (as the quiz views write it) to the text sent for the quiz type. The
         * views and the server use one form, so only a missing answer is mended.
         */
        private fun reformAnswer(type: String, answer: String?): String = answer ?: ""

        /** The text received for the quiz type back to the stored form; inverse of reformAnswer. */
        private fun restoreAnswer(type: String, answer: String?): String = answer ?: ""

        fun AnswerDto.fromDto(): Answer =
            Answer(
                type = this.type,
                pageNumber = this.page,
                quizId = this.quizId,
                answer = this.answer,
                checked = this.checked,
            )

        /**
         * The quiz type is not in the entity, so the caller must supply it.
         */
        fun AnswerEntity.fromEntity(
            quizType: String,
        ): Answer {
            val pageNumber = PageIndexUtil.toPageNumber(this.pageIndexValue)
            val answerValue = reformAnswer(quizType, this.answerText)
            return Answer(quizType, pageNumber, this.quizIndexValue, answerValue, this.isChecked)
        }
    }
}
