/*
 * Shows one bookshop product and routes its action button by the product's state: register a store
 * purchase with the server, close, hand the book to the shelf, or start billing. Product data
 * comes from the fragment's own BookshopDetailViewModel, while purchases run in the
 * activity-scoped ContainerViewModel, whose purchaseResultFlow reports back here. A successful
 * result marks the product purchased and rewrites the button label; a failed one becomes a toast
 * unless the user cancelled.
 */
package com.taldaro.olb.bookshop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsFacade
import bidding.BookEvents
import com.android.billingclient.api.BillingClient
import com.fenvezo.wrapper.EventBus
import com.fenvezo.wrapper.ImageLoader
import com.taldaro.olb.ContainerViewModel
import com.taldaro.olb.PurchaseStatus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import oxford.learners.bookshelf.R
import oxford.learners.bookshelf.databinding.ProductBinding

/**
 * Product-detail dialog of the bookshop, opened by Navigator.showBookshopProductDetail with the
 * product under "selected_product". The action button buys the product through the container's
 * purchase path, registers a product the store already reports as bought, or has the shelf
 * download a free or licensed book (closing the dialog when the book is already on the device).
 * Every purchase answer, paid or not, is shown to the user.
 */
@AndroidEntryPoint
internal class BookshopProductDetailFragment : HiltSupportFragment() {
    private val viewModel: BookshopDetailViewModel by viewModels()
    private val containerViewModel: ContainerViewModel by activityViewModels()

    private lateinit var binding: ProductBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val product = viewModel.getProductValue()
        binding.product = product
        // Applies the bound product at once instead of at the next frame, before the cover and the
        // button label are set by hand.
        binding.executePendingBindings()
        with(ImageLoader) {
            binding.coverImage.loadUrlWithOptions(product.thumbnailUrl, placeholder = R.drawable.thumbnailPlaceholder)
        }
        showActionLabel()
        binding.actionButton.setOnClickListener { onAction() }

        // The collector ends with the view; since the flow belongs to the activity, results for
        // other products are dropped by the bid check.
        viewLifecycleOwner.lifecycleScope.launch {
            containerViewModel.purchaseResultFlow.collect { status ->
                if (status.bid == product.bid) showPurchaseStatus(status)
            }
        }

        AnalyticsFacade.trackScreen("Bookshop Detail")
    }

    private fun showActionLabel() {
        binding.actionButton.text = viewModel.getProductValue().getPriceLabel(viewModel.isPurchased())
    }

    private fun onAction() {
        val product = viewModel.getProductValue()
        // The first matching case wins: a purchased product with a token is registered even when
        // it is already downloaded, and a purchased product with an empty or null token falls
        // through to the download checks.
        when {
            // Owned on the store with a token: the server is told about it.
            product.purchased && !product.purchaseToken.isNullOrEmpty() ->
                containerViewModel.registerAlreadyPurchasedProduct(product.bid, product.purchaseToken!!)
            // Already on the device: the book is on the shelf.
            product.isDownloaded -> dismiss()
            // Free or in the user's library: the shelf downloads it (and returns to the bookshelf).
            viewModel.isPurchased() -> {
                EventBus.post(BookEvents.OpenBookEvent(product.bid))
                dismiss()
            }
            else -> containerViewModel.purchaseProduct(requireActivity(), product.bid)
        }
    }

    private fun showPurchaseStatus(status: PurchaseStatus) {
        if (status.success) {
            // Marks the product purchased and relabels the button; the next tap takes whichever
            // branch of onAction the updated state selects.
            viewModel.getProductValue().purchased = true
            showActionLabel()
            Toast.makeText(requireContext(), R.string.bookshop_purchase_complete, Toast.LENGTH_LONG).show()
            return
        }
        // The when yields the toast text; the USER_CANCELED branch returns from the whole method,
        // so no toast appears.
        val message = when (status.responseCode) {
            // The user closed the store's own sheet: nothing to tell.
            BillingClient.BillingResponseCode.USER_CANCELED -> return
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> getString(R.string.bookshop_billing_unavailable)
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> getString(R.string.bookshop_item_unavailable)
            else -> getString(R.string.bookshop_purchase_failed, status.responseCode)
        }
        // Any code not listed above shows the generic failure text with the numeric code filled
        // in.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
