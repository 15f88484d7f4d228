/*
 * Tells the user a book is not licensed and offers ways to get it: entering an access code, or
 * buying it. onCreate reads the book id, the e-commerce URL and the source flag from the intent,
 * then looks the book up to show its title and cover. isPurchasable decides whether the buy button
 * appears. When the screen was opened from My Books the button posts an in-app purchase event;
 * otherwise it opens the URL in a browser.
 */
package com.taldaro.oup.ces.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvezo.system.StoreLauncher;
import com.fenvezo.wrapper.Baskia;
import com.fenvezo.wrapper.EventBusRegistrar;
import com.taldaro.container.bookshop.data.BookshopStore;
import com.taldaro.oup.ces.CesNavigator;
import com.taldaro.oup.ces.data.product.Book;
import com.taldaro.oup.cms.BookCatalog;
import purchase.PurchaseEvents.InAppPurchaseEvent;
import tracking.ActivityTracker;

import oxford.learners.bookshelf.R;

public class UnlicensedActivity extends AppCompatActivity implements View.OnClickListener {
    private Book book;
    private BookshopStore store;
    private String eCommerceUrl;
    private boolean fromMyBooks;

    /**
     * The My Books path depends only on the store listing the book, and is false when there is no
     * store instance. The other path depends only on a non-empty URL. Example: fromMyBooks false
     * and eCommerceURL "" gives false, so the button is hidden.
     */
    private boolean isPurchasable(String bookId, String eCommerceUrl, boolean fromMyBooks) {
        if (fromMyBooks) {
            return store != null && store.isAvailable(bookId);
        } else {
            return !TextUtils.isEmpty(eCommerceUrl);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ces_close:
                finish();
                break;

            case R.id.ces_unlicensed_code:
                CesNavigator.openAccessCode(this);
                finish();
                break;

            case R.id.ces_unlicensed_in_app:
                if (fromMyBooks) {
                    // Uses the book object looked up in onCreate.
                    EventBusRegistrar.post(new InAppPurchaseEvent(book, false));
                } else {
                    StoreLauncher.openBrowser(this, eCommerceUrl);
                }
                // The screen closes after either purchase route.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ces_unlicensed);

        Intent intent = getIntent();
        String bookId = intent.getStringExtra("bid");
        book = BookCatalog.findBook(bookId);
        store = BookshopStore.getInstance();
        eCommerceUrl = intent.getStringExtra("eCommerceURL");
        fromMyBooks = intent.getBooleanExtra("fromMyBooks", false);

        ImageView cover = findViewById(R.id.ces_unlicensed_cover);
        TextView title = findViewById(R.id.ces_unlicensed_title);
        // The result of findBook is used directly, so the "bid" extra must name a book the catalog
        // knows.
        title.setText(book.title);

        // The buy button gets a listener only when it is shown, so its onClick case can run only
        // when a purchase route exists.
        if (isPurchasable(bookId, eCommerceUrl, fromMyBooks)) {
            ((Button) findViewById(R.id.ces_unlicensed_in_app)).
                    setText(fromMyBooks ? R.string.ces_unlicensed_by_in_app : R.string.ces_unlicensed_by_buy_online);
            com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.ces_unlicensed_in_app), this);
        } else {
            findViewById(R.id.ces_unlicensed_in_app).setVisibility(View.GONE);
        }

        // The cover is loaded from the catalog entry's thumbnail.
        Baskia.loadImage(this, cover, book.thumbnail);

        com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.ces_close), this);
        com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.ces_unlicensed_code), this);
        // Paired with the unregister call in onDestroy.
        ActivityTracker.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.unregister(this);
    }

}
