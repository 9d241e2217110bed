package com.velrobex.remoteconfig

/** A remote config value could not be read. */
open class RemoteConfigException(message: String? = null) : Exception(message)
