/*
 * Checks that opening OLBDatabase through its module copies game rows saved in the legacy
 * GameStore. It then checks that the GameAssetDao's update, insert and per-book delete act only on
 * the rows they name. Queries are by asset type, so a type with no rows gives an empty list.
 */
package com.cyvenex.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static java.util.Collections.singletonList;

import android.app.Application;
import app.db.entity.GameAssetEntity;
import com.cyvenex.database.dao.GameAssetDao;
import com.taldaro.database.GameStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OlbDatabaseTest {
  @Test
  public void firstOpenCopiesLegacyGamesThenAssetsUpdateAndDeletePerBook() {
    Application app = RuntimeEnvironment.getApplication();
    // Saved before the database is first opened, so the copy on open finds it.
    GameStore.getInstance(app).save("b1", "engine", "g1", 3);

    OlbDatabaseModule module = new OlbDatabaseModule();
    OLBDatabase db = module.provideOlbDatabase(app);
    GameAssetDao dao = module.provideBookDao(db);
    // The copied row keeps every value, including version 3.
    assertEquals(singletonList(new GameAssetEntity("b1", "engine", "g1", 3)), dao.get("engine"));

    // Version 3 becomes 4 for game g1 only.
    dao.updateGameVersion("engine", "g1", 4);
    dao.insert(new GameAssetEntity("b2", "engine", "g2", 1));
    assertEquals(4, dao.get("engine").get(0).getVersion());
    // Removes b1's row and leaves b2's.
    dao.deleteByBookId("b1");
    assertEquals(singletonList(new GameAssetEntity("b2", "engine", "g2", 1)), dao.get("engine"));
    // No rows were ever saved with the "content" type.
    assertTrue(dao.get("content").isEmpty());
    db.close();
  }
}
