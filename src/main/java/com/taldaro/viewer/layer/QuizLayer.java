/*
 * Builds a quiz view for each quiz element of a whole page or of a page area, keeps the views in
 * quizLinks, and runs reset, refresh and detach over that list. Both loaders go through
 * addQuizzes. It sets each view up, lays it out for the current layout mode and then restores its
 * stored answer. ExerciseUtils reads the list to find the quizzes of an exercise.
 */
package com.taldaro.viewer.layer;

import android.content.Context;
import android.util.AttributeSet;

import com.taldaro.viewer.PageGeometry;
import com.taldaro.viewer.focus.PageArea;
import com.taldaro.viewer.quiz.BaseQuizView;
import com.taldaro.viewer.quiz.CDQuizLink;
import com.taldaro.viewer.quiz.CrosswordQuiz;
import com.taldaro.viewer.quiz.DDQuizLink;
import com.taldaro.viewer.quiz.MCQuizLink;
import com.taldaro.viewer.quiz.MultipleChoiceQuizView;
import com.taldaro.viewer.quiz.ShortAnswerQuiz;
import com.taldaro.viewer.quiz.TextInputQuiz;
import com.taldaro.viewer.quiz.TrueFalseQuiz;
import com.taldaro.viewer.util.PageContent;
import com.taldaro.viewer.util.PageLayout;

import java.util.ArrayList;
import java.util.List;

import lib.xmlparser.LObject;

/**
 * One quiz view per quiz of the page (PageContent.getQuizzes), chosen by the element name. The
 * views keep their answers in the answer store, so a reload shows the stored answers again.
 */
public class QuizLayer extends PageLayer {

	/**
	 * Live list of the views built by the last load; it is emptied at the start of every load and
	 * by clear.
	 */
	private final List<BaseQuizView> quizLinks = new ArrayList<>();

	public QuizLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public List<BaseQuizView> getQuizLinks() {
		return quizLinks;
	}

	@Override
	public void loadPage(int pageIndex) {
		if ((getPageIndex() != pageIndex) || isReloadNeeded()) {
			super.loadPage(pageIndex);
			// The whole page uses the page scale and the display height for layout.
			addQuizzes(PageContent.getQuizzes(getPageNumber()), new LayerItem.LayerOptions(PageGeometry.contentToViewScale),
					PageGeometry.displayHeight);
		}
	}

	/** Loads the quizzes inside a part of a page (focus and exercise screens). */
	public void loadQuizzes(int height, PageArea pageArea) {
		// Unlike loadPage, this always reloads, even for the page already shown.
		super.loadPage(pageArea.pageIndex);
		addQuizzes(PageContent.getQuizzes(getPageNumber(), pageArea), pageArea.createLayer(), height);
	}

	/**
	 * The view of a quiz by its element name: mcq MCQuizLink (MultipleChoiceQuizView with custom options), cwq CrosswordQuiz, saq
	 * ShortAnswerQuiz, woq TextInputQuiz, cbq TrueFalseQuiz, cdq CDQuizLink, ddq DDQuizLink.
	 */
	private BaseQuizView createQuizView(LObject quiz, LayerItem item) {
		Context context = getContext();
		int page = getPageNumber();
		switch (quiz.name) {
			case PageContent.MCQ:
				// An mcq whose options are written out (<custom answer="Y">text</custom>) shows them as check boxes.
				return quiz.getChildArray("custom") != null
						? new MultipleChoiceQuizView(context, page, item.width, item.height)
						: new MCQuizLink(context, page, item.width, item.height);
			case PageContent.CWQ: return new CrosswordQuiz(context, page);
			case PageContent.SAQ: return new ShortAnswerQuiz(context, page, item.width, item.height);
			case PageContent.WOQ: return new TextInputQuiz(context, page, item.width, item.height);
			case PageContent.CBQ: return new TrueFalseQuiz(context, page);
			case PageContent.CDQ: return new CDQuizLink(context, page);
			case PageContent.DDQ: return new DDQuizLink(context, page);
			// An unknown element name gives no view, and addQuizzes skips it.
			default: return null;
		}
	}

	private void addQuizzes(List<LObject> quizzes, LayerItem.LayerOptions options, int height) {
		// Emptied first so views of an earlier load are never kept, even when the page has no
		// quizzes (null list).
		quizLinks.clear();
		if (quizzes == null) {
			return;
		}
		for (LObject quiz : quizzes) {
			LayerItem item = new LayerItem(quiz, options);
			BaseQuizView view = createQuizView(quiz, item);
			if (view == null) {
				continue;
			}
			view.setQuiz(quiz, options);
			item.applyTo(view);
			addView(view);
			// Layout happens after the view is added, with the item's width and the height passed
			// by the loader.
			view.applyLayout(PageLayout.getInstance().getLayoutMode(), item.width, height);
			// The stored answer is loaded last, onto a view that already has its quiz and layout.
			view.loadAnswer();
			quizLinks.add(view);
		}
	}

	/** Drops the quiz views; the next loadPage builds them again. */
	public void clear() {
		for (BaseQuizView view : quizLinks) {
			// Each view is told it is leaving the page before the list and the child views are
			// dropped.
			view.onPageDetached();
		}
		quizLinks.clear();
		clearViews();
	}

	/** Clears the shown answers of every quiz on the page. */
	public void reset() {
		for (BaseQuizView view : quizLinks) {
			view.resetAnswer();
		}
	}

	/** Shows the stored answers and marks again. */
	public void update() {
		for (BaseQuizView view : quizLinks) {
			view.refreshView();
		}
	}
}
