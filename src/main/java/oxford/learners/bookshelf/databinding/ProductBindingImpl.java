/*
 * Turns a BookshopProduct into the product layout's state: title, author and description become
 * texts, and four boolean flags decide which of four labels are visible. setProduct and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under the instance lock and writes the views only if either of those two bits
 * was set. With a null product every bound text becomes null and every flagged label GONE.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvenex.data.bookshop.model.BookshopProduct;

import oxford.learners.bookshelf.R;

public class ProductBindingImpl extends ProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 marks a product change and 0x2 a full invalidation. The value -1 keeps
     * hasPendingBindings true from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ProductBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills 17 slots. Slots 9 to 16 come from the ids in sViewsWithIds, while
        // slots 0 to 8, whose tags are reset below, are located through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ProductBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot order is not field order: bodyScroll is slot 0, coverImage 1, audioLabel 2,
        // videoLabel 3, activityLabel 4, animationLabel 5, titleLabel 6, authorLabel 7 and
        // descriptionLabel 8.
        super(bindingComponent, root, 0, (LinearLayout) bindings[11], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatButton) bindings[12], (HorizontalScrollView) bindings[15], (LinearLayout) bindings[16], (NestedScrollView) bindings[0], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[6], (AppCompatButton) bindings[13], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[9], (ScrollView) bindings[10], (Barrier) bindings[14]);
        this.activityLabel.setTag(null);
        this.animationLabel.setTag(null);
        this.audioLabel.setTag(null);
        this.authorLabel.setTag(null);
        this.descriptionLabel.setTag(null);
        this.bodyScroll.setTag(null);
        this.coverImage.setTag(null);
        this.titleLabel.setTag(null);
        this.videoLabel.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 2 is the binding variable id of the product
        if (2 == variableId) {
            setProduct((BookshopProduct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. executeBindings tests only the 0x3 mask,
            // so a pending 0x1, for example, becomes 0x2 and still triggers a full write. Called
            // from the constructor, this guarantees one pass before any product arrives.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setProduct arriving during the pass sets
            // 0x1 again and is handled by the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0;
        }

        BookshopProduct product = this.product;
        boolean productHasAudio = false;
        String productDescription = null;
        boolean productHasVideo = false;
        String productAuthor = null;
        boolean productHasAnimation = false;
        boolean productHasActivity = false;
        String productTitle = null;
        int activityLabelVisibility = 0;
        int animationLabelVisibility = 0;
        int audioLabelVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {

            if (product != null) {
                productHasAudio = product.getHasAudio();
                productDescription = product.getDescription();
                productHasVideo = product.getHasVideo();
                productAuthor = product.getAuthor();
                productHasAnimation = product.getHasAnimation();
                productHasActivity = product.getHasActivity();
                productTitle = product.getTitle();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productHasAudio) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productHasVideo) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productHasAnimation) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productHasActivity) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Each flag maps true to VISIBLE and false to GONE. A product with hasAudio true and
            // hasVideo false, for example, shows audioLabel and removes videoLabel from layout.
            activityLabelVisibility = productHasActivity ? View.VISIBLE : View.GONE;
            animationLabelVisibility = productHasAnimation ? View.VISIBLE : View.GONE;
            audioLabelVisibility = productHasAudio ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.activityLabel.setVisibility(activityLabelVisibility);
            this.animationLabel.setVisibility(animationLabelVisibility);
            this.audioLabel.setVisibility(audioLabelVisibility);
            TextViewBindingAdapter.setText(this.authorLabel, productAuthor);
            TextViewBindingAdapter.setText(this.descriptionLabel, productDescription);
            TextViewBindingAdapter.setText(this.titleLabel, productTitle);
            int videoLabelVisibility = productHasVideo ? View.VISIBLE : View.GONE;
            this.videoLabel.setVisibility(videoLabelVisibility);
            // coverImage's content description mirrors the title and is written only when the
            // build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.coverImage.setContentDescription(productTitle);
            }
        }
    }

    @Override
    public void setProduct(@Nullable final BookshopProduct product) {
        this.product = product;
        synchronized (this) {
            // ORs in 0x1 so that a pending full invalidation (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 2, the same id that setVariable accepts, before
        // scheduling the rebind that writes the views.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    static {
        // Lists the views that executeBindings never writes, mapping each resource id to its
        // bindings slot from 9 to 16.
        sViewsWithIds.put(R.id.footerLabel, 9);
        sViewsWithIds.put(R.id.outerScroll, 10);
        sViewsWithIds.put(R.id.headerLayout, 11);
        sViewsWithIds.put(R.id.actionButton, 12);
        sViewsWithIds.put(R.id.shareButton, 13);
        sViewsWithIds.put(R.id.barrier, 14);
        sViewsWithIds.put(R.id.tagScroll, 15);
        sViewsWithIds.put(R.id.tagContainer, 16);
    }
}
