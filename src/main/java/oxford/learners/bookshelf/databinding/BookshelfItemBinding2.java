/*
 * Gives typed access to the thirty-one child views of the bookshelf_item layout plus its
 * RelativeLayout root. Both inflate overloads build the view tree and then call bind. bind looks
 * each child up by id in a fixed sequence and throws a NullPointerException naming the first id
 * that is absent. Only when every lookup succeeds does it pass all the views to the private
 * constructor. The object only holds references; it sets no text, listeners or visibility, so
 * filling the views is left to the caller after binding.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.taldaro.olb.bookshelf.component.BookStatusButton;

import oxford.learners.bookshelf.R;

public final class BookshelfItemBinding2 implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private and reached through getRoot, which the ViewBinding interface requires; it is
     * the same view that was passed to bind, cast to RelativeLayout.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    @androidx.annotation.NonNull
    public final LinearLayout titleContainer;

    @androidx.annotation.NonNull
    public final AppCompatTextView titleText;

    /**
     * Typed as plain View because bind assigns its lookup to View, so any view class carrying the
     * divider id satisfies the check.
     */
    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final LinearLayout infoLayout;

    @androidx.annotation.NonNull
    public final LinearLayout progressLayout;

    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;

    @androidx.annotation.NonNull
    public final FrameLayout coverFrame;

    @androidx.annotation.NonNull
    public final RelativeLayout ratingLayout;

    @androidx.annotation.NonNull
    public final ProgressBar downloadProgress;

    @androidx.annotation.NonNull
    public final ImageView coverImage;

    /**
     * Unlike the other icons this one is typed AppCompatImageView, so the layout element with
     * bookmark_icon must be that class or a subclass, or bind throws ClassCastException at its
     * assignment.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView bookmarkIcon;

    @androidx.annotation.NonNull
    public final ImageView shareIcon;

    /**
     * A custom view type; the layout must declare that class for status_button, otherwise the
     * assignment in bind throws ClassCastException rather than the missing-id error.
     */
    @androidx.annotation.NonNull
    public final BookStatusButton statusButton;

    @androidx.annotation.NonNull
    public final ImageView menuIcon;

    @androidx.annotation.NonNull
    public final FrameLayout thumbnailFrame;

    @androidx.annotation.NonNull
    public final ImageView arrowIcon;

    @androidx.annotation.NonNull
    public final ImageView badgeIcon;

    @androidx.annotation.NonNull
    public final ProgressBar loadingBar;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView authorText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView publisherText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView sizeText;

    @androidx.annotation.NonNull
    public final LinearLayout tagsLayout;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView oldPriceText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView discountText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton buyButton;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView ratingText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView reviewText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;

    /**
     * Only bind calls this, after every lookup has returned non-null, so no argument is null.
     * Arguments are assigned by position, and several share a type, so a swapped pair in the call
     * from bind would still compile and silently bind the wrong views.
     */
    private BookshelfItemBinding2(
            @androidx.annotation.NonNull RelativeLayout rootLayout,
            @androidx.annotation.NonNull LinearLayout titleContainer,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView titleText,
            @androidx.annotation.NonNull View divider,
            @androidx.annotation.NonNull LinearLayout infoLayout,
            @androidx.annotation.NonNull LinearLayout progressLayout,
            @androidx.annotation.NonNull LinearLayout contentLayout,
            @androidx.annotation.NonNull FrameLayout coverFrame,
            @androidx.annotation.NonNull RelativeLayout ratingLayout,
            @androidx.annotation.NonNull ProgressBar downloadProgress,
            @androidx.annotation.NonNull ImageView coverImage,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView bookmarkIcon,
            @androidx.annotation.NonNull ImageView shareIcon,
            @androidx.annotation.NonNull BookStatusButton statusButton,
            @androidx.annotation.NonNull ImageView menuIcon,
            @androidx.annotation.NonNull FrameLayout thumbnailFrame,
            @androidx.annotation.NonNull ImageView arrowIcon,
            @androidx.annotation.NonNull ImageView badgeIcon,
            @androidx.annotation.NonNull ProgressBar loadingBar,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView authorText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView publisherText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView dateText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView sizeText,
            @androidx.annotation.NonNull LinearLayout tagsLayout,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView priceText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView oldPriceText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView discountText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton buyButton,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView ratingText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView reviewText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView countText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView statusText
    ) {
        this.rootLayout = rootLayout;
        this.titleContainer = titleContainer;
        this.titleText = titleText;
        this.divider = divider;
        this.infoLayout = infoLayout;
        this.progressLayout = progressLayout;
        this.contentLayout = contentLayout;
        this.coverFrame = coverFrame;
        this.ratingLayout = ratingLayout;
        this.downloadProgress = downloadProgress;
        this.coverImage = coverImage;
        this.bookmarkIcon = bookmarkIcon;
        this.shareIcon = shareIcon;
        this.statusButton = statusButton;
        this.menuIcon = menuIcon;
        this.thumbnailFrame = thumbnailFrame;
        this.arrowIcon = arrowIcon;
        this.badgeIcon = badgeIcon;
        this.loadingBar = loadingBar;
        this.authorText = authorText;
        this.publisherText = publisherText;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.tagsLayout = tagsLayout;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.buyButton = buyButton;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.countText = countText;
        this.statusText = statusText;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static BookshelfItemBinding2 inflate(
            @androidx.annotation.NonNull LayoutInflater inflater
    ) {
        // With a null parent the inflated root gets no layout params from a parent, and nothing is
        // attached; the caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BookshelfItemBinding2 inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attachToRoot false, because a true value would make the inflater
        // return the parent instead of the item root, and bind would then search the wrong tree.
        View root = inflater.inflate(oxford.learners.bookshelf.R.layout.bookshelf_item, parent, false);
        if (attachToParent) {
            // addView appends the root using the layout params the inflater generated from parent;
            // a null parent here throws NullPointerException, so attachToParent true requires a
            // non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BookshelfItemBinding2 bind(@androidx.annotation.NonNull View rootView) {
        // One variable is reused for every id, so when missingId is called it receives whichever
        // id was assigned last, which is the one that failed.
        int id;
        id = R.id.title_container;
        // Each step follows the same pattern: findChildViewById searches the views under rootView
        // for the id, and a null result ends bind at once through missingId, so later lookups
        // never run.
        LinearLayout titleContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (titleContainer == null) {
            return missingId(rootView, id);
        }

        id = R.id.title_text;
        androidx.appcompat.widget.AppCompatTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            return missingId(rootView, id);
        }

        id = R.id.divider;
        // This lookup accepts any View. For example, if the layout turned divider into an
        // ImageView this step would still pass, while the same change to title_text would fail the
        // AppCompatTextView assignment above.
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            return missingId(rootView, id);
        }

        id = R.id.info_layout;
        LinearLayout infoLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (infoLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.progress_layout;
        LinearLayout progressLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (progressLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.content_layout;
        LinearLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.cover_frame;
        FrameLayout coverFrame = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (coverFrame == null) {
            return missingId(rootView, id);
        }

        id = R.id.rating_layout;
        // Lookups are not limited to direct children of rootView; views nested inside containers
        // such as this RelativeLayout are found as well.
        RelativeLayout ratingLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (ratingLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.download_progress;
        // downloadProgress and loadingBar are both ProgressBar and differ only by id, so swapping
        // those ids in the layout would bind without any error.
        ProgressBar downloadProgress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (downloadProgress == null) {
            return missingId(rootView, id);
        }

        id = R.id.cover_image;
        ImageView coverImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (coverImage == null) {
            return missingId(rootView, id);
        }

        id = R.id.bookmark_icon;
        androidx.appcompat.widget.AppCompatImageView bookmarkIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (bookmarkIcon == null) {
            return missingId(rootView, id);
        }

        id = R.id.share_icon;
        ImageView shareIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (shareIcon == null) {
            return missingId(rootView, id);
        }

        id = R.id.status_button;
        BookStatusButton statusButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (statusButton == null) {
            return missingId(rootView, id);
        }

        id = R.id.menu_icon;
        ImageView menuIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (menuIcon == null) {
            return missingId(rootView, id);
        }

        id = R.id.thumbnail_frame;
        FrameLayout thumbnailFrame = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (thumbnailFrame == null) {
            return missingId(rootView, id);
        }

        id = R.id.arrow_icon;
        ImageView arrowIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (arrowIcon == null) {
            return missingId(rootView, id);
        }

        id = R.id.badge_icon;
        ImageView badgeIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (badgeIcon == null) {
            return missingId(rootView, id);
        }

        id = R.id.loading_bar;
        ProgressBar loadingBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (loadingBar == null) {
            return missingId(rootView, id);
        }

        id = R.id.author_text;
        androidx.appcompat.widget.AppCompatTextView authorText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (authorText == null) {
            return missingId(rootView, id);
        }

        id = R.id.publisher_text;
        androidx.appcompat.widget.AppCompatTextView publisherText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (publisherText == null) {
            return missingId(rootView, id);
        }

        id = R.id.date_text;
        androidx.appcompat.widget.AppCompatTextView dateText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            return missingId(rootView, id);
        }

        id = R.id.size_text;
        androidx.appcompat.widget.AppCompatTextView sizeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (sizeText == null) {
            return missingId(rootView, id);
        }

        id = R.id.tags_layout;
        LinearLayout tagsLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tagsLayout == null) {
            return missingId(rootView, id);
        }

        id = R.id.price_text;
        androidx.appcompat.widget.AppCompatTextView priceText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
            return missingId(rootView, id);
        }

        id = R.id.old_price_text;
        androidx.appcompat.widget.AppCompatTextView oldPriceText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (oldPriceText == null) {
            return missingId(rootView, id);
        }

        id = R.id.discount_text;
        androidx.appcompat.widget.AppCompatTextView discountText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (discountText == null) {
            return missingId(rootView, id);
        }

        id = R.id.buy_button;
        // buy_button must resolve to an AppCompatButton; a type mismatch surfaces here as
        // ClassCastException, not through missingId.
        androidx.appcompat.widget.AppCompatButton buyButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (buyButton == null) {
            return missingId(rootView, id);
        }

        id = R.id.rating_text;
        androidx.appcompat.widget.AppCompatTextView ratingText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (ratingText == null) {
            return missingId(rootView, id);
        }

        id = R.id.review_text;
        androidx.appcompat.widget.AppCompatTextView reviewText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (reviewText == null) {
            return missingId(rootView, id);
        }

        id = R.id.count_text;
        androidx.appcompat.widget.AppCompatTextView countText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
            return missingId(rootView, id);
        }

        id = R.id.status_text;
        // Last lookup; reaching the constructor below means all thirty-one ids resolved to views
        // of the declared types.
        androidx.appcompat.widget.AppCompatTextView statusText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            return missingId(rootView, id);
        }

        // Arguments follow the constructor's parameter order. rootView is cast only here, so a
        // root that is not a RelativeLayout throws ClassCastException after every child has
        // already been found.
        return new BookshelfItemBinding2(
                (RelativeLayout) rootView, titleContainer, titleText, divider, infoLayout, progressLayout,
                contentLayout, coverFrame, ratingLayout, downloadProgress, coverImage, bookmarkIcon, shareIcon,
                statusButton, menuIcon, thumbnailFrame, arrowIcon, badgeIcon, loadingBar, authorText, publisherText,
                dateText, sizeText, tagsLayout, priceText, oldPriceText, discountText, buyButton, ratingText,
                reviewText, countText, statusText
        );
    }

    @androidx.annotation.NonNull
    private static BookshelfItemBinding2 missingId(View view, int id) {
        // Always throws. getResourceName turns the numeric id into its package:type/name form for
        // the message, and itself throws Resources.NotFoundException if the view's resources do
        // not know the id.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id)
        );
    }
}
