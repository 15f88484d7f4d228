/*
 * Builds assignments from small helpers and checks which ones AssignmentData.getAssignments
 * returns. Products linked under a non-pack assignment become assignments of their own when they
 * carry a type "bid" external id, and linked products without one are dropped. A pack is returned
 * as itself, without its linked products. An assignment without external ids is not returned,
 * though its linked products still are.
 */
package com.taldaro.ces.api.response.assignment;

import static org.junit.Assert.assertEquals;

import com.cyvenex.ces.scheme.response.data.ExternalId;
import com.cyvenex.ces.scheme.response.data.ProductId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;

/** Assignments from the CES assignment query: linked OLB products of non-pack assignments become assignments of their own. */
public class AssignmentDataTest {

  /**
   * A null type gives no external ids; otherwise there is one ExternalId of that id and type.
   */
  private static List<ExternalId> ids(String type, String id) {
    return type == null ? Collections.emptyList() : Collections.singletonList(new ExternalId(id, "elt_olb", type));
  }

  /**
   * A product whose external ids carry the given type, or none when the type is null.
   */
  private static ProductId product(String type, String id) {
    return new ProductId(id, id, "ELT", ids(type, id), null);
  }

  /**
   * An assignment whose product details list the given linked products.
   */
  private static Assignment assignment(String type, String id, ProductId... linked) {
    return new Assignment(null, null, new ProductDetails(null, Arrays.asList(linked)), ids(type, id));
  }

  @Test
  public void linkedBooksOfNonPacksAreAddedAndOnlyOlbProductsKept() {
    HashMap<String, Assignment> map = new HashMap<>();
    // Gives b1 itself and linked b2; "other" has no external id and is dropped.
    map.put("book", assignment("bid", "b1", product("bid", "b2"), product(null, "other")));
    // A pack: counted as one pack, and its linked b3 is not added.
    map.put("pack", assignment("pid", "p1", product("bid", "b3")));
    // n1 has no external ids and is not returned, but its linked b4 is; so the expected bids are
    // b1, b2 and b4.
    map.put("plain", assignment(null, "n1", product("bid", "b4")));

    List<String> bids = new ArrayList<>();
    int packs = 0;
    // The key list comes from the same map, so every assignment in it is looked up.
    for (Assignment a : new AssignmentData(map, new ArrayList<>(map.keySet()), 3).getAssignments()) {
      if (a.isPack()) packs++; else bids.add(a.getBid());
    }
    // HashMap order is not fixed, so bids are sorted before comparing.
    Collections.sort(bids);
    assertEquals(Arrays.asList("b1", "b2", "b4"), bids);
    assertEquals(1, packs);
  }
}
