/*
 * Suspends until the owner's entryFetcher returns the entry for the given request.
 */
package app.cache

import K2.CacheRequest

private suspend fun CacheOwner.fetchEntry(request: CacheRequest) = entryFetcher.fetch(request)
