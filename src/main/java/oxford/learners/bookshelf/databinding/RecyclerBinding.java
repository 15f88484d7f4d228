/*
 * Declares the data-binding type for the recycler layout, exposing its RecyclerView and no binding
 * variables. Instances come from ViewDataBinding, through inflateInternal for a new layout or bind
 * for an existing root, both keyed on R.layout.recycler. Overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated ones.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oxford.learners.bookshelf.R;

public abstract class RecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * localFieldCount is forwarded to the superclass as the number of observed fields;
     * RecyclerBindingImpl passes 0.
     */
    protected RecyclerBinding(final Object bindingComponent, final View root, final int localFieldCount, final RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static RecyclerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent, @androidx.annotation.Nullable final Object bindingComponent) {
        // The cast holds only if the binding the library makes for R.layout.recycler extends
        // RecyclerBinding.
        return (RecyclerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static RecyclerBinding inflate(@NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final Object bindingComponent) {
        // No parent and no attaching, so the root comes back detached, without layout params from
        // a container.
        return (RecyclerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler, null, false, bindingComponent);
    }

    public static RecyclerBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static RecyclerBinding bind(@NonNull final View view, @androidx.annotation.Nullable final Object bindingComponent) {
        // view must be the root of an R.layout.recycler hierarchy for its binding to be created.
        return (RecyclerBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.recycler);
    }
}
