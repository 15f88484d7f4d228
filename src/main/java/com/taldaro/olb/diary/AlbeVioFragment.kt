/*
 * Shows the reading diary by binding views to the fragment-scoped AlbeVioViewModel and redrawing
 * them from its LiveData: the digit boxes, the reward pager, two horizontal book lists and a sync
 * banner. onCreateView inflates the binding. onViewCreated then builds the reward adapter, the
 * list layouts and the click listeners, and calls observeViewModel. That call also registers a
 * connectivity receiver, and onDestroyView removes it again. Whatever reads binding or
 * boardAdapter has to run after these steps.
 */
package com.taldaro.olb.diary

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.decoration.ListSpacingDecoration
import app.analytics.AnalyticsFacade
import app.tracking.EventTracker
import device.DeviceUtils
import com.taldaro.olb.MessageUtils
import com.taldaro.olb.diary.adapter.ReadBookAdapter
import com.taldaro.olb.diary.adapter.SkyPagerAdapter
import oxford.learners.bookshelf.R
import oxford.learners.bookshelf.databinding.BookshelfContentBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Reading-diary fragment that shows the read word count, the reward board, the read and
 * currently reading books, and the reading-sync state.
 */
@AndroidEntryPoint
class AlbeVioFragment : DiaryBaseFragment() {
    /**
     * Scoped to this fragment, so it outlives view recreation while binding and the adapters do
     * not.
     */
    private val viewModel: AlbeVioViewModel by viewModels()
    /**
     * Index 0 is the lowest digit. This is read from the current binding on each use, because
     * binding only exists after onCreateView has run and is made anew with each view.
     */
    private val wordCountViews: Array<TextView>
        get() = arrayOf<TextView>(
            binding.toolbarLayout.diaryWordCount1,
            binding.toolbarLayout.diaryWordCount2,
            binding.toolbarLayout.diaryWordCount3,
            binding.toolbarLayout.diaryWordCount4,
            binding.toolbarLayout.diaryWordCount5,
            binding.toolbarLayout.diaryWordCount6,
            binding.toolbarLayout.diaryWordCount7
        )

    /**
     * Replaced in each onCreateView, so anything caching views from an older binding would point
     * at views that are no longer shown.
     */
    private lateinit var binding: BookshelfContentBinding
    private lateinit var readAdapter: ReadBookAdapter
    private lateinit var readingAdapter: ReadBookAdapter
    /**
     * Created in onViewCreated before observeViewModel runs, because the readBooksCount observer
     * writes to it straight away.
     */
    private lateinit var boardAdapter: SkyPagerAdapter

    /**
     * Asks for a stats sync on every connectivity broadcast, without using the intent's contents.
     */
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.syncAlbeVioStats()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BookshelfContentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in observeViewModel. If the fragment has no context, the
        // call is skipped.
        context?.unregisterReceiver(connectivityReceiver)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsFacade.trackScreen("Reading Diary")
    }

    @SuppressLint("SetTextI18n", "ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.diaryItem = viewModel
        binding.toolbarLayout.diary = viewModel

        val activity = requireActivity()
        boardAdapter = SkyPagerAdapter(activity)
        binding.diaryRewards.adapter = boardAdapter
        // onLeftClick and onRightClick step one page down or up from this starting index.
        binding.diaryRewards.currentItem = 30000
        // Clears any listener left on the pager so that the DiaryPageListener added below is not
        // stacked on top of it.
        binding.diaryRewards.clearOnPageChangeListeners()

        binding.topList.addItemDecoration(ListSpacingDecoration(requireContext()))
        binding.topList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        binding.bottomList.addItemDecoration(ListSpacingDecoration(requireContext()))
        binding.bottomList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)

        binding.leftButton.setOnClickListener { onLeftClick(it) }
        binding.rightButton.setOnClickListener { onRightClick(it) }
        binding.loadingView.setOnClickListener { onStarClick(it) }
        binding.diaryRewards.addOnPageChangeListener(DiaryPageListener())

        DiaryLayoutHelper.setContentWidth(requireActivity(), binding.diaryRewards)
        // Reads wordCountViews, which only works now that binding has been assigned.
        DiaryLayoutHelper.applyStatsLabels(requireActivity(), binding, wordCountViews)

        observeViewModel()
        EventTracker.logScene("Star")
    }

    private fun observeViewModel() {
        viewModel.readWordsCount.observe(viewLifecycleOwner) { wordCount ->
            setWordCountDigits(wordCount)
        }

        viewModel.readBooksCount.observe(viewLifecycleOwner) { books ->
            boardAdapter.setUnlockedCount(books)
            // setUnlockedCount alone does not redraw the pages, so the whole pager adapter is
            // refreshed.
            boardAdapter.notifyDataSetChanged()
        }

        // Each emission builds a new adapter over a mutable copy of the list, so edits inside the
        // adapter leave the LiveData value unchanged.
        viewModel.readBooks.observe(viewLifecycleOwner) { books ->
            readAdapter = ReadBookAdapter(requireContext(), books.toMutableList(), onHideBookClicked = { viewModel.hideBook(it) })
            binding.topList.adapter = readAdapter
        }

        viewModel.readingBooks.observe(viewLifecycleOwner) { books ->
            readingAdapter = ReadBookAdapter(requireContext(), books.toMutableList(), onHideBookClicked = { viewModel.hideBook(it) })
            binding.bottomList.adapter = readingAdapter
        }

        viewModel.syncState.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Shows the banner with a rotating gear while syncing. FAILED swaps in the error
                // icon and stops the rotation. Other states leave the banner as it is.
                DiaryProgressState.IN_PROGRESS -> {
                    binding.loadingView.visibility = View.VISIBLE
                    binding.loadingText.setText(R.string.STR_SYNCHRONIZING)
                    binding.loadingIcon.setImageResource(R.drawable.gear)
                    binding.loadingIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.sync_rotate))
                }
                DiaryProgressState.COMPLETE -> {
                    binding.loadingView.visibility = View.GONE
                }
                DiaryProgressState.FAILED -> {
                    binding.loadingView.visibility = View.VISIBLE
                    binding.loadingText.setText(R.string.STR_SYNCHRONIZING_FAIL)
                    binding.loadingIcon.setImageResource(R.drawable.error)
                    binding.loadingIcon.clearAnimation()
                }
                else -> {}
            }
        }

        // Runs once per onViewCreated, matching the one unregister per onDestroyView.
        context?.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    // Fills the seven digit boxes from the lowest digit up.
    private fun setWordCountDigits(words: Int) {
        var words1 = words
        // Above 999999 all seven boxes are resized and boxes 5 and 6 are shown. From 100000 up,
        // box 5 is shown only on tablets. These branches only ever show boxes and never hide them
        // again.
        if (words1 > 999999) {
            for (i in 0..6) {
                setWordBoxWidth(i)
            }
            wordCountViews[5].visibility = View.VISIBLE
            wordCountViews[6].visibility = View.VISIBLE
        } else if (words1 > 99999) {
            if (DeviceUtils.isTablet(context)) {
                wordCountViews[5].visibility = View.VISIBLE
            }
        }

        // Writes the lowest digit first and pads with zeros. For 1234567 the boxes 0 to 6 get
        // 7,6,5,4,3,2,1; for 42 they get 2,4,0,0,0,0,0. Digits above the seventh are dropped.
        var i = 0
        while (i < 7) {
            wordCountViews[i].text = (words1 % 10).toString() + ""
            words1 /= 10
            i++
        }
    }

    private fun setWordBoxWidth(index: Int) {
        val params = wordCountViews[index].layoutParams
        // Device types 2, 3 and 4 scale the big_number dimension to 80, 85 or 90 percent,
        // truncated to whole pixels; for example, 101 px at type 3 gives 101*85/100 = 85. Any
        // other type keeps the existing width.
        when (DeviceUtils.getDeviceType(context)) {
            2 -> params.width = resources.getDimension(R.dimen.big_number).toInt() * 80 / 100
            3 -> params.width = resources.getDimension(R.dimen.big_number).toInt() * 85 / 100
            4 -> params.width = resources.getDimension(R.dimen.big_number).toInt() * 90 / 100
        }
        wordCountViews[index].layoutParams = params
    }

    private fun onLeftClick(v: View) {
        // Moves one page; the pager's adapter decides whether the lower index exists.
        binding.diaryRewards.currentItem = binding.diaryRewards.currentItem - 1
        EventTracker.logSwipe("Left")
    }

    private fun onRightClick(v: View) {
        binding.diaryRewards.currentItem = binding.diaryRewards.currentItem + 1
        EventTracker.logSwipe("Right")
    }

    private fun onStarClick(v: View) {
        // Uses the callback form, unlike the receiver. A dialog appears only on failure, and
        // success shows nothing beyond the syncState banner.
        viewModel.syncAlbeVioStats { success ->
            if (!success) {
                MessageUtils.showCancelableDialogRes(context, R.string.STR_CANNOT_SYNC_CAPTION)
            }
        }
    }
}
