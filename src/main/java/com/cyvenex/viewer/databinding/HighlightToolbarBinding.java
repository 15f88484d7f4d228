/*
 * Declares the typed handle for the highlight_toolbar layout. It holds two linear layouts, a
 * frame, an image view, eleven image buttons and a DrawingPopup, each final and set once by the
 * constructor. The static inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.highlight_toolbar, and the bind overloads end in ViewDataBinding.bind, so the subclass
 * for that layout supplies the view objects. No variables are declared, so the handle exposes
 * views only.
 */
package com.cyvenex.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvenex.viewer.R;
import com.taldaro.viewer.view.DrawingPopup;

public abstract class HighlightToolbarBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout primaryLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout secondaryLayout;

    @NonNull
    public final ImageButton firstButton;

    @NonNull
    public final ImageButton secondButton;

    @NonNull
    public final ImageButton thirdButton;

    @NonNull
    public final ImageButton fourthButton;

    @NonNull
    public final ImageButton fifthButton;

    @NonNull
    public final ImageButton sixthButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageButton seventhButton;

    @NonNull
    public final ImageButton eighthButton;

    @NonNull
    public final ImageButton ninthButton;

    @NonNull
    public final ImageButton tenthButton;

    @NonNull
    public final ImageButton eleventhButton;

    /**
     * popup receives the last constructor argument, and the implementation class passes the
     * layout's root view there.
     */
    @NonNull
    public final DrawingPopup popup;

    /**
     * Parameter names do not match the fields they fill, because assignment is purely positional.
     * For example, the third argument, named primaryLayout, becomes secondaryLayout, and the one
     * named drawingButton becomes imageView. Callers must pass views in field order.
     */
    protected HighlightToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mainLayout, FrameLayout frameLayout, LinearLayout primaryLayout, ImageButton orangeButton, ImageButton greenButton, ImageButton blueButton, ImageButton pinkButton, ImageButton yellowButton, ImageButton purpleButton, ImageView drawingButton, ImageButton noteButton, ImageButton removeButton, ImageButton nextButton, ImageButton previousButton, ImageButton eraseButton, DrawingPopup popup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryLayout = mainLayout;
        this.frameLayout = frameLayout;
        this.secondaryLayout = primaryLayout;
        this.firstButton = orangeButton;
        this.secondButton = greenButton;
        this.thirdButton = blueButton;
        this.fourthButton = pinkButton;
        this.fifthButton = yellowButton;
        this.sixthButton = purpleButton;
        this.imageView = drawingButton;
        this.seventhButton = noteButton;
        this.eighthButton = removeButton;
        this.ninthButton = nextButton;
        this.tenthButton = previousButton;
        this.eleventhButton = eraseButton;
        this.popup = popup;
    }

    @NonNull
    public static HighlightToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static HighlightToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HighlightToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // This overload and the one below are the only places that name the layout resource.
        return ViewDataBinding.<HighlightToolbarBinding>inflateInternal(inflater, R.layout.highlight_toolbar, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HighlightToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // With no parent, the inflated root has no layout parameters from a container until it is
        // added to one.
        return ViewDataBinding.<HighlightToolbarBinding>inflateInternal(inflater, R.layout.highlight_toolbar, null, false, component);
    }

    public static HighlightToolbarBinding bind(@NonNull View view
    ) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HighlightToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from highlight_toolbar.
        return (HighlightToolbarBinding) ViewDataBinding.bind(component, view, R.layout.highlight_toolbar);
    }
}
