/*
 * Three empty marker classes; subscribers tell them apart by type alone.
 */
package sync

/** Bus events of the reading-data sync. */
class SyncEvents {
    class SyncStartedEvent

    class SyncCompletedEvent

    class SyncFailedEvent
}
