// Stand-in for Google's User Messaging Platform (UMP, not served): the parameters of a consent
// information update, built with no options.
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
