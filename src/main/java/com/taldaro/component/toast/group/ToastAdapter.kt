/*
 * Backs the queue window's RecyclerView with an in-order list of messages, each bound to a new
 * ToastView. add, remove and clear keep the list and the change notifications in step.
 */
package com.taldaro.component.toast.group

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taldaro.component.toast.ToastView
import toast.SpindleToastMessage as ToastMessage

internal class ToastAdapter(private val context: Context) : RecyclerView.Adapter<ToastAdapter.ToastHolder>() {

    private val messages: MutableList<ToastMessage> = mutableListOf()

    fun add(message: ToastMessage) {
        messages.add(message)
        // A new item is always appended, so its index is size - 1.
        notifyItemInserted(messages.size - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        messages.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ToastHolder, position: Int) {
        holder.bind(messages[position])
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToastHolder {
        // Every item shares one view type, and each view is built with the adapter's context
        // rather than the parent's.
        return ToastHolder(ToastView(context))
    }

    fun remove(message: ToastMessage) {
        // Finds the message by equality, then removes it and notifies at that same index.
        val index = messages.indexOf(message)
        messages.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun getItemCount(): Int = messages.size

    class ToastHolder(private val toastView: ToastView) : RecyclerView.ViewHolder(toastView) {

        fun bind(message: ToastMessage) {
            toastView.setMessage(message)
        }
    }
}
