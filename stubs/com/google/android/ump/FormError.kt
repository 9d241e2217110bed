// Stand-in for Google's User Messaging Platform (UMP, not served): the error that a consent form or
// a consent information update reports.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String) {
    object ErrorCode {
        const val INTERNAL_ERROR = 1
        const val INVALID_OPERATION = 3
    }
}
