/*
 * A singleton Handler that turns page messages into listener callbacks and background page loads.
 * Callers post a page number with sendPageMessage or sendDelayedPageMessage. A page-changed
 * message stores the page as PageLayout's current page and notifies page listeners. A preload
 * message notifies them and starts an AsyncTask that fetches the bitmap through
 * PageLayout.getBitmap2 and hands it to bitmap listeners on completion. A pause message cancels a
 * running task and blocks delivery of results until the next preload. release clears the
 * listeners, cancels the task, removes queued messages and drops the singleton.
 */
package com.taldaro.viewer.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.taldaro.viewer.BookConfig;

import java.util.ArrayList;
import java.util.List;

public class PageLoader extends Handler {
    /**
     * Message codes matched against Message.what in handleMessage. The page number travels in
     * arg1.
     */
    public static final int MSG_PAUSE = 0x5dc;

    public static final int MSG_PAGE_CHANGED = 0x7d0;
    public static final int MSG_PRELOAD = 0x7d1;

    private static PageLoader instance;

    private final PageLayout layout;

    private List<PageListener> pageListeners;
    private List<BitmapListener> bitmapListeners;

    /**
     * Set by a pause message and cleared by the next preload. While it is true, a finished task
     * delivers nothing.
     */
    private boolean paused = false;

    /**
     * Most recent preload task, cancelled by pause or release.
     */
    private PageBitmapTask task;

    private PageLoader() {
        layout = PageLayout.getInstance();
        pageListeners = new ArrayList<>();
        bitmapListeners = new ArrayList<>();
    }

    public static PageLoader getInstance() {
        // After release, the next call creates a fresh loader with empty listener lists.
        if (instance == null) {
            synchronized (PageLoader.class) {
                instance = new PageLoader();
            }
        }
        return instance;
    }

    public void addBitmapListener(BitmapListener listener) {
        // After release the lists are null, so adding a listener is ignored.
        if (bitmapListeners == null || listener == null) {
            return;
        }
        bitmapListeners.add(listener);
    }

    public void addPageListener(PageListener listener) {
        if (pageListeners == null || listener == null) {
            return;
        }
        pageListeners.add(listener);
    }

    public void release() {
        if (pageListeners != null) {
            pageListeners.clear();
            pageListeners = null;
        }
        if (bitmapListeners != null) {
            bitmapListeners.clear();
            bitmapListeners = null;
        }
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
            task = null;
        }
        if (instance != null) {
            // Drops pending messages, including delayed preloads, so none arrive after release.
            instance.removeCallbacksAndMessages(null);
            instance = null;
        }
    }

    public void removeBitmapListener(BitmapListener listener) {
        if (bitmapListeners == null || listener == null) {
            return;
        }
        bitmapListeners.remove(listener);
    }

    @Override
    public void handleMessage(final Message msg) {
        // Holds the page number that sendPageMessage placed in arg1.
        int event = msg.arg1;
        switch (msg.what) {
            case MSG_PRELOAD:
                // Pages at or past BookConfig.totalPage are ignored, so preloading beyond the last
                // page does nothing.
                if (event >= BookConfig.totalPage) {
                    return;
                }
                if (pageListeners != null) {
                    for (PageListener listener : pageListeners) {
                        listener.onPreload(event);
                    }
                }
                // Each preload starts a new task. Clearing paused lets its result reach bitmap
                // listeners.
                task = new PageBitmapTask();
                task.execute(event);
                paused = false;
                break;
            case MSG_PAGE_CHANGED:
                // Keeps PageLayout's current page in step, so its left and right index and
                // visibility queries follow the change.
                layout.setCurrentPage(event);
                if (pageListeners != null) {
                    for (PageListener listener : pageListeners) {
                        listener.onPageChanged(event);
                    }
                }
                break;
            case MSG_PAUSE:
                // cancel(true) may interrupt the load, and paused also stops a task that finishes
                // anyway from delivering.
                if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
                    task.cancel(true);
                }
                paused = true;
                if (pageListeners != null) {
                    for (PageListener listener : pageListeners) {
                        listener.onPaused();
                    }
                }
                break;
        }
    }

    public void removePageListener(PageListener listener) {
        if (pageListeners == null || listener == null) {
            return;
        }
        pageListeners.remove(listener);
    }

    public void sendPageMessage(int what, int page) {
        // The page goes in arg1 and arg2 is always 0.
        sendMessage(Message.obtain(this, what, page, 0));
    }

    public void sendDelayedPageMessage(int what, int page, int delayMillis) {
        sendMessageDelayed(Message.obtain(this, what, page, 0), delayMillis);
    }

    private class PageBitmapTask extends AsyncTask<Integer, Void, Void> {
        private int pageIndex;
        private Bitmap bitmap;

        @Override
        protected Void doInBackground(Integer... params) {
            pageIndex = params[0];
            // Runs in the background. getBitmap2 locks PageLayout, so this waits for any load
            // already in progress.
            bitmap = layout.getBitmap2(pageIndex);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Skips delivery after release or while paused.
            if (bitmapListeners == null || paused) {
                return;
            }
            for (BitmapListener listener : bitmapListeners) {
                listener.onPageBitmapLoaded(pageIndex, bitmap);
            }
        }
    }

    public interface BitmapListener {
        void onPageBitmapLoaded(int index, Bitmap image);
    }

    /**
     * Every callback has an empty default, so listeners override only the ones they need.
     */
    public interface PageListener {
        default void onPaused() {
        }

        default void onPreload(int page) {
        }

        default void onPageChanged(int page) {
        }
    }
}
