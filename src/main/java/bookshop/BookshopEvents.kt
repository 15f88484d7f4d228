package bookshop

import com.cyvenex.data.bookshop.model.BookshopProduct

/** Bus events of the bookshop. */
class BookshopEvents {
    /** A bookshop product was opened; [purchase] asks to start buying it at once. */
    class ProductOpened(val product: BookshopProduct?, val purchase: Boolean)
}
