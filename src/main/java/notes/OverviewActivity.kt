/*
 * Reads the starting page from the intent and fills a grid from ThumbnailAdapter. It refilters
 * that adapter when the radio choice changes, and on a tap it posts a PageRangeState on EventBus
 * and closes.
 */
package notes

import android.app.Activity
import android.os.Bundle
import android.widget.GridView
import android.widget.RadioGroup
import app.viewer.state.MediaStates
import com.fenvezo.wrapper.EventBus
import oxford.learners.bookshelf.R

/**
 * The page overview the reading screen opens on a pinch out (string zoomOutActivity): a grid of
 * the book's thumbnails, scrolled to extra "page", above which the filter picks all pages, the
 * bookmarked pages or the pages with notes. Choosing a page jumps the reading screen there.
 */
class OverviewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val current = intent.getIntExtra("page", 0)
        val adapter = ThumbnailAdapter(this)
        setContentView(R.layout.activity_overview)
        // Inside apply, the unqualified adapter is the local ThumbnailAdapter, because locals take
        // priority over the grid's own property.
        val grid = findViewById<GridView>(R.id.overview_grid).apply {
            this.adapter = adapter
            // PageRangeState gets the tapped page first and the page the overview opened on
            // second.
            setOnItemClickListener { _, _, position, _ ->
                EventBus.post(MediaStates.PageRangeState(adapter.getPageAt(position), current))
                finish()
            }
        }
        findViewById<RadioGroup>(R.id.overview_filter).setOnCheckedChangeListener { _, checkedId ->
            adapter.setFilter(
                when (checkedId) {
                    R.id.overview_bookmarks -> NoteType.BOOKMARK
                    R.id.overview_notes -> NoteType.NOTE
                    else -> NoteType.NONE
                }
            )
            // Makes the grid re-read the adapter after its filter changes.
            adapter.notifyDataSetChanged()
        }
        // The page number from the intent is used directly as the grid position.
        grid.setSelection(current)
    }
}
