/*
 * Shows a grid of sticker slots in which the first itemCount slots are earned and the rest are
 * empty. The slot count is fixed at construction from device-dependent rows and columns, and grows
 * when the earned count exceeds it.
 */
package com.taldaro.olb.diary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import device.DeviceUtils
import oxford.learners.bookshelf.R

class StickerGridAdapter(
    private val context: Context,
    private val itemCount: Int
) : RecyclerView.Adapter<StickerGridAdapter.StickerViewHolder>() {

    private var displayCount: Int = 0

    /**
     * Phones get 6 × 4 = 24 slots. With 25 earned, the count becomes 25 + (6 − 25 % 6) = 30. With
     * 30 earned the remainder is 0, so a whole extra 6 is added, giving 36.
     */
    init {
        columnCount = if (DeviceUtils.isTablet(context)) 3 else 4
        rowCount = if (DeviceUtils.isTablet(context)) 5 else 6
        displayCount = rowCount * columnCount

        if (itemCount > (displayCount)) {
            displayCount = itemCount
            displayCount += (rowCount - (itemCount % rowCount))
        }

    }

    override fun getItemCount(): Int {
        return displayCount
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.sticker_grid_item, parent, false)
        return StickerViewHolder(view)
    }

    inner class StickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.sticker_image)

        fun bind(position: Int) {
            val drawableId = if (itemCount > position) {
                R.drawable.sticker_earned
            } else {
                R.drawable.sticker_empty
            }

            imageView.setImageResource(drawableId)
        }
    }

    companion object {

        /**
         * These are companion values, so all instances share them and each init overwrites them.
         */
        private var columnCount: Int = 4
        private var rowCount = 6

    }
}
