package com.velrobex.remoteconfig

/** A remote config value could not be read ([cause]: why the fetch failed). */
open class RemoteConfigException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
