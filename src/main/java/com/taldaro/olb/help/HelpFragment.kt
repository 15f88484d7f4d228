/*
 * Shows a help screen where each row pairs a help-file string resource with a row-title string.
 * onCreateView inflates the layout and registers the fragment itself as the click listener for all
 * thirteen rows, so a single onClick handles them all by view id. Each branch reads the row's
 * file-name string, passes it through i3.a_2.a_3 and hands the result to b_2.f. It then passes the
 * row's title string to d_2.g. Each time the screen resumes, onResume calls w1.a_2.b with the host
 * activity and the fixed label "Help".
 */
package com.taldaro.olb.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenvezo.wrapper.b_2
import com.taldaro.analytics.d_2
import oxford.learners.bookshelf.R

class HelpFragment : Fragment(), View.OnClickListener {
    /**
     * The view is inflated with attachToRoot false because the fragment manager attaches the
     * returned view itself. If the layout lacks any of these ids, findViewById returns null and
     * the setOnClickListener call on it throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_help, container, false)
        view.findViewById<View>(R.id.help_row_registration).setOnClickListener(this)
        view.findViewById<View>(R.id.help_row_adding_and_download).setOnClickListener(this)
        view.findViewById<View>(R.id.help_row_using_coursebook).setOnClickListener(this)
        view.findViewById<View>(R.id.help_row_using_readers).setOnClickListener(this)
        view.findViewById<View>(R.id.help_row_reading_diary).setOnClickListener(this)
        view.findViewById<View>(R.id.help_row_certificates).setOnClickListener(this)
        view.findViewById<View>(R.id.help_row_tools_for_teacher).setOnClickListener(this)
        view.findViewById<View>(R.id.help_row_assign_material).setOnClickListener(this)
        view.findViewById<View>(R.id.help_row_see_progress).setOnClickListener(this)
        view.findViewById<View>(R.id.help_row_create_code).setOnClickListener(this)
        view.findViewById<View>(R.id.help_row_account_details).setOnClickListener(this)
        view.findViewById<View>(R.id.help_row_contact).setOnClickListener(this)
        view.findViewById<View>(R.id.help_row_recommended_spec).setOnClickListener(this)
        return view
    }

    override fun onResume() {
        super.onResume()
        // activity can be null when the fragment is not attached, and it is passed on unchecked.
        // The call runs on every resume, not only when the screen is first shown.
        w1.a_2.b(activity, "Help")
    }

    /**
     * A view id not listed here does nothing, since the when has no else branch. Adding a row
     * needs three things: an id in the layout, a setOnClickListener call in onCreateView and a
     * branch here. Leaving out any one of them means the row does nothing when tapped.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.help_row_registration -> {
                val helpFile = getString(R.string.help_file_registration_and_signin)
                b_2.f(i3.a_2.a_3(helpFile))
                d_2.g(getString(R.string.help_row_registration_and_signin))
            }
            R.id.help_row_adding_and_download -> {
                val helpFile = getString(R.string.help_file_adding_and_download)
                b_2.f(i3.a_2.a_3(helpFile))
                d_2.g(getString(R.string.help_row_adding_and_download))
            }
            R.id.help_row_using_coursebook -> {
                val helpFile = getString(R.string.help_file_using_coursebook)
                b_2.f(i3.a_2.a_3(helpFile))
                d_2.g(getString(R.string.help_row_using_coursebook))
            }
            R.id.help_row_using_readers -> {
                val helpFile = getString(R.string.help_file_using_readers)
                b_2.f(i3.a_2.a_3(helpFile))
                d_2.g(getString(R.string.help_row_using_readers))
            }
            R.id.help_row_reading_diary -> {
                val helpFile = getString(R.string.help_file_reading_diary)
                b_2.f(i3.a_2.a_3(helpFile))
                d_2.g(getString(R.string.help_row_reading_diary))
            }
            R.id.help_row_certificates -> {
                val helpFile = getString(R.string.help_file_certificates)
                b_2.f(i3.a_2.a_3(helpFile))
                d_2.g(getString(R.string.help_row_certificates))
            }
            R.id.help_row_tools_for_teacher -> {
                // From this row on, the string keys do not match the view ids. This branch reads
                // the _cpt keys, and the next three read tools_for_teacher_ keys, so renaming a
                // view id does not rename its strings.
                val helpFile = getString(R.string.help_file_tools_for_teacher_cpt)
                b_2.f(i3.a_2.a_3(helpFile))
                d_2.g(getString(R.string.help_row_tools_for_teacher_cpt))
            }
            R.id.help_row_assign_material -> {
                val helpFile = getString(R.string.help_file_tools_for_teacher_assign)
                b_2.f(i3.a_2.a_3(helpFile))
                d_2.g(getString(R.string.help_row_tools_for_teacher_assign))
            }
            R.id.help_row_see_progress -> {
                val helpFile = getString(R.string.help_file_tools_for_teacher_see_progress)
                b_2.f(i3.a_2.a_3(helpFile))
                d_2.g(getString(R.string.help_row_tools_for_teacher_see_progress))
            }
            R.id.help_row_create_code -> {
                val helpFile = getString(R.string.help_file_tools_for_teacher_create_code)
                b_2.f(i3.a_2.a_3(helpFile))
                d_2.g(getString(R.string.help_row_tools_for_teacher_create_code))
            }
            R.id.help_row_account_details -> {
                val helpFile = getString(R.string.help_file_account_details)
                b_2.f(i3.a_2.a_3(helpFile))
                d_2.g(getString(R.string.help_row_account_details))
            }
            R.id.help_row_contact -> {
                val helpFile = getString(R.string.help_file_contact)
                b_2.f(i3.a_2.a_3(helpFile))
                d_2.g(getString(R.string.help_row_contact))
            }
            R.id.help_row_recommended_spec -> {
                val helpFile = getString(R.string.help_file_recommended_spec)
                b_2.f(i3.a_2.a_3(helpFile))
                d_2.g(getString(R.string.help_row_recommended_spec))
            }
        }
    }
}
