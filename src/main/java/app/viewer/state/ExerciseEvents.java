package app.viewer.state;

/**
 * Exercise events of the reading screen, handled by the gradebook view model.
 */
public class ExerciseEvents {

    /** An exercise was submitted: its score and its answers as stored for the gradebook. */
    public static class SubmitExercise {
        public final String exerciseId;
        public final int score;
        public final String serializedAnswers;

        public SubmitExercise(String exerciseId, int score, String serializedAnswers) {
            this.exerciseId = exerciseId;
            this.score = score;
            this.serializedAnswers = serializedAnswers;
        }
    }

    /** The answers of an exercise were revealed (revealable: the book lets them be shown). */
    public static class RevealAnswer {
        public final String exerciseId;
        public final boolean revealable;

        public RevealAnswer(String exerciseId, boolean revealable) {
            this.exerciseId = exerciseId;
            this.revealable = revealable;
        }
    }
}
