/*
 * Declares the typed views of the search layout, a title, a container, a search icon, an input
 * field and a clear icon, as an abstract ViewDataBinding. The static factories inflate or bind
 * R.layout.search through ViewDataBinding, which produces the concrete subclass. The overloads
 * without a component fetch DataBindingUtil's default one and forward to the deprecated overloads
 * that take it. Fields are set once in the constructor and are final.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import oxford.learners.bookshelf.R;

public abstract class SearchBarBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final AppCompatTextView title;
    
    @androidx.annotation.NonNull
    public final LinearLayout container;
    
    @androidx.annotation.NonNull
    public final ImageView icon;

    @androidx.annotation.NonNull
    public final AppCompatEditText input;

    @androidx.annotation.NonNull
    public final ImageView clearIcon;
    
    /**
     * The closeIcon argument is stored as clearIcon; nocOfVariables goes to ViewDataBinding
     * unchanged.
     */
    protected SearchBarBinding(
            final Object binding,
            final View view,
            final int nocOfVariables,
            final AppCompatTextView title,
            final LinearLayout container,
            final ImageView icon,
            final AppCompatEditText input,
            final ImageView closeIcon) {
        super(binding, view, nocOfVariables);
        this.title = title;
        this.container = container;
        this.icon = icon;
        this.input = input;
        clearIcon = closeIcon;
    }

    @androidx.annotation.NonNull
    public static SearchBarBinding inflate(
            @androidx.annotation.NonNull final LayoutInflater inflater) {
        // Inflation here has no parent and never attaches.
        return inflateWithComponent(inflater,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @androidx.annotation.NonNull
    public static SearchBarBinding inflateWithGroup(
            @androidx.annotation.NonNull final LayoutInflater inflater,
            @androidx.annotation.Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToParent is forwarded as is; when true the root is added to parent during
        // inflation.
        return inflateWithGroupAndComponent(inflater, parent, attachToParent,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @androidx.annotation.NonNull
    public static SearchBarBinding inflateWithComponent(
            @androidx.annotation.NonNull final LayoutInflater inflater,
            @androidx.annotation.Nullable final Object component) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.search,
                null,
                false,
                component);
    }
    
    @Deprecated
    @androidx.annotation.NonNull
    public static SearchBarBinding inflateWithGroupAndComponent(
            @androidx.annotation.NonNull final LayoutInflater inflater,
            @androidx.annotation.Nullable final ViewGroup parent,
            final boolean group,
            @androidx.annotation.Nullable final Object component) {
        // Unlike the view binding classes, attaching is left to inflateInternal rather than done
        // with a separate addView call.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.search,
                parent,
                group,
                component);
    }
    
    /**
     * Takes a view already inflated from the search layout and returns its binding.
     */
    public static SearchBarBinding bind(@androidx.annotation.NonNull final View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static SearchBarBinding bindWithComponent(
            @androidx.annotation.NonNull final View view,
            @androidx.annotation.Nullable final Object component) {
        // ViewDataBinding.bind returns the base type, which is cast down to SearchBarBinding.
        return (SearchBarBinding) ViewDataBinding.bind(
                component, view, R.layout.search);
    }
    
}
