/*
 * A scrolling navigation drawer keeps one radio entry checked to match the current screen and
 * turns the user's checks into navigation events on the shared EventBus. onFinishInflate looks up
 * the child views, loads fonts, wires listeners and then restores the entry saved in the
 * companion's lastCheckedId. Incoming Show and Select events go through selectButton, which checks
 * an entry while its listener is detached, so no navigation event is posted back. The bus
 * subscription lasts only from attach to detach. setOrganizations drives the class-link row, whose
 * visibility also depends on the collections held by CollectionsViewModel.
 */
package com.taldaro.olb

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.fenvezo.wrapper.EventBus
import com.cyvenex.ces.scheme.response.data.Organization
import com.cyvenex.ces.scheme.response.data.getClassLink
import com.cyvenex.ces.scheme.response.data.getClassLinkLabel
import com.cyvenex.ces.scheme.response.data.hasClassLink
import com.cyvenex.data.library.model.LibraryCollections
import com.taldaro.olb.bookshelf.CollectionsViewModel
import com.squareup.otto.Subscribe
import design.R as DesignR
import events.NavigationEvents
import oxford.learners.bookshelf.R
import app.system.IntentUtils

class ContainerMenuDrawer(context: Context?, attrs: AttributeSet?) :
    ScrollView(context, attrs), CompoundButton.OnCheckedChangeListener {
    private lateinit var bookshelf: RadioButton
    private lateinit var bookshop: RadioButton
    private lateinit var redeem: RadioButton
    private lateinit var albeVio: RadioButton
    private lateinit var certificate: RadioButton
    private lateinit var help: AppCompatButton
    private lateinit var deleteAccount: TextView
    private var boldTypeface: Typeface? = null
    private var regularTypeface: Typeface? = null
    /**
     * The context must be a ViewModelStoreOwner, such as an activity, or this cast throws; lazy
     * delays that until updateClassLink first reads the collections.
     */
    private val collectionViewModel: CollectionsViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(CollectionsViewModel::class.java)
    }

    /**
     * Redeem opens a separate screen, so the saved selection falls back to bookshelf and a
     * GoBookshelfEvent is posted, which onRequestBookshelf in this drawer subscribes to.
     */
    private fun onRedeemClicked(view: View) {
        Navigator.openRedeem(context)
        lastCheckedId = R.id.menu_bookshelf
        EventBus.post(NavigationEvents.GoBookshelfEvent())
    }

    private lateinit var classLink: TextView

    private fun onClassLinkClicked(view: View) {
        // This relies on updateClassLink having stored a String link in the tag; a null tag makes
        // the cast throw.
        val link = view.tag as String
        IntentUtils.openWebPage(context, link)
    }

    /**
     * This is read once, when the drawer is constructed.
     */
    private val environmentLabel = AppInfo.getVersionName(context)

    private fun onHelpClicked(view: View) {
        Navigator.openHelpSupport(context)
    }

    /**
     * With version name 2.3.1 and an environment string of QA, this yields "v2.3.1 QA".
     */
    private fun getVersionWithEnvironment(): String = buildString {
        append("v")
        append(environmentLabel)
        append(" ")
        append(resources.getString(R.string.environment))
    }

    private fun onDeleteAccountClicked(view: View) {
        Navigator.openDeleteAccount(context)
    }

    /**
     * With the listener detached, checking the button does not reach onCheckedChanged, so no
     * navigation event is re-posted and the bold style must be set here. The entry it displaces in
     * the RadioGroup still notifies its own listener with checked false, which resets that entry
     * to the regular font.
     */
    private fun selectButton(button: RadioButton) {
        button.setOnCheckedChangeListener(null)
        button.isChecked = true
        button.setTypeface(boldTypeface, Typeface.BOLD)
        button.setOnCheckedChangeListener(this)
        lastCheckedId = button.id
    }

    private fun updateClassLink(organization: Organization?) {
        // The gradebook flag counts as false while the view model has no collections.
        val hasGradebook =
            collectionViewModel.collections?.let { with(LibraryCollections) { it.hasLicensedGradebook() } } ?: false
        val hasOrganization = hasClassLink(organization, hasGradebook)

        val visibility = if (hasOrganization) {
            View.VISIBLE
        } else {
            View.GONE
        }
        classLink.run {
            text = getClassLinkLabel(organization)
            tag = getClassLink(organization, this@ContainerMenuDrawer.context)
            this.visibility = visibility
        }
        // The divider is shown or hidden together with the link.
        findViewById<View>(R.id.menu_class_link_divider).visibility = visibility
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    /**
     * Unchecking only restores the regular font. Redeem has no case here, so checking it posts
     * nothing from this method; its click listener handles navigation instead.
     */
    override fun onCheckedChanged(compound: CompoundButton, checked: Boolean) {
        if (checked) {
            when (compound.id) {
                R.id.menu_bookshelf -> EventBus.post(NavigationEvents.ViewBookshelfEvent())
                R.id.menu_bookshop -> EventBus.post(NavigationEvents.ViewBookshopEvent())
                R.id.menu_reading_diary -> EventBus.post(NavigationEvents.ViewAlbeVioEvent())
                R.id.menu_certificate -> EventBus.post(NavigationEvents.ViewCertificateEvent())
            }
            // The id is saved so that a newly inflated drawer reopens on the same entry.
            lastCheckedId = compound.id
        }
        compound.setTypeface(
            if (checked) boldTypeface else regularTypeface,
            if (checked) Typeface.BOLD else Typeface.NORMAL
        )
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()

        // Fonts are loaded before the listeners are set, because the check at the end of this
        // method can already fire onCheckedChanged, which applies them.
        regularTypeface = ResourcesCompat.getFont(context, DesignR.font.regular)
        boldTypeface = ResourcesCompat.getFont(context, DesignR.font.bold)

        val toggleGroup = findViewById<RadioGroup>(R.id.menu_group)

        bookshelf = findViewById<RadioButton>(R.id.menu_bookshelf).apply {
            setOnCheckedChangeListener(this@ContainerMenuDrawer)
        }

        bookshop = findViewById<RadioButton>(R.id.menu_bookshop).apply {
            setOnCheckedChangeListener(this@ContainerMenuDrawer)
        }

        redeem = findViewById<RadioButton>(R.id.menu_redeem).apply {
            setOnCheckedChangeListener(this@ContainerMenuDrawer)
            setOnClickListener(::onRedeemClicked)
        }

        albeVio = findViewById<RadioButton>(R.id.menu_reading_diary).apply {
            setOnCheckedChangeListener(this@ContainerMenuDrawer)
        }

        certificate = findViewById<RadioButton>(R.id.menu_certificate).apply {
            setOnCheckedChangeListener(this@ContainerMenuDrawer)
        }

        classLink = findViewById<TextView>(R.id.menu_class_link).apply {
            setOnClickListener(::onClassLinkClicked)
        }

        help = findViewById<AppCompatButton>(R.id.menu_help).apply {
            setOnClickListener(::onHelpClicked)
        }

        deleteAccount = findViewById<TextView>(R.id.menu_delete_account).apply {
            setOnClickListener(::onDeleteAccountClicked)
        }


        // If this changes the checked entry, onCheckedChanged runs, posts that entry's view event
        // and bolds it.
        toggleGroup.check(lastCheckedId)

        findViewById<TextView>(R.id.menu_version).text = getVersionWithEnvironment()
    }

    @Suppress("unused")
    @Subscribe
    fun onRequestBookshelf(event: NavigationEvents.GoBookshelfEvent) {
        selectButton(bookshelf)
    }

    @Suppress("unused")
    @Subscribe
    fun onSelectBookshelf(event: NavigationEvents.ShowBookshelfEvent) {
        selectButton(bookshelf)
    }

    @Suppress("unused")
    @Subscribe
    fun onSelectBookshop(event: NavigationEvents.ShowBookshopEvent) {
        selectButton(bookshop)
    }

    @Suppress("unused")
    @Subscribe
    fun onSelectCertificate(event: NavigationEvents.ShowCertificateEvent) {
        selectButton(certificate)
    }

    @Suppress("unused")
    @Subscribe
    fun onSelectAlbeVio(event: NavigationEvents.ShowAlbeVioEvent) {
        selectButton(albeVio)
    }

    @Suppress("unused")
    @Subscribe
    fun onSelectRedeem(event: NavigationEvents.SelectRedeemEvent) {
        selectButton(redeem)
    }

    @Suppress("unused")
    @Subscribe
    fun onSwapBookshop(event: NavigationEvents.SwapBookshopEvent) {
        selectButton(bookshop)
    }

    /**
     * Call this only after inflation, because updateClassLink writes to classLink, which
     * onFinishInflate assigns.
     */
    fun setOrganizations(organizations: List<Organization>?) {
        // Only the first organization is used. A null or empty list gives null.
        val organization = organizations?.firstOrNull()
        updateClassLink(organization)
    }

    companion object {
        // Selected menu entry, shared across drawer instances.
        @IdRes
        private var lastCheckedId = R.id.menu_bookshelf
    }
}
