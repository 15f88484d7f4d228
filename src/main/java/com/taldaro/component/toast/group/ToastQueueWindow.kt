/*
 * Runs one shared popup that lists toast messages and moves each one from visible, to pending
 * removal, to removed, with overflow held in a waiting queue. show() creates or reuses the window
 * and dispatches the message. After the toast's duration, ExpiryHandler moves it to the pending
 * queue. QueueHandler then removes pending toasts one at a time, spaces the removals by
 * DISPLAY_DELAY_MS, and promotes a waiting message when a slot frees. All queues live in the
 * companion object, so every handler shares them. The window is dismissed once nothing is visible
 * or pending.
 */
package com.taldaro.component.toast.group

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldaro.component.toast.ToastMarker
import toast.SpindleToastMessage as ToastMessage
import java.util.LinkedList
import java.util.Queue

/**
 * Class for managing {@link ToastMessage} messages.
 * Shows up to three messages at once; further messages wait in a queue
 * until a visible one expires and is removed.
 */
internal class ToastQueueWindow(
    context: Context, private val gravity: Int = Gravity.TOP or Gravity.LEFT
) : PopupWindow(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) {

    val count: Int
        get() = adapter.itemCount

    private val list: RecyclerView = RecyclerView(context)
    private val adapter: ToastAdapter = ToastAdapter(context)
    /**
     * Set when a toast is added and cleared on removal, so the delayed shrink in removeToast is
     * skipped if a new toast arrived in the meantime.
     */
    private var updatePaused: Boolean = false


    init {
        list.addItemDecoration(ToastSpacingDecoration(context))
        list.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        contentView = list
    }

    fun display(message: ToastMessage) {
        adapter.add(message)
        // Measuring with an unspecified spec gives the list's natural size, and the window then
        // takes that size.
        list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        updatePaused = true
        resize(list.measuredWidth, list.measuredHeight)
    }

    fun removeToast(message: ToastMessage) {
        adapter.remove(message)
        list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = list.measuredWidth
        val height = list.measuredHeight

        updatePaused = false

        // Resize only after the removal animation has had time to run
        val delay = (list.itemAnimator?.removeDuration ?: 120L) * 6
        list.postDelayed(
            {
                if (!updatePaused) {
                    resize(width, height)
                }
            },
            delay
        )
    }

    private fun resize(width: Int, height: Int) {
        try {
            update(width, height)
        } catch (e: NullPointerException) {
            // Fall back to setting the size directly when update() fails
            this.width = width
            this.height = height
        }
    }

    fun showIn(parent: View) {
        if (isShowing) {
            return
        }
        attachTo(parent)
        showAtLocation(parent, gravity, 0, 0)
    }

    private fun attachTo(parent: View) {
        parent.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) = Unit

            // Emptying every queue leaves any pending handler messages with nothing to act on.
            // current is reset only if it is still this window, so the next show() builds a new
            // one.
            override fun onViewDetachedFromWindow(view: View) {
                adapter.clear()
                pendingQueue.clear()
                waitingQueue.clear()
                visibleToasts.clear()
                dismiss()
                if (current === this@ToastQueueWindow) {
                    current = null
                }
            }
        })
    }

    companion object {

        private const val MAX_VISIBLE = 3

        private val queueHandler = QueueHandler(Looper.getMainLooper())
        private val expiryHandler = ExpiryHandler(Looper.getMainLooper())

        /**
         * One window serves every show() call; the first call creates it and it is kept after
         * dismissal until its parent view detaches.
         */
        private var current: ToastQueueWindow? = null

        private val pendingQueue: Queue<ToastMessage> = LinkedList()
        private val waitingQueue: Queue<ToastMessage> = LinkedList()
        private val visibleToasts: MutableList<ToastMessage> = mutableListOf()

        private const val MSG_SHOW_NEXT = 1
        private const val MSG_EXPIRE = 2
        private const val DISPLAY_DELAY_MS = 720L

        @JvmStatic
        fun show(parent: View, @ToastMarker type: Int, message: String, duration: Long = 3500) {
            if (current == null) {
                current = ToastQueueWindow(parent.context)
            }
            current!!.showIn(parent)
            val item = ToastMessage(type, message, duration)

            dispatch(item)
        }

        private fun dispatch(message: ToastMessage) {
            // A message is shown only while the list holds fewer than three toasts. That count
            // includes toasts already moved to pending but not yet removed.
            if (current!!.count < MAX_VISIBLE) {
                current!!.display(message)
                visibleToasts.add(message)
                // The expiry message's what is the toast's hash code, which ExpiryHandler matches
                // against visibleToasts.
                expiryHandler.sendEmptyMessageDelayed(message.hashCode(), message.duration)
            } else {
                waitingQueue.add(message)
            }
        }

        private fun dismissIfEmpty() {
            if (visibleToasts.isEmpty() && pendingQueue.isEmpty()) {
                current?.dismiss()
            }
        }
    }

    private class QueueHandler(looper: Looper) : Handler(looper) {

        /**
         * Stays true from a removal until its MSG_EXPIRE arrives, so removals are spaced at least
         * DISPLAY_DELAY_MS apart.
         */
        private var busy = false

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_SHOW_NEXT -> busyShowNext()
                MSG_EXPIRE -> onExpired()
            }
        }

        private fun busyShowNext() {
            if (!busy && pendingQueue.isNotEmpty()) {
                showNext()
            }
        }

        private fun onExpired() {
            busy = false
            // MSG_SHOW_NEXT removes the next pending toast if there is one; dismissIfEmpty then
            // closes the window once no toast is visible or pending.
            scheduleNext()
            dismissIfEmpty()
        }

        private fun scheduleNext(): Boolean {
            val more = pendingQueue.isNotEmpty()
            sendEmptyMessage(MSG_SHOW_NEXT)
            return more
        }

        private fun showNext() {
            val next = pendingQueue.poll()
            if (next == null) {
                return
            }

            busy = true
            // The toast leaves the list here, not at expiry, so an expired toast stays on screen
            // until its turn.
            current!!.removeToast(next)

            // The freed slot goes to the oldest waiting message, and at most one message is
            // promoted per removal.
            if (current!!.count < MAX_VISIBLE) {
                val message = waitingQueue.poll()
                if (message != null) {
                    dispatch(message)
                }
            }
            sendEmptyMessageDelayed(
                MSG_EXPIRE,
                DISPLAY_DELAY_MS
            )
        }
    }

    private class ExpiryHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            // Toasts already moved to pending, or cleared on detach, are absent from
            // visibleToasts, so a late expiry message does nothing.
            val toastMessage = visibleToasts.firstOrNull {
                it.hashCode() == msg.what
            }
            toastMessage?.let {
                moveToPending(it)
            }
        }

        private fun moveToPending(message: ToastMessage) {
            visibleToasts.remove(message)
            pendingQueue.add(message)
            queueHandler.sendEmptyMessage(MSG_SHOW_NEXT)
        }
    }
}
