/*
 * Groups plain carrier objects for downloads into two nested families. DownloadStates holds
 * outcomes: an error code, a status for a book, progress for a book and a whole book entity.
 * DownloadRequests holds asks keyed by a book id or carrying a book entity. Each class only stores
 * its constructor arguments in public mutable fields, with no checks, so null ids or entities pass
 * through unchanged.
 */
package app.viewer.state;

import app.db.lastpage.BookEntity;

public class DownloadEvents {

    /**
     * Outcome carriers; receivers tell them apart by class, because BookEntityState and
     * BookEntityRequest have the same shape.
     */
    public static class DownloadStates {

        public static class DownloadError {

            public int errorCode;

            public DownloadError(int error) {
                this.errorCode = error;
            }

        }

        public static class DownloadStatus {

            public String bookId;
            public int status;

            public DownloadStatus(String bid, int status) {
                this.bookId = bid;
                this.status = status;
            }

        }

        public static class DownloadProgress {

            public String bookId;
            public long downloadedSize;
            public int progress;

            public DownloadProgress(String bid, long downloadedSize, int progress) {
                this.bookId = bid;
                this.downloadedSize = downloadedSize;
                this.progress = progress;
            }

        }

        public static class BookEntityState {

            public BookEntity book;

            public BookEntityState(BookEntity entity) {
                this.book = entity;
            }

        }

    }

    /**
     * Request carriers; BookRequest and BookDeleteRequest both hold only a book id, so the class
     * alone says which action is meant.
     */
    public static class DownloadRequests {

        public static class BookRequest {

            public String bookId;

            public BookRequest(String bid) {
                this.bookId = bid;
            }

        }

        public static class BookDeleteRequest {

            public String bookId;

            public BookDeleteRequest(String bid) {
                this.bookId = bid;
            }

        }

        public static class BookEntityRequest {

            public BookEntity book;

            public BookEntityRequest(BookEntity entity) {
                this.book = entity;
            }

        }

    }

}
