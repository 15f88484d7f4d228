/*
 * Exposes the retirement layout's button, title and subtitle views, together with a
 * RetirementViewModel variable. Instances come from the inflate overloads, which build
 * R.layout.retirement, or from the bind overloads, which wrap an already inflated tree. Overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and call the ones that take it.
 * Subclasses find the views, pass them to the constructor, and implement setViewModel, whose value
 * getViewModel reads back.
 */
package com.cyvenex.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvenex.viewer.R;
import com.taldaro.retirement.RetirementViewModel;

public abstract class RetirementBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    // variables
    @Bindable
    protected RetirementViewModel viewModel;

    protected RetirementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton button
        , AppCompatTextView titleView
        , AppCompatTextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Implementations must store the model in viewModel, because getViewModel returns that field.
     */
    public abstract void setViewModel(@Nullable RetirementViewModel viewModel);
    @Nullable
    public RetirementViewModel getViewModel() {
        // Returns null before any model has been set.
        return viewModel;
    }

    @NonNull
    public static RetirementBinding inflate(@NonNull LayoutInflater inflater) {
        return RetirementBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RetirementBinding inflate(@NonNull LayoutInflater inflater
         ,@Nullable ViewGroup root, boolean attachToRoot) {
        return RetirementBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RetirementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RetirementBinding>inflateInternal(inflater, R.layout.retirement, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RetirementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is neither attached nor given layout parameters from a parent.
        return ViewDataBinding.<RetirementBinding>inflateInternal(inflater, R.layout.retirement, null, false, component);
    }

    @NonNull
    public static RetirementBinding bind(@NonNull View view) {
        return RetirementBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RetirementBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a root inflated from R.layout.retirement, since the result is cast to
        // this type.
        return (RetirementBinding)ViewDataBinding.bind(component, view, R.layout.retirement);
    }
}
