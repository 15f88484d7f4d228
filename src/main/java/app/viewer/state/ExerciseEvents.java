/*
 * Static nested classes serve as bus event types, each with final fields set once by its
 * constructor. Selection runs in two steps: ExerciseSelectEvent names an exercise and an order,
 * while ExerciseSelectedEvent carries the chosen QuizGroup itself.
 */
package app.viewer.state;

/**
 * Exercise events of the reading screen, handled by the gradebook view model.
 */
public class ExerciseEvents {

    /** An exercise was submitted: its score and its answers as stored for the gradebook. */
    public static class SubmitExercise {
        public final String exerciseId;
        /**
         * No range is enforced here; the value is passed on as given.
         */
        public final int score;
        /**
         * Opaque to this class: it is neither parsed nor checked.
         */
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

    /** Clears the selected exercise on every page. */
    public static class ExerciseClearEvent {
    }

    /** Selects the group of an exercise with the given order (previous / next in the bar). */
    public static class ExerciseSelectEvent {
        public final String exerciseId;
        /**
         * Not bounds-checked here, so the receiver must cope with an order beyond either end of
         * the bar.
         */
        public final int order;

        public ExerciseSelectEvent(String exerciseId, int order) {
            this.exerciseId = exerciseId;
            this.order = order;
        }
    }

    /** A quiz group was selected on a page. */
    public static class ExerciseSelectedEvent {
        /**
         * Fully qualified instead of imported; the constructor accepts null.
         */
        public final com.taldaro.viewer.quiz.group.QuizGroup quizGroup;

        public ExerciseSelectedEvent(com.taldaro.viewer.quiz.group.QuizGroup quizGroup) {
            this.quizGroup = quizGroup;
        }
    }
}
