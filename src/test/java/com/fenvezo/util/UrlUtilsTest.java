/*
 * Checks three URL helpers. A space is percent-encoded and a non-URL gives null; the file name is
 * the last path segment without the query; the root domain keeps two host labels.
 */
package com.fenvezo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class UrlUtilsTest {
  @Test
  public void normalizeUrlQuotesIllegalCharactersAndRejectsNonUrls() {
    assertEquals("https://cdn.example.com/books/a%20b.zip?sig=1",
        UrlUtils.normalizeUrl("https://cdn.example.com/books/a b.zip?sig=1"));
    assertNull(UrlUtils.normalizeUrl("not a url"));
  }

  @Test
  public void fileNameIsTheLastSegmentOfTheUrlsPathOrOfAnUnparsableString() {
    assertEquals("book.zip", UrlUtils.getFileNameFromUrl("https://cdn.example.com/books/b1/book.zip?sig=x"));
    assertEquals("book.zip", UrlUtils.getFileNameFromUrl("dir/book.zip"));
  }

  @Test
  public void rootDomainKeepsTheLastTwoLabels() {
    assertEquals("example.com", UrlUtils.INSTANCE.getRootDomain("https://a.b.example.com/x"));
    // A single-label host comes back whole, with its port dropped.
    assertEquals("localhost", UrlUtils.INSTANCE.getRootDomain("http://localhost:8080/"));
  }
}
