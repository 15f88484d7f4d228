/*
 * Declares the data-binding type for the product layout: seventeen view fields plus a bindable
 * BookshopProduct that a subclass turns into view state through setProduct. Creation goes through
 * ViewDataBinding in two ways: inflateInternal for a fresh layout, or bind for an existing view.
 * Both use the layout id R.layout.product, so the library returns the binding class for that
 * layout. Overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to the deprecated variants.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvenex.data.bookshop.model.BookshopProduct;

import oxford.learners.bookshelf.R;

public abstract class ProductBinding extends ViewDataBinding {

    @Bindable
    protected BookshopProduct product;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final AppCompatTextView activityLabel;
    @NonNull
    public final AppCompatTextView animationLabel;
    @NonNull
    public final AppCompatTextView audioLabel;
    @NonNull
    public final AppCompatTextView authorLabel;
    @NonNull
    public final AppCompatTextView descriptionLabel;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final HorizontalScrollView tagScroll;
    @NonNull
    public final LinearLayout tagContainer;
    @NonNull
    public final NestedScrollView bodyScroll;
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final AppCompatTextView titleLabel;
    @NonNull
    public final AppCompatButton shareButton;
    @NonNull
    public final AppCompatTextView videoLabel;
    @NonNull
    public final AppCompatTextView footerLabel;
    @NonNull
    public final ScrollView outerScroll;
    @NonNull
    public final Barrier barrier;

    /**
     * localFieldCount is the number of observed fields the superclass tracks; ProductBindingImpl
     * passes 0.
     */
    protected ProductBinding(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout headerLayout, final AppCompatTextView activityLabel, final AppCompatTextView animationLabel, final AppCompatTextView audioLabel, final AppCompatTextView authorLabel, final AppCompatTextView descriptionLabel, final AppCompatButton actionButton, final HorizontalScrollView tagScroll, final LinearLayout tagContainer, final NestedScrollView bodyScroll, final AppCompatImageView coverImage, final AppCompatTextView titleLabel, final AppCompatButton shareButton, final AppCompatTextView videoLabel, final AppCompatTextView footerLabel, final ScrollView outerScroll, final Barrier barrier) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.activityLabel = activityLabel;
        this.animationLabel = animationLabel;
        this.audioLabel = audioLabel;
        this.authorLabel = authorLabel;
        this.descriptionLabel = descriptionLabel;
        this.actionButton = actionButton;
        this.tagScroll = tagScroll;
        this.tagContainer = tagContainer;
        this.bodyScroll = bodyScroll;
        this.coverImage = coverImage;
        this.titleLabel = titleLabel;
        this.shareButton = shareButton;
        this.videoLabel = videoLabel;
        this.footerLabel = footerLabel;
        this.outerScroll = outerScroll;
        this.barrier = barrier;
    }

    @Nullable
    public BookshopProduct getProduct() {
        return product;
    }

    /**
     * ProductBindingImpl stores the product, marks it dirty and requests a rebind so the views
     * reflect it. Null is accepted and clears the bound texts.
     */
    public abstract void setProduct(@Nullable BookshopProduct product);

    @NonNull
    public static ProductBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passes DataBindingUtil's default component, which is null when none has been set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ProductBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent, @androidx.annotation.Nullable final Object bindingComponent) {
        // inflateInternal inflates R.layout.product and creates its binding; the cast holds only
        // if that layout's binding class extends ProductBinding.
        return (ProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ProductBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ProductBinding inflate(@NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final Object bindingComponent) {
        // Same as the overload with a parent, but with no parent and no attaching, so the root
        // comes back detached.
        return (ProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product, null, false, bindingComponent);
    }

    public static ProductBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ProductBinding bind(@NonNull final View view, @androidx.annotation.Nullable final Object bindingComponent) {
        // Asks the library to create the binding for view under R.layout.product, so view must be
        // the root of that layout.
        return (ProductBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.product);
    }
}
