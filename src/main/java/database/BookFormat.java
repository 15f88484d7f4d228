/*
 * IntDef constants checked only by lint and the compiler, since source retention leaves no
 * annotation at run time.
 */
package database;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Content format of a book, told by its id prefix: 0 the default page book, 1 "EPUB", 2 "NTYPE".
 */
@IntDef({BookFormat.DEFAULT, BookFormat.EPUB, BookFormat.NTYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface BookFormat {
    int DEFAULT = 0;
    int EPUB = 1;
    int NTYPE = 2;
}
