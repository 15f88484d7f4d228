/*
 * Closed two-case type, so when expressions over it need no else branch.
 */
package model.result

sealed class FetchPolicy{
    object CacheFirst : FetchPolicy()
    object NetworkOnly : FetchPolicy()
}
