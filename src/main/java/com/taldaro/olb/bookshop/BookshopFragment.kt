/*
 * Shows the bookshop screen: a vertical list of featured sections and a grid of products that
 * replaces it for search results or a chosen category. The bookshop view model's searchScope
 * decides which view-model stream may redraw the screen. Each observer returns early unless the
 * scope matches its own case: ALL for the default list, SEARCH for results, SELECTED for a
 * category. Views and adapters are built in setUpViews before observeViewModels registers
 * observers. A loading dialog covers the screen until the first bookshop arrives.
 */
package com.taldaro.olb.bookshop

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvezo.widget.ViewAnimations
import com.fenvezo.widget.listener.SimpleTextWatcher as AfterTextChangedListener
import com.cyvenex.data.bookshop.model.Bookshop
import com.cyvenex.data.bookshop.model.BookshopProduct
import com.taldaro.ces.component.LoadingDialog
import com.taldaro.olb.bookshop.adapter.FeaturedAdapter
import com.taldaro.olb.bookshop.adapter.ProductDiffAdapter
import com.taldaro.olb.bookshop.adapter.holder.filterProductsByIds
import device.DeviceUtils
import util.KeyboardUtils
import app.analytics.AnalyticsFacade
import app.tracking.EventTracker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import oxford.learners.bookshelf.R
import oxford.learners.bookshelf.databinding.RecyclerListBinding

/**
 * The fragment is itself the text watcher, key listener and editor-action listener. It is
 * registered on the search input, and its key listener is also set on the product grid while that
 * grid is shown.
 */
@AndroidEntryPoint
internal class BookshopFragment : HiltFragment(), View.OnKeyListener,
    AfterTextChangedListener, TextView.OnEditorActionListener {
    /**
     * Scoped to the activity, so its collections are shared with other screens. They are handed to
     * both adapters.
     */
    private val bookshelfViewModel: com.taldaro.olb.bookshelf.CollectionsViewModel by activityViewModels()
    /**
     * Scoped to this fragment. It holds the cached bookshop, isSearchOpen and searchScope, so
     * these outlive a recreated view.
     */
    private val bookshopViewModel: BookshopViewModel by viewModels()

    private lateinit var binding: RecyclerListBinding
    /**
     * Created on first use and kept as a fragment field, so the same adapter is reattached to the
     * grid each time the view is rebuilt.
     */
    private val productAdapter: ProductDiffAdapter by lazy {
        ProductDiffAdapter(bookshelfViewModel.collections)
    }
    /**
     * Null until setUpViews runs. showBookshop uses safe calls, so an earlier call does nothing.
     */
    private var adapter: FeaturedAdapter? = null

    /**
     * Created only when no bookshop is cached. It is dismissed by the first bookshopData emission
     * or in onDestroyView, whichever comes first.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Picks the grid span from orientation and device type. A phone in portrait gets 6 columns and
     * a tablet in landscape gets 3. The value is read once when the layout manager is built.
     */
    private fun columnCount(context: Context): Int {
        return when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> if (DeviceUtils.isTablet(context)) 3 else 5
            else -> if (DeviceUtils.isTablet(context)) 4 else 6
        }
    }

    /**
     * Rebinds the whole featured list, because the adapter gets a new bookshop object rather than
     * item-level changes. A null bookshop is passed through to the adapter.
     */
    private fun showBookshop(bookshop: Bookshop?) {
        adapter?.setBookshop(bookshop)
        adapter?.notifyDataSetChanged()
    }

    private fun setUpViews() {
        binding.headerBinding.categoryButton.setOnClickListener { view: View ->
            showCategoryMenu(
                view
            )
        }

        // The product grid that serves both search results and category products.
        binding.secondaryList.apply {
            itemAnimator = DefaultItemAnimator()
            layoutManager =
                GridLayoutManager(
                    binding.secondaryList.context,
                    columnCount(binding.secondaryList.context)
                )
            adapter = productAdapter
        }

        binding.headerBinding.searchInput.apply {
            addTextChangedListener(this@BookshopFragment)
            setOnKeyListener(this@BookshopFragment)
            setOnEditorActionListener(this@BookshopFragment)
        }

        binding.listView.apply {
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(requireContext())
        }

        // The isSearchOpen guard keeps repeated taps from re-running the animation and focus. The
        // width animates from the current width to the expanded dimension, truncated to whole
        // pixels.
        binding.headerBinding.searchOpenButton.setOnClickListener {
            if (!bookshopViewModel.isSearchOpen) {
                bookshopViewModel.isSearchOpen = true
                binding.headerBinding.searchInput.requestFocus()
                binding.headerBinding.searchBox.run {
                    ViewAnimations.animateWidth(
                        this,
                        width,
                        this@BookshopFragment.resources.getDimension(R.dimen.bookshop_search_box_width_expanded).toInt()
                    )
                }
                KeyboardUtils.showKeyboard(
                    requireContext(),
                    binding.headerBinding.searchInput
                )
            }
        }
        // isSearchOpen is cleared before the text is emptied, so the resulting afterTextChanged
        // call returns early instead of changing the scope. The scope is then reset to ALL.
        binding.headerBinding.searchCloseButton.setOnClickListener {
            if (bookshopViewModel.isSearchOpen) {
                bookshopViewModel.isSearchOpen = false
                binding.headerBinding.searchInput.setText("")
                binding.headerBinding.searchInput.clearFocus()
                binding.headerBinding.searchBox.run {
                    ViewAnimations.animateWidth(
                        this,
                        width,
                        this@BookshopFragment.resources.getDimension(R.dimen.bookshop_search_box_width_collapsed).toInt()
                    )
                }
                KeyboardUtils.hideKeyboard(requireContext(), binding.headerBinding.searchInput)
                bookshopViewModel.searchScope = SearchScope.ALL
            }
        }

        // The click callback gets a featured section and a position. It takes the featured book at
        // that index and keeps only the section's products whose ids are in that book's bookIds.
        adapter = FeaturedAdapter(
            bookshelfViewModel.collections,
            { featuredCategory, index ->
                showFeaturedTitle(
                    featuredCategory.featuredBooks[index].title,
                    featuredCategory.products.filterProductsByIds(
                        featuredCategory.featuredBooks[index].bookIds
                    )
                )
            }
        )
        binding.listView.adapter = adapter

        // A bookshop cached in the view model is shown at once after the view is recreated.
        // Otherwise the loading dialog stays up until bookshopData emits.
        if (bookshopViewModel.bookshop == null) {
            loadingDialog = LoadingDialog(requireActivity())
            loadingDialog!!.show()
        } else {
            showBookshop(bookshopViewModel.bookshop!!)
        }

        AnalyticsFacade.trackScreen("Bookshop")
    }

    /**
     * Called on every accepted keystroke, so several of these coroutines can be pending at once.
     * Each one runs in the view's lifecycle scope and is cancelled if the view is destroyed first.
     */
    private fun logSearchKeyword(keyword: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Keyword search event should only be triggered when user
            // ends typing on the keyboard. Therefore, it needs to wait
            // a few seconds before logging the keyword search.
            delay(3000)
            // Only the last keyword survives the wait. Typing "abc" and then "abcd" within three
            // seconds logs only "abcd", because the earlier check finds different text.
            if (binding.headerBinding.searchInput.text.toString() == keyword) {
                EventTracker.logSearch("Bookshop", keyword)
            }
        }
    }

    /**
     * Hides both lists and clears the grid so stale products do not flash when it is shown again.
     */
    private fun showEmptyState() {
        binding.listView.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        productAdapter.submitList(mutableListOf())
        binding.secondaryList.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.emptyText.visibility = View.VISIBLE
    }

    /**
     * Detaches the grid's adapter and key listener. showProductList puts both back when products
     * are shown again.
     */
    private fun showDefaultState() {
        binding.secondaryList.adapter = null
        binding.secondaryList.setOnKeyListener(null)
        binding.contentLayout.visibility = View.GONE
        binding.headerBinding.categoryButton.setText(R.string.bookshop_all_categories)
        binding.listView.run {
            visibility = View.VISIBLE
        }
    }

    /**
     * Builds a breadcrumb from group and category, for example "Readers" and "Level 1" give
     * "Readers > Level 1". The category button shows only the category part.
     */
    private fun showCategoryProducts(
        parentName: String,
        title: String,
        products: List<BookshopProduct>
    ) {
        val subTitle = "$parentName > $title"
        showProductList(subTitle, products)
        binding.headerBinding.categoryButton.text = title
        binding.titleText.text = subTitle
        binding.secondaryList.requestFocus()
        EventTracker.logCategory(title)
    }

    /**
     * Does not draw anything itself. It sets the scope to SELECTED first, so the selectedCategory
     * observer's scope check lets the new selection through, and that observer renders it.
     */
    private fun showFeaturedTitle(title: String, products: List<BookshopProduct>) {
        bookshopViewModel.searchScope = SearchScope.SELECTED
        bookshopViewModel.selectCategory(
            CategorySelection(
                name = title,
                products = products
            )
        )
        binding.titleText.text = title
        binding.secondaryList.requestFocus()
    }

    /**
     * Switches from the featured list to the grid. It sets the title, submits the products and
     * restores the adapter and Back handling removed by showDefaultState.
     */
    private fun showProductList(title: String, products: List<BookshopProduct>) {
        binding.run {
            listView.visibility = View.GONE
            emptyText.visibility = View.GONE
            titleText.text = title
            titleText.visibility = View.VISIBLE
            productAdapter.submitList(products)
            secondaryList.run {
                visibility = View.VISIBLE
                adapter = productAdapter
                setOnKeyListener(this@BookshopFragment)
            }
            contentLayout.visibility = View.VISIBLE
        }
    }

    private fun observeViewModels() {
        // Each emission refreshes both adapters, because the grid's items depend on the same data.
        // It also closes the loading dialog if it is still showing.
        bookshopViewModel.bookshopData.observe(viewLifecycleOwner) { bookshop ->
            showBookshop(bookshop)
            productAdapter.notifyDataSetChanged()
            loadingDialog?.takeIf { it.isShowing }?.dismiss()
        }
        // The searched keyword doubles as the grid title. An empty result switches to the
        // empty-text state.
        bookshopViewModel.searchResults.observe(viewLifecycleOwner) { results ->
            if (bookshopViewModel.searchScope != SearchScope.SEARCH) return@observe
            if (results.getProducts().isNotEmpty()) {
                showProductList(results.keyword, results.getProducts())
            } else {
                showEmptyState()
            }
        }
        bookshopViewModel.selectedCategory.observe(viewLifecycleOwner) { category ->
            if (bookshopViewModel.searchScope != SearchScope.SELECTED) return@observe
            // A selection keeps the category's title in id and its group's title in name, so the
            // breadcrumb reads "group > category".
            showCategoryProducts(category.name, category.id.toString(), category.products)
        }
        // The emitted value is not read. An emission only matters as a signal to return to the
        // default list while the scope is ALL.
        bookshopViewModel.filterState.observe(viewLifecycleOwner) {
            if (bookshopViewModel.searchScope != SearchScope.ALL) return@observe
            showDefaultState()
        }
    }

    /**
     * The menu needs a loaded bookshop to list its categories. Before loading finishes, a toast is
     * shown instead. The listener only changes the scope and selection, and the observers redraw
     * the screen.
     */
    private fun showCategoryMenu(view: View) {
        bookshopViewModel.bookshop?.let {
            CategoryDropdown(requireContext(), it).apply {
                setListener(object : CategoryDropdown.Listener {
                    override fun onAllCategoriesSelected() {
                        bookshopViewModel.searchScope = SearchScope.ALL
                        AnalyticsFacade.trackScreen("Bookshop")
                    }

                    override fun onCategorySelected(category: CategorySelection) {
                        bookshopViewModel.searchScope = SearchScope.SELECTED
                        bookshopViewModel.selectCategory(category)
                    }
                })
            }.showAsDropDown(view)
        } ?: Toast.makeText(requireActivity(), R.string.bookshop_not_loaded, Toast.LENGTH_LONG).show()
    }

    /**
     * setUpViews must run first so the adapters and listeners exist before any observer can
     * deliver a value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        observeViewModels()
    }

    /**
     * Dismissing here keeps the dialog from outliving the view it was shown over.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Reacts only while the search box is open and the text is non-empty. "ab" sets the scope to
     * ALL, and "abc" starts a search and schedules a delayed log. Clearing the text leaves the
     * scope as it is.
     */
    override fun afterTextChanged(s: Editable) {
        val keyword = s.toString()
        if (bookshopViewModel.isSearchOpen && keyword.isNotEmpty()) {
            when {
                keyword.length < 3 -> {
                    if (keyword.isNotEmpty()) {
                        bookshopViewModel.searchScope = SearchScope.ALL
                    }
                }
                else -> {
                    bookshopViewModel.searchScope = SearchScope.SEARCH
                    // The scope is switched to SEARCH before the keyword is set, so its results
                    // are not dropped by the searchResults observer.
                    bookshopViewModel.searchKeyword = keyword
                    logSearchKeyword(keyword)
                    AnalyticsFacade.trackScreen("Bookshop Search")
                }
            }
        }
    }

    /**
     * Resets the flag each time the fragment resumes, so the next tap on the open button runs its
     * full expand path again.
     */
    override fun onResume() {
        super.onResume()
        if (bookshopViewModel.isSearchOpen) bookshopViewModel.isSearchOpen = false
    }

    /**
     * Hides the keyboard on Done or on an Enter key-down. It returns true for every action, so the
     * editor's default handling never runs.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
        ) {
            KeyboardUtils.hideKeyboard(requireContext(), binding.headerBinding.searchInput)
        }
        return true
    }

    /**
     * Handles keys from the search input and the product grid. Every key other than Back returns
     * false and is left to the view.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when (bookshopViewModel.searchScope) {
                SearchScope.ALL -> {
                    AnalyticsFacade.trackScreen("Bookshop")
                    // When the scope is already ALL, Back is used to collapse an open search box
                    // and is consumed here. With the box closed, false is returned so Back
                    // propagates to the default handling. Any other scope returns to ALL.
                    bookshopViewModel.searchScope = SearchScope.ALL
                    if (bookshopViewModel.isSearchOpen) {
                        bookshopViewModel.isSearchOpen = false
                        binding.headerBinding.searchInput.setText("")
                        binding.headerBinding.searchInput.clearFocus()
                        binding.headerBinding.searchBox.run {
                            ViewAnimations.animateWidth(
                                this,
                                width,
                                this@BookshopFragment.resources.getDimension(R.dimen.bookshop_search_box_width_collapsed).toInt()
                            )
                        }
                        return true
                    }
                    return false
                }
                else -> {
                    // Leaving SEARCH or SELECTED this way always consumes Back. A later Back, now
                    // in ALL, can then close the search box or pass through.
                    bookshopViewModel.searchScope = SearchScope.ALL
                    return true
                }
            }
        }
        return false
    }
}
