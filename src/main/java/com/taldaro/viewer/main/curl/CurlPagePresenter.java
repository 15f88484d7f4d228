/*
 * Hosts a page-curl view with link, quiz, note and pen layers inside a pinch-zoom and lockable
 * scroll container, and keeps them in step with the page loader and the event bus. attach inflates
 * the layout, wires the views and registers the page listener and bus subscriber; release undoes
 * this. The attached and drawing flags are shared by the handlers: touches reach the curl view
 * only when attached and not drawing, and single-finger curls only when not zoomed past the pinch
 * threshold. Whether scrolling is enabled is decided by layout mode, keyboard state and zoom in
 * the focus, lock, zoom and drawing handlers.
 */
package com.taldaro.viewer.main.curl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvezo.wrapper.EventBus;
import com.taldaro.view.LockableScrollView;
import com.taldaro.view.PinchListeners;
import com.taldaro.view.PinchPageLayout;
import com.taldaro.viewer.PageGeometry;
import com.taldaro.viewer.R;
import com.taldaro.viewer.layer.LinkLayer;
import com.taldaro.viewer.layer.NoteLayer;
import com.taldaro.viewer.layer.QuizLayer;
import com.taldaro.viewer.main.SlideBase;
import com.taldaro.viewer.pen.PenLayer;
import com.taldaro.viewer.quiz.group.QuizGroup;
import com.taldaro.viewer.supplement.SupplementViewHelper;
import com.taldaro.viewer.util.PageLayout;
import com.taldaro.viewer.util.PageLoader;
import com.taldaro.viewer.view.DrawingView2;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.viewer.state.IdEvents;
import app.viewer.state.MediaStates;
import app.viewer.state.ViewTargets;

@SuppressLint("ClickableViewAccessibility")
public class CurlPagePresenter extends SlideBase implements
        View.OnTouchListener, PinchListeners.OnZoomListener {

    private final Context            context;
    private final ViewGroup root;
    private final PageLayout settings;
    private final PageLoader bus;

    // Animated curl page view
    private CurlView              curlView;
    private PageProvider          pageProvider;

    // Contents
    private FrameLayout           penContainer;
    private PenLayer              penLayer;
    private ImageView             pageImage;
    private LinkLayer             linkLayer;
    private NoteLayer             noteLayer;
    private QuizLayer quizLayer;

    // Scrolling
    private LockableScrollView    scrollView;
    private PinchPageLayout       pinchLayout;
    private FrameLayout           pageOverlay;

    /**
     * Height of the supplement bar, read in attach and subtracted from the scroll height while the
     * view is sinked.
     */
    private int                   topOffset = 0;
    /**
     * Set at the end of attach and cleared in release; most callbacks do nothing while it is
     * false.
     */
    private boolean               attached = false;
    /**
     * True between onDrawingStart and onDrawingCompleted; while set, onTouch consumes every touch
     * without forwarding it.
     */
    private boolean               drawing = false;

    // Keeps the link, quiz and note layers in step with page loading.
    private final PageLoader.PageListener drawingListener = new PageLoader.PageListener() {
        @Override
        public void onPreload(int index) {
            // Loads overlay content for the page index the loader is bringing in, so the layers
            // match that page.
            linkLayer.loadPage(index);
            quizLayer.loadPage(index);
            noteLayer.loadPage(index);
        }

        @Override
        public void onPageChanged(int pageNo) {
        }

        @Override
        public void onPaused() {
            // When loading pauses, the overlay views are cleared so none are left from the
            // previous page.
            linkLayer.clearViews();
            quizLayer.clear();
            noteLayer.clear();
        }
    };

    public CurlPagePresenter(final Context context, final ViewGroup root) {
        this.context = context;
        this.root = root;
        this.settings = PageLayout.getInstance();
        this.bus = PageLoader.getInstance();
    }

    @Override
    public void attach() {
        // Page margins applied as padding to the link and quiz layers, page image and pen
        // container so they line up with the rendered page.
        int pad = PageGeometry.leftOffset;
        int pad2 = PageGeometry.topOffset;
        View page = LayoutInflater.from(context)
                .inflate(R.layout.curl_page, root);

        // Height of the supplement bar
        topOffset = SupplementViewHelper.getSupplementHeight();

        // Removed only in release, so each attach must be paired with a release.
        bus.addPageListener(drawingListener);

        // Prepare the scroll view
        scrollView = (LockableScrollView) page.findViewById(R.id.scroll_view);

        // Link
        linkLayer = (LinkLayer) page.findViewById(R.id.link_layer);
        linkLayer.setPadding(pad, pad2, pad, pad2);

        // Quiz
        quizLayer = (QuizLayer) page.findViewById(R.id.quiz_layer);
        quizLayer.setPadding(pad, pad2, pad, pad2);

        // Note
        noteLayer = (NoteLayer) page.findViewById(R.id.note_layer);

        // Pinch
        pinchLayout = (PinchPageLayout) page.findViewById(R.id.pinch_layout);
        pinchLayout.setOnZoomListener(this);
        pageOverlay = (FrameLayout) page.findViewById(R.id.page_overlay);

        // Drawings
        pageImage = (ImageView) page.findViewById(R.id.page_image);
        pageImage.setPadding(pad, pad2, pad, pad2);

        penContainer = (FrameLayout) page.findViewById(R.id.drawing_container);
        penContainer.setPadding(pad, pad2, pad, pad2);

        pageProvider = new PageProvider();

        curlView = (CurlView) page.findViewById(R.id.curl_view);
        curlView.setEnabled(true);
        curlView.setOnTouchListener(this);
        curlView.setPageProvider(pageProvider);
        // Starts the curl view on the page the shared layout settings report as current.
        curlView.setCurrentIndex(settings.getCurrentPage());
        // Defers resizePager until the curl view has been laid out, so its layout params exist
        // when they are overwritten.
        curlView.post(this::postLayoutRefresh);

        // Start catching events
        attached = true;
        // Registers the @Subscribe methods below (page jumps, note drags, drawing events) with the
        // bus.
        EventBus.register(this);
    }

    @Override
    public void release() {
        // Guarded so a release before attach, or a second release, does not touch null views or
        // unregister twice.
        if (attached) {
            bus.removePageListener(drawingListener);

            // Release resources
            pageProvider = null;
            curlView.setEnabled(false);
            curlView.setOnTouchListener(null);
            curlView.setPageProvider(null);
            curlView = null;
            root.removeAllViews();

            // Release bus
            EventBus.unregister(this);
        }
        // Cleared even when the presenter was not attached, so release can be called again without
        // effect.
        attached = false;
        drawing = false;
    }

    @Override
    public void onPause() {
        if (attached) {
            curlView.onPause();
            // Resets zoom to scale 1 at the origin so the page comes back unzoomed.
            pinchLayout.zoomTo(1f, 0f, 0f);
        }
    }

    @Override
    public void onResume() {
        if (attached) curlView.onResume();
    }

    @Override
    public void clearPageCache() {
        if (attached) {
            if (penLayer != null) {
                // Reloads the pen layer for the current page, only if a pen layer has been
                // created.
                penLayer.loadPage(settings.getCurrentPage());
            }
        }
    }

    @Override
    public void setPageBitmap(final int position, final Bitmap bitmap) {
        // Image buffering should not last after curl view creation
        if (attached && settings.getCurrentPage() == position) {
            // Only the current page's bitmap is pushed to the curl view; bitmaps for other
            // positions are dropped.
            curlView.setPageBitmap(bitmap);
        }
    }

    @Override
    public void resizePager() {
        if(curlView != null) {
            // Adjust View's size
            FrameLayout.LayoutParams p =
                    (FrameLayout.LayoutParams) curlView.getLayoutParams();
            // One params object, sized from the settings' view size, is shared by all five views
            // so the layers stay the same size as the curl view.
            p.width = settings.getViewWidth();
            p.height = settings.getViewHeight();
            pinchLayout.setLayoutParams(p);
            linkLayer.setLayoutParams(p);
            quizLayer.setLayoutParams(p);
            noteLayer.setLayoutParams(p);
            curlView.setLayoutParams(p);

            // Layout mode 2 keeps scrolling always on. Other modes let onFocusChanged, onLockChanged
            // and zoom decide.
            if (settings.getLayoutMode() == 2)
                scrollView.setScrollEnabled(true);
        }
    }

    @Override
    public void updatePageWindow(final int offset) {
        if (scrollView != null) {
            // Example: selected y 1500, scroll height 1000, current scroll 200, top offset 40
            // gives 1500 - 1000 - 200 + 40 = 340, so the view scrolls down 340 px; a zero or
            // negative result causes no scroll.
            final int y = computeScrollOffset(scrollView.getScrollY(), offset);
            if (y > 0) scrollView.post(() -> scrollBy(y));
        }
    }

    @Override
    public void onFocusChanged(final boolean isOpen) {
        super.onFocusChanged(isOpen);
        if (settings.getLayoutMode() == 2) {
            scrollView.setScrollEnabled(true);
        } else {
            resizeScrollView();
            // Outside layout mode 2 the scroll view is first resized to the space left by the
            // supplement bar and keyboard, then scrolling is allowed only while sinked or the
            // focus is open.
            scrollView.setScrollEnabled(isSinked() || isOpen);
        }
    }

    @Override
    public void onLockChanged(boolean sinked) {
        super.onLockChanged(sinked);

        if (settings.getLayoutMode() == 2) {
            scrollView.setScrollEnabled(true);
        } else {
            // While zoomed past the threshold the scroll state is left unchanged here.
            if (pinchLayout.getCurrentScale() <= PinchListeners.scaleThreshold) {
                scrollView.setScrollEnabled(isRaised() || sinked);
            }
            // When sinking, the resize waits 320 ms; otherwise it is posted with no delay.
            scrollView.postDelayed(this::resizeScrollView, sinked ? 320 : 0);
        }
    }

    @Override
    @Subscribe
    public void onPageJump(MediaStates.PageRangeState param) {
        // Zoom is reset to scale 1 before the curl view moves to the new page.
        if (attached && pinchLayout != null) {
            final float scale = pinchLayout.getCurrentScale();
            if (scale > PinchListeners.scaleThreshold) {
                pinchLayout.zoomTo(1f, 0f, 0f);
            }
        }

        if (curlView != null) {
            curlView.setCurrentIndex(param.pageIndex);
        }
        // Both loader messages carry the new page index and are sent even when the presenter is
        // not attached.
        bus.sendPageMessage(2000, param.pageIndex);
        bus.sendPageMessage(2001, param.pageIndex);
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent e) {
        if (attached && !drawing) {
            switch (e.getPointerCount()) {
                case 1: {
                    // One finger curls pages only at or below the zoom threshold; the same event
                    // is also passed to the pinch layout.
                    if (pinchLayout.getCurrentScale() <= PinchListeners.scaleThreshold) {
                        curlView.handleTouch(e);
                        pinchLayout.onTouchEvent(e);
                    }
                    break;
                }
                // Two fingers always go only to the pinch layout, so pinching works at any scale;
                // three or more pointers are ignored.
                case 2: {
                    pinchLayout.onTouchEvent(e);
                    break;
                }
            }
        }
        // Returns true for every event, including ignored ones, so the event counts as consumed by
        // this listener.
        return true;
    }

    @Subscribe
    public void onNoteDragStart(IdEvents.NoteDragStart event) {
        // Scrolling is frozen while a note is dragged, so the drag does not scroll the page.
        scrollView.setScrollEnabled(false);
    }

    @Subscribe
    public void onNoteDragStop(IdEvents.NoteDragStop event) {
        scrollView.setScrollEnabled(true);
    }

    @Subscribe
    @Override
    public void onDrawingCompleted(ViewTargets.DrawingViewHolder drawing) {
        // Scrolling is restored only when not zoomed past the threshold.
        if (scrollView != null && pinchLayout.getCurrentScale() <= PinchListeners.scaleThreshold) {
            scrollView.setScrollEnabled(true);
        }
        if (curlView != null) {
            // Refreshes the curl page with the current bitmap from settings.
            curlView.setPageBitmap(settings.getCurrentBitmap());
        }
        if (penContainer != null && penLayer != null) {
            // The pen layer leaves its container, but the field keeps the reference, which
            // clearPageCache still uses.
            penContainer.removeView(penLayer);
        }
        // Here drawing is the parameter, shadowing the boolean field; the field is reset below
        // through this.
        if(drawing != null && drawing.drawingView instanceof DrawingView2) {
            ((DrawingView2)drawing.drawingView).release();
            pageImage.setVisibility(View.VISIBLE);
        }
        this.drawing = false;
    }

    @Subscribe
    @Override
    public void onDrawingLoad(final ViewTargets.EmptyViewTarget empty) { }

    @Subscribe
    @Override
    public void onDrawingStart(final ViewTargets.DrawingViewTarget drawing) {
        if (scrollView != null) scrollView.setScrollEnabled(false);

        // The new pen layer and the drawing view go into the padded pen container, and the page
        // image is hidden while drawing.
        if (drawing != null && drawing.drawingView instanceof DrawingView2) {
            final DrawingView2 drawingView =
                    (DrawingView2) drawing.drawingView;
            penLayer = new PenLayer(context);
            penContainer.addView(penLayer);
            pageImage.setVisibility(View.GONE);
            drawingView.attachTo(penContainer);
        }

        // Set even when no DrawingView2 is attached, so touches stay blocked until
        // onDrawingCompleted.
        this.drawing = true;
    }

    @Override
    public void onZoomOut() {
        if (settings.getLayoutMode() == 2) {
            scrollView.setScrollEnabled(true);
        } else {
            // Outside layout mode 2, scrolling returns after zooming out only while the view is
            // sinked or raised.
            scrollView.setScrollEnabled(isSinked() || isRaised());
        }

        pageOverlay.setVisibility(View.GONE);
	}

	@Override
    public void onZoomIn() {
        // The page overlay is visible only between onZoomIn and onZoomOut.
        pageOverlay.setVisibility(View.VISIBLE);
	}

	private void scrollBy(final int y) {
		scrollView.smoothScrollBy(0, y);
	}

    /**
     * Starts from the display height. Example: display 1920, topOffset 100, PageGeometry.topOffset
     * 40 and sinked gives 1920 - 100 + 40 + 60 = 1920; if also raised with a 700 px keyboard, 1920
     * - 700 + 40 = 1260.
     */
    private int computeScrollHeight() {
        int height = PageGeometry.displayHeight;
        if (isSinked()) {
            height = height - topOffset + PageGeometry.topOffset + 60;
        }
        if (isRaised()) {
            height = height - getKeyboardHeight() + PageGeometry.topOffset;
        }
        return height;
    }

    private int computeScrollOffset(final int scrollY, final int selectedY) {
        return selectedY - computeScrollHeight() - scrollY + PageGeometry.topOffset;
    }

	private void resizeScrollView() {
        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
        params.height = computeScrollHeight();
        scrollView.setLayoutParams(params);
	}

    private void postLayoutRefresh() {
        resizePager();
    }

    @Override
    public List<QuizGroup> getQuizGroups(String groupUID) {
        // Returns a new empty list for any group id.
        return new ArrayList<>();
    }

    @Override
    public void onSwipeEnd(float px, float po) { }
}
