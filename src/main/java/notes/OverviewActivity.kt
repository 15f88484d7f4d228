package notes

import android.app.Activity
import android.os.Bundle
import android.widget.GridView
import app.viewer.state.MediaStates
import com.fenvezo.wrapper.EventBus

/**
 * The page overview the reading screen opens on a pinch out (string zoomOutActivity): a grid of
 * the book's thumbnails, scrolled to extra "page". Choosing a page jumps the reading screen there.
 */
class OverviewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val current = intent.getIntExtra("page", 0)
        val adapter = ThumbnailAdapter(this)
        val grid = GridView(this).apply {
            numColumns = GridView.AUTO_FIT
            columnWidth = (120 * resources.displayMetrics.density).toInt()
            stretchMode = GridView.STRETCH_COLUMN_WIDTH
            this.adapter = adapter
            setOnItemClickListener { _, _, position, _ ->
                EventBus.post(MediaStates.PageRangeState(adapter.getPageAt(position), current))
                finish()
            }
        }
        setContentView(grid)
        grid.setSelection(current)
    }
}
