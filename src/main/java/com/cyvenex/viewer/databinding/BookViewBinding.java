/*
 * Declares the typed handle for the activity_viewer layout. It holds three view references fixed
 * at construction, two view-model slots and static entry points that inflate or bind that layout.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_viewer,
 * and both bind overloads go through ViewDataBinding.bind, so the concrete subclass for that
 * layout supplies the view objects and the setter bodies. Callers get an instance from these entry
 * points and then pass it view models through the setters.
 */
package com.cyvenex.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvenex.viewer.R;
import com.taldaro.viewer.main.BookContainer;
import com.taldaro.viewer.view.menu.MainMenu;
import com.taldaro.viewer.viewmodel.GradebookViewModel;
import com.taldaro.viewer.viewmodel.ViewerViewModel;

public abstract class BookViewBinding extends ViewDataBinding {
    /**
     * The getters return whatever the subclass setters last stored, and null before any setter has
     * run.
     */
    @Bindable
    protected GradebookViewModel menuViewModel;
    @Bindable
    protected ViewerViewModel bookViewModel;
    @NonNull
    public final BookContainer bookContainer;
    @NonNull
    public final MainMenu mainMenu;
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Each view reference is final and assigned once here, from objects the subclass pulls out of
     * the mapped layout. _localFieldCount tells the base class how many observable fields to
     * track.
     */
    protected BookViewBinding(Object _bindingComponent, View _root, int _localFieldCount, BookContainer container,
                              MainMenu mMainMenu, FrameLayout mContentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookContainer = container;
        this.mainMenu = mMainMenu;
        this.contentFrame = mContentFrame;
    }

    @Nullable
    public GradebookViewModel getMenuViewModel() {
        return this.menuViewModel;
    }

    @Nullable
    public ViewerViewModel getBookViewModel() {
        return this.bookViewModel;
    }

    /**
     * Left abstract so the layout-specific subclass decides what storing a view model does.
     */
    public abstract void setMenuViewModel(@Nullable GradebookViewModel viewModel);

    public abstract void setBookViewModel(@Nullable ViewerViewModel viewModel);

    @NonNull
    public static BookViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static BookViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable Object component) {
        // Both this overload and the one below name the layout resource, so a changed layout id
        // must be updated in both places.
        return ViewDataBinding.<BookViewBinding>inflateInternal(inflater, R.layout.activity_viewer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BookViewBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object component) {
        // With no parent, the inflated root has no layout parameters from a container until it is
        // added to one.
        return ViewDataBinding.<BookViewBinding>inflateInternal(inflater, R.layout.activity_viewer, null, false, component);
    }

    public static BookViewBinding bind(@NonNull View view
    ) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_viewer.
        return (BookViewBinding) ViewDataBinding.bind(component, view, R.layout.activity_viewer);
    }
}
