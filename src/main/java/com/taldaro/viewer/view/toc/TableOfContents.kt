/*
 * Parses the toc file once, when the object is built, into Entry objects kept in tableOfContents.
 * load resolves the path through DrmFileTypes.extensionFor. It returns an empty list when the
 * file, the toc element or its entry array is missing, and it drops entries whose page is absent
 * or not an integer. Entry turns its 1-based page into a 0-based index, so page 3 with
 * beginningPageNum 1 is labelled 3.
 */
package com.taldaro.viewer.view.toc

import android.content.Context
import app.xml.XmlLoader
import com.taldaro.viewer.BookConfig
import com.taldaro.viewer.drm.DrmFileTypes
import com.taldaro.viewer.util.AppConstants
import oxford.learners.bookshelf.R
import java.io.File

/**
 * The book's table of contents, read from its info/toc.xml:
 * `<toc><entry page="2" title="..." descriptor="..."/>...</toc>`, `page` being the 1-based page
 * number. A book without the file has an empty table.
 */
class TableOfContents {

    /** One line of the table: the page it opens (1-based), its title and a short description. */
    class Entry(val pageIndex: Int, val title: String, val descriptor: String) {
        /** The printed page number, counted from the book's first printed page. */
        fun label(context: Context): String =
            context.getString(R.string.toc_page_label, pageIndex - 1 + BookConfig.beginningPageNum)

        /** The page's thumbnail file in the book's thumbnail/ folder. */
        fun thumbnailPath(): String = AppConstants.getThumbnailName(pageIndex - 1) ?: ""
    }

    /**
     * Initialised during construction, so the file is read on the constructing thread.
     */
    val tableOfContents: List<Entry> = load()

    private fun load(): List<Entry> {
        val file = DrmFileTypes.extensionFor(AppConstants.rootDir + "info" + File.separator + "toc.xml")
        if (!File(file).isFile) return emptyList()
        val toc = XmlLoader().parseFile(file)?.getChildObject("toc") ?: return emptyList()
        return (toc.getChildArray("entry") ?: return emptyList()).mapNotNull { item ->
            val page = item.getValue("page")?.toIntOrNull() ?: return@mapNotNull null
            Entry(page, item.getValue("title") ?: "", item.getValue("descriptor") ?: "")
        }
    }
}
