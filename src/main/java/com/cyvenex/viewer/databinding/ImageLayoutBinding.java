/*
 * Gives typed access to an ImageView and a FrameLayout in the layout R.layout.focusAudioView. The
 * inflate overloads create that layout, and the bind overloads wrap a view already inflated from
 * it. Overloads without a component use DataBindingUtil.getDefaultComponent() and call the
 * component-taking ones, which delegate to ViewDataBinding.
 */
package com.cyvenex.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvenex.viewer.R;

public abstract class ImageLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The views arrive already found by a subclass, with the image view before the frame in
     * parameter order.
     */
    protected ImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ImageLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater
         ,@Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot true adds the inflated tree to that root; the binding
        // is returned either way.
        return ImageLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ImageLayoutBinding>inflateInternal(inflater, R.layout.focusAudioView, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ImageLayoutBinding>inflateInternal(inflater, R.layout.focusAudioView, null, false, component);
    }

    @NonNull
    public static ImageLayoutBinding bind(@NonNull View view) {
        return ImageLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ImageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.focusAudioView for the cast to this type to hold.
        return (ImageLayoutBinding)ViewDataBinding.bind(component, view, R.layout.focusAudioView);
    }
}
