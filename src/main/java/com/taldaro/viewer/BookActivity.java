/*
 * Reads the launch extras into BookConfig's static fields, opens the book, sets up the page layout
 * and view models, then starts at the clamped last-read page. Page changes arrive over EventBus
 * and are recorded with a timestamp; exercise events reach the gradebook only when the book
 * supports one. Touches pass through the touch-outside broadcaster before normal dispatch, and
 * user activity drives the idle sync handler. Shared singletons are released only when the screen
 * finishes for good.
 */
package com.taldaro.viewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cyvenex.viewer.databinding.BookViewBinding;
import com.taldaro.sync.tasks.UserDataSyncUsecase;
import com.taldaro.viewer.util.PageLayout;
import com.taldaro.viewer.util.PageLoader;
import com.taldaro.viewer.viewmodel.EngagementViewModel;
import com.taldaro.viewer.viewmodel.GradebookViewModel;
import com.taldaro.viewer.viewmodel.ViewerViewModel;

import javax.inject.Inject;

import app.viewer.state.ExerciseEvents;
import com.squareup.otto.Subscribe;

import app.sync.config.IdleSyncHandler;
import app.viewer.state.PageViewState;
import app.viewer.state.ViewModeEvents;
import com.fenvezo.wrapper.EventBus;
import ui.touchoutside.DefaultTouchOutsideBroadcaster;
import ui.touchoutside.TouchOutsideBroadcaster;
import dagger.hilt.android.AndroidEntryPoint;
import oxford.learners.bookshelf.R;

/**
 * The reading screen. BookLauncher starts it with the book's folder (book_base_dir), its id (bid),
 * the user (user_id) and the book's extras; it opens the book, shows the viewer layout at the last
 * page read and records the pages turned.
 */
@AndroidEntryPoint
public class BookActivity extends Hilt_BookActivity implements TouchOutsideBroadcaster {

	@Inject
	UserDataSyncUsecase userDataSyncUsecase;

	/** Saves the last page and syncs after the reader has been idle. */
	@Inject
	IdleSyncHandler viewerSyncManager;

	private BookViewBinding binding;
	private LastReadViewModel lastReadViewModel;
	private EngagementViewModel engagementViewModel;
	private GradebookViewModel gradebookViewModel;
	/** Tells the selected exercise group when a touch lands outside it and its bar. */
	private final DefaultTouchOutsideBroadcaster touchOutside = new DefaultTouchOutsideBroadcaster(this);

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String bid = intent.getStringExtra("bid");
		String baseDir = intent.getStringExtra("book_base_dir");

		// BookConfig is filled here, before openBook and before the view models are created below.
		BookConfig.userId = intent.getStringExtra("user_id");
		BookConfig.collectionName = intent.getStringExtra("collection_name");
		BookConfig.cefr = intent.getStringExtra("cefr");
		// The dictionary looks words up at the book's level (the first of its CEFR levels, A1 when none).
		com.taldaro.viewer.dictionary.Dictionary.INSTANCE.setCefrLevel(BookConfig.cefr);
		BookConfig.isbn = intent.getStringExtra("isbn");
		BookConfig.productId = intent.getStringExtra("product_id");
		BookConfig.blindMode = intent.getBooleanExtra("blind_mode", false);
		// Blur follows blind mode at launch.
		BookConfig.blurEnabled = BookConfig.blindMode;

		BookConfig.openBook(this, baseDir, bid);
		// The use_two_page resource gives 2 pages per view or 1; the same count is sent to the
		// menus below.
		int pagesPerView = getResources().getBoolean(R.bool.use_two_page) ? 2 : 1;
		PageLayout.getInstance().init(this, pagesPerView);

		// View models are scoped to this activity, so they survive a configuration change with it.
		ViewModelProvider provider = new ViewModelProvider(this);
		lastReadViewModel = provider.get(LastReadViewModel.class);
		engagementViewModel = provider.get(EngagementViewModel.class);

		binding = BookViewBinding.inflate(getLayoutInflater());
		binding.setLifecycleOwner(this);
		binding.setBookViewModel(provider.get(ViewerViewModel.class));
		gradebookViewModel = provider.get(GradebookViewModel.class);
		binding.setMenuViewModel(gradebookViewModel);
		setContentView(binding.getRoot());

		// The last page read, within the book (a shorter new edition keeps its last page).
		int page = Math.max(0, Math.min(lastReadViewModel.getPosition(), BookConfig.totalPage - 1));
		// Worked example: a saved position of 120 with totalPage 100 gives 99; a negative position
		// gives 0, and so does an empty book (min gives -1, then max lifts it to 0).
		PageLayout.getInstance().setCurrentPage(page);
		// Slide paging; the pages attach at the current page.
		binding.bookContainer.setPagingAnimation(BookConfig.MODE_SLIDE);
		// PageLoader hears the starting page twice: first as the current page, then as a preload
		// request.
		PageLoader.getInstance().sendPageMessage(PageLoader.MSG_PAGE_CHANGED, page);
		PageLoader.getInstance().sendPageMessage(PageLoader.MSG_PRELOAD, page);
		engagementViewModel.recordPage(page, System.currentTimeMillis());
		// Registration comes after the view models exist, since the subscribers below use them.
		EventBus.register(this);
		// Once the screen is attached (the menus subscribe then): the layout is set, and the
		// menus show the starting page (its bookmark box, its page number).
		binding.getRoot().post(() -> {
			EventBus.post(new ViewModeEvents.LayoutInitialized());
			EventBus.post(new PageViewState.PagePerViewState(pagesPerView, page));
		});
	}

	/** Each page the reader shows goes into the reading records (as the menus hear it, within the book). */
	@Subscribe
	public void onPageChanged(PageViewState.PagePerViewState event) {
		// pageIndex is capped at the last page, e.g. 100 becomes 99 in a 100-page book; it is not
		// raised from below.
		engagementViewModel.recordPage(Math.min(event.pageIndex, BookConfig.totalPage - 1), System.currentTimeMillis());
	}

	/** An exercise's submission goes to the gradebook when the book takes part in one. */
	@Subscribe
	public void onSubmitExercise(ExerciseEvents.SubmitExercise event) {
		if (BookConfig.supportsGradebook) {
			gradebookViewModel.submitExercise(event);
		}
	}

	@Subscribe
	public void onRevealAnswer(ExerciseEvents.RevealAnswer event) {
		if (BookConfig.supportsGradebook) {
			gradebookViewModel.revealAnswer(event);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// When the broadcaster consumes the event, the activity's normal dispatch is skipped
		// entirely.
		return touchOutside.dispatchTouchEvent(event) || super.dispatchTouchEvent(event);
	}

	@Override
	public void setTarget(DefaultTouchOutsideBroadcaster.TouchOutsideAreaTarget target) {
		// The broadcaster holds the target; clearTarget drops it.
		touchOutside.setTarget(target);
	}

	@Override
	public void clearTarget() {
		touchOutside.clearTarget();
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		// Every touch or key tells the idle handler that the reader is active.
		viewerSyncManager.markActive();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The idle countdown runs only while the screen is in the foreground; onPause cancels it.
		viewerSyncManager.scheduleTimeout();
	}

	@Override
	protected void onPause() {
		super.onPause();
		viewerSyncManager.cancelTimeout();
		// The page shown when leaving is saved, so the next launch reopens there.
		lastReadViewModel.setPosition(PageLayout.getInstance().getCurrentPage());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.unregister(this);
		// isFinishing is false when the activity is destroyed for recreation, e.g. on rotation, so
		// sync and the release of the PageLoader and PageLayout singletons happen only on a real
		// close.
		if (isFinishing()) {
			// Sends the reading data of the closed book to the server.
			userDataSyncUsecase.execAsync(BookConfig.bid, "Client");
			PageLoader.getInstance().release();
			PageLayout.getInstance().release();
		}
	}
}
