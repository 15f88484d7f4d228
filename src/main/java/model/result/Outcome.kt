/*
 * Closed three-case type whose singleton cases let when expressions be exhaustive without else.
 */
package model.result

sealed class Outcome {
    object OutcomeOptionA : Outcome()
    object OutcomeOptionB : Outcome()
    object OutcomeOptionC : Outcome()
}
