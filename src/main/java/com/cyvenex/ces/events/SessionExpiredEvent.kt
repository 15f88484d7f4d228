package com.cyvenex.ces.events

/**
 * Posted on the EventBus when the ID token can no longer be renewed.
 */
class SessionExpiredEvent
