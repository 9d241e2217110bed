// Stand-in for androidx.activity.result.IntentSenderRequest (Android-only, not served): an
// IntentSender with its fill-in intent and flags, parcelable so that it can travel in an Intent.
package androidx.activity.result

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderRequest(
    val intentSender: IntentSender,
    val fillInIntent: Intent?,
    val flagsMask: Int,
    val flagsValues: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    /** Builds a request; the fill-in intent and flags are optional. */
    class Builder(private val intentSender: IntentSender) {
        /**
         * Unlike the library's Builder, which can also be made from a PendingIntent, this one can
         * only be made from an IntentSender.
         */
        private var fillInIntent: Intent? = null
        private var flagsMask = 0
        private var flagsValues = 0

        fun setFillInIntent(fillInIntent: Intent?): Builder = apply { this.fillInIntent = fillInIntent }

        fun setFlags(values: Int, mask: Int): Builder = apply {
            flagsValues = values
            flagsMask = mask
        }

        fun build(): IntentSenderRequest = IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> = object : Parcelable.Creator<IntentSenderRequest> {
            override fun createFromParcel(source: Parcel): IntentSenderRequest = IntentSenderRequest(
                source.readParcelable(IntentSender::class.java.classLoader)!!,
                source.readParcelable(Intent::class.java.classLoader),
                source.readInt(),
                source.readInt()
            )

            override fun newArray(size: Int): Array<IntentSenderRequest?> = arrayOfNulls(size)
        }
    }
}
