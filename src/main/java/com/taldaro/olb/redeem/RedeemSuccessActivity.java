/*
 * Success screen shown after a redemption. onCreate reads the expiry string and the two parcelable
 * lists from the intent and formats the date once. It builds a SuccessAdapter that renders the
 * books at the first positions and the collections after them in one vertical RecyclerView. The
 * total item count sizes the list and picks the plural title. A bookshelf refresh event is posted
 * on the event bus, and both close buttons finish the activity.
 */
package com.taldaro.olb.redeem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.analytics.AnalyticsFacade;
import bookshelf.BookshelfEvent;
import com.cyvenex.data.book.model.Book;
import com.cyvenex.data.collection.model.BookCollection;
import com.fenvezo.widget.ViewAnimations;
import com.fenvezo.wrapper.Baskia;
import com.fenvezo.wrapper.EventBus;
import datetime.DateUtils;
import resources2.DensityConverter;

import java.util.ArrayList;

import oxford.learners.bookshelf.R;

/**
 * Lists what a redemption granted, books first and then collections, in one list. Each item shows
 * the same expiry date. Input comes from the "expiryDate", "books" and "collections" intent
 * extras.
 */
public class RedeemSuccessActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView list;

    /**
     * Caps the list height only when there are more items than itemsInRow, which is 1 on screens
     * narrower than 600dp and 2 otherwise. The height is itemsInRow rows, each the row dimension
     * plus three 12dp gaps. For example, with a 100px row dimension and 12dp at 24px, a phone with
     * 3 items gets 100 + 72 = 172px and a tablet with 3 items gets 344px. A tablet with 2 items
     * keeps its layout height.
     */
    private void adjustListHeight(int numOfBooks) {
        int itemsInRow = 1;
        if (getResources().getConfiguration().smallestScreenWidthDp >= 600) {
            itemsInRow = 2;
        }

        if (numOfBooks > itemsInRow) {
            int rowHeight = (int) getResources().getDimension(R.dimen.redeem_success_row_height)
                    + DensityConverter.dpToPx(this, 12) * 3;
            ViewAnimations.setHeight(list, rowHeight * itemsInRow);
        }
    }

    private void showTitle(int numOfBooks) {
        TextView title = (TextView) findViewById(R.id.ces_redeem_success_title);
        TextView subtitle = (TextView) findViewById(R.id.ces_redeem_success_subtitle);
        // The plural form is chosen from the total of books plus collections, not from the books
        // alone.
        title.setText(getResources().getQuantityString(R.plurals.redeem_code_success_title, numOfBooks));
        subtitle.setText(Html.fromHtml(getString(R.string.redeem_code_success_subtitle)));
    }

    @Override
    public void onClick(View v) {
        // Close and submit both finish; any other id is ignored.
        switch (v.getId()) {
            case R.id.ces_close:
            case R.id.ces_redeem_success_submit:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ces_redeem_success);

        Intent intent = getIntent();
        String expiryDate = intent.getStringExtra("expiryDate");
        ArrayList<Book> buyBooks = intent.getParcelableArrayListExtra("books");
        ArrayList<BookCollection> buyPacks = intent.getParcelableArrayListExtra("collections");
        // Both lists are dereferenced here, so the caller must supply both extras, using an empty
        // list rather than none.
        int numOfItems = buyBooks.size() + buyPacks.size();
        // The date is formatted once here, and the same string is shown on every item.
        SuccessAdapter adapter = new SuccessAdapter(this, formatExpiryDate(expiryDate), buyBooks, buyPacks);

        list = (RecyclerView) findViewById(R.id.ces_redeem_success_list);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        list.setLayoutManager(llm);
        list.setAdapter(adapter);

        // Gives the adapter the list so that item description views can stop it from intercepting
        // their touches.
        adapter.attachRecyclerView(list);

        adjustListHeight(numOfItems);
        showTitle(numOfItems);

        findViewById(R.id.ces_close).setOnClickListener(this);
        findViewById(R.id.ces_redeem_success_submit).setOnClickListener(this);

        EventBus.post(new BookshelfEvent.Refresh());
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsFacade.trackScreen("Redeem Success");
    }

    /**
     * The item count is fixed at construction, so the lists must not change while the adapter is
     * attached. Position p maps to books[p] when p < books.size() and to packs[p - books.size()]
     * otherwise.
     */
    static private class SuccessAdapter extends RecyclerView.Adapter {

        private final LayoutInflater inflater;
        private final String expiryDate;
        private final ArrayList<Book> books;
        private final ArrayList<BookCollection> packs;
        private final int itemCount;
        private RecyclerView recyclerView;

        public SuccessAdapter(Context context, String expiryDate, ArrayList<Book> books, ArrayList<BookCollection> packs) {
            inflater = LayoutInflater.from(context);
            this.expiryDate = expiryDate;
            this.books = books;
            this.packs = packs;
            itemCount = books.size() + packs.size();
        }

        public void attachRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Every view type is an ItemHolder, so this check only guards the cast.
            if (holder instanceof ItemHolder) {
                if (position < books.size()) {
                    ((ItemHolder) holder).bindBook(books.get(position));

                } else {
                    // With 2 books and 3 collections, position 3 gives index 1, which is the
                    // second collection.
                    int index = position - books.size();
                    ((ItemHolder) holder).bindPack(packs.get(index));
                }
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(inflater.inflate(R.layout.redeem_success_item, parent, false));
        }

        private class ItemHolder extends ViewHolder {

            private final TextView titleView;
            private final TextView descriptionView;
            private final TextView expiryView;
            private final ImageView thumbnailView;
            private final float cornerRadius;

            public ItemHolder(View view) {
                super(view);

                titleView = (TextView) view.findViewById(R.id.redeem_success_title);
                descriptionView = (TextView) view.findViewById(R.id.redeem_success_description);
                expiryView = (TextView) view.findViewById(R.id.redeem_success_expiry);
                thumbnailView = (ImageView) view.findViewById(R.id.redeem_success_thumbnail);
                cornerRadius = DensityConverter.dpToPx(view.getContext(), 4);
            }

            /**
             * Runs again on every bind, replacing the movement method and touch listener on a
             * recycled holder.
             */
            @SuppressLint("ClickableViewAccessibility")
            private void setupDescription() {
                descriptionView.setMovementMethod(new ScrollingMovementMethod());
                // Asks the RecyclerView not to intercept, so dragging scrolls the description
                // instead of the list. Returning false lets the text view still handle the touch
                // itself.
                descriptionView.setOnTouchListener((v, event) -> {
                    if (recyclerView != null) {
                        recyclerView.requestDisallowInterceptTouchEvent(true);
                    }

                    return false;
                });
            }

            private void bindExpiry(Context context) {
                // A null or empty date hides the expiry row; otherwise the row is shown with the
                // formatted date.
                if (TextUtils.isEmpty(expiryDate)) {
                    expiryView.setVisibility(View.GONE);
                } else {
                    expiryView.setVisibility(View.VISIBLE);
                    expiryView.setText(context.getString(R.string.expires_date, expiryDate));
                }
            }

            public void bindBook(Book book) {
                Context context = itemView.getContext();
                titleView.setText(book.getTitle());
                descriptionView.setText(book.getDescription());
                bindExpiry(context);
                setupDescription();
                // Books get a rounded-corner thumbnail using the 4dp radius computed in the
                // constructor, while collections use the plain placeholder load.
                Baskia.loadUrlTransformed(context, thumbnailView, book.getThumbnailUrl(), new Baskia.RoundRectTransform(cornerRadius), R.drawable.thumbnail_placeholder);
            }

            public void bindPack(BookCollection pack) {
                Context context = itemView.getContext();
                titleView.setText(pack.getTitle());
                descriptionView.setText(pack.getDescription());
                bindExpiry(context);
                setupDescription();
                Baskia.loadUrlWithPlaceholder(context, thumbnailView, pack.getThumbnailUrl(), R.drawable.thumbnail_placeholder);
            }
        }

    }

    private String formatExpiryDate(String expiryDate) {
        // A value of ten or more characters is treated as starting with a year-month-day date, and
        // those first ten characters are reformatted as day, short month name and year. A null,
        // empty or shorter value is returned unchanged.
        if (!TextUtils.isEmpty(expiryDate) && expiryDate.length() >= 10) {
            return DateUtils.convertDateFormat(expiryDate.substring(0, 10), "yyyy-MM-dd", "dd MMM yyyy");
        }

        return expiryDate;
    }
}
