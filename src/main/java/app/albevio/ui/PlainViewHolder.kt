/*
 * A bare RecyclerView holder for rows that need no binding logic.
 */
package app.albevio.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlainViewHolder(view: View): RecyclerView.ViewHolder(view)
