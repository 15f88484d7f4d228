/*
 * A check box for one quiz option: bind reads its option index and whether it should be checked
 * from an LObject, then places it with a LayerItem and styles it by styleIndex. isCorrectlyChecked
 * grades this box alone by comparing its checked state to that flag.
 */
package com.taldaro.viewer.quiz

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatCheckBox
import app.viewer.ViewerTheme
import oxford.learners.bookshelf.R
import com.taldaro.viewer.layer.LayerItem
import lib.xmlparser.LObject

@SuppressLint("ViewConstructor")
class OptionCheckBox
    (context: Context, // quiz style
    private val styleIndex: Int) : AppCompatCheckBox(context) {
        private var index = 0
        private var correctAnswer = false
    init {
        // The view framework neither saves nor restores this box's checked state.
        isSaveEnabled = false
    }

    private fun applyStyle() {
        setButtonDrawable(R.drawable.check_box)
        setBackgroundResource(ViewerTheme.getResId(styleIndex))
    }

    private fun setPosition(coord: LayerItem) {
        if (coord.isValid) coord.applyTo(this)
    }

    fun isCorrectlyChecked(): Boolean {
        // An unchecked box for a wrong option also counts as correct.
        return correctAnswer == isChecked
    }

    fun bind(obj: LObject, coord: LayerItem) {
        try {
            // A non-numeric "Index" throws before "Answer" is read, so both fields keep their
            // previous values.
            index = obj.getValue("Index").toInt()
            correctAnswer = "true" == obj.getValue("Answer")
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }
        setPosition(coord)
        applyStyle()
    }

    fun getAnswer(): Boolean {
        return correctAnswer
    }

    fun getIndex(): Int {
        return index
    }

    companion object {
        /**
         * Option ids run from 101 for A to 105 for E.
         */
        const val BASE_ID = 100
        const val ID_A = BASE_ID + 1
        const val ID_B = BASE_ID + 2
        const val ID_C = BASE_ID + 3
        const val ID_D = BASE_ID + 4
        const val ID_E = BASE_ID + 5
    }
}
