/*
 * Shows a book's download state as a button whose label, text color, visibility and background all
 * follow one integer status code. Labels come from one SparseArray shared by every instance. Each
 * constructor rewrites the label for code 12 according to whether the device is a tablet, so the
 * button built last sets that label for every button. updateStatus then reads the table and picks
 * colors and drawables from the status and the container kind.
 */
package com.taldaro.olb.bookshelf.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import androidx.appcompat.widget.AppCompatButton
import com.fenvezo.device.Display
import oxford.learners.bookshelf.R

class BookStatusButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {

  init {
    val text = if (Display.isTablet(context)) "Enter Access Code" else "Access Code"
    // The table is shared, so this replaces code 12's label for all existing buttons too.
    gBOOK_STATUS.put(12, text)
  }

  fun updateStatus(isDefaultContainer: Boolean, status: Int) {
    // Statuses 1, 3, 9 and 10 get a text color chosen by container kind, and every other status
    // gets white.
    val statusColor = if (status == 1 || status == 3 || status == 9 || status == 10) {
      if (isDefaultContainer) {
        0xFF4F9D9E.toInt()
      } else {
        0xFF4F538D.toInt()
      }
    } else {
      0xFFFFFFFF.toInt() // white
    }
    setTextColor(statusColor)
    // A code with no entry, such as 11, reads null here.
    text = gBOOK_STATUS[status]
    val buttonVisibility = when (status) {
      // Statuses 4 and 8 have empty labels, but the button is hidden for them, as it is for any
      // code not listed.
      1, 2, 3, 5, 6, 7, 9, 10, 12 -> VISIBLE
      else -> GONE
    }
    visibility = buttonVisibility
    val buttonBg = when (status) {
      1, 5, 6, 7, 12 -> {
        if (isDefaultContainer) {
          R.drawable.container_default_btn_download
        } else {
          R.drawable.container_collection_btn_download
        }
      }
      2 -> {
        if (isDefaultContainer) {
          R.drawable.container_default_btn_cancel
        } else {
          R.drawable.container_collection_btn_cancel
        }
      }
      3, 9, 10 -> {
        if (isDefaultContainer) {
          R.drawable.container_default_btn_stop
        } else {
          R.drawable.container_collection_btn_stop
        }
      }
      else -> {
        null
      }
    }
    // Other statuses keep the current background
    if (buttonBg != null) {
      setBackgroundResource(buttonBg)
    }
  }

  companion object {
    // Button label for each download status code
    private val gBOOK_STATUS = SparseArray<String>()

    init {
      gBOOK_STATUS.put(1, "Pause")
      gBOOK_STATUS.put(3, "Pause")
      gBOOK_STATUS.put(5, "Download")
      gBOOK_STATUS.put(6, "Download")
      gBOOK_STATUS.put(7, "Download")
      gBOOK_STATUS.put(2, "Waiting")

      gBOOK_STATUS.put(9, "Installing")
      gBOOK_STATUS.put(10, "Install")
      gBOOK_STATUS.put(4, "")
      gBOOK_STATUS.put(8, "")
      gBOOK_STATUS.put(12, "Enter Access Code")
    }
  }
}
