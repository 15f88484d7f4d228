/*
 * View binding for the bookshelf_item layout. inflate builds the view tree and hands it to bind,
 * which looks up four required child views by id and wraps them with the root. If any lookup
 * fails, bind throws a NullPointerException naming the first missing id, so a returned binding
 * always has all four fields non-null.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class BookshelfItemBinding implements androidx.viewbinding.ViewBinding {
    private final RelativeLayout rootView;

    public final LinearLayout header;

    public final RelativeLayout content;

    public final ImageView thumbnail;

    public final AppCompatTextView titleView;

    private BookshelfItemBinding(RelativeLayout rootView,
            LinearLayout header,
            RelativeLayout content,
            ImageView thumbnail,
            AppCompatTextView titleView) {
        this.rootView = rootView;
        this.header = header;
        this.content = content;
        this.thumbnail = thumbnail;
        this.titleView = titleView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static BookshelfItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BookshelfItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attachToRoot false and then added by hand, so the parent still
        // supplies layout params; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(oxford.learners.bookshelf.R.layout.bookshelf_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BookshelfItemBinding bind(View rootView) {
        // Holds the id being looked up, so after the block it names whichever view was not found.
        int id;
        // Labeled block: each failed lookup breaks out to the error path, and only a run where all
        // four lookups succeed reaches the return.
        missingId: {
            id = oxford.learners.bookshelf.R.id.header;
            LinearLayout header = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = oxford.learners.bookshelf.R.id.content;
            RelativeLayout content = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = oxford.learners.bookshelf.R.id.thumbnail;
            ImageView thumbnail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = oxford.learners.bookshelf.R.id.title_view;
            AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout; any other root type throws
            // ClassCastException.
            return new BookshelfItemBinding((RelativeLayout) rootView, header, content, thumbnail,
                    titleView);
        }
        // Example: if header, content and title_view exist but thumbnail does not, id still equals
        // R.id.thumbnail, so the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
