/*
 * Acts as a namespace: the private constructor blocks instances, and Refresh carries no data.
 */
package bookshelf;

/**
 * Bus events for the bookshelf.
 */
public final class BookshelfEvent {

  private BookshelfEvent() {
  }

  /**
   * Asks the bookshelf to reload its collections, for example after a code granted new books.
   */
  public static final class Refresh {
  }
}
