/*
 * Shows a dialog-style screen of content cards in a swipeable pager that seems endless, with one
 * radio-button dot per card marking the current one. onCreate shows the optional header, then
 * builds the pager and its dots, then wires the close, next and previous buttons. The adapter
 * reports Int.MAX_VALUE pages and maps each position onto the item list by remainder, so the items
 * repeat in a cycle. The page listener uses the same remainder to check the matching dot, and
 * starting at contents.size * 5 leaves room to swipe backward.
 */
package com.taldaro.olb.bookshelf.view

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.core.math.MathUtils
import com.fenvezo.widget.inflateChildView
import com.fenvezo.wrapper.Baskia
import content.ContentItem
import java.io.File
import oxford.learners.bookshelf.R
import oxford.learners.bookshelf.databinding.CesContentPopupBinding
import resources2.DensityConverter

class ContentPopup : AppCompatActivity() {
    /**
     * The layout is set on first access, at the latest when onCreate wires closeButton, because
     * showHeader and setupIndicators may skip touching binding.
     */
    private val binding: CesContentPopupBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.ces_content_popup)
    }

    private val viewModel by viewModels<WhatsNewViewModel>()

    private fun showHeader() {
        if (viewModel.hasHeaderTitle) {
            binding.header.apply {
                visibility = View.VISIBLE
                text = viewModel.headerTitle
                typeface = Typeface.createFromAsset(assets, "whatsnew/font/firasans-semibold.otf")
            }
        }
    }

    private fun setupIndicators() {
        // The page listener is registered before the dots are created, so slots may still be null
        // when it fires; the safe calls skip those.
        val indicators = arrayOfNulls<RadioButton>(viewModel.contents.size)

        if (viewModel.contents.isNotEmpty()) {

            binding.slider.adapter = ContentPagerAdapter(this, viewModel.contents, viewModel.hasHeaderTitle)
            binding.slider.addOnPageChangeListener(
                object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(i: Int) {
                        // With 3 items, page 16 checks dot 16 % 3 = 1; a RadioGroup keeps only one
                        // of its child buttons checked.
                        indicators[i % viewModel.contents.size]?.run { isChecked = true }
                    }
                }
            )

            (0 until viewModel.contents.size)
                .forEach {
                    indicators[it] = RadioButton(this).apply {

                        setButtonDrawable(R.drawable.ces_indicator_bg)
                        layoutParams = RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
                            .apply {
                                leftMargin = DensityConverter.dpToPx(this@ContentPopup, 5)
                                rightMargin = DensityConverter.dpToPx(this@ContentPopup, 5)
                            }

                        // Adding each button to the indicators RadioGroup is what makes checking
                        // one uncheck the rest.
                        binding.indicators.addView(this)
                    }
                }

            // Dot 0 matches the start page below: with 3 items the pager opens at 15, and 15 % 3 =
            // 0.
            indicators[0]?.run { isChecked = true }
            binding.slider.currentItem = viewModel.contents.size * 5
        }
    }

    private fun showNextPage(pager: ViewPager) {
        // The lower bound of 0 stops the pager from being asked for a negative page.
        pager.currentItem = MathUtils.clamp(pager.currentItem + 1, 0, Int.MAX_VALUE)
    }

    private fun showPreviousPage(pager: ViewPager) {
        pager.currentItem = MathUtils.clamp(pager.currentItem - 1, 0, Int.MAX_VALUE)
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onNextClick(view: View) {
        // run passes the slider itself as the pager argument.
        binding.slider.run(::showNextPage)
    }

    private fun onPreviousClick(view: View) {
        binding.slider.run(::showPreviousPage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showHeader()
        setupIndicators()
        binding.closeButton.setOnClickListener(this::onCloseClick)
        binding.nextButton.setOnClickListener(this::onNextClick)
        binding.previousButton.setOnClickListener(this::onPreviousClick)
        // Only the close button or back navigation ends this screen; touches outside are ignored.
        setFinishOnTouchOutside(false)
    }

    private class ContentPagerAdapter(
        private val context: Context,
        private val contents: List<ContentItem>,
        private val hasHeader: Boolean
    ) : PagerAdapter() {

        private fun bindContent(view: View, content: ContentItem, hasHeader: Boolean) {
            val tagView = view.findViewById<TextView>(R.id.ces_content_banner_tag)
            val headerView = view.findViewById<TextView>(R.id.ces_content_banner_header)
            val bodyView = view.findViewById<TextView>(R.id.ces_content_banner_body)
            val imageView: ImageView = view.findViewById(R.id.ces_content_banner_image)
            val shadowView: ImageView = view.findViewById(R.id.ces_content_banner_shadow)

            tagView.apply {
                // A null or empty tag hides its view, but the text is still assigned.
                visibility = if (content.tag.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }.text = content.tag

            headerView.text = Html.fromHtml(content.header, Html.FROM_HTML_MODE_LEGACY)
            bodyView.text = Html.fromHtml(content.body, Html.FROM_HTML_MODE_LEGACY)

            imageView.run {
                contentDescription = content.imgAlt
                // Sources starting with "http" (which also matches https) are fetched with a
                // placeholder; anything else is read as an asset path.
                if (content.imgSrc.startsWith("http")) {
                    Baskia.loadUrlWithPlaceholder(this@ContentPagerAdapter.context, this, content.imgSrc, R.drawable.content_popup_placeholder)
                } else {
                    Baskia.loadFile(this@ContentPagerAdapter.context, this, File("//android_asset/" + content.imgSrc))
                }
            }

            // Without a header, the card loads the shadow image and indents the body 45dp on each
            // side.
            if (!hasHeader) {
                shadowView.run {
                    Baskia.loadFile(this@ContentPagerAdapter.context, this, File("//android_asset/onboarding/shadow.png"))
                }

                // since there's no header, give side margins to body.
                (bodyView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = DensityConverter.dpToPx(context, 45)
                    marginEnd = DensityConverter.dpToPx(context, 45)
                }
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            if (obj is View) {
                container.removeView(obj)
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The adapter is only built when contents is non-empty, so the remainder never divides
            // by zero; with 4 items, position 10 shows item 2.
            val content = contents[position % contents.size]
            val view = container.inflateChildView(R.layout.ces_content_banner)
            bindContent(view, content, hasHeader)
            container.addView(view)
            return view
        }

        /**
         * instantiateItem returns the inflated view itself, so the key and the page view are the
         * same object.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        /**
         * A huge page count lets the user swipe without reaching an end, while positions wrap onto
         * the real items.
         */
        override fun getCount(): Int = Int.MAX_VALUE
    }

}
