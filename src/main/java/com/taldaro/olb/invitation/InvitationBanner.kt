package com.taldaro.olb.invitation

import android.content.Context
import android.text.Html
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.fenvezo.widget.HtmlTextHelper
import com.fenvezo.wrapper.EventBus
import com.cyvenex.ces.scheme.response.data.Invitation
import com.cyvenex.ces.scheme.response.data.getDisplayRolename
import com.taldaro.ces.component.LoadingDialog
import com.taldaro.olb.ContainerViewModel
import com.taldaro.olb.bookshelf.InvitationViewModel
import com.taldaro.olb.invitation.adapter.InvitationListAdapter
import com.taldaro.olb.util.collectWithLifecycle
import app.config3.EnvConfigResolver
import app.system.IntentUtils
import kotlinx.coroutines.flow.filterNotNull
import util.UserNameFormatter
import oxford.learners.bookshelf.R
import oxford.learners.bookshelf.databinding.InvitationBannerBinding
import androidx.core.content.ContextCompat

class InvitationBanner(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), View.OnClickListener {

    private lateinit var binding: InvitationBannerBinding
    /**
     * The context must implement ViewModelStoreOwner, or the cast throws on first use.
     */
    private val viewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(InvitationViewModel::class.java)
    }
    private val containerViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(ContainerViewModel::class.java)
    }
    private val adapter = InvitationListAdapter { status, invitation -> invitation?.let { handleStatusChange(status, it) } }
    private var dialog: LoadingDialog? = null
    private var pendingAcceptedInvitation: Invitation? = null

    /**
     * binding and the view-tree lifecycle owner only exist once the view is attached, so the pager
     * and collectors are wired either now or on first attach.
     */
    init {
        if (isAttachedToWindow) {
            binding.pager.adapter = adapter
            viewModel.invitations.collectWithLifecycle(lifecycleOwner = findViewTreeLifecycleOwner()!!) { invitations ->
                updateInvitations(invitations)
            }
            viewModel.events.filterNotNull().collectWithLifecycle(lifecycleOwner = findViewTreeLifecycleOwner()!!) { event ->
                onInvitationConsumed(event.status, event.invitation)
            }
            collectUserDetails()
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself so the adapter and collectors are registered
                    // once, not again on every re-attach.
                    removeOnAttachStateChangeListener(this)
                    binding.pager.adapter = adapter
                    viewModel.invitations.collectWithLifecycle(
                        lifecycleOwner = this@InvitationBanner.findViewTreeLifecycleOwner()!!,
                    ) { invitations ->
                        updateInvitations(invitations)
                    }
                    viewModel.events.filterNotNull().collectWithLifecycle(
                        lifecycleOwner = this@InvitationBanner.findViewTreeLifecycleOwner()!!,
                    ) { event ->
                        onInvitationConsumed(event.status, event.invitation)
                    }
                    collectUserDetails()
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
    }

    private fun showAcceptedState(invitation: Invitation) {
        val res = context.getString(
            R.string.invitation_accepted,
            UserNameFormatter.getValue(context, "first-name"),
            invitation.group.name,
            getDisplayRolename(invitation.roleName),
        )

        // The group name inside the message gets a link icon, and tapping it opens the hub page
        // under the configured base URL.
        HtmlTextHelper.setImageSpanText(
            view = binding.acceptedLayout.title,
            message = res,
            spanTag = invitation.group.name,
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_link)!!,
            clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) = IntentUtils.openWebPage(
                    context, "${EnvConfigResolver.resolve(context, "hub_base_url")}/hub",
                )
            },
        )

        binding.acceptedLayout.actionButton.setOnClickListener {
            viewModel.removeInvitation(invitation.group.id)
            updateVisibility()
            showDefaultState()
        }
        binding.actionRow.visibility = GONE
        binding.acceptedLayout.root.visibility = VISIBLE
    }

    private fun showRejectedState(invitation: Invitation) {
        binding.declineLayout.declineButton.setOnClickListener { showDefaultState() }
        binding.declineLayout.acceptButton.setOnClickListener {
            showProgressDialog()
            viewModel.rejectInvitation(UserNameFormatter.getValue(context, "user_id") ?: "", invitation)
        }
        binding.actionRow.visibility = GONE
        binding.declineLayout.root.visibility = VISIBLE
    }

    private fun showDefaultState() {
        binding.errorLayout.root.visibility = GONE
        binding.declineLayout.root.visibility = GONE
        binding.acceptedLayout.root.visibility = GONE
        binding.actionRow.visibility = VISIBLE
    }

    private fun showEmptyState() {
        binding.errorLayout.button.setOnClickListener { showDefaultState() }
        binding.actionRow.visibility = GONE
        binding.errorLayout.root.visibility = VISIBLE
    }

    // Invitations with status 1 or 2 are counted as pending.
    private fun countPendingInvitations(invitations: List<Invitation>): Int = invitations.count { invitation ->
        invitation.getStatus() == 1 || invitation.getStatus() == 2
    }

    private fun setCurrentItem(position: Int?) {
        binding.pager.currentItem = position ?: 0
    }

    private fun setPendingCount(invitations: List<Invitation>) {
        val pendingCount = countPendingInvitations(invitations)
        // The count picks the plural form and also fills the number in the text, so 3 pending
        // gives the "other" form with 3.
        val msg = resources.getQuantityString(R.plurals.invitations, pendingCount, pendingCount)
        // The plural text holds HTML markup, so it is parsed rather than set as plain text.
        binding.messageText.text = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
    }

    private fun dismissDialog() {
        dialog?.let { if (it.isShowing) it.dismiss() }
    }

    private fun collectUserDetails() {
        containerViewModel.userDetailsFlow.filterNotNull().collectWithLifecycle(lifecycleOwner = findViewTreeLifecycleOwner()!!) {
            pendingAcceptedInvitation?.let { invitation ->
                pendingAcceptedInvitation = null
                if (viewModel.invitations.value.isNotEmpty()) {
                    showAcceptedState(invitation)
                }
            }
        }
    }

    /**
     * With 0 items the whole banner hides; with 1 only the navigation container hides; with more,
     * nothing changes.
     */
    private fun updateVisibility() {
        when (adapter.itemCount) {
            0 -> visibility = GONE
            1 -> binding.container.visibility = GONE
        }
        setPendingCount(adapter.invitationsOrEmpty)
    }

    /**
     * REJECTED only opens the confirm panel; the request is sent from its Yes button. ACCEPTED and
     * DISMISS send the request at once behind the progress dialog.
     */
    private fun handleStatusChange(status: String, invitation: Invitation) {
        val userId = UserNameFormatter.getValue(context, "user_id") ?: ""
        when (status) {
            "REJECTED" -> showRejectedState(invitation)
            "ACCEPTED" -> {
                showProgressDialog()
                viewModel.acceptInvitation(userId, invitation)
            }

            "DISMISS" -> {
                showProgressDialog()
                viewModel.dismissInvitation(userId, invitation)
            }
        }
    }

    /**
     * Runs for each view model event and always closes the progress dialog first; with no
     * invitations left, the empty panel is shown instead.
     */
    private fun onInvitationConsumed(status: String, invitation: Invitation) {
        dismissDialog()

        if (viewModel.getInvitationCount() > 0) {
            when (status) {
                "ACCEPTED" -> {
                    containerViewModel.fetchUserDetails()
                    // The accepted panel waits for the user details refresh and is skipped if the
                    // list has emptied in the meantime.
                    pendingAcceptedInvitation = invitation
                }

                "REJECTED", "DISMISS" -> {
                    viewModel.removeInvitation(invitation.group.id)
                    updateVisibility()
                    showDefaultState()
                }
            }
        } else {
            showEmptyState()
        }
    }

    private fun showProgressDialog() {
        // One dialog is created and reused for every request.
        if (dialog == null) {
            dialog = LoadingDialog(context)
        }
        dialog!!.show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
        // The attach listener registered in init runs after this method, and it reads binding, so
        // binding has to be assigned here.
        binding = DataBindingUtil.getBinding(this)!!
    }

    /**
     * Both directions wrap: previous from 0 goes to the last page, and next from the last goes to
     * 0.
     */
    override fun onClick(v: View) {
        val position = binding.pager.currentItem
        when (v.id) {
            R.id.subtitle_text -> {
                if (position == 0) {
                    // The count is clamped to the last index, so with 3 invitations, previous from
                    // 0 goes to 2.
                    setCurrentItem(viewModel.getInvitationCount().coerceAtMost(adapter.itemCount - 1))
                } else {
                    setCurrentItem(0.coerceAtLeast(binding.pager.currentItem - 1))
                }
            }

            R.id.title_text -> {
                // With 3 invitations, next from position 2 wraps to 0.
                if (position + 1 == viewModel.getInvitationCount()) {
                    setCurrentItem(0)
                } else {
                    setCurrentItem(viewModel.getInvitationCount().coerceAtMost(binding.pager.currentItem + 1))
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    fun updateInvitations(invitations: List<Invitation>) {
        adapter.setInvitations(invitations)
        if (invitations.isEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            setPendingCount(invitations)
            // Page navigation is only wired when there is more than one invitation.
            if (invitations.size > 1) {
                binding.container.visibility = VISIBLE
                binding.subtitleText.setOnClickListener(this)
                binding.titleText.setOnClickListener(this)
            }
        }
    }
}
