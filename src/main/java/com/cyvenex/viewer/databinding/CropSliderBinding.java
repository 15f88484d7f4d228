/*
 * Gives typed access to the three views of the cropSlider layout: two image buttons and a
 * CropSlider. The static inflate overloads create the views from R.layout.cropSlider, and the bind
 * overloads attach to views already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the ones that take a component. Those hand the work
 * to ViewDataBinding and return the concrete subclass it builds.
 */
package com.cyvenex.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvenex.viewer.R;
import com.taldaro.viewer.focus.CropSlider;

public abstract class CropSliderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton previousButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final CropSlider slider;

    /**
     * A subclass passes in views it has already found, and they are stored exactly as given;
     * because the fields are final, they cannot be reassigned after construction.
     */
    protected CropSliderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton previousButton
        , ImageButton nextButton
        , CropSlider slider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.slider = slider;
    }

    @NonNull
    public static CropSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return CropSliderBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CropSliderBinding inflate(@NonNull LayoutInflater inflater
         ,@Nullable ViewGroup root, boolean attachToRoot) {
        return CropSliderBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CropSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CropSliderBinding>inflateInternal(inflater, R.layout.cropSlider, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CropSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the inflated view detached, so the caller has
        // to add it to a parent itself.
        return ViewDataBinding.<CropSliderBinding>inflateInternal(inflater, R.layout.cropSlider, null, false, component);
    }

    @NonNull
    public static CropSliderBinding bind(@NonNull View view) {
        return CropSliderBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CropSliderBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from R.layout.cropSlider, then casts
        // the result to this type.
        return (CropSliderBinding)ViewDataBinding.bind(component, view, R.layout.cropSlider);
    }
}
