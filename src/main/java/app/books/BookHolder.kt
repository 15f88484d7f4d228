/*
 * Wraps a book id string in a nested holder class with no other members.
 */
package app.books

class BookHolder {
    class BookIdHolder(val bookId:String)
}
