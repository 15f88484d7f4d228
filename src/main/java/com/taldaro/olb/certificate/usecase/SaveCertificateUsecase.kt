/*
 * Downloads a reading certificate and stores it under the app's external files directory. execute
 * builds the target path and fetches organization ids and assignment groups from repositories. It
 * requests the file with an accept type matched to the format and writes the body to disk on the
 * IO dispatcher. Success is judged by the written file, while the HTTP code is passed back
 * unchanged.
 */
package com.taldaro.olb.certificate.usecase

import android.content.Context
import com.fenvezo.io.FileReader
import com.fenvezo.io.FileWriter2
import com.cyvenex.data.library.repository.LibraryRepository
import com.cyvenex.data.albevio.repository.AlbeVioRepository
import com.taldaro.ces.repository.UserRepository
import com.taldaro.olb.certificate.SaveResult
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

@Singleton
class SaveCertificateUsecase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userRepository: UserRepository,
    private val libraryRepository: LibraryRepository,
    private val diaryRepository: AlbeVioRepository,
) {
    /**
     * Only "csv" maps to text/csv. Any other string, such as "docx", requests a PDF while the file
     * name still ends in ".docx".
     */
    private fun mimeTypeFor(format: String): String {
        return when (format) {
            "pdf" -> "application/pdf"
            "csv" -> "text/csv"
            else -> "application/pdf"
        }
    }

    /**
     * The day, English month abbreviation and year are joined by underscores. The same user name,
     * format and day therefore always give the same path.
     */
    private fun buildFilePath(userName: String, format: String): String {
        val certificateDir = context.getExternalFilesDir(null).toString() + "/certificate"
        return "$certificateDir/[Reading_Certificate]_${userName}_" +
                "${SimpleDateFormat("dd_MMM_yyyy", Locale.ENGLISH).format(Date())}.$format"
    }

    /**
     * The write runs on the IO dispatcher, and the stream is closed by use even if writing throws.
     */
    private suspend fun saveFile(body: ResponseBody, filepath: String): Boolean {
        withContext(Dispatchers.IO) {
            body.byteStream().use { FileWriter2.writeStream(filepath, it) }
        }
        return FileReader.exists(filepath) && FileReader.sizeOf(filepath) > 0
    }

    suspend fun execute(userId: String, userName: String, format: String): SaveResult? {
        // Any exception from these steps becomes a null result rather than propagating to the
        // caller.
        return runCatching {
            val result = buildFilePath(userName, format)
            val orgId = userRepository.getOrganizationIds()
            val assignmentList = libraryRepository.getAssignmentGroupsJson()
            val acceptType = mimeTypeFor(format)
            val response = diaryRepository.downloadBook(orgId, assignmentList, userId, userName, acceptType)
            // A missing body gives success false, but the result still carries the response code
            // and path.
            val success = response.body()?.let { saveFile(it, result) } ?: false
            SaveResult(success, response.code(), result)
        }.getOrNull()
    }
}
