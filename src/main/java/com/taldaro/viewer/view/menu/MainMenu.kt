/*
 * Runs a reader's bottom menu and audio panel as a FrameLayout that reacts to taps on two handles
 * and to messages from EventBus. onFinishInflate wires the child views. The attach and detach
 * callbacks register and unregister with the bus. The private expand, collapse, open and close
 * methods keep the menuExpanded and audioExpanded flags in step with view visibility and handle
 * selection. In portrait the audio panel and the bottom menu swap places; in landscape, opening
 * audio collapses the menu and expanding the menu closes audio. State changes post MenuEvents
 * messages such as AudioOpened or MenuCollapsed.
 */
package com.taldaro.viewer.view.menu

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.taldaro.viewer.view.toc.TocView
import com.taldaro.viewer.view.search.SearchView
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.fenvezo.wrapper.EventBus
import com.taldaro.viewer.R
import com.taldaro.viewer.BookConfig
import com.taldaro.viewer.R as ViewerR
import com.taldaro.viewer.view.audio.AudioView
import com.squareup.otto.Subscribe
import app.viewer.state.MediaStates
import events.MenuEvents
import app.viewer.state.PageViewState
import app.viewer.state.ViewModeEvents
import audiolink.AudioLinkBind
import device.DeviceUtils
import math.MathUtils

/**
 * The view is the touch listener for both handles. Every lateinit field is set in onFinishInflate,
 * so reading one before inflation finishes throws UninitializedPropertyAccessException.
 */
class MainMenu(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), View.OnTouchListener {

    private lateinit var bottomMenu: RelativeLayout
    /**
     * Written by expandMenu, collapseMenu and scheduleLayout. It starts false even though the menu
     * handle starts selected.
     */
    private var menuExpanded = false
    /**
     * Guards openAudio, closeAudio and closeAudioPanel, so a repeated open or close call does
     * nothing.
     */
    private var audioExpanded = false

    private lateinit var functionMenu: FunctionMenu
    private lateinit var informMenu: InformMenu
    private lateinit var bookmarkMenu: BookmarkMenuController
    private lateinit var menuAnimator: MenuAnimator

    private lateinit var handleArrow: ImageView

    private lateinit var menuHandle: FrameLayout
    private lateinit var audioHandle: FrameLayout
    private lateinit var audioView: AudioView
    private lateinit var audioClose: ImageView

    // Public

    @SuppressLint("ClickableViewAccessibility")
    public override fun onFinishInflate() {
        super.onFinishInflate()

        informMenu = findViewById(R.id.menu_infor)
        functionMenu = findViewById(R.id.menu_function)
        // The animator gets both menus; its show and hide run on expand and collapse, and
        // scheduleLayout reads its screenHeight.
        menuAnimator = MenuAnimator(context, informMenu, functionMenu)
        bookmarkMenu = BookmarkMenuController(context, this)
        // The contents button opens the table of contents above the bottom bar.
        val tocView = findViewById<TocView>(R.id.toc_view)
        // The popup is shown before populateToc receives the tapped button and the current
        // orientation.
        findViewById<View>(R.id.menu_toc).setOnClickListener { button ->
            functionMenu.showPopup(tocView)
            tocView.populateToc(button, context.resources.configuration.orientation)
        }
        // The search button opens the search popup (book text, own notes, dictionary).
        val searchView = findViewById<SearchView>(R.id.search_view)
        findViewById<View>(R.id.menu_search).setOnClickListener { button ->
            functionMenu.showPopup(searchView)
            searchView.attach(button, context.resources.configuration.orientation)
        }

        audioHandle = findViewById(R.id.handler_audio)
        audioHandle.setOnTouchListener(this)
        // The audio handle starts unselected and the menu handle starts selected.
        audioHandle.isSelected = false
        audioView = findViewById(R.id.view_audio)
        audioClose = findViewById(R.id.audio_close)
        // Acts only while the panel is open. An empty playback state is posted first, then
        // hideAudio also hides the handle until showAudioHandle or an AudioLinkBind shows it
        // again.
        audioClose.setOnClickListener {
            if (audioExpanded) {
                EventBus.post(MediaStates.EmptyPlaybackState())
                hideAudio()
            }
        }

        bottomMenu = findViewById(R.id.bottom_menu)
        handleArrow = findViewById(R.id.handler_arrow)
        menuHandle = findViewById(R.id.handler_menu)
        menuHandle.setOnTouchListener(this)
        menuHandle.isSelected = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscriptions last only while attached, so events posted while detached never reach this
        // view.
        EventBus.register(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    /**
     * Only ACTION_DOWN acts. Returning true consumes every event on both handles. In portrait with
     * audio open, tapping the menu handle closes the audio panel, which restores the bottom menu,
     * instead of toggling the menu.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (v.id == R.id.handler_menu) {
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                    && audioExpanded) {
                    closeAudioPanel()
                } else {
                    toggleMenu()
                }
            } else if (v.id == R.id.handler_audio) {
                toggleAudio()
            }
        }
        return true
    }

    fun hasVisibleMenu(): Boolean {
        return informMenu.hasOpenPopup() || functionMenu.hasOpenPopup()
    }

    fun resetMenus() {
        informMenu.reset()
        functionMenu.reset()
    }

    // Private

    private fun closeAudio() {
        // Reached from the audio handle toggle. Unlike closeAudioPanel, it posts AudioClosed only
        // in portrait.
        if (audioExpanded) {
            audioExpanded = false
            audioView.deactivate()

            if (!DeviceUtils.isPortrait(context)) {
                audioView.visibility = View.GONE
                audioHandle.isSelected = false
            } else {
                audioView.visibility = View.GONE
                audioHandle.isSelected = false
                menuHandle.isSelected = true
                bottomMenu.visibility = View.VISIBLE
                EventBus.post(MenuEvents.AudioClosed())
            }
        }
    }

    /**
     * Closes the panel and then removes the handle as well.
     */
    private fun hideAudio() {
        closeAudioPanel()
        audioHandle.visibility = View.GONE
    }

    /**
     * Runs after the current message, once the views have heights. Example: screenHeight 1920 and
     * functionMenu height 200 give y = 1720, so the menu's bottom meets the screen's. If the menu
     * counted as collapsed, it is marked expanded here without menuAnimator.show or a MenuExpanded
     * event.
     */
    private fun scheduleLayout() {
        post {
            if (DeviceUtils.isPortrait(context)) {
                val h = menuAnimator.screenHeight
                functionMenu.y = (h - functionMenu.height).toFloat()

                if (!menuExpanded) {
                    informMenu.y = 0f
                    handleArrow.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            ViewerR.anim.handle_arrow_expand
                        )
                    )
                    menuExpanded = true
                }

                informMenu.findViewById<View>(R.id.inform_book_info_layout).visibility =
                    View.VISIBLE
            }
        }
    }

    private fun hideMenus() {
        informMenu.closePopups()
        functionMenu.closePopups()
    }

    private fun closeAudioPanel() {
        // In portrait, closing audio gives the screen back to the bottom menu. AudioClosed is
        // posted in either orientation.
        if (audioExpanded) {
            audioExpanded = false
            audioHandle.isSelected = false
            audioView.visibility = View.GONE
            audioView.deactivate()

            if (DeviceUtils.isPortrait(context)) {
                menuHandle.isSelected = true
                bottomMenu.visibility = View.VISIBLE
            }

            EventBus.post(MenuEvents.AudioClosed())
        }
    }

    private fun openAudio() {
        // Order matters: function popups close first, then portrait schedules a relayout, and
        // landscape collapses an expanded menu so the two never share the screen.
        if (!audioExpanded) {
            audioExpanded = true
            audioHandle.isSelected = true
            audioView.visibility = View.VISIBLE
            audioView.activate()

            if (DeviceUtils.isPortrait(context)) {
                menuHandle.isSelected = false
                bottomMenu.visibility = View.GONE
            }
            functionMenu.closePopups()

            if (DeviceUtils.isPortrait(context)) {
                scheduleLayout()
            }
            if (!DeviceUtils.isPortrait(context) && menuExpanded) {
                collapseMenu()
            }
            EventBus.post(MenuEvents.AudioOpened())
        }
    }

    private fun showAudioHandle(force: Boolean) {
        // Without force, it acts only while the handle is GONE, so a later link does not reopen
        // audio. With force, it calls openAudio, which still does nothing if audio is already
        // open.
        if (force || audioHandle.visibility == GONE) {
            openAudio()
            audioHandle.visibility = View.VISIBLE
        }
    }

    /**
     * The audio view is hidden directly, but audioExpanded is cleared only in landscape through
     * closeAudioPanel.
     */
    private fun expandMenu() {
        handleArrow
            .startAnimation(AnimationUtils.loadAnimation(context, ViewerR.anim.handle_arrow_expand))
        menuHandle.isSelected = true
        bottomMenu.visibility = View.VISIBLE
        audioHandle.isSelected = false
        audioView.visibility = View.GONE
        menuAnimator.show()
        menuExpanded = true
        if (!DeviceUtils.isPortrait(context) && audioExpanded) {
            closeAudioPanel()
        }
        EventBus.post(MenuEvents.MenuExpanded())
    }

    private fun collapseMenu() {
        handleArrow
            .startAnimation(AnimationUtils.loadAnimation(context, ViewerR.anim.handle_arrow_collapse))
        menuAnimator.hide()
        menuExpanded = false
        // Open popups from either menu close with the menu so none is left floating.
        if (hasVisibleMenu()) {
            hideMenus()
        }
        EventBus.post(MenuEvents.MenuCollapsed())
    }

    private fun toggleAudio() {
        if (audioExpanded) closeAudio() else openAudio()
    }

    private fun toggleMenu() {
        if (menuExpanded) collapseMenu() else expandMenu()
    }

    // Events

    @Subscribe
    fun onLayoutInitialized(event: ViewModeEvents.LayoutInitialized) {
        // The orientation is read when the event arrives and passed to all three menu parts.
        val orientation = context.resources.configuration.orientation
        functionMenu.setMenuOrientation(orientation)
        bookmarkMenu.setLayout(orientation)
        informMenu.onOrientationChanged(orientation)
        functionMenu.onOrientationChanged(orientation)
    }

    @Subscribe
    fun onPageChanged(event: PageViewState.PagePerViewState) {
        // The index is passed through MathUtils.clamp with 0 and BookConfig.totalPage before the
        // info menu and the bookmark checkboxes use it.
        val pageIndex = MathUtils.clamp(0, event.pageIndex, BookConfig.totalPage)
        informMenu.setPage(pageIndex)
        bookmarkMenu.refreshCheckBoxes(pageIndex)
    }

    @Subscribe
    fun onPagePerViewChanged(event: ViewModeEvents.PagePerViewChange) {
        bookmarkMenu.updateForLayout(event.pagePerView)
    }

    @Subscribe
    fun onPenLinkClicked(state: MediaStates.EmptyMediaState?) {
        // A pen link always ends with audio closed and the menu expanded; each step is skipped if
        // already in that state.
        if (audioExpanded) closeAudioPanel()
        if (!menuExpanded) expandMenu()
    }

    @Subscribe
    fun onAudioLinkClicked(link: MediaStates.MediaSourceSnapshot) {
        showAudioHandle(link.open)
    }

    @Subscribe
    fun onAudioLinkBind(bind: AudioLinkBind) {
        // A bind with mode 1 is ignored entirely. Any other mode makes the handle visible and then
        // opens or closes the panel according to bind.open.
        if (bind.mode == 1) {
            return
        }
        audioHandle.visibility = View.VISIBLE
        if (bind.open) openAudio() else closeAudioPanel()
    }
}
