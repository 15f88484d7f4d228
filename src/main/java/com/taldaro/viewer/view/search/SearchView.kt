/*
 * A popup searches the book's text or notes and looks words up in an online dictionary, showing
 * either a result list or a WebView depending on the checked tab. attach must run before anything
 * else: it binds the popup and sets up the input field, list, WebView and tab listeners, and until
 * then the lateinit fields are unset. Every text change stores the text in query and reruns the
 * search for the current mode. The editor's search action loads the word only in dictionary mode.
 * Tapping a result posts a page-range event and closes the popup.
 */
package com.taldaro.viewer.view.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView.OnItemClickListener
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.annotation.IdRes

import com.fenvezo.widget.listener.SimpleTextWatcher
import com.fenvezo.wrapper.EventBus
import oxford.learners.bookshelf.R
import com.taldaro.view.AlignedPopupView
import com.taldaro.viewer.dictionary.Dictionary
import com.taldaro.viewer.dictionary.DictionaryActivity
import com.taldaro.viewer.util.PageLayout
import app.viewer.state.MediaStates.PageRangeState
import app.tracking.EventTracker
import util.KeyboardUtils
import device.DeviceUtils.isPortrait
import device.DeviceUtils.isTablet
import drm.DrmSupport.isOnline

class SearchView(context: Context?, attrs: AttributeSet?) : AlignedPopupView(context, attrs), CompoundButton.OnCheckedChangeListener {

    /**
     * Registered while attached and removed on detach; on tablets updateLayoutMargins also removes
     * it once it has set fixed margins.
     */
    private val layoutListener = AlignListener(context)
    private lateinit var submit: EditText
    private lateinit var searchProvider: SearchProvider
    private lateinit var searchAdapter: SearchResultAdapter
    private lateinit var listView: ListView
    private lateinit var dictionaryView: WebView
    private lateinit var dictionaryFullscreen: Button
    /**
     * Last word actually sent to the WebView; showDictionary compares query against it to avoid
     * reloading the same page.
     */
    private var lastQuery: String? = null

    // 102 shows the dictionary; 100 and 101 list search results
    private var mode = 102
    /**
     * Holds the last non-empty text typed, because the watcher skips empty text; clearing the
     * field leaves the old query in place for later searches and lookups.
     */
    private var query: String = ""

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only once attach has run, since submit is lateinit.
        if (::submit.isInitialized) KeyboardUtils.hideKeyboard(context, submit)
    }

    /**
     * Only the newly checked button acts; the callback for the button being unchecked is ignored,
     * so each tab switch logs progress once, with the mode already updated.
     */
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (checked) {
            if (button.id == R.id.search_tab_dictionary) {
                showDictionary()
            } else {
                applyMode(button.id)
            }
            EventTracker.logProgress(mode)
        }
    }

    fun attach(aligner: View, aligned: Int) {
        bind(aligner, aligned, R.id.search_container)
        open(aligned)
        layoutListener.setWrapper(wrapper)
        layoutListener.setAligned(aligned)
        val inputSearch = findViewById<EditText>(R.id.search_submit)
        inputSearch.privateImeOptions = "defaultInputmode=english;"
        // Handles the IME search action or a hardware Enter key-down; event is null for plain IME
        // actions, hence the safe call. Other actions also return true, so the listener consumes
        // them.
        inputSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (102 == mode) {
                    // Falls back to the field's current text when no non-empty change has been
                    // recorded in query yet.
                    if (query.isEmpty() && submit.text.isNotEmpty()) {
                        query = submit.text.toString()
                    } // If query is empty, fetch query directly
                    loadWord(query)
                }
                return@setOnEditorActionListener KeyboardUtils.hideKeyboard(context, submit)
            }
            true
        }
        // submit is read by the listener above only when an action fires, which happens after this
        // assignment.
        submit = inputSearch
        submit.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) query = s.toString()
                // searchProvider and searchAdapter are created just below; this relies on no text
                // change firing before they are set.
                searchAdapter.setResults(searchProvider.search(mode, query))
                searchAdapter.notifyDataSetChanged()
            }
        })
        searchProvider = SearchProvider(context)
        searchAdapter = SearchResultAdapter(context)
        listView = findViewById<ListView>(R.id.search_list)
        listView.adapter = searchAdapter
        listView.onItemClickListener = OnItemClickListener { _, _, position, _ ->
            val searchResult = searchAdapter.getItem(position)
            // The target page and the current page are posted together so the receiver gets both
            // ends of the jump.
            val targetPage = searchResult.pageIndex
            val currentPageIndex = PageLayout.getInstance().currentPage
            EventBus.post(PageRangeState(targetPage, currentPageIndex))
            close(false)
            EventTracker.logProgress(mode)
        }

        initDictionaryView()

        // Update layout margins
        if (isTablet(context)) {
            updateLayoutMargins(aligner)
        }

        // Register event listener
        findViewById<RadioButton>(R.id.search_tab_text).setOnCheckedChangeListener(this@SearchView)
        findViewById<RadioButton>(R.id.search_tab_notes).setOnCheckedChangeListener(this@SearchView)
        findViewById<RadioButton>(R.id.search_tab_dictionary).setOnCheckedChangeListener(this@SearchView)
    }

    /**
     * An id other than the two search tabs leaves mode unchanged but still hides the dictionary
     * views and reruns the search.
     */
    private fun applyMode(@IdRes id: Int) {
        if (id == R.id.search_tab_text) {
            mode = 100
        } else if (id == R.id.search_tab_notes) {
            mode = 101
        }
        dictionaryFullscreen.visibility = View.GONE
        dictionaryView.visibility = View.GONE
        listView.visibility = View.VISIBLE
        searchAdapter.setResults(searchProvider.search(mode, query))
        searchAdapter.notifyDataSetChanged()
    }

    /**
     * A new non-empty query starts a load, and onPageFinished later shows the fullscreen button. A
     * query that is already loaded just shows the button again. An empty query leaves the button
     * as applyMode left it.
     */
    private fun showDictionary() {
        mode = 102
        listView.visibility = View.GONE
        dictionaryView.visibility = View.VISIBLE
        if (query.isNotEmpty() && query != lastQuery) {
            loadWord(query)
        } else if (query.isNotEmpty()) {
            dictionaryFullscreen.visibility = View.VISIBLE
        }
    }

    /**
     * lastQuery is set only when online, so a word that failed offline is retried the next time
     * the dictionary tab opens.
     */
    private fun loadWord(word: String) {
        if (isOnline(context)) {
            val url = Dictionary.getWordUrl(context, word)
            dictionaryView.loadUrl(url)
            lastQuery = word
            EventTracker.logProgress(mode)
        } else {
            Toast.makeText(context, R.string.network_error_message, Toast.LENGTH_LONG).show()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initDictionaryView() {
        dictionaryView = findViewById<WebView>(R.id.search_dictionary_view)
        dictionaryView.setBackgroundColor(Color.parseColor("#f1f1f1"))
        dictionaryView.settings.javaScriptEnabled = true
        dictionaryView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                // If the user switched to a search tab before the page finished, the button stays
                // hidden. Otherwise the WebView's bottom margin is set to the button's height so
                // the page ends above the button.
                if (102 == mode) {
                    (dictionaryView.layoutParams as ViewGroup.MarginLayoutParams).also { margins ->
                        margins.bottomMargin = dictionaryFullscreen.height
                        dictionaryView.layoutParams = margins
                        dictionaryFullscreen.visibility = View.VISIBLE
                    }
                }
            }

            // Keeps link navigation inside this WebView instead of handing the URL to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }

        dictionaryFullscreen = findViewById<Button>(R.id.search_dictionary_fullscreen)
        dictionaryFullscreen.setOnClickListener {
            // The fullscreen activity receives whatever page the WebView currently shows,
            // including pages reached through links.
            Intent(context, DictionaryActivity::class.java).also { intent ->
                intent.putExtra("url", dictionaryView.url)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Portrait insets the container top and bottom by the aligner's height with no side margins;
     * landscape insets left and right by its width. For example, a 120px-tall aligner in portrait
     * leaves 120px above and below the container.
     */
    private fun updateLayoutMargins(aligner: View) {
        findViewById<View>(R.id.search_container).also { v ->
            var layoutParams: RelativeLayout.LayoutParams

            (v.layoutParams as RelativeLayout.LayoutParams).let {
                if (isPortrait(context)) {
                    layoutParams = it.apply {
                        leftMargin = 0
                        rightMargin = 0
                        topMargin = aligner.height
                        bottomMargin = aligner.height
                    }
                } else {
                    layoutParams = it.apply {
                        leftMargin = aligner.width
                        rightMargin = aligner.width
                        topMargin = 0
                        bottomMargin = 0
                    }
                }
            }

            // MATCH_PARENT makes the container fill the space left between those margins.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            v.layoutParams = layoutParams

            // Once these margins are fixed, the alignment listener stops getting global layout
            // callbacks.
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }
}
