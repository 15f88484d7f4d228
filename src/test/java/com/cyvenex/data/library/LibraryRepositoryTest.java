/*
 * Checks that LibraryRepository serves its cached library once the server is gone. A NetworkOnly
 * fetch while the local back end runs both returns and stores the collections. After the server
 * closes and the in-memory cache is cleared, a NetworkOnly fetch must fail with IOException. A
 * CacheFirst fetch must still return the same collections read back from storage. The @After step
 * nulls the static database instances, so later tests open fresh ones with their own Application.
 */
package com.cyvenex.data.library;

import static app.network.LocalBackend.await;
import static app.network.LocalBackend.graph;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.network.LocalBackend;
import com.cyvenex.data.library.model.LibraryCollection;
import com.cyvenex.data.library.model.LibraryCollections;
import com.cyvenex.data.library.repository.LibraryRepository;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import model.result.FetchPolicy;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryRepositoryTest {
  /**
   * The same user id BookDownloadTest sets through UserAccount.
   */
  private static final String USER = "local-user-1";

  @Test
  public void withTheNetworkTheLibraryIsFetchedAndCachedWithoutItTheCachedOneIsServed() throws Exception {
    LibraryRepository library;
    LibraryCollections fetched;
    // Port 8480, the one the base_url resource names, which the library fetch reaches.
    try (LocalBackend backend = LocalBackend.start(8480)) {
      backend.signIn();
      library = graph("libraryRepositoryProvider");
      fetched = await((s, c) -> library.getLibraryCollections(USER, FetchPolicy.NetworkOnly.INSTANCE, c));
    }
    // At least one collection must come back, or the cache comparison below would prove nothing.
    assertFalse(ids(fetched).isEmpty());

    // The server is gone: the network fetch fails, the cache (read back from storage) still serves.
    library.clearCache();
    try {
      // The try-with-resources above has closed the server, so this network fetch has nothing to
      // reach.
      await((s, c) -> library.getLibraryCollections(USER, FetchPolicy.NetworkOnly.INSTANCE, c));
      fail("fetched without a server");
    } catch (Exception expected) {
      // The exception's text is the assertion message, so an unexpected type shows what was
      // thrown.
      assertTrue(expected.toString(), expected instanceof IOException);
    }
    LibraryCollections cached = await((s, c) -> library.getLibraryCollections(USER, FetchPolicy.CacheFirst.INSTANCE, c));
    // Comparing "id:count" entries checks both the collection ids and each collection's book
    // count, in order.
    assertEquals(ids(fetched), ids(cached));
  }

  /**
   * Runs even when the test fails, so leftover instances never reach later tests.
   */
  @After
  public void forgetLegacyDatabases() throws Exception {
    // The app's database and the legacy helpers it migrates from are cached for the process with
    // this test's Application; later tests get their own.
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
    LocalBackend.forget(com.taldaro.database.BookmarkDatabase.class, "instance");
    LocalBackend.forget(com.taldaro.database.LastPageDatabaseHelper.class, "instance");
  }

  /**
   * Turns each collection into "id:bookCount"; a collection "c1" with 3 books gives "c1:3", and
   * order is kept so a reordered list fails equality.
   */
  private static List<String> ids(LibraryCollections collections) {
    List<String> ids = new ArrayList<>();
    for (LibraryCollection collection : collections.getCollections()) {
      ids.add(collection.getId() + ":" + collection.getBooks().size());
    }
    return ids;
  }
}
