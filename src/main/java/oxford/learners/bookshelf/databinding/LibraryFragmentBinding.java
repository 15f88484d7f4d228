/*
 * Declares the data-binding type for the library_fragment layout, with a title, subtitle, image,
 * button and RecyclerView held as final fields that a concrete subclass fills in. Every static
 * inflate and bind overload passes the library_fragment layout ID to the data-binding library. The
 * overloads without a component argument use DataBindingUtil's default component. The result is
 * cast to this type, so whatever binding the library builds for that layout must extend it, or a
 * ClassCastException follows.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oxford.learners.bookshelf.R;

public abstract class LibraryFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Subclasses pass the views they have already found in this order: title, list, image, button,
     * subtitle. The first three arguments go to ViewDataBinding unchanged.
     */
    protected LibraryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleView
        , RecyclerView recyclerView
        , AppCompatImageView imageView
        , AppCompatButton button
        , AppCompatTextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.button = button;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LibraryFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is handed to the library here, rather than handled with a separate addView
        // as in the view-binding classes.
        return (LibraryFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.library_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LibraryFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.library_fragment
        , null
        , false, component);
    }

    @Deprecated
    public static LibraryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's protected bind with the component first and the layout ID last,
        // which ties the given view to the library_fragment layout.
        return (LibraryFragmentBinding)bind(component, view, R.layout.library_fragment);
    }


}
