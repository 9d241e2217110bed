package com.velrobex.remoteconfig

/** Thrown where remote config is read before start-up has made its client. */
class RemoteConfigInitalisationException : Exception("Remote config is not initialised.")
