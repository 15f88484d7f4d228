/*
 * Declares the typed view fields for the pager_tabs layout, a title, description, tab RadioGroup,
 * previous and next image buttons and a ViewPager, on top of the data binding base class
 * ViewDataBinding. The class is abstract; its static inflate and bind methods ask ViewDataBinding
 * to inflate or bind R.layout.pager_tabs, which yields the concrete binding. The overloads without
 * a component only fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads that take it explicitly.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import oxford.learners.bookshelf.R;

public abstract class PagerTabsBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final AppCompatTextView title;

    @androidx.annotation.NonNull
    public final TextView description;

    @androidx.annotation.NonNull
    public final RadioGroup tabGroup;

    @androidx.annotation.NonNull
    public final AppCompatImageButton previousButton;

    @androidx.annotation.NonNull
    public final AppCompatImageButton nextButton;

    @androidx.annotation.NonNull
    public final ViewPager pager;

    /**
     * Subclasses pass the views they located; nocOfVariables is handed to ViewDataBinding
     * unchanged as the count of layout variables.
     */
    protected PagerTabsBinding(
            final Object binding,
            final View view,
            final int nocOfVariables,
            final AppCompatTextView title,
            final TextView description,
            final RadioGroup tabGroup,
            final AppCompatImageButton previousButton,
            final AppCompatImageButton nextButton,
            final ViewPager pager) {
        super(binding, view, nocOfVariables);
        this.title = title;
        this.description = description;
        this.tabGroup = tabGroup;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.pager = pager;
    }

    @androidx.annotation.NonNull
    public static PagerTabsBinding inflate(
            @androidx.annotation.NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PagerTabsBinding inflateWithGroup(
            @androidx.annotation.NonNull final LayoutInflater inflater,
            @androidx.annotation.Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToParent is forwarded to inflateInternal, which adds the root to parent during
        // inflation when it is true.
        return inflateWithGroupAndComponent(
                inflater, parent, attachToParent,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PagerTabsBinding inflateWithComponent(
            @androidx.annotation.NonNull final LayoutInflater inflater,
            @androidx.annotation.Nullable final Object component) {
        // A null parent and false mean the root is neither attached nor given parent layout
        // params.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.pager_tabs,
                null,
                false,
                component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PagerTabsBinding inflateWithGroupAndComponent(
            @androidx.annotation.NonNull final LayoutInflater inflater,
            @androidx.annotation.Nullable final ViewGroup parent,
            final boolean group,
            @androidx.annotation.Nullable final Object component) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.pager_tabs,
                parent,
                group,
                component);
    }

    /**
     * Binds a view already inflated from pager_tabs; view is expected to be that layout's root.
     */
    public static PagerTabsBinding bind(@androidx.annotation.NonNull final View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagerTabsBinding bindWithComponent(
            @androidx.annotation.NonNull final View view,
            @androidx.annotation.Nullable final Object component) {
        // ViewDataBinding.bind returns the base type, so the result is cast down to
        // PagerTabsBinding.
        return (PagerTabsBinding) ViewDataBinding.bind(
                component,
                view,
                R.layout.pager_tabs);
    }

}
