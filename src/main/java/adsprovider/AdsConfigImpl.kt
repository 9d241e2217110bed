package adsprovider

import app.ads.AdsPreferences

/**
 * The ads configuration: the ads repository. [classId] is the merged-class id that the shrunk build
 * passes along; the configuration makes no use of it.
 */
class AdsConfigImpl(val adsRepository: AdsPreferences, classId: Int)
