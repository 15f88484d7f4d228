/*
 * Empty final subclass; all its behavior is inherited from QuizLineCanvas.
 */
package app.ui.extras;

public final class LineDrawer extends QuizLineCanvas{}
