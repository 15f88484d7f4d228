package com.taldaro.viewer.main.curl;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * OpenGL ES based renderer. Draws the registered meshes and reports the page size
 * to its {@link RenderObserver}.
 */
public class CurlRenderer implements GLSurfaceView.Renderer {

    @SuppressWarnings("unused")
    private static final boolean DEBUG_ENABLED = false;

	/**
	 * Page id of the left page rect.
     */
	public static final int PAGE_LEFT		= 1;

	/**
	 * Page id of the right page rect.
	 */
	public static final int PAGE_RIGHT		= 2;

	/**
	 * Defines mode where only one page at a time is shown (the right page).
	 */
	public static final int MODE_SINGLE_PAGE= 1;

	/**
	 * Defines mode where two pages at a time are shown (left and right).
	 */
	public static final int MODE_DOUBLE_PAGE	= 2;

	/**
	 * Observer for the rendering events.
	 */
	private RenderObserver observer;

	/**
	 * Background color. Default is white.
	 */
	private int backgroundColor;

	/**
	 * The view mode, default is {@link #MODE_SINGLE_PAGE}.
	 */
	private int viewMode = MODE_SINGLE_PAGE;

	/** Meshes, several can be rendered at once. */
	private Vector<Mesh> meshes;


	/**
	 * Целевой размер рамки для страницы.
	 */
	private RectF pageBounds = new RectF();

	/**
	 * Представление страниц (targetBounds + ViewMode)
	 */
	private RectF rightPageRect;
	private RectF leftPageRect;

	/**
	 * Current view width.
	 */
	private int viewWidth;
	/**
	 * Current view height.
	 */
	private int viewHeight;

	/**
	 * Observer for Renderer events. Used to signal when rendering has been done or when surface
	 * has been created.
	 */
	public interface RenderObserver {

		/** Called at the start of every onDrawFrame.
		 */
		public void onFrameDrawn();

		/**
		 * Called when SurfaceView has been created and is ready to be used.
		 */
		public void onSurfaceReady();

		/** Сообщает размеры рамки для страницы в пикселях.
		 */
		public void onPageSizeChanged(int width, int height);


	}

	/**
	 * The observer is called from the render thread, so it must not be null.
	 */
	public CurlRenderer(RenderObserver observer) {
		this.observer = observer;
		meshes = new Vector<Mesh>();
		this.backgroundColor = Color.WHITE;

		rightPageRect = new RectF();
		leftPageRect = new RectF();

	}



	/**
	 * Обновление значений Rectangle's.
	 */
	private void updatePageRects() {
		// Until the first onSurfaceChanged the bounds are empty; returning here avoids a divide by
		// zero below and keeps the observer from getting a zero size.
		if (pageBounds.width() == 0 || pageBounds.height() == 0) {
			return;
		}

        leftPageRect.set(pageBounds);
        rightPageRect.set(pageBounds);

		if (viewMode == MODE_SINGLE_PAGE) {
			// In single page mode the left rect is the same size as the right and sits just off
			// screen to its left, so a page curled to the left can still be placed there.
			leftPageRect.offset(-rightPageRect.width(), 0);
		} else  {
			// In double page mode the bounds are split at the horizontal centre, and the right
			// rect starts exactly where the left one ends.
			leftPageRect.right = (leftPageRect.right + leftPageRect.left)/2f;
			rightPageRect.left = leftPageRect.right;
		}

        // Converts the right rect from world units to pixels. For example, a 1080x1920 view in
        // double mode gives a width of 540 and a height of 1920.
        int width = (int) (rightPageRect.width() * viewWidth / pageBounds.width());
        int height = (int) (rightPageRect.height() * viewHeight / pageBounds.height());

        observer.onPageSizeChanged(width, height);
	}

	/**
	 * Добавление Mesh для рендеринга.
	 *
	 */
	public synchronized void addMesh(Mesh mesh) {
		// Removing first keeps each mesh in the list at most once, so adding it again moves it to
		// the end and it is drawn last, on top.
		removeMesh(mesh);
		meshes.add(mesh);
	}

	/**
	 * Returns the live rect that updatePageRects changes in place, or null for an unknown id.
	 */
	public RectF getPageRect(int pageId) {
		if (pageId == PAGE_LEFT) {
			return leftPageRect;
		} else if (pageId == PAGE_RIGHT) {
			return rightPageRect;
		}
		return null;
	}

	/**
	 * Удалить Mesh из рендеринга если он существует. 
	 *
	 */
	public synchronized void removeMesh(Mesh mesh) {
		while (meshes.remove(mesh));
	}

	/**
	 * Устанавливает цвет фона.
	 */
	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}


	/**
	 * Устанавливает режим просмотра и пересчитывает рамки страниц.
	 *
	 */
	   public synchronized void setViewMode(int viewMode) {
	        // Any value other than the two modes is ignored and leaves the current mode and rects
	        // unchanged.
	        if (viewMode == MODE_SINGLE_PAGE) {
	            this.viewMode = viewMode;
	            updatePageRects();
	        } else if (viewMode == MODE_DOUBLE_PAGE) {
	            this.viewMode = viewMode;
	            updatePageRects();
	        }
	    }


	/**
	 * Преобразование x, y координаты точки касания.
	 * Преобразовать координаты по текущему ограниченному окну.
	 *
	 * @param point PointF на преобразование.
	 */
	public void convertPoint(PointF point) {
		// Maps view pixels to world units. The y axis is flipped because pixel y grows downward
		// while world y runs from 1 at the top to -1 at the bottom. With a view height of 1920, y
		// = 960 maps to 0.
		point.x = pageBounds.left + pageBounds.width() * point.x / viewWidth;
        point.y = pageBounds.top - (-pageBounds.height()) * point.y / viewHeight;
	}

	@Override
	public synchronized void onDrawFrame(GL10 gl) {

		// The observer is told before the meshes are drawn, so it can update mesh state for this
		// frame.
		observer.onFrameDrawn();

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		for (int i = 0; i < meshes.size(); i++) {
		    meshes.get(i).draw(gl);
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);

		viewWidth = width;
		viewHeight= height;

		// The world height is fixed at 2 units and the width follows the aspect ratio. For
		// example, 1080x1920 gives x from -0.5625 to 0.5625.
		float ratio = (float) width / (float) height;

		pageBounds.top = 1f;
		pageBounds.bottom = -1f;
		pageBounds.left = -ratio;
		pageBounds.right = ratio;

		// The page rects are set from the new bounds before the projection is loaded, so the
		// observer gets the new page size in this same call.
		updatePageRects();

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
        GLU.gluOrtho2D(gl, pageBounds.left, pageBounds.right, pageBounds.bottom, pageBounds.top );

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

        // Clears to black. backgroundColor is stored but not used in the code here.
        gl.glClearColor(0f, 0f, 0f, 1f);
        gl.glShadeModel(GL10.GL_SMOOTH);
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);

        // Параметры для AA
		gl.glHint(GL10.GL_LINE_SMOOTH_HINT, GL10.GL_NICEST);
		gl.glHint(GL10.GL_POLYGON_SMOOTH_HINT, GL10.GL_NICEST);
		gl.glEnable(GL10.GL_LINE_SMOOTH);

		// The meshes are drawn in list order with no depth test, and back faces stay visible so a
		// curled page shows its reverse side.
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glDisable(GL10.GL_CULL_FACE);

		// Reports readiness only after the GL state above has been set.
		observer.onSurfaceReady();
	}


}
