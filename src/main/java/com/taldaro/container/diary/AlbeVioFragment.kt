/*
 * Shows the reading diary screen: a two-page rewards pager with left and right buttons, a
 * seven-digit word counter, two horizontal book lists and a sync status bar. onCreateView inflates
 * the binding and registers on the event bus, and onViewCreated must run after it because it wires
 * every view through that binding. onViewCreated then gets the view model and observes its data to
 * drive the views. Sync is requested from the view model when connectivity returns or the sync bar
 * is tapped. onDestroyView releases the receiver and event bus registrations made during view
 * setup.
 */
package com.taldaro.container.diary

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.fenvezo.device.DeviceScreenHelper
import com.fenvezo.device.NetworkStatus
import com.fenvezo.wrapper.EventBusRegistrar
import com.taldaro.analytics.AnalyticsTracker
import com.taldaro.container.ToastHelper
import com.taldaro.container.diary.adapter.DiaryItemSpacingDecoration
import com.taldaro.container.diary.adapter.DiaryRecordAdapter
import com.taldaro.container.diary.adapter.RewardBoardAdapter
import com.squareup.otto.Subscribe

import dagger.hilt.android.AndroidEntryPoint

import events.BookEvents.HideBookEvent

import oxford.learners.bookshelf.R
import oxford.learners.bookshelf.databinding.AlbeVioBinding

import tracking.ScreenTracker

/**
 * Hilt entry point that also acts as the click listener for the two pager buttons and the sync
 * bar, telling them apart by view id.
 */
@AndroidEntryPoint
class AlbeVioFragment : DiaryBaseFragment(), View.OnClickListener {
    private lateinit var binding: AlbeVioBinding
    private lateinit var viewModel: AlbeVioViewModel
    private lateinit var boardAdapter: RewardBoardAdapter
    /**
     * Seven digit views, where index 0 holds the ones digit and index 6 the millions digit.
     */
    private lateinit var wordCount: Array<TextView?>
    private lateinit var readAdapter: DiaryRecordAdapter
    private lateinit var readingAdapter: DiaryRecordAdapter

    /**
     * Triggers a sync only when the device reports being connected, so a change to disconnected
     * does nothing.
     */
    private val connectivityReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                if (NetworkStatus.isConnected(context)) {
                    viewModel.syncDiary()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reading_diary, container, false) as AlbeVioBinding
        // Registration is tied to the view's lifetime and is undone in onDestroyView, so hide-book
        // events reach this fragment only while its view exists.
        EventBusRegistrar.register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration at the end of onViewCreated.
        context?.unregisterReceiver(connectivityReceiver)
        EventBusRegistrar.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.logScreen(r(), "Reading Diary")
    }

    @SuppressLint("SetTextI18n", "ResourceType")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment, so lastSlideIndex2 keeps the chosen reward
        // page when the view is rebuilt.
        viewModel = ViewModelProvider(this).get(AlbeVioViewModel::class.java)

        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)

        // Set up rewards layout
        val rewardsLayout = binding.rewards
        rewardsLayout.setViewModel(viewModel)

        // Collect word count views
        wordCount = arrayOfNulls<TextView>(7)
        wordCount[0] = rewardsLayout.wordCount0
        wordCount[1] = binding.rewards.wordCount1
        wordCount[2] = binding.rewards.wordCount2
        wordCount[3] = binding.rewards.wordCount3
        wordCount[4] = binding.rewards.wordCount4
        wordCount[5] = binding.rewards.wordCount5
        wordCount[6] = binding.rewards.wordCount6

        // Set up rewards pager
        boardAdapter = RewardBoardAdapter(requireActivity())
        binding.diaryRewards.adapter = boardAdapter
        // Restores the last reward page the user viewed before the page-change handler is
        // attached.
        binding.diaryRewards.setCurrentItem(viewModel.lastSlideIndex2)
        binding.diaryRewards.h()
        binding.diaryRewards.c(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // With two pages, each button is enabled only when it leads to the other page,
                    // and the new position is saved so a rebuilt view reopens on it.
                    binding.leftButton.isEnabled = position == 1
                    binding.rightButton.isEnabled = position == 0
                    viewModel.setLastSlideIndex(position)
                }
            },
        )

        // Set up recycler views with item spacing
        binding.readRecycler.addItemDecoration(DiaryItemSpacingDecoration(requireContext()))
        binding.readRecycler.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        binding.readingRecycler.addItemDecoration(DiaryItemSpacingDecoration(requireContext()))
        binding.readingRecycler.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))

        // Set up click listeners
        binding.leftButton.setOnClickListener(this)
        // Initial button state mirrors the page-change handler: on page 0 only the right button is
        // enabled, on page 1 only the left.
        binding.leftButton.isEnabled = viewModel.lastSlideIndex2 == 1
        binding.rightButton.setOnClickListener(this)
        binding.rightButton.isEnabled = viewModel.lastSlideIndex2 == 0

        // Set up reward pages
        DiaryRewardsHelper.setupRewardsPager(requireActivity(), binding.diaryRewards)

        // Set up word count views
        DiaryRewardsHelper.setupWordCounts(requireActivity(), binding, wordCount)

        // A true value leaves the sync bar as it is; false shows it and makes it tappable.
        viewModel.emptyState.j(viewLifecycleOwner) { empty ->
            if (empty) return@j
            binding.syncLayout.visibility = View.VISIBLE
            binding.syncLayout.setOnClickListener(this)
        }

        viewModel.slideCountData.j(viewLifecycleOwner) { count ->
            var remaining = count
            // For 1234567, which is above 999999, all seven widths are adjusted and both top
            // digits shown; for 123456 the sixth digit is shown only on tablets.
            if (count > 999999) {
                for (i in 0..6) {
                    updateWordCountWidth(i)
                }
                wordCount[5]?.visibility = View.VISIBLE
                wordCount[6]?.visibility = View.VISIBLE
            } else if (remaining > 99999) {
                if (DeviceScreenHelper.isTablet(context)) {
                    wordCount[5]?.visibility = View.VISIBLE
                }
            }

            // Update word count display
            for (i in wordCount.indices) {
                // Peels digits from the ones place up, so 1234567 gives 7,6,5,4,3,2,1 across
                // indices 0 to 6. Shorter counts fill the unused places with 0, and only the
                // lowest seven digits of a larger count appear.
                wordCount[i]?.text = "" + remaining % 10
                remaining /= 10
            }
        }

        viewModel.slideIndexData.j(viewLifecycleOwner) { slide ->
            boardAdapter.setSlideIndex(slide)
            // The whole reward board is redrawn whenever the slide index changes.
            boardAdapter.notifyDataSetChanged()
        }

        // Set up data observers
        viewModel.historyBooks.j(viewLifecycleOwner) { books ->
            readAdapter = DiaryRecordAdapter(requireContext(), books)
            binding.readRecycler.setAdapter(readAdapter)
        }

        viewModel.diaryBooks.j(viewLifecycleOwner) { books ->
            readingAdapter = DiaryRecordAdapter(requireContext(), books)
            binding.readingRecycler.setAdapter(readingAdapter)
        }

        // Set up load state observer
        viewModel.loadState.j(viewLifecycleOwner) { state ->
            when (state) {
                // State 1 is shown as syncing: the icon spins and the bar's click handler is
                // removed, so a tap cannot start another sync while one runs.
                1 -> {
                    binding.syncLayout.visibility = View.VISIBLE
                    binding.syncText.setText(R.string.reading_diary_syncing)
                    binding.syncIcon.setImageResource(R.drawable.bookshelf_sync_ing)
                    binding.syncIcon.startAnimation(
                        AnimationUtils.loadAnimation(context, R.drawable.sync_rotate),
                    )
                    binding.syncLayout.setOnClickListener(null)
                }

                // State 3 hides the bar; any state other than 1, 2 or 3 leaves the views
                // unchanged.
                3 -> {
                    binding.syncLayout.visibility = View.GONE
                }

                // State 2 is shown as failed: the bar becomes tappable again for a retry, the spin
                // stops and a toast reports the failure.
                2 -> {
                    binding.syncLayout.visibility = View.VISIBLE
                    binding.syncLayout.setOnClickListener(this)
                    binding.syncText.setText(R.string.reading_diary_sync_failed)
                    binding.syncIcon.setImageResource(R.drawable.bookshelf_sync_failed)
                    binding.syncIcon.clearAnimation()
                    ToastHelper.showToast(context, R.string.reading_diary_load_failed)
                }
            }
        }

        // Listens for connectivity broadcasts so the diary syncs when the network comes back.
        context?.registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

        // Logs the restored page under "Medal" for page 0 and "Star" otherwise.
        AnalyticsTracker.trackScreen(if (viewModel.lastSlideIndex2 == 0) "Medal" else "Star")
    }

    /**
     * Shrinks a digit view's width to a percentage of the base dimension chosen by screen type: 80
     * for type 2, 85 for type 3, 90 for type 4, leaving other types unchanged. The base is
     * truncated to an int first, so a 100.7px base on type 3 gives 100 * 85 / 100 = 85.
     */
    private fun updateWordCountWidth(index: Int) {
        if (wordCount[index] == null) return

        val view = wordCount[index]
        val param = view!!.layoutParams

        val screenType = DeviceScreenHelper.getScreenType(context)
        if (screenType == 2) {
            param.width = resources.getDimension(R.dimen.diary_board_word_count_width).toInt() * 80 / 100
        } else if (screenType == 3) {
            param.width = resources.getDimension(R.dimen.diary_board_word_count_width).toInt() * 85 / 100
        } else if (screenType == 4) {
            param.width = resources.getDimension(R.dimen.diary_board_word_count_width).toInt() * 90 / 100
        }

        wordCount[index]!!.layoutParams = param
    }

    /**
     * The pager buttons scroll with animation only when the pager is not already on their page. A
     * sync-bar tap checks the network first and shows a toast instead of syncing when offline.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.diary_rewards_left -> {
                if (binding.diaryRewards.getCurrentItem() != 0) {
                    binding.diaryRewards.setCurrentItem(0, true)
                }
            }

            R.id.diary_rewards_right -> {
                if (binding.diaryRewards.getCurrentItem() != 1) {
                    binding.diaryRewards.setCurrentItem(1, true)
                }
            }

            R.id.reading_diary_sync -> {
                if (NetworkStatus.isConnected(requireContext())) {
                    viewModel.syncDiary()
                } else {
                    ToastHelper.showToast(context, R.string.reading_diary_network_failed)
                }
            }
        }
    }

    /**
     * Otto delivers this only while the fragment is registered, that is, between onCreateView and
     * onDestroyView.
     */
    @Subscribe
    fun onHideBookRequested(event: HideBookEvent) {
        viewModel.hideBook(event.book)
    }
}
