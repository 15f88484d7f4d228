/*
 * Binds one library collection's header row: its title, an optional expiry line, the expand arrow
 * and up to three sort buttons. Taps on the arrow and changes to the sort selection go back to the
 * caller as the collection id plus the requested state, and the holder changes nothing itself.
 * bind must run before any callback fires, because the handlers read the stored collection.
 */
package com.taldaro.olb.bookshelf.adapter.holder

import oxford.learners.bookshelf.R
import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.cyvenex.data.library.model.LibraryCollection
import datetime.DateUtils

internal class CollectionHeaderHolder(
  private val context: Context,
  view: View,
  private val onSortChanged: ((String, Int) -> Unit)?,
  private val onExpandToggle: ((String, Boolean) -> Unit)?
) : RecyclerView.ViewHolder(view), View.OnClickListener, RadioGroup.OnCheckedChangeListener {

  companion object {
    /**
     * The three colours are shared by every instance and load from resources only while
     * myBookshelfColor still holds the -1 sentinel, which normally happens once.
     */
    @ColorInt
    private var myBookshelfColor = -1
    @ColorInt
    private var defaultColor = -1
    @ColorInt
    private var expiredColor = -1
  }

  /**
   * Copied from the bound collection in bind; bindSortOptions reads it, so bind must set it first.
   */
  private var expired = false
  private var collection: LibraryCollection? = null
  private val titleView: TextView = view.findViewById(R.id.titleView)
  private val expiryView: TextView = view.findViewById(R.id.expiryView)
  private val sortGroup: RadioGroup = view.findViewById(R.id.sortGroup)
  private val firstSortButton: RadioButton = view.findViewById(R.id.firstSortButton)
  private val secondSortButton: RadioButton = view.findViewById(R.id.secondSortButton)
  private val thirdSortButton: RadioButton = view.findViewById(R.id.thirdSortButton)

  init {
    val typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    if (myBookshelfColor == -1) {
      myBookshelfColor = context.getColor(R.color.myBookshelfColor)
      defaultColor = context.getColor(R.color.defaultColor)
      expiredColor = context.getColor(R.color.expiredColor)
    }

    firstSortButton.typeface = typeface
    secondSortButton.typeface = typeface
    thirdSortButton.typeface = typeface
  }

  private fun bindExpiry(expired: Boolean, expiryDate: String?) {
    // A null or empty expiry date hides the line entirely, so a recycled row never shows the
    // previous collection's date.
    if (expiryDate.isNullOrEmpty()) {
      expiryView.visibility = View.GONE
    } else {
      // Turns the stored year-month-day form into day, short month and year for display, for
      // example 2024-03-05 becomes 05 Mar 2024.
      val dateText = DateUtils.convertDateFormat(expiryDate, "yyyy-MM-dd", "dd MMM yyyy")
      val attrId = if (expired) R.string.expiredText else R.string.expiryText

      expiryView.text = context.getString(attrId, dateText)
      expiryView.visibility = View.VISIBLE
    }
  }

  private fun bindSortOptions(myBookshelf: Boolean) {
    // Expired collections show no sort controls, and the listener is detached so a hidden group
    // cannot report changes.
    if (expired) {
      sortGroup.visibility = View.GONE
      sortGroup.setOnCheckedChangeListener(null)
    } else {
      // Here expired is always false, so the colour is either the bookshelf colour or the default
      // one.
      val color = pickColor(expired, myBookshelf)

      firstSortButton.setTextColor(color)
      secondSortButton.setTextColor(color)
      thirdSortButton.setTextColor(color)
      // Only the bookshelf collection offers the third sort option.
      thirdSortButton.visibility = if (myBookshelf) View.VISIBLE else View.GONE
      sortGroup.visibility = View.VISIBLE

      // The listener is removed before the saved option is checked, so restoring the selection
      // does not fire onSortChanged as if the user had picked it.
      sortGroup.setOnCheckedChangeListener(null)

      val selectedOption = collection?.sortOption

      // Options 1, 2 and 3 map to the first, second and third buttons, the same mapping
      // onCheckedChanged reports back.
      when (selectedOption) {
        1 -> firstSortButton.isChecked = true
        2 -> secondSortButton.isChecked = true
        3 -> thirdSortButton.isChecked = true
      }

      sortGroup.setOnCheckedChangeListener(this)
    }
  }

  private fun pickColor(expired: Boolean, isMyBookshelf: Boolean): Int {
    return when {
      expired -> expiredColor
      isMyBookshelf -> myBookshelfColor
      else -> defaultColor
    }
  }

  fun bind(collection: LibraryCollection) {
    val isMyBookshelf = collection.isMyBookshelf
    val expandToggle = itemView.findViewById<View>(R.id.expandToggle)
    this.collection = collection
    this.expired = collection.expired

    titleView.text = collection.title
    itemView.setBackgroundColor(pickColor(expired, isMyBookshelf))

    expandToggle.setOnClickListener(this)
    // The arrow points down, at 0 degrees, when expanded and is turned a quarter turn to -90
    // degrees when collapsed.
    expandToggle.rotation = if (collection.expanded) 0f else -90f

    val contentDescriptionId =
      if (collection.expanded) R.string.expandedDescription else R.string.collapsedDescription

    expandToggle.contentDescription = context.getString(contentDescriptionId)

    bindExpiry(collection.expired, collection.expiryDate)
    bindSortOptions(isMyBookshelf)
  }

  override fun onCheckedChanged(radio: RadioGroup, i: Int) {
    when (i) {
      R.id.firstSortButton -> onSortChanged?.invoke(collection?.id.orEmpty(), 1)
      R.id.secondSortButton -> onSortChanged?.invoke(collection?.id.orEmpty(), 2)
      R.id.thirdSortButton -> onSortChanged?.invoke(collection?.id.orEmpty(), 3)
    }
  }

  override fun onClick(view: View) {
    // Requests the opposite of the current expanded state. The non-null assertion throws if a
    // click arrives before bind.
    onExpandToggle?.invoke(collection?.id.orEmpty(), !collection!!.expanded)
  }
}
