package com.velrobex.remoteconfig

/** Thrown where remote config is read before start-up has made its client. */
class RemoteConfigInitalisationException : RemoteConfigException("Remote config is not initialised.")
