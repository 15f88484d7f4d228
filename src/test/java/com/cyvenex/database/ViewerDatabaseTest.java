/*
 * Stores one row in each of ViewerDatabase's tables through the DAOs its module provides, then
 * reads it back. Submit counts keep one row per user, product and exercise, so a repeat insert
 * replaces the earlier one. Answers keep every submission. Reveal statements can be found by user
 * and deleted as a list. Every provide call hands out a DAO of the same database instance.
 */
package com.cyvenex.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.db.entity.ExerciseAnswerEntity;
import app.db.entity.ExerciseSubmitCountEntity;
import app.db.entity.RevealStatementEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewerDatabaseTest {
  @Test
  public void eachTableStoresAndReadsBackThroughItsDao() {
    ViewerDatabaseModule module = new ViewerDatabaseModule();
    // One database serves every DAO call below; it is closed at the end.
    ViewerDatabase db = module.provideViewerDatabase(RuntimeEnvironment.getApplication());

    // One submit count per user, product and exercise: a second insert replaces the first.
    module.provideLibraryDao(db).insertSubmitCount(new ExerciseSubmitCountEntity("u1", "p1", "e1", 1));
    // Same user, product and exercise as the row above, with count 2, so it replaces that row.
    module.provideLibraryDao(db).insertSubmitCount(new ExerciseSubmitCountEntity("u1", "p1", "e1", 2));
    // The replacing row's count is read back.
    assertEquals(2, module.provideLibraryDao(db).getSubmitCount("u1", "p1", "e1").getSubmitCount());
    // Only one row remains for u1 and p1 after the replacement.
    assertEquals(1, module.provideLibraryDao(db).getSubmitCounts("u1", "p1").size());
    // A user with no row gives null rather than an empty entity.
    assertNull(module.provideLibraryDao(db).getSubmitCount("u2", "p1", "e1"));

    // Answers are history: submissions at two timestamps are both kept, for their user only.
    module.provideBookDao(db).insertAnswer(new ExerciseAnswerEntity("u1", 10L, "p1", "e1", 0, 3, "o", "a", "[1]"));
    // Differs from the first answer only in timestamp, score and the last field, and both rows
    // stay.
    module.provideBookDao(db).insertAnswer(new ExerciseAnswerEntity("u1", 20L, "p1", "e1", 0, 5, "o", "a", "[2]"));
    assertEquals(2, module.provideBookDao(db).getAnswersForUser("u1").size());
    // Answers of one user are never returned for another.
    assertTrue(module.provideBookDao(db).getAnswersForUser("u2").isEmpty());

    RevealStatementEntity reveal = new RevealStatementEntity("u1", 30L, "p1", "e1", 1, "o", "a");
    module.provideAlbeVioDao(db).insert(reveal);
    // The row found by user id equals the entity that was inserted.
    assertEquals(reveal, module.provideAlbeVioDao(db).findByUserId("u1").get(0));
    // deleteAll takes the rows just found, so all of u1's reveal statements go.
    module.provideAlbeVioDao(db).deleteAll(module.provideAlbeVioDao(db).findByUserId("u1"));
    assertTrue(module.provideAlbeVioDao(db).findByUserId("u1").isEmpty());
    db.close();
  }
}
