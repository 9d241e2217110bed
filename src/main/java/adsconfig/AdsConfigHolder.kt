package adsconfig

import adsprovider.AdsConfigImpl

/** The ads configuration of the process, set when the process starts by AdsInitializer. */
object AdsConfigHolder {
    /** Null until AdsInitializer has run. */
    @JvmField
    var config: AdsConfigImpl? = null
}
