/*
 * Shows invitations as RecyclerView rows, each with a date, an HTML message naming the group and
 * role, and buttons plus a third text line that change with the invitation's status.
 * setInvitations swaps in a whole new list and redraws every row. getItemCount and
 * onBindViewHolder both read invitationsOrEmpty, so a null list gives zero rows. Each view holder
 * remembers the invitation it last bound. A tap on one of its buttons passes an action string and
 * that invitation to the constructor callback.
 */
package com.taldaro.olb.invitation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyvenex.ces.scheme.response.data.Invitation
import com.cyvenex.ces.scheme.response.data.getDisplayRolename
import com.taldaro.olb.MessageUtils
import datetime.DateUtils
import oxford.learners.bookshelf.R
import oxford.learners.bookshelf.databinding.InvitationActionsBinding
import resources2.ContextResources
import drm.DrmSupport

/**
 * consumeClickListener receives "ACCEPTED", "REJECTED" or "DISMISS" together with the invitation
 * of the tapped row.
 */
class InvitationListAdapter(
    private val consumeClickListener: (String, Invitation?) -> Unit
) : RecyclerView.Adapter<InvitationListAdapter.InvitationViewHolder>() {

    /**
     * Stays null until setInvitations is first called.
     */
    private var invitations: List<Invitation>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: InvitationActionsBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.invitation_actions,
            parent,
            false
        )
        return InvitationViewHolder(binding)
    }

    /**
     * The index is safe because getItemCount reads the same invitationsOrEmpty list.
     */
    override fun onBindViewHolder(holder: InvitationViewHolder, position: Int) {
        holder.bind(invitationsOrEmpty[position])
    }

    /**
     * No diff is worked out, so every visible row is rebound after any change.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setInvitations(invitation: List<Invitation>) {
        invitations = invitation
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = invitationsOrEmpty.size

    /**
     * A null list and an empty list both give emptyList(), so callers never handle null.
     */
    val invitationsOrEmpty: List<Invitation>
        get() = if (invitations?.isNotEmpty() == true) invitations!! else emptyList()

    inner class InvitationViewHolder(
        private val binding: InvitationActionsBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        // The listeners are set once per holder, so rebinding a recycled holder doesn't add them
        // again. onClick tells the buttons apart by view id.
        init {
            binding.firstButton.setOnClickListener(this)
            binding.secondButton.setOnClickListener(this)
            binding.thirdButton.setOnClickListener(this)
        }

        // Set in bind and read in onClick, so the callback gets the invitation this recycled
        // holder currently shows.
        private lateinit var invitation: Invitation

        // getRemainingDays is passed twice: once to pick the plural form and once to fill the
        // number in, so 1 gives the singular text and 5 the plural.
        private fun bindAccepted(context: Context, invitation: Invitation) {
            binding.thirdButton.visibility = View.GONE
            binding.secondButton.visibility = View.VISIBLE
            binding.firstButton.visibility = View.VISIBLE
            binding.line3.visibility = View.VISIBLE
            binding.line3.setTextColor(
                ContextResources.getColor(context, R.color.remainingDaysText)
            )
            binding.line3.text = context.resources.getQuantityString(
                R.plurals.remainingDays,
                invitation.getRemainingDays(),
                invitation.getRemainingDays()
            )
        }

        // Only the third button is left visible, and line3 shows a fixed message in the expired
        // colour.
        private fun bindExpired(context: Context) {
            binding.secondButton.visibility = View.GONE
            binding.firstButton.visibility = View.GONE
            binding.thirdButton.visibility = View.VISIBLE
            binding.line3.visibility = View.VISIBLE
            binding.line3.setTextColor(
                ContextResources.getColor(context, R.color.expiredText)
            )
            binding.line3.setText(R.string.invitationExpired)
        }

        // line3 is hidden, so a row recycled from another status keeps no day count or expiry
        // text.
        private fun bindPending() {
            binding.thirdButton.visibility = View.GONE
            binding.secondButton.visibility = View.VISIBLE
            binding.firstButton.visibility = View.VISIBLE
            binding.line3.visibility = View.GONE
        }

        // A null invitation leaves the row and the stored invitation as they were.
        fun bind(invitation: Invitation?) {
            invitation?.let {
                this.invitation = it

                val context = binding.root.context
                val displayRolename = getDisplayRolename(it.roleName)
                val text = context.getString(
                    R.string.invitationMessage,
                    it.group.name, displayRolename
                )
                // Legacy HTML mode renders any markup in the string resource after the group name
                // and role are put in.
                binding.line2.text = Html.fromHtml(
                    text,
                    Html.FROM_HTML_MODE_LEGACY
                )
                binding.line1.text = context.getString(
                    R.string.invitationDate,
                    DateUtils.formatDate(it.getInviteDate(), "dd MMMM yy")
                )

                // Status 1, 2 and 3 each set every button's visibility and line3's visibility. Any
                // other status keeps whatever the previous binding of this holder left.
                when (it.getStatus()) {
                    1 -> bindPending()
                    2 -> bindAccepted(context, it)
                    3 -> bindExpired(context)
                }
            }
        }

        override fun onClick(view: View) {
            val context = view.context
            // When DrmSupport.isAvailable returns false, a toast is shown and the callback isn't
            // called for any button.
            if (DrmSupport.isAvailable(context)) {
                when (view.id) {
                    R.id.first_button -> consumeClickListener("ACCEPTED", invitation)
                    R.id.second_button -> consumeClickListener("REJECTED", invitation)
                    R.id.third_button -> consumeClickListener("DISMISS", invitation)
                }
            } else MessageUtils.showToastRes(view.context, R.string.unavailableMessage)
        }
    }
}
