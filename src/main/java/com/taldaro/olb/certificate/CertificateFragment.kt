/*
 * Lets the user save a certificate as PDF or CSV and then view or share it. Each of four buttons
 * sends an action and a format to CertificateViewModel.executeSaveTask; the view model reports
 * progress through saveStatus, and on completion the saved path together with the request's action
 * and format decides which intent is started through the app's FileProvider.
 */
package com.taldaro.olb.certificate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsFacade
import com.taldaro.olb.MessageUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import oxford.learners.bookshelf.R
import oxford.learners.bookshelf.databinding.CertificateItemBinding

/**
 * Certificate screen: the user picks a PDF certificate or a CSV record, the file is downloaded to
 * the app's external files and the place it was saved to is reported; it is then opened or shared.
 */
@AndroidEntryPoint
class CertificateFragment : CertificateBaseFragment() {
    private val viewModel: CertificateViewModel by viewModels()
    private lateinit var binding: CertificateItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CertificateItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsFacade.trackScreen("Certificate")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so the layout's bound LiveData from the view model updates while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.certificate = viewModel

        binding.titleText.setText(R.string.certificate_title)
        binding.subtitleText.setText(R.string.certificate_subtitle)
        // Four fixed pairs: open PDF, send PDF, open CSV, send CSV.
        bindButton(binding.firstButton, R.string.certificate_open_pdf, CertificateAction.OPEN, CertificateFormats.pdfFormat)
        bindButton(binding.secondButton, R.string.certificate_send_pdf, CertificateAction.SEND, CertificateFormats.pdfFormat)
        bindButton(binding.thirdButton, R.string.certificate_open_csv, CertificateAction.OPEN, CertificateFormats.csvFormat)
        bindButton(binding.fourthButton, R.string.certificate_send_csv, CertificateAction.SEND, CertificateFormats.csvFormat)

        viewModel.saveStatus.observe(viewLifecycleOwner) { request ->
            when (request.status) {
                CertificateRequestStatus.REQUESTED -> {
                    // All buttons stay disabled until COMPLETE or FAILED arrives, so this screen
                    // starts one save at a time.
                    setButtonsEnabled(false)
                    binding.subtitleText.setText(R.string.certificate_saving)
                }
                CertificateRequestStatus.COMPLETE -> {
                    setButtonsEnabled(true)
                    // With no saved path the buttons come back, but the subtitle keeps the saving
                    // text and nothing is opened.
                    val path = viewModel.savedFilePath ?: return@observe
                    val saved = getString(R.string.certificate_saved, path)
                    binding.subtitleText.text = saved
                    MessageUtils.showToast(context, saved)
                    showFile(request, File(path))
                }
                CertificateRequestStatus.FAILED -> {
                    setButtonsEnabled(true)
                    binding.subtitleText.setText(R.string.certificate_subtitle)
                    // The subtitle returns to its default text and the dialog carries the
                    // request's HTTP status code.
                    MessageUtils.showDialog(context, getString(R.string.certificate_failed, request.httpStatusCode))
                }
                else -> {}
            }
        }
    }

    private fun bindButton(button: View, label: Int, action: CertificateAction, format: String) {
        (button as? android.widget.TextView)?.setText(label)
        button.setOnClickListener { viewModel.executeSaveTask(action, format) }
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        binding.firstButton.isEnabled = enabled
        binding.secondButton.isEnabled = enabled
        binding.thirdButton.isEnabled = enabled
        binding.fourthButton.isEnabled = enabled
    }

    /** OPEN views the file, SEND shares it; both go through the app's FileProvider. */
    private fun showFile(request: SaveRequest, file: File) {
        // Detached from its activity, nothing is started.
        val context = context ?: return
        // Only the CSV format maps to text/csv; any other format is sent as a PDF.
        val mimeType = if (request.format == CertificateFormats.csvFormat) "text/csv" else "application/pdf"
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for that authority.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val intent = if (request.action == CertificateAction.SEND) {
            Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_STREAM, uri)
        } else {
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType)
        }
        // Lets the receiving app read the content URI, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            // SEND goes through a chooser with no title; VIEW goes straight to the system's own
            // resolution.
            startActivity(if (request.action == CertificateAction.SEND) Intent.createChooser(intent, null) else intent)
        } catch (e: ActivityNotFoundException) {
            // No viewer installed: the saved path has already been reported.
        }
    }
}
