/*
 * A bare view holder that wraps an item view and binds nothing to it.
 */
package com.taldaro.olb.bookshop.adapter.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class EmptyHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView)
