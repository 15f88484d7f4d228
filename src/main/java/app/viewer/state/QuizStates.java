/*
 * Quiz carriers: drag start and end markers, answering state with keyboard height and quiz y
 * position, per-page state codes, a link to a quiz view, page number lists, a left and right
 * range, quiz type values, and many field-less markers for reveal, hide, update and submit
 * signals. Each class stores its constructor arguments in public fields, with no checks.
 */
package app.viewer.state;

import com.taldaro.viewer.quiz.BaseQuizView;

public class QuizStates {

    public static class QuizDragStart {

    }

    public static class QuizDragEnd {

    }

    public static class QuizAnswering {

        public int keyboardHeight;
        public int quizY;
        public boolean answering;

        public QuizAnswering(int keyboardHeight, int quizY, boolean answering) {
            this.keyboardHeight = keyboardHeight;
            this.quizY = quizY;
            this.answering = answering;
        }

    }

    public static class QuizPageState {

        public int pageIndex;
        public int state;

        public QuizPageState(int pageIndex, int state) {
            this.pageIndex = pageIndex;
            this.state = state;
        }

    }

    /**
     * Keeps a direct reference to the BaseQuizView, so that view stays reachable for as long as
     * this object is held.
     */
    public static class QuizLinkState {

        public BaseQuizView link;

        public QuizLinkState(BaseQuizView link) {
            this.link = link;
        }

    }

    public static class RevealAnswers {

    }

    public static class QuizPageNumbers {

        public int pageIndex;
        public int[] pageNumbers;

        /**
         * Uses -1 for pageIndex when no index is given; the array is kept by reference, so later
         * changes to it show through.
         */
        public QuizPageNumbers(int[] pageNumbers) {
            this.pageIndex = -1;
            this.pageNumbers = pageNumbers;
        }

        public QuizPageNumbers(int pageIndex, int[] pageNumbers) {
            this.pageIndex = pageIndex;
            this.pageNumbers = pageNumbers;
        }

    }

    public static class QuizPageNumber {

        public int pageNumber;

        public QuizPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

    }

    public static class QuizRange {

        public int left;
        public int right;

        public QuizRange(int left, int right) {
            this.left = left;
            this.right = right;
        }

    }

    public static class UnrevealAnswers {

    }

    public static class AnswerSheetClosed {

    }

    public static class AnswerUpdated {

    }

    public static class QuizSubmittable {

    }

    public static class AnswerHidden {

    }

    public static class AnswerShown {

    }

    /**
     * QuizTypeState and QuizTypeUpdate have the same shape; receivers tell them apart only by
     * class.
     */
    public static class QuizTypeState {

        public int type;

        public QuizTypeState(int type) {
            this.type = type;
        }

    }

    public static class QuizTypeUpdate {

        public int type;

        public QuizTypeUpdate(int type) {
            this.type = type;
        }

    }

    public static class QuizMarkerC {

    }

    public static class QuizMarkerG {

    }

    public static class QuizFlagState {

        public int pageIndex;
        public boolean animate;

        /**
         * Defaults animate to true; use the two-argument form to turn it off.
         */
        public QuizFlagState(int pageIndex) {
            this.pageIndex = pageIndex;
            this.animate = true;
        }

        public QuizFlagState(int pageIndex, boolean animate) {
            this.pageIndex = pageIndex;
            this.animate = animate;
        }

    }

}
