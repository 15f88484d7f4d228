package com.cyvenex.data.exercise.model

import com.google.gson.annotations.SerializedName

/**
 * Answer given by the user to a question of an exercise.
 * @property type : Type of question asked on the exercise
 * @property page : Page of the question
 * @property quizId: Quiz Id for the answers provided by the user, serialized as "quiz_id"
 * @property answer: Which is the user answer for the question sent during the exercise
 * @property checked: Checked state of the answer
 */
data class Answer(
    val type: String,
    val page : Int,
    @SerializedName("quiz_id") val quizId: Int,
    val answer: String,
    val checked: Boolean
)// End of class
