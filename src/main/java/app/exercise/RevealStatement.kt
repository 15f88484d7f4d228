/*
 * Records that a user revealed an exercise and maps it to a database entity for storage.
 */
package app.exercise

import app.db.entity.RevealStatementEntity

data class RevealStatement (
    val userId: String,
    val productId: String,
    val exerciseId: String,
    val organizationIds: String,
    val groupIds: String,
    val timestamp: Long,
    val revealed: Boolean = true
) {
    /**
     * revealed defaults to true, so a statement built without it stores 1.
     */
    fun toRecord() = RevealStatementEntity(
        userId, timestamp, productId, exerciseId, if(revealed) 1 else 0, organizationIds, groupIds
    )
}
