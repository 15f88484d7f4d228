package com.taldaro.olb.bookshelf;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvezo.system.UrlLauncher;
import com.fenvezo.wrapper.Baskia;
import com.fenvezo.wrapper.BusWrapper;
import com.taldaro.olb.RedeemCodeLauncher;
import com.taldaro.olb.bookshop.data.BookshopContent;
import com.taldaro.olb.cms.api.response.BookMetadata;
import com.taldaro.olb.io.BookDataLoader;

import events.MoveToBookShelf;
import oxford.learners.bookshelf.R;
import registry.ActivityRegistry;

public class UnlicensedActivity extends AppCompatActivity implements View.OnClickListener {
  private BookshopContent bookshopContent;
  private String eCommerceUrl;
  private boolean fromMyBooks;

  @Override
  @SuppressLint("NonConstantResourceId")
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ces_close:
        finish();
        break;

      case R.id.ces_unlicensed_code:
        RedeemCodeLauncher.launch(this);
        finish();
        break;

      case R.id.ces_unlicensed_in_app:
        // From my books, the purchase goes through the in-app bookshelf event. Otherwise the
        // e-commerce URL is opened instead.
        if (fromMyBooks) {
          BusWrapper.post(new MoveToBookShelf.Select(bookshopContent, true));
        } else {
          UrlLauncher.open(this, eCommerceUrl);
        }
        finish();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_unlicensed);

    Intent intent = getIntent();
    String bid = intent.getStringExtra("bid");

    BookDataLoader loader = BookDataLoader.INSTANCE;

    // Both loads use the same bid, and either may yield null. Title and cover then get null, and
    // null shop content hides the in-app button.
    BookMetadata bookMetadata = loader.loadMetadata(this, bid);
    bookshopContent = loader.loadBookshopContent(this, bid);
    eCommerceUrl = intent.getStringExtra("eCommerceURL");
    fromMyBooks = intent.getBooleanExtra("fromMyBooks", false);

    ImageView coverImage = findViewById(R.id.ces_unlicensed_cover);
    TextView title = findViewById(R.id.ces_unlicensed_title);
    title.setText(bookMetadata != null ? bookMetadata.title : null);

    // The in-app button is only wired when it can act. From my books it needs shop content;
    // otherwise it needs a non-empty e-commerce URL. When hidden, its id never reaches onClick.
    if (isPurchaseAvailable(eCommerceUrl, fromMyBooks)) {
      Button button = findViewById(R.id.ces_unlicensed_in_app);
      button.setText(
          fromMyBooks ? R.string.ces_unlicensed_by_in_app : R.string.ces_unlicensed_by_buy_online
      );
      com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.ces_unlicensed_in_app), this);
    } else {
      findViewById(R.id.ces_unlicensed_in_app).setVisibility(View.GONE);
    }

    Baskia.loadImage(
        this,
        coverImage,
        bookMetadata != null
            ? bookMetadata.thumbnailUrl
            : null
    );

    com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.ces_close), this);
    com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.ces_unlicensed_code), this);
    // Registered here and removed in onDestroy, so the registry only holds screens that still
    // exist.
    ActivityRegistry.register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ActivityRegistry.unregister(this);
  }

  private boolean isPurchaseAvailable(String eCommerceUrl, boolean fromMyBooks) {
    return fromMyBooks
        ? bookshopContent != null
        : !TextUtils.isEmpty(eCommerceUrl);
  }
}
