package iap

import android.content.Context
import billing.IapPurchaseHelper
import java.util.concurrent.atomic.AtomicBoolean

/** The process's in-app purchase manager: one per process, holding the application context. */
class IapManager private constructor(val context: Context) {
    /** Set by the first setup of billing, so that billing is set up only once per process. */
    val isInitialised = AtomicBoolean(false)

    /** The purchase helper that the first setup installed. */
    var iapHelper: IapPurchaseHelper? = null

    companion object {
        @Volatile
        private var instance: IapManager? = null

        /** The application's one manager, made on first use with the application context. */
        @JvmStatic
        fun getInstance(context: Context): IapManager = synchronized(this) {
            // applicationContext can be null early in start-up, so the given context is used
            // instead.
            val application = context.applicationContext ?: context
            // A different application context replaces the instance. The lock ensures that
            // concurrent callers get one manager.
            instance?.takeIf { it.context === application } ?: IapManager(application).also { instance = it }
        }
    }
}
