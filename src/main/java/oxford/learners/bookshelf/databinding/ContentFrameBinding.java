/*
 * Declares the data-binding type for the content_frame layout, holding two FrameLayout fields. Its
 * static factories either inflate that layout or bind an existing view through ViewDataBinding.
 * Overloads without a binding component supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads that take one. Every path therefore ends in inflateInternal or
 * ViewDataBinding.bind.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oxford.learners.bookshelf.R;

public abstract class ContentFrameBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final FrameLayout leftFrame;

    @androidx.annotation.NonNull
    public final FrameLayout rightFrame;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields a subclass
     * tracks; the two frames are stored as given, with no null check.
     */
    protected ContentFrameBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout leftFrame,
            FrameLayout rightFrame
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }

    @androidx.annotation.NonNull
    public static ContentFrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment; the default component may be
        // null if none was set on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ContentFrameBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ContentFrameBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent,
            @androidx.annotation.Nullable Object bindingComponent
    ) {
        // The library inflates content_frame and creates the binding registered for that layout;
        // the result is returned as this abstract type, so it is always some subclass of it.
        return ViewDataBinding.inflateInternal(inflater, oxford.learners.bookshelf.R.layout.content_frame, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ContentFrameBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object bindingComponent
    ) {
        return ViewDataBinding.inflateInternal(inflater, oxford.learners.bookshelf.R.layout.content_frame, null, false, bindingComponent);
    }

    public static ContentFrameBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentFrameBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast trusts that the binding created for content_frame is a ContentFrameBinding;
        // ViewDataBinding.bind picks the binding by the layout id given here.
        return (ContentFrameBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.content_frame);
    }

}
