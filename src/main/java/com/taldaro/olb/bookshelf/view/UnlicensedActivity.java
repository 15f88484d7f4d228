/*
 * Presents a book's title and cover with close, redeem and, when possible, purchase actions,
 * reading the book, shop product, e-commerce URL and a from-my-books flag from the activity's
 * BookshelfViewModel. Depending on the flag, the purchase button either posts a
 * MoveToBookShelf.Select event for the product or opens the URL in a browser. The activity is kept
 * in ActivityRegistry from onCreate to onDestroy.
 */
package com.taldaro.olb.bookshelf.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.system.IntentUtils;
import com.fenvezo.wrapper.Baskia;
import com.fenvezo.wrapper.EventBus;
import com.taldaro.olb.Navigator;
import com.cyvenex.data.bookshop.model.BookshopProduct;
import com.cyvenex.data.library.model.LibraryBook;
import dagger.hilt.android.AndroidEntryPoint;

import events.MoveToBookShelf;
import oxford.learners.bookshelf.R;
import registry.ActivityRegistry;

@AndroidEntryPoint
public class UnlicensedActivity extends Hilt_UnlicensedActivity implements View.OnClickListener {
  private BookshopProduct bookshopContent;
  private String eCommerceUrl;
  private boolean fromMyBooks;

  @Override
  @SuppressLint("NonConstantResourceId")
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ces_close:
        finish();
        break;

      // Opens the redeem screen via Navigator, then finishes this one.
      case R.id.ces_unlicensed_code:
        Navigator.openRedeem(this);
        finish();
        break;

      case R.id.ces_unlicensed_in_app:
        // The click listener on this button is set only when isPurchaseAvailable passed, so in the
        // my-books case bookshopContent was non-null and otherwise eCommerceUrl was non-empty.
        if (fromMyBooks) {
          EventBus.post(new MoveToBookShelf.Select(bookshopContent, true));
        } else {
          IntentUtils.openWebPage(this, eCommerceUrl);
        }
        finish();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_unlicensed);

    BookshelfViewModel viewModel = new ViewModelProvider(this).get(BookshelfViewModel.class);

    LibraryBook bookMetadata = viewModel.getBook().getValue();
    bookshopContent = viewModel.getProduct();
    eCommerceUrl = viewModel.getECommerceUrl();
    fromMyBooks = viewModel.getFromMyBooks();

    ImageView coverImage = findViewById(R.id.ces_unlicensed_cover);
    TextView title = findViewById(R.id.ces_unlicensed_title);
    // With no book in the view model, the title is set to null and the cover URL passed below is
    // null too.
    title.setText(bookMetadata != null ? bookMetadata.getTitle() : null);

    if (isPurchaseAvailable(eCommerceUrl, fromMyBooks)) {
      Button button = findViewById(R.id.ces_unlicensed_in_app);
      button.setText(
          fromMyBooks ? R.string.ces_unlicensed_by_in_app : R.string.ces_unlicensed_by_buy_online
      );
      findViewById(R.id.ces_unlicensed_in_app).setOnClickListener(this);
    } else {
      findViewById(R.id.ces_unlicensed_in_app).setVisibility(View.GONE);
    }

    Baskia.loadUrl(
        this,
        coverImage,
        bookMetadata != null
            ? bookMetadata.getThumbnailUrl()
            : null
    );

    findViewById(R.id.ces_close).setOnClickListener(this);
    findViewById(R.id.ces_unlicensed_code).setOnClickListener(this);
    ActivityRegistry.register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ActivityRegistry.unregister(this);
  }

  private boolean isPurchaseAvailable(String eCommerceUrl, boolean fromMyBooks) {
    // The flag picks which source must exist: with fromMyBooks true, a null product hides the
    // button even if a URL is set; with it false, a null or empty URL hides it whatever the
    // product.
    return fromMyBooks
        ? bookshopContent != null
        : !TextUtils.isEmpty(eCommerceUrl);
  }
}
