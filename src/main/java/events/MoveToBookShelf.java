/*
 * A holder that cannot be instantiated, for one immutable event class whose two public final
 * fields are set once in its constructor.
 */
package events;

import com.cyvenex.data.bookshop.model.BookshopProduct;

/**
 * Bus events that move a bookshop product onto the shelf.
 */
public final class MoveToBookShelf {

  /**
   * Private, so the holder itself is never instantiated.
   */
  private MoveToBookShelf() {
  }

  /**
   * Selects a product; purchase is true when the selection should go on to buy it in the app.
   */
  public static final class Select {
    public final BookshopProduct product;
    public final boolean purchase;

    public Select(BookshopProduct product, boolean purchase) {
      this.product = product;
      this.purchase = purchase;
    }
  }
}
