/*
 * Reads the value stored under a key from the account's repository.
 */
package app.calendar

private suspend fun AccountApi.fetchString(key: String) = repository.fetch(key)
