/*
 * Turns stored reading-engagement rows into learning-record statements and posts them to
 * LearningApi in one call. Each row becomes a ReadingEngagement with the user as actor, the row's
 * verb and book, and the page number, device id and product id as object extensions. The row's
 * organisation ids go in as context. Rows are deleted from ReadingEngagementDao only after the
 * post succeeds; any failure is swallowed and leaves the rows for a later submission.
 */
package com.taldaro.engagement.usecase

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.db.entity.ReadingEngagementEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyvenex.database.dao.ReadingEngagementDao
import com.cyvenex.middleware.learning.scheme.request.Account
import com.cyvenex.middleware.learning.scheme.request.Actor
import com.cyvenex.middleware.learning.scheme.request.ContextExtensions
import com.cyvenex.middleware.learning.scheme.request.EngagementObject
import com.cyvenex.middleware.learning.scheme.request.ObjectExtensions
import com.cyvenex.middleware.learning.scheme.request.ReadingEngagement
import com.cyvenex.middleware.learning.scheme.request.Verb
import com.taldaro.util.PageIndexUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import learning.api.LearningApi

@Singleton
class SubmitReadingEngagementUsecase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val learningRecordService: LearningApi,
    private val readingEngagementDao: ReadingEngagementDao,
) {

    /**
     * Read once at construction and shared by every statement this singleton builds.
     */
    private val androidId: String = getAndroidId(context)

    @SuppressLint("HardwareIds")
    private fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun formatTimestamp(timestamp: Long): String {
        // A fresh formatter per call means no SimpleDateFormat instance is shared between callers;
        // Locale.ENGLISH keeps the digits ASCII.
        val dateFormat: Format = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.ssssssZZZZZ",
            Locale.ENGLISH
        )
        val formattedTimestamp = dateFormat.format(timestamp)
        val builder = StringBuilder(formattedTimestamp)
        // Turn the trailing zone offset +hhmm into +hh:mm
        if (formattedTimestamp.length == 31) {
            // The pattern gives 26 characters before the zone and Z adds five, such as +0530, for
            // 31 in all; index 29 falls between 05 and 30, giving +05:30.
            builder.insert(29, ":")
        }
        return builder.toString()
    }

    suspend fun submitStoredEngagements(userId: String, bookId: String) {
        val entities = readingEngagementDao.getEngagementsForBook(userId, bookId)
        // An empty result makes no network call.
        if (entities.isNotEmpty()) {
            submitEngagements(userId, entities)
        }
    }

    suspend fun submitEngagementList(userId: String, entities: List<ReadingEngagementEntity>) {
        submitEngagements(userId, entities)
    }

    private suspend fun submitEngagements(userId: String, entities: List<ReadingEngagementEntity>) {
        // Catches every failure in mapping or posting, including unparseable organizationIds JSON,
        // so nothing reaches the caller and no rows are deleted.
        val sendResult = runCatching {
            val engagements = entities.map { entity ->
                val organisationIds: List<String> =
                    Gson().fromJson(entity.organizationIds, StringListTypeToken().type)
                ReadingEngagement(
                    actor = Actor(
                        account = Account(
                            name = userId
                        )
                    ),
                    verb = Verb(
                        id = "https://lrs.reader.example/verbs/${entity.verb}"
                    ),
                    `object` = EngagementObject(
                        id = "https://cms.reader.example/contents/${entity.bookId}",
                        definition = ObjectExtensions(
                            mapOf(
                                "https://cms.reader.example/contents/${entity.bookId}/page" to PageIndexUtil.toPageNumber(
                                    entity.pageIndex
                                ),
                                "https://lrs.reader.example/device" to androidId,
                                "http://publisher.example/xapi/extensions/products" to entity.productId
                            )
                        )
                    ),
                    context = ContextExtensions(
                        extensions = mapOf(
                            "http://publisher.example/xapi/extensions/current-organisation-membership" to organisationIds
                        )
                    ),
                    timestamp = formatTimestamp(entity.timestamp)
                )
            }
            // The whole batch goes in one request, so the deletion below is all or nothing.
            learningRecordService.postEngagements(engagements)
        }

        sendResult.onSuccess {
            // Deletes exactly the entities that were sent, including those handed in through
            // submitEngagementList.
            readingEngagementDao.deleteEngagements(entities)
        }
    }

    /**
     * The subclass keeps the List<String> type argument at runtime so Gson can build the generic
     * list.
     */
    private class StringListTypeToken : TypeToken<List<String>>()
}
