/*
 * Holds typed references to the drawingToolbar layout's views: seventeen image buttons, two linear
 * layouts, a frame, an image view and a DrawingView stored as popup. Callers get an instance from
 * the static inflate overloads, which build the views from R.layout.drawingToolbar, or from the
 * bind overloads, which attach to a view tree already inflated from it. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and defer to the ones that take a component. The abstract
 * class does no binding work itself; a concrete subclass finds the views and passes them to the
 * constructor.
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
import com.taldaro.viewer.view.DrawingView;

public abstract class DrawingToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton buttonEight;
    @NonNull
    public final ImageButton buttonEleven;
    @NonNull
    public final ImageButton buttonFifteen;
    @NonNull
    public final ImageButton buttonFive;
    @NonNull
    public final ImageButton buttonFour;
    @NonNull
    public final ImageButton buttonFourteen;
    @NonNull
    public final ImageButton buttonNine;
    @NonNull
    public final ImageButton buttonOne;
    @NonNull
    public final ImageButton buttonSeven;
    @NonNull
    public final ImageButton buttonSeventeen;
    @NonNull
    public final ImageButton buttonSix;
    @NonNull
    public final ImageButton buttonSixteen;
    @NonNull
    public final ImageButton buttonTen;
    @NonNull
    public final ImageButton buttonThirteen;
    @NonNull
    public final ImageButton buttonThree;
    @NonNull
    public final ImageButton buttonTwelve;
    @NonNull
    public final ImageButton buttonTwo;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * Typed as a DrawingView, so callers can reach its own methods without a cast.
     */
    @NonNull
    public final DrawingView popup;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout topLayout;

    /**
     * Parameters come in a different order from the field declarations: the two layouts, the frame
     * and the image view first, then buttons one to seventeen, then popup. A subclass must pass
     * views in this parameter order, because the assignments below match by name, not by position.
     */
    protected DrawingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout topLayout
        , FrameLayout contentFrame
        , LinearLayout bottomLayout
        , ImageView imageView
        , ImageButton buttonOne
        , ImageButton buttonTwo
        , ImageButton buttonThree
        , ImageButton buttonFour
        , ImageButton buttonFive
        , ImageButton buttonSix
        , ImageButton buttonSeven
        , ImageButton buttonEight
        , ImageButton buttonNine
        , ImageButton buttonTen
        , ImageButton buttonEleven
        , ImageButton buttonTwelve
        , ImageButton buttonThirteen
        , ImageButton buttonFourteen
        , ImageButton buttonFifteen
        , ImageButton buttonSixteen
        , ImageButton buttonSeventeen
        , DrawingView popup
    ) {
        // The local field count goes to ViewDataBinding, which sizes its table of observed fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonEight = buttonEight;
        this.buttonEleven = buttonEleven;
        this.buttonFifteen = buttonFifteen;
        this.buttonFive = buttonFive;
        this.buttonFour = buttonFour;
        this.buttonFourteen = buttonFourteen;
        this.buttonNine = buttonNine;
        this.buttonOne = buttonOne;
        this.buttonSeven = buttonSeven;
        this.buttonSeventeen = buttonSeventeen;
        this.buttonSix = buttonSix;
        this.buttonSixteen = buttonSixteen;
        this.buttonTen = buttonTen;
        this.buttonThirteen = buttonThirteen;
        this.buttonThree = buttonThree;
        this.buttonTwelve = buttonTwelve;
        this.buttonTwo = buttonTwo;
        this.contentFrame = contentFrame;
        this.popup = popup;
        this.imageView = imageView;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
    }

    @NonNull
    public static DrawingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return DrawingToolbarBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DrawingToolbarBinding inflate(@NonNull LayoutInflater inflater
         ,@Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false lets the root take layout parameters from that
        // parent without being added to it.
        return DrawingToolbarBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DrawingToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DrawingToolbarBinding>inflateInternal(inflater, R.layout.drawingToolbar, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DrawingToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root stays detached and gets no layout parameters from a
        // parent.
        return ViewDataBinding.<DrawingToolbarBinding>inflateInternal(inflater, R.layout.drawingToolbar, null, false, component);
    }

    @NonNull
    public static DrawingToolbarBinding bind(@NonNull View view) {
        return DrawingToolbarBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DrawingToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view tree inflated from R.layout.drawingToolbar, since the result is
        // cast to this type.
        return (DrawingToolbarBinding)ViewDataBinding.bind(component, view, R.layout.drawingToolbar);
    }
}
