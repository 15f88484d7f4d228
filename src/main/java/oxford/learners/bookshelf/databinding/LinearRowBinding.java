/*
 * Binds the linear_row layout, a LinearLayout root holding a title, subtitle, caption and two
 * image icons, to typed fields. inflate and inflateWithGroup both inflate the layout and pass the
 * root to bind; bind checks the five children one after another and constructs the object only
 * after every check passes. The first missing child stops the chain and its id goes into the
 * thrown NullPointerException, so later children are not searched.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import oxford.learners.bookshelf.R;

public final class LinearRowBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final AppCompatTextView title;

    @androidx.annotation.NonNull
    public final AppCompatTextView subtitle;

    /**
     * Filled from rowFirstIcon; secondIcon below comes from rowSecondIcon.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView firstIcon;

    @androidx.annotation.NonNull
    public final AppCompatImageView secondIcon;
    
    @androidx.annotation.NonNull
    public final AppCompatTextView caption;

    private LinearRowBinding(
            @androidx.annotation.NonNull final LinearLayout layout,
            @androidx.annotation.NonNull final AppCompatTextView title,
            @androidx.annotation.NonNull final AppCompatTextView subtitle,
            @androidx.annotation.NonNull final AppCompatImageView firstIcon,
            @androidx.annotation.NonNull final AppCompatImageView secondIcon,
            @androidx.annotation.NonNull final AppCompatTextView caption) {
        rootLayout = layout;
        this.title = title;
        this.subtitle = subtitle;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.caption = caption;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
    
    @androidx.annotation.NonNull
    public static LinearRowBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater) {
        // Passes a null parent and false, so no parent layout params apply and nothing is
        // attached.
        return inflateWithGroup(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static LinearRowBinding inflateWithGroup(
            @androidx.annotation.NonNull final LayoutInflater inflater,
            @androidx.annotation.Nullable final ViewGroup parent,
            final boolean group) {
        // Inflation never attaches, so inflate returns the row's root rather than parent; the next
        // line attaches only when group is true, which needs parent to be non-null.
        final View view = inflater.inflate(R.layout.linear_row, parent, false);
        if (group) parent.addView(view);
        return bind(view);
    }
    
    @androidx.annotation.NonNull
    public static LinearRowBinding bind(@androidx.annotation.NonNull final View view) {
        // Lookups run in the order title, subtitle, first icon, second icon, caption, and id
        // always holds the one currently being searched.
        int id = R.id.rowTitle;
        final AppCompatTextView tvTitle = ViewBindings
                .findChildViewById(view, id);
        if (tvTitle != null) {
            id = R.id.rowSubtitle;
            final AppCompatTextView tvSubtitle = ViewBindings
                    .findChildViewById(view, id);
            if (tvSubtitle != null) {
                id = R.id.rowFirstIcon;
                final AppCompatImageView ivFirst = ViewBindings
                        .findChildViewById(view, id);
                if (ivFirst != null) {
                    id = R.id.rowSecondIcon;
                    final AppCompatImageView ivSecond = ViewBindings
                            .findChildViewById(view, id);
                    if (ivSecond != null) {
                        id = R.id.rowCaption;
                        final AppCompatTextView tvCaption = ViewBindings
                                .findChildViewById(view, id);
                        if (tvCaption != null)
                            return new LinearRowBinding(
                                    (LinearLayout) view,
                                    tvTitle,
                                    tvSubtitle,
                                    ivFirst,
                                    ivSecond,
                                    tvCaption);
                    }
                }
            }
        }
        // Reached when any lookup returned null; for example, with rowSecondIcon absent, id is
        // still rowSecondIcon here, rowCaption was never looked up, and the exception names
        // rowSecondIcon.
        final String message = view
                .getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(message));
    }

}
