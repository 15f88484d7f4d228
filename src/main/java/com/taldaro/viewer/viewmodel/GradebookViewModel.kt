/*
 * Turns the book viewer's exercise events into gradebook use-case calls. Each call is stamped with
 * the user, product, organization and group ids, which are read once from the saved navigation
 * arguments. Construction copies the gradebook flags and the product id into the shared BookConfig
 * object, then syncs the submitted count only when gradebook support is on. Reveal and submit each
 * run in their own viewModelScope coroutine, so work still pending when the ViewModel is cleared
 * is cancelled.
 */
package com.taldaro.viewer.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldaro.gradebook.usecase.RevealAnswerUsecase
import com.taldaro.gradebook.usecase.SubmitExerciseUsecase
import com.taldaro.gradebook.usecase.SyncSubmittedCountUsecase
import com.taldaro.viewer.BookConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import app.viewer.state.ExerciseEvents
import kotlinx.coroutines.launch
import app.exercise.ExerciseAnswer
import app.exercise.RevealStatement
import javax.inject.Inject

@HiltViewModel
class GradebookViewModel
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
        private val syncSubmittedCountUsecase: SyncSubmittedCountUsecase,
        private val submitExerciseUsecase: SubmitExerciseUsecase,
        private val revealAnswerUsecase: RevealAnswerUsecase,
    ) : ViewModel() {
        // A missing argument falls back to an empty string instead of failing, so later calls may
        // carry blank ids.
        private val userId: String = savedStateHandle["user_id"] ?: ""
        private val productId: String = savedStateHandle["product_id"] ?: ""
        private val organizationIds: String = savedStateHandle["organization_ids"] ?: ""
        private val assignmentGroupIds: String = savedStateHandle["assignment_group_ids"] ?: ""

        init {
            // These writes come before the launch below, because the coroutine reads
            // supportsGradebook when it runs. A missing support flag turns the gradebook off,
            // while a missing reveal flag leaves answers revealable.
            BookConfig.supportsGradebook = savedStateHandle["gradebook_support"] ?: false
            BookConfig.answerRevealable = savedStateHandle["gradebook_answer_revealable"] ?: true
            BookConfig.currentIsbn = productId
            viewModelScope.launch {
                if (BookConfig.supportsGradebook) {
                    syncSubmittedCountUsecase.execute(
                        userId = userId,
                        productId = productId,
                    )
                }
            }
        }

        // Records a reveal with the current wall-clock time. The revealed value comes from the
        // event, so this path can store either state.
        fun revealAnswer(event: ExerciseEvents.RevealAnswer) {
            viewModelScope.launch {
                revealAnswerUsecase.execute(
                    statement =
                        RevealStatement(
                            userId = userId,
                            productId = productId,
                            exerciseId = event.exerciseId,
                            organizationIds = organizationIds,
                            groupIds = assignmentGroupIds,
                            timestamp = System.currentTimeMillis(),
                            revealed = event.revealable,
                        ),
                )
            }
        }

        // Sends a submission whose revealed field is always false, with the score and serialized
        // answers taken unchanged from the event.
        fun submitExercise(event: ExerciseEvents.SubmitExercise) {
            viewModelScope.launch {
                submitExerciseUsecase.execute(
                    submitted =
                        ExerciseAnswer(
                            userId = userId,
                            productId = productId,
                            exerciseId = event.exerciseId,
                            organizationIds = organizationIds,
                            groupIds = assignmentGroupIds,
                            timestamp = System.currentTimeMillis(),
                            score = event.score,
                            revealed = false,
                            serializedAnswers = event.serializedAnswers,
                        ),
                )
            }
        }
    }
