/*
 * Adds nothing to QuizLineCanvas; being final, it cannot itself be subclassed.
 */
package app.ui.extras;

public final class LineCanvasView extends QuizLineCanvas{}
