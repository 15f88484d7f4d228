/*
 * Tests of the bookshop against a local server and a billing client whose purchases the tests set.
 * reset() and stop() clear the process-wide EventBus, the billing state and the cached database
 * around every test. openShop signs in, builds the home screen, opens the shop from the drawer,
 * and waits until the server's rows load. The helpers read visible texts by view id, pick
 * categories from the drop-down popup, and tap a card's detail action. Outcomes are read from
 * toasts, the server's registered products, the billing client's consumed tokens and the shelf.
 */
package com.taldaro.olb.bookshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.db.lastpage.BookEntity;
import app.network.LocalBackend;
import com.android.billingclient.api.BillingClient;
import com.fenvezo.wrapper.EventBus;
import com.taldaro.downloader.DownloadService;
import com.taldaro.downloader.DownloadStatus;
import com.taldaro.olb.AccountBackend;
import com.taldaro.olb.bookshelf.adapter.holder.AbsBookHolder;
import com.taldaro.olb.ContainerActivity;
import com.taldaro.olb.bookshelf.BookshelfFragment;
import com.taldaro.room.dao.BookDao;
import database.UserAccount;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import oxford.learners.bookshelf.R;

/**
 * The bookshop reached from the drawer, signed in against the local server, whose catalogue
 * (bookshop.json) holds the free sample book and two paid books; billing is the unpaid stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BookshopTest {
  /**
   * The title the tests expect in category group 1, child 1, shown as "Readers > Level 2".
   */
  private static final String LEVEL_2_BOOK = "The Lighthouse Keeper";
  private AccountBackend backend;
  private ActivityController<ContainerActivity> controller;
  /**
   * Set only by the free-download test; stop() destroys it when present.
   */
  private ServiceController<DownloadService> service;
  /**
   * Set by openShop; shopView and the helpers read fragments through it.
   */
  private ContainerActivity activity;

  @Before
  public void reset() throws Exception {
    // Earlier test classes may leave shelves and download services of their own Application on
    // the process-wide bus, where they would answer this test's download too.
    for (Object o : new ArrayList<>(EventBus.getRegistered())) EventBus.unregister(o);
    // Clears the billing client's set purchase and consumed tokens, so each test starts with none.
    BillingClient.reset();
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
  }

  @After
  public void stop() throws Exception {
    // The activity's navigator and the service stay on the process-wide bus until destroyed.
    if (controller != null) controller.pause().stop().destroy();
    if (service != null) service.destroy();
    if (backend != null) backend.close();
    BillingClient.reset();
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
  }

  /** Signs in on the given server, starts the home screen and opens the bookshop from the drawer. */
  private View openShop(AccountBackend server) throws Exception {
    // Kept in the field, so stop() closes this server even if a later step fails.
    backend = server;
    backend.signIn();
    // Stores the server's user id directly, as the shop's requests expect a signed-in user.
    UserAccount.setUserId(backend.app, "local-user-1");
    controller = Robolectric.buildActivity(ContainerActivity.class, new Intent()).setup();
    activity = controller.get();
    // The drawer's checked entry is shared by its instances (an earlier test's may still be the
    // bookshop, which a click would not change): the bookshelf entry first.
    activity.findViewById(R.id.menu_bookshelf).performClick();
    activity.findViewById(R.id.menu_bookshop).performClick();
    // The "New" row title appears only after the server's featured rows have loaded into the shop.
    AccountBackend.waitFor(() -> texts(shopView(), R.id.groupTitle).contains("New"));
    // The message names the fragment actually shown, so a failure shows where the drawer led.
    assertNotNull("the bookshop is shown: " + activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container), shopView());
    return shopView();
  }

  private View shopView() {
    Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    // Gives null when the container holds another fragment or the shop's view is not yet created;
    // texts() returns an empty list for null.
    return f instanceof BookshopFragment ? f.getView() : null;
  }

  /** Texts of the shown views with this id under root, in layout order. */
  private static List<String> texts(View root, int id) {
    List<String> out = new ArrayList<>();
    // A hidden or invisible view skips its whole subtree, so a list the shop has hidden yields no
    // texts.
    if (root == null || root.getVisibility() != View.VISIBLE) return out;
    // Matches the id on any TextView at any depth. Texts are added parent first, then children in
    // order.
    if (root.getId() == id && root instanceof TextView) out.add(((TextView) root).getText().toString());
    if (root instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) root;
      for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i), id));
    }
    return out;
  }

  private static List<String> gridTitles(View shop) {
    return texts(shop.findViewById(R.id.secondaryList), R.id.productTitle);
  }

  /** Picks group/child in the category drop-down (group 0 is "all categories"). */
  private void chooseCategory(View shop, int group, int child) throws Exception {
    shop.findViewById(R.id.categoryButton).performClick();
    ExpandableListView list = (ExpandableListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    // The group must be expanded before its children have flat positions. With only group 1
    // expanded, child 1 of group 1 sits at flat position 3: group 0, group 1, child 0, child 1.
    list.expandGroup(group);
    int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
    // A throwaway view and id 0 are passed; the click is resolved by the flat position.
    list.performItemClick(new View(activity), position, 0);
    // Returns once the chosen category's grid shows at least one title.
    AccountBackend.waitFor(() -> !gridTitles(shop).isEmpty());
  }

  /** Taps the first card of the grid and the detail dialog's action button. */
  private void tapFirstCardAction(View shop) throws Exception {
    RecyclerView grid = shop.findViewById(R.id.secondaryList);
    grid.findViewHolderForAdapterPosition(0).itemView.performClick();
    // Runs the posted work that shows the detail dialog, so the fragment is found by its tag.
    shadowOf(Looper.getMainLooper()).idle();
    Fragment detail = activity.getSupportFragmentManager().findFragmentByTag("bookshopProductDetail");
    assertNotNull("the product detail dialog is shown", detail);
    detail.getView().findViewById(R.id.actionButton).performClick();
  }

  private String waitForToast() throws Exception {
    // Waits for any toast, then returns the text of the latest one.
    AccountBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
    return ShadowToast.getTextOfLatestToast();
  }

  @Test
  @Config(qualifiers = "h640dp") // both rows laid out below the home screen's header
  public void theShopShowsTheServersFeaturedRowsAndACategorysBooks() throws Exception {
    View shop = openShop(AccountBackend.start());
    // The shop's main list must show exactly these two rows, in this order.
    assertEquals(List.of("Featured", "New"), texts(shop.findViewById(R.id.listView), R.id.groupTitle));

    // Group 1, child 1 is the Readers > Level 2 category.
    chooseCategory(shop, 1, 1);

    assertEquals(List.of(LEVEL_2_BOOK), gridTitles(shop));
    assertEquals("Readers > Level 2", ((TextView) shop.findViewById(R.id.titleText)).getText().toString());
    // Choosing a category hides the main list in favour of the grid.
    assertEquals(View.GONE, shop.findViewById(R.id.listView).getVisibility());
  }

  @Test
  public void searchFiltersByTitleFromThreeCharactersAndFewerShowTheWholeShop() throws Exception {
    View shop = openShop(AccountBackend.start());
    shop.findViewById(R.id.searchOpenButton).performClick();
    EditText input = shop.findViewById(R.id.searchInput);

    // Three characters start a title search; "Lig" matches both titles that contain it, in the
    // order asserted below.
    input.setText("Lig");
    AccountBackend.waitFor(() -> gridTitles(shop).size() == 2);
    assertEquals(List.of(LEVEL_2_BOOK, "Lights over the Harbour"), gridTitles(shop));
    assertEquals(View.GONE, shop.findViewById(R.id.listView).getVisibility());

    // Two characters return to the whole shop: the main list shows and the results layout hides.
    // No wait is needed, only an idle.
    input.setText("Li");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, shop.findViewById(R.id.listView).getVisibility());
    assertEquals(View.GONE, shop.findViewById(R.id.contentLayout).getVisibility());
  }

  @Test
  public void backInTheSearchFieldReturnsToTheWholeShopAndThenIsLeftToTheScreen() throws Exception {
    View shop = openShop(AccountBackend.start());
    shop.findViewById(R.id.searchOpenButton).performClick();
    EditText input = shop.findViewById(R.id.searchInput);
    input.setText("Lig");
    AccountBackend.waitFor(() -> gridTitles(shop).size() == 2);

    // The first back clears the search and is consumed; the second is not consumed, which leaves
    // it to the screen.
    assertTrue(pressBack(input));
    assertEquals(View.VISIBLE, shop.findViewById(R.id.listView).getVisibility());
    assertEquals(View.GONE, shop.findViewById(R.id.contentLayout).getVisibility());
    assertEquals("", input.getText().toString());
    assertFalse(pressBack(input));
  }

  /** Back as the focused search field gets it; true when the shop consumed it. */
  private static boolean pressBack(View focused) {
    boolean down = focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    boolean up = focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    shadowOf(Looper.getMainLooper()).idle();
    // Counts as consumed if the field handled either the down or the up event.
    return down || up;
  }

  @Test
  public void aFreeBooksDetailDownloadsItThroughTheShelf() throws Exception {
    // The server is started before openShop, so free space and Wi-Fi are set on its application
    // before the shop loads.
    AccountBackend server = AccountBackend.start();
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 20, 1 << 20);
    ConnectivityManager cm = server.app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    View shop = openShop(server);
    // The download service is created after the shop opens and before the tap that starts the
    // download.
    service = Robolectric.buildService(DownloadService.class).create();
    // Group 1, child 0 holds only the free sample book.
    chooseCategory(shop, 1, 0);
    assertEquals(List.of("A Sample Reader"), gridTitles(shop));

    tapFirstCardAction(shop);

    AccountBackend.waitFor(() -> {
      // The row is null until the shelf inserts the book, so it is checked before its status.
      BookEntity row = BookDao.create(backend.app).getBook("SAMPLE001");
      return row != null && row.getDownloadStatus() == DownloadStatus.STATUS_COMPLETE;
    });
    assertEquals(DownloadStatus.STATUS_COMPLETE, BookDao.create(backend.app).getBook("SAMPLE001").getDownloadStatus());
    // After the download, the container shows the bookshelf in place of the shop.
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BookshelfFragment);
  }

  @Test
  public void buyingAPaidBookFromTheUnpaidStoreReportsItUnavailableAndRegistersNothing() throws Exception {
    View shop = openShop(AccountBackend.start());
    // No purchase is set on the billing client, so buying the Level 2 book cannot succeed.
    chooseCategory(shop, 1, 1);

    tapFirstCardAction(shop);

    assertEquals(backend.app.getString(R.string.bookshop_item_unavailable), waitForToast());
    assertTrue(backend.server.registeredProducts().isEmpty());
    assertTrue(BillingClient.getConsumedTokens().isEmpty());
  }

  @Test
  public void aPurchaseIsRegisteredOnTheServerThenConsumed() throws Exception {
    View shop = openShop(AccountBackend.start());
    chooseCategory(shop, 1, 1);
    // Makes the billing client return a purchase of shop002 with this token when the app buys it.
    BillingClient.setPurchase("shop002", "local-token-1");

    tapFirstCardAction(shop);

    assertEquals(backend.app.getString(R.string.bookshop_purchase_complete), waitForToast());
    // The server recorded its own product id for the book, then the app consumed the purchase
    // token.
    assertEquals(List.of("local-shop-product-2"), backend.server.registeredProducts());
    assertEquals(List.of("local-token-1"), BillingClient.getConsumedTokens());
    // The bought book stands on the shelf.
    activity.findViewById(R.id.menu_bookshelf).performClick();
    AccountBackend.waitFor(() -> shelfBooks().contains("SHOP002"));
    assertTrue(shelfBooks().toString(), shelfBooks().contains("SHOP002"));
  }

  /** The books the shelf's cloud tab shows, laid out tall enough for every row. */
  private List<String> shelfBooks() {
    View tab = activity.findViewById(R.id.cloud_tab);
    // The tab is null until the shelf is shown; an empty list is returned until then.
    RecyclerView list = tab == null ? null : tab.findViewById(R.id.recycler_view);
    List<String> ids = new ArrayList<>();
    if (list == null) return ids;
    // Same full-height layout as in BookshelfFlowTest, so every row becomes a child.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 20000);
    for (int i = 0; i < list.getChildCount(); i++) {
      RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
      if (holder instanceof AbsBookHolder && holder.itemView.hasOnClickListeners()) ids.add(((AbsBookHolder) holder).getBookId());
    }
    return ids;
  }

  @Test
  public void aPurchaseTheServerRefusesIsNotConsumed() throws Exception {
    // The book is bought on another device once the shop has loaded: the server answers 409.
    View shop = openShop(AccountBackend.start());
    chooseCategory(shop, 1, 1);
    // Registers the product directly with the user's id token, so the server already holds it when
    // the app registers the purchase.
    try (Response r = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:8480/ces/api/edu/user/register-product")
        .header("Authorization", "Bearer " + backend.signIn().getIdToken())
        .post(RequestBody.create("{\"license\":{\"productId\":\"local-shop-product-2\"}}", MediaType.get("application/json")))
        .build()).execute()) {
      // This first registration must succeed, so the later refusal comes from the duplicate alone.
      assertEquals(200, r.code());
    }
    BillingClient.setPurchase("shop002", "local-token-2");

    tapFirstCardAction(shop);

    // The failure toast is formatted with -102 as its argument.
    assertEquals(backend.app.getString(R.string.bookshop_purchase_failed, -102), waitForToast());
    // Only the direct registration is on the server; the app's attempt added nothing.
    assertEquals(List.of("local-shop-product-2"), backend.server.registeredProducts());
    // The refused purchase's token is not consumed.
    assertTrue(BillingClient.getConsumedTokens().isEmpty());
  }
}
