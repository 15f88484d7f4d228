/*
 * Builds and launches Android intents for dialing, camera capture, image picking, email, and
 * opening files, videos and web pages. Local files are shared through a FileProvider whose
 * authority is the package name plus .provider, with read permission granted, so target apps
 * receive content URIs. Most launchers wrap the intent in a chooser. captureImage and pickImage
 * instead start an activity for a result and need an Activity context. The is...Available checks
 * query the package manager so callers can test for a handler before opening a file.
 */
package app.system

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_DIAL
import android.content.Intent.ACTION_PICK
import android.content.Intent.ACTION_SEND
import android.content.Intent.ACTION_SENDTO
import android.content.Intent.ACTION_VIEW
import android.content.Intent.FLAG_ACTIVITY_NO_HISTORY
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.pm.PackageManager
import android.net.Uri
import android.net.Uri.fromFile
import android.provider.MediaStore.ACTION_IMAGE_CAPTURE
import android.provider.MediaStore.EXTRA_OUTPUT
import android.text.Html.fromHtml
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import androidx.core.content.FileProvider
import oxford.learners.bookshelf.R
import java.io.File
import java.util.Locale

object IntentUtils {

    /**
     * Request codes that come back with the activity result and tell a camera capture apart from
     * an image pick.
     */
    const val REQUEST_CODE_FILE_CAPTURE = 30001
    const val REQUEST_CODE_PICK_IMAGE = 30002

    @JvmStatic fun dialPhone(context: Context, phone: String) {
        // An empty number returns without launching anything; a number without a tel: scheme is
        // prefixed by toTelUri.
        if (phone.isEmpty()) {
            return
        }

        // Wrapping in a chooser lets the system show its own picker, rather than startActivity
        // throwing when no dialer matches.
        context.startActivity(
            Intent.createChooser(
                Intent(ACTION_DIAL, toTelUri(phone)
            ), "Choose Phone")
        )
    }

    @JvmStatic fun captureImage(context: Context, outputFile: File) {
        val intent = Intent(ACTION_IMAGE_CAPTURE)
        // The camera app writes to this content URI; getUriForFile throws if no provider is
        // declared for this authority or the file lies outside its configured paths.
        val outputFileUri = FileProvider.getUriForFile(context, context.packageName + ".provider", outputFile)
        intent.putExtra(EXTRA_OUTPUT, outputFileUri)

        // When no activity resolves the intent, a toast is shown instead, because starting it
        // would throw ActivityNotFoundException.
        if (canHandleIntentWithUri(context, intent, outputFileUri)) {
            (context as Activity).startActivityForResult(intent, REQUEST_CODE_FILE_CAPTURE)
        } else {
            Toast.makeText(context, R.string.camera_unavailable, LENGTH_LONG).show()
        }
    }

    @JvmStatic fun openCsv(context: Context, path: String) {
        val intent = Intent(ACTION_VIEW).apply {
            setDataAndType(getFileUri(context, File(path)), "text/csv")
            // setFlags replaces all existing flags, so the read grant has to be added after it
            // with addFlags.
            setFlags(FLAG_ACTIVITY_NO_HISTORY)
            addFlags(FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, "Open CSV"))
    }

    @JvmStatic fun isCsvViewerAvailable(context: Context, path: String): Boolean {
        val intent = Intent(ACTION_VIEW).apply {
            setFlags(FLAG_ACTIVITY_NO_HISTORY)
            setDataAndType(fromFile(File(path)), "text/csv")
        }
        // True when at least one activity matches with MATCH_DEFAULT_ONLY; the file itself is
        // neither read nor checked for existence.
        return canHandleIntent(context, intent)
    }

    @JvmStatic fun sendEmailToAddresses(context: Context, subject: String, addresses: Array<String>) {
        val intent = Intent(ACTION_SENDTO)
        intent.data = Uri.parse("mailto:") // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, addresses)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        context.startActivity(Intent.createChooser(intent, "Send E-mail..."))
    }

    @JvmStatic fun sendEmailToReceivers(context: Context, subject: String, receivers: Array<String>) {
        val intent = Intent(ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, receivers)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // Unlike sendEmailToAddresses, no chooser is used, so the default mail app may open
        // directly and startActivity throws ActivityNotFoundException if no app handles mailto.
        context.startActivity(intent)
    }

    @JvmStatic fun sendEmailWithAttachment(context: Context, subject: String,
        text: String, filePath: String
    ) {
        val fileUri = getFileUri(context, File(filePath))

        val intent = Intent(ACTION_SEND).apply {
            // The rfc822 type asks for email-capable targets, and the body text is converted from
            // HTML, so markup arrives as styled text.
            setType("message/rfc822")
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, fromHtml(text))
            putExtra(Intent.EXTRA_STREAM, fileUri)
            setFlags(FLAG_ACTIVITY_NO_HISTORY)
            addFlags(FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, "Send E-mail..."))
    }

    @JvmStatic fun pickImage(context: Context) {
        val intent = Intent(ACTION_PICK)
        intent.setType("vnd.android.cursor.dir/image")
        (context as Activity).startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE)
    }

    private fun canHandleIntentWithUri(context: Context, i: Intent, outputFileUri: Uri): Boolean {
        val pm = context.packageManager
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are the
        // ones an implicit startActivity can reach.
        val activities = pm.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY)
        return activities.isNotEmpty()
    }

    private fun canHandleIntent(context: Context, intent: Intent): Boolean {
        val pm = context.packageManager
        val list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return list.isNotEmpty()
    }

    @JvmStatic fun openFile(context: Context, path: String, mimeType: String) {
        val intent = Intent(ACTION_VIEW).apply {
            setDataAndType(getFileUri(context, File(path)), mimeType)
            setFlags(FLAG_ACTIVITY_NO_HISTORY)
            addFlags(FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, "Open File"))
    }

    private fun getFileUri(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }

    private fun toTelUri(uri: String): Uri {
        val lc = uri.lowercase(Locale.US)
        // The scheme check ignores case: TEL:123 is parsed unchanged, while 123 becomes tel:123.
        return if (lc.startsWith("tel:")) Uri.parse(uri) else Uri.parse(String.format("tel:%s", uri))
    }

    private fun ensureHttpScheme(addr: String): String {
        val lc = addr.lowercase(Locale.US)
        return if (lc.startsWith("www")) "https://$addr" else addr
    }

    @JvmStatic fun openPdf(context: Context, path: String) {
        val intent = Intent(ACTION_VIEW).apply {
            setDataAndType(getFileUri(context, File(path)), "application/pdf")
            setFlags(FLAG_ACTIVITY_NO_HISTORY)
            addFlags(FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, "Open PDF"))
    }

    @JvmStatic fun isPdfViewerAvailable(context: Context, path: String): Boolean {
        val intent = Intent(ACTION_VIEW).apply {
            setFlags(FLAG_ACTIVITY_NO_HISTORY)
            setDataAndType(fromFile(File(path)), "application/pdf")
        }
        return canHandleIntent(context, intent)
    }

    @JvmStatic fun openVideo(context: Context, path: String) {
        // The data set by this constructor is replaced by setDataAndType below.
        val intent = Intent(ACTION_VIEW, Uri.parse(path)).apply {
            // Local paths are shared as content URIs with a read grant; other schemes are kept as given.
            val parsed = Uri.parse(path)
            val videoUri = when (parsed.scheme) {
                // A plain absolute path has a null scheme and goes through FileProvider, while an
                // https URL reaches the player unchanged.
                null -> getFileUri(context, File(path))
                "file" -> getFileUri(context, File(parsed.path ?: path))
                else -> parsed
            }
            setDataAndType(videoUri, "video/*")
            addFlags(FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, "Choose Video Player"))
    }

    @JvmStatic fun openWebPage(context: Context, url: String) {
        val intent = Intent(ACTION_VIEW, Uri.parse(ensureHttpScheme(url)))
        context.startActivity(Intent.createChooser(intent, "Choose Web Browser"))
    }

    // Opens the page directly when requested and an app can handle it, otherwise shows a chooser
    @JvmStatic fun openWebPageWithFallback(
        context: Context, url: String, openDirectly: Boolean
    ) {
        val intent = Intent(ACTION_VIEW, Uri.parse(ensureHttpScheme(url)))
        // The direct launch happens only when some activity resolves, so startActivity cannot fail
        // for lack of a handler on that branch.
        if (openDirectly && canHandleIntent(context, intent)) {
            context.startActivity(intent)
        } else {
            context.startActivity(Intent.createChooser(intent, "Choose Web Browser"))
        }
    }

}
