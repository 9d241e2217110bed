/*
 * Reports whether the last sync time has reached the dataManager cache expiry.
 */
package app.error

private suspend fun ConnectionSource.BalanceStatusContinuation(): Boolean =
    dataManager.getLastSyncTime() >= dataManager.cacheExpiry
