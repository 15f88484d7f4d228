/*
 * Holds one exercise reveal event and turns it into a RevealStatement request for the learning
 * middleware. toStatement, its one declared method, reads only the constructor values and builds
 * the nested actor, verb, object and context objects in a single expression.
 */
package com.cyvenex.data.exercise.model

import com.cyvenex.middleware.learning.scheme.request.RevealAccount
import com.cyvenex.middleware.learning.scheme.request.RevealActor
import com.cyvenex.middleware.learning.scheme.request.RevealContextExtensions
import com.cyvenex.middleware.learning.scheme.request.RevealObject
import com.cyvenex.middleware.learning.scheme.request.RevealObjectExtensions
import com.cyvenex.middleware.learning.scheme.request.RevealStatement
import com.cyvenex.middleware.learning.scheme.request.RevealVerb
import datetime.TimeUtils
import java.sql.Date

/**
 * Data class that can be converted into a [RevealStatement]
 */
data class RevealAnswer(
    val userId: String,
    val productId: String,
    val exerciseId: String,
    val organizationIds: List<String>,
    val groupIds: List<String>,
    val timestamp: Long,
    val revealed: Boolean
) {
    /**
     * The user appears only as an account name. The object id joins productId and exerciseId as
     * path segments, so "p1" and "e2" give an id ending in /p1/e2, and both values are repeated in
     * the object's extension map. The organization and group lists go whole into the context
     * extensions. timestamp is read as epoch milliseconds by java.sql.Date, and the pattern's Z is
     * a quoted literal.
     */
    fun toStatement(): RevealStatement =

        RevealStatement(
            actor = RevealActor(
                account = RevealAccount(
                    name = userId
                )
            ),
            verb = RevealVerb(),
            `object` = RevealObject(
                id = "http://publisher.example/${productId}/${exerciseId}",
                definition = RevealObjectExtensions(
                    mapOf(
                        "http://oup.com/xapi/extensions/products" to productId,
                        "http://oup.com/xapi/extensions/uId" to exerciseId
                    )
                )
            ),
            context = RevealContextExtensions(
                mapOf(
                    "http://oup.com/xapi/extensions/current-organisation-membership" to organizationIds,
                    "http://oup.com/xapi/extensions/current-group-membership" to groupIds
                )
            ),
            timestamp = TimeUtils.formatDate(
                Date(timestamp),
                "yyyy-MM-dd'T'HH:mm:ss'Z'"
            )
        )
}// End of class
