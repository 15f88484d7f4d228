package com.cyvenex.data.exercise.model

/**
 * Number of submissions made for an exercise
 * @property exerciseId
 * @property submitCount
 */
data class SubmitCount(
        val exerciseId: String,
        val submitCount: Int
)// End of class
