/*
 * Wraps one inflated book_row layout, a LinearLayout with a title, a subtitle and a button, and
 * keeps those views as final fields. inflate always ends in bind, and callers that already hold an
 * inflated root can call bind directly. bind finds each child by ID once, so later access needs no
 * further searching.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford.learners.bookshelf.R;

public final class BookRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Private, so every instance comes from bind, which has already checked that all three views
     * exist.
     */
    private BookRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView title, @NonNull AppCompatButton button, @NonNull AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.button = button;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent while passing false lets the root take its layout parameters
        // from parent without being attached. addView then attaches it only when asked.
        View root = inflater.inflate(R.layout.book_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookRowBinding bind(@NonNull View rootView) {

        int id;
        // Each lookup stores its ID in id before searching, so breaking out leaves id on the first
        // missing view. For example, if the title is found but the button is not, the exception
        // names book_row_button and the subtitle is never searched.
        missingId: {
            id = R.id.book_row_title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.book_row_button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.book_row_subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new BookRowBinding((LinearLayout) rootView, title, button, subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
