/*
 * A single class plays many unrelated roles, one per instance: each constructor fixes an integer
 * kind and puts one object into payload, and every method casts payload to the one type it needs.
 * The roles are a network file cache, serializer and Java class lookups, pager and snapping
 * helpers, a swipe-dismiss and bottom-sheet insets handler, a product list check, a parcel reader,
 * a content-provider query client, preference clearing and breadcrumb logging. A method works only
 * on an instance whose payload has its type; otherwise the cast throws ClassCastException.
 * setListener and setProductList replace payload after construction.
 */
package app.support

import android.content.ContentProviderClient
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import animation.AnimationStates
import animation.DecaySpec
import apicompat.Api24Impl
import appcheck.TokenResult
import billing.ProductRequest
import breadcrumbs.BreadcrumbProvider
import com.google.android.gms.common.internal.D_2
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.internal.zzbo
import compat.ContextHelper
import crashlog.BreadcrumbRecorder
import crashlog.BreadcrumbTask
import descriptors.ClassDesc
import eventreceiver.AnalyticsEventListener
import fallback.LegacyImpl
import javapackages.JavaPackageFragment
import javaref.JavaClassRef
import kotlinx.serialization.descriptors.SerialDescriptor
import lazyscroll.NearestRangeTracker
import lazyscroll.ScrollEntry
import lazyscroll.ScrollTargetScope
import listops.ListOps
import logging.MessageSink
import lookup.LookupSource
import measure.RemeasureHandle
import nameparts.NameBuilder
import networkcache.CacheContext
import org.json.JSONException
import org.json.JSONObject
import packages.PackageFragmentSource
import pager.PageLayoutInfo
import pager.PagerScrollState
import pager.VisibleItem
import provider.QueryClient
import scrolling.ScrollSession
import serialkeys.SerializerKey
import sheet.EdgeToEdgeHandler
import sheet.SheetDialog
import sizing.UnitPacker
import snapping.ApproachContinuation
import snapping.ApproachStrategy
import snapping.SnapAnimations
import snapping.StepListener
import stringutil.TextJoin
import units.UnitType
import units.UnitValues
import vectors.GrowableVector
import viewcompat.InsetsListener
import viewcompat.InsetsSnapshot
import viewcompat.ViewHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap

/**
 * The library part that the shrinker merged into the app's TaggedHolder: Lottie's NetworkCache,
 * kotlinx-serialization's serializer cache, kotlin-reflect's Java class resolution, Compose's pager
 * scroll scope and snapping fling, Material's SwipeDismissBehavior and bottom-sheet insets, Play
 * Billing's product list and Parcel size reading, a content-provider query client, Firebase
 * Messaging's app-id preferences, App Check/reCAPTCHA token continuations and Crashlytics'
 * breadcrumbs. Those libraries' real classes stand in their own jars or stand-ins; this file keeps
 * the merged lines and stays in leftout.txt.
 */
class TaggedHolderLibrary : MessageSink, QueryClient, ApproachStrategy, InsetsListener,
    Continuation<Any?, Any?>, ScrollTargetScope, AnalyticsEventListener, BreadcrumbProvider {

    /**
     * Fixed once by the constructor: 13 for the Context one, 20 for the Context and Uri one, 23
     * for the String one, or the given value; then() branches on 15.
     */
    val kind: Int

    /**
     * Holds the object the current role works on; its type depends on the constructor or on the
     * last setListener or setProductList call.
     */
    var payload:Any? = null


    constructor(c:Context) {

        kind=13

        // Kind 13: payload is this preference file, which clearPreferences empties.
        val prefs = c.getSharedPreferences(
            "com.google.android.gms.appid", Context.MODE_PRIVATE
        )
        payload=prefs

        // The absence of the flag file marks the first run on this storage, so the preferences are
        // cleared at most once: after the flag exists, this block is skipped.
        val noBackupFilesDir = ContextHelper.getNoBackupFilesDir(c)
        val ALL_COLLECTORS_FLAG_FILE = "com.google.android.gms.appid-no-backup"
        val flagFile = File(noBackupFilesDir, ALL_COLLECTORS_FLAG_FILE)
        if (!flagFile.exists()) {
            try {
                // Clear the preferences the first time the no-backup flag file is created.
                if (flagFile.createNewFile()) {
                    // Reads under the same monitor that the synchronized clearPreferences takes,
                    // so the emptiness check and the clearing do not interleave with another
                    // clear.
                    val empty = synchronized(this) {
                        prefs.all.isEmpty()
                    }
                    if (!empty) {
                        clearPreferences()
                    }
                }
            } catch (e: IOException) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    e.message
                }
            }
        }
    }
    constructor(i:Int) {
        kind=i

        // Kind 10 gets the map that getCachedSerializer reads, kind 17 a growable vector with 16
        // empty slots, and every other kind an implementation chosen by API level, Api24Impl from
        // API 24.
        if(kind == 10)
            payload= ConcurrentHashMap<Any,Any>(16)
        else if(kind == 17)
            payload=GrowableVector(
                kotlin.arrayOfNulls<ScrollEntry>(
                    16
                )
            )
        else if(Build.VERSION.SDK_INT >= 24)
            payload= Api24Impl()
        else
            payload= LegacyImpl(1)

    }

    override fun onEvent(message:String) {
        when(kind) {

        }
    }

    /**
     * Payload must be a CacheContext. A plain file already named like the cache directory is
     * deleted first, so that mkdirs can create the directory in its place.
     */
    fun getNetworkCacheDir(): File {
        val cacheContext=payload as CacheContext
        val file = File(cacheContext.context.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }


    /**
     * Nested classes resolve recursively: the outer class is resolved first and the short name is
     * looked up among its inner classes, so a nested class whose outer class cannot be resolved
     * yields null. A top-level class is looked up in the first package fragment that payload, a
     * PackageFragmentSource, returns for its parent package; with no fragment the result is null.
     */
    fun resolveClassDescriptor(id: JavaClassRef): ClassDesc? {
        val fqName = id.fqName()
        val declaringClass = id.klass.declaringClass
        val outerClass: JavaClassRef? = if (declaringClass != null) JavaClassRef(declaringClass) else null
        if (outerClass != null) {
            // Nested classes are looked up in the scope of their outer class.
            val outerDescriptor = resolveClassDescriptor(outerClass)
            val scope = outerDescriptor?.innerClassesScope()
            val classifier = scope?.findClassifier(id.shortName(), LookupSource.FROM_JAVA_LOADER)
            return classifier as? ClassDesc
        }
        val parent = fqName.parent()
        val fragment = ListOps.firstOrNullOf((payload as PackageFragmentSource).fragmentsFor(parent)) as JavaPackageFragment?
        if (fragment != null) {
            val classLookup = fragment.scope.classLookup
            return classLookup.findClass(id.shortName(), id)
        }
        return null
    }

    /**
     * Kind 20: payload may be null when no provider answers the uri; queryUri and close both allow
     * for that.
     */
    constructor(c:Context,uri:Uri) {
        this.kind=20
        payload=c.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    /**
     * Checks before storing: an empty list throws, and product types other than play_pass_subs
     * must all be equal. For example, types subs and play_pass_subs pass, while inapp and subs
     * throw. On success payload becomes the value built from the list.
     */
    fun setProductList(products: ArrayList<ProductRequest>) {
        if(products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productIds: HashSet<String> = HashSet<String>()
        for (p in products) {
            if ("play_pass_subs" != p.productType) {
                productIds.add(p.productType)
            }
        }

        // Apart from play pass subscriptions, all products must share one product type.
        if (productIds.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        payload=zzu.zzj(products)
    }


    /**
     * Kind 23: the Base64 text is decoded into a new Parcel, and the read position is reset to 0
     * so that readSize reads from the first byte.
     */
    constructor(s:String) {
        kind=23

        val parcel = Parcel.obtain()

        payload=parcel
        val bytes: ByteArray = Base64.decode(s, Base64.DEFAULT)
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
    }

    /**
     * Copies the stream in 1024-byte chunks into a file with the temp name for that key and
     * format. Both streams are closed even when reading or writing throws. findCachedFile looks
     * only for names without the temp part, so it does not find this file under this name.
     */
    @Throws(IOException::class)
    fun writeCacheFile(s:String, inputStream: InputStream, extension: CacheFileFormat): File {
        val filename=buildCacheFileName(s, extension, true)
        val file = File(getNetworkCacheDir(), filename)

        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                var read: Int

                while (inputStream.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }

                output.flush()
            } finally {
                output.close()
            }
        } finally {
            inputStream.close()
        }

        return file
    }

    /**
     * Payload must be a PagerScrollState; the size is its page count.
     */
    override fun getSize():Int {
        val size=(payload as PagerScrollState).pageCount()
        return size
    }


    /**
     * Replaces payload with the recorder, which logEvent then reads; null turns logging off.
     */
    override fun setListener(recorder:BreadcrumbRecorder?) {
        payload=recorder
    }


    /**
     * When the check on behavior passes, the view is moved a full width to one side and made fully
     * transparent, then the listener, if any, is told. The side is minus the width when behavior.e
     * is 0 with a right-to-left layout, or 1 with a left-to-right layout, and plus the width
     * otherwise.
     */
    override fun trySwipeDismiss(child:View):Boolean {

        val behavior=payload as SwipeDismissBehavior<View>
        if (behavior.w(child)) {

            val dragRtl = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = behavior.e
            val targetX =
                if (direction == 0 && dragRtl || direction == 1 && !dragRtl) -child.width else child.width

            ViewHelper.offsetHorizontally(child, targetX)
            child.alpha = 0f
            val listener = behavior.b
            if (listener != null) {
                listener.onDismissed(child)
            }
            return true
        } else {
            return false
        }
    }


    /**
     * Releases the content-provider client of kind 20; payload still holds the released client
     * afterwards.
     */
    override fun close() {
        val client=payload  as ContentProviderClient?
        client?.release()
    }

    /**
     * The approach target takes the size of offset and the sign of velocity: offset -300 with
     * velocity 2000 gives 300. The animation starts at 0 with the fling velocity and decays by the
     * DecaySpec held in payload.
     */
    override fun flingSheet(scope: ScrollSession, offset: Float, velocity: Float, onStep: StepListener, continuation: ApproachContinuation): Any? {

        val animationState = AnimationStates.create(0.0f, velocity, 28)
        return SnapAnimations.animateApproach(
            scope, Math.signum(velocity) * Math.abs(offset), offset, animationState, payload as DecaySpec, onStep, continuation,
           )
    }
    /**
     * The previous handler is removed from behavior.X before a new one is made for these insets
     * and attached to the window. The new handler is added only if it is absent, so repeated inset
     * passes never leave more than one handler from this method in place. The insets are returned
     * unchanged.
     */
    override fun applyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val dialog=payload as SheetDialog

        val previous = dialog.edgeToEdgeCallback
        if (previous != null) {
            dialog.behavior.X.remove(previous)
        }
        val handler = EdgeToEdgeHandler(dialog.container, insets)
        dialog.edgeToEdgeCallback = handler
        handler.attach(dialog.window)
        val current = dialog.edgeToEdgeCallback
        val callbacks = dialog.behavior.X
        if (!callbacks.contains(current)) {
            callbacks.add(current)
        }
        return insets
    }
    override fun getFirstItemId():Int {
        val state = payload  as PagerScrollState
        return (ListOps.lastOf(state.layoutInfo().visibleItems) as VisibleItem).index
    }

    /**
     * Does nothing when no recorder is set, and drops the event if it cannot be turned into JSON.
     * Otherwise the breadcrumb, prefixed "$A$:", is submitted with the milliseconds since the
     * recorder core's start time to the core's common worker.
     */
    override fun logEvent(bundle: Bundle, s:String) {

        val recorder=payload as BreadcrumbRecorder?
        if(recorder!=null) {
            val message: String = try {
                toEventJson(bundle, s)
            } catch (e: JSONException) {
                return
            }
            val breadcrumb = "\$A\$:$message"
            val core = recorder.core
            val elapsed = System.currentTimeMillis() - core.startTime
            core.workers.common.submit( BreadcrumbTask(core,elapsed, breadcrumb, 0))
        }
    }

    /**
     * The selection is fixed to "query = ?", so selectionArgs is expected to carry that one value.
     * With no client, or on a RemoteException, the result is null rather than an exception.
     */
    override fun queryUri(uri:Uri,projection:Array<String>?, selectionArgs:Array<String>?) : Cursor? {
        var client = payload  as ContentProviderClient?
         return if(client==null) null
            else {
                try {
                    client.query(
                        uri,
                        projection,
                        "query = ?",
                        selectionArgs,
                        null,
                        null,
                    )
                } catch (e:RemoteException) {
                    null
                }
            }
    }


    /**
     * Moves the stored pager position to page index, with the pixel offset turned into a fraction
     * of a page: offset 54 with a pageSizeWithSpacing of 108 gives 0.5. Any pending scroll is
     * dropped and a remeasure is requested when a remeasurement handle exists.
     */
    override fun updateProgress(index:Int,offset:Int) {

        val state=payload as PagerScrollState

        val newProgress = offset / state.pageSizeWithSpacing().toFloat()

        val position=state.position

        (position.indexState as ParcelableSnapshotMutableIntState).l(index)
        (position.nearestRange as NearestRangeTracker).update(index)
        (position.offsetFractionState as ParcelableSnapshotMutableFloatState).l(newProgress)
        position.pendingScroll = null

        val remeasurement = state.remeasurementState.value as RemeasureHandle?
        remeasurement?.remeasure()

    }
    override fun getPageIndex():Int {

        val state=payload as PagerScrollState
        return state.firstVisiblePage
    }

    /**
     * The first byte picks one of two fixed values for bytes 1 and 2, or 0 for any other byte.
     * When UnitType.sameType reports that value as matching 0L, the result is
     * UnitValues.unspecified and no float is read; otherwise the next float is packed with it.
     */
    fun readSize():Long {
        val parcel=payload as Parcel
        val size= when (parcel.readByte()) {
            1.toByte() -> 4294967296L
            2.toByte() -> 8589934592L
            else -> 0L
        }
        return if (UnitType.sameType(size, 0L)) {
            UnitValues.unspecified
        } else {
            UnitPacker.pack(size, parcel.readFloat())
        }
    }
    /**
     * Uses commit, so the clearing is written before this returns.
     */
    @Synchronized
    fun clearPreferences() {
        val prefs= payload as SharedPreferences
        prefs.edit().clear().commit()
    }

    /**
     * Two-level lookup: the descriptor selects an inner map, and the key selects a serializer in
     * it. A missing level gives null.
     */
    fun getCachedSerializer(descriptor:SerialDescriptor, key: SerializerKey):Any? {
        val cache=payload as ConcurrentHashMap<Any,Any>
        (cache.get(descriptor) as Map<Any,Any?>?)?.get(key)?.let { return it }

        return null
    }
    /**
     * Kind 15 (payload a Uri) returns the uri with a fragment "fac=" plus the token whenever the
     * task succeeded, even if the result reports an error; a failed task returns the uri
     * unchanged. Every other kind treats payload as a RecaptchaAction. A successful client task
     * runs the action, a zzbo failure becomes an already completed task, and any other failure
     * becomes a failed task with that exception.
     */
    override fun then(task: Task<Any?>): Any?{
        if(kind==15) {
            val uri=payload as Uri
            val uriBuilder = uri.buildUpon()

            if (task.isSuccessful) {
                val result = task.result as TokenResult
                val error = result.error
                if (error != null) {
                    "Error getting App Check token; using placeholder token instead. Error: ${error}"
                }
                uriBuilder.fragment("fac=${result.token}")
            } else {
                "Unexpected error getting App Check token: ${task.exception!!.message}"
            }

            return uriBuilder.build()
        } else {

            val map: Task<String>

            if (task.isSuccessful) {
                val recaptchaClient = task.result as RecaptchaTasksClient
                val action = payload as RecaptchaAction
                map = recaptchaClient.executeTask(action)
            } else {
                val e: Exception? = task.exception
                D_2.i(e)
                if (e is zzbo) {
                    if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                        "Ignoring error related to fetching recaptcha config - ${e.message}"
                    }
                    map = Tasks.forResult<String>("")
                } else {
                    map = Tasks.forException<String>(e!!)
                }
            }
            return map
        }
    }

/**
 * A laid-out item gives its offset. Otherwise the offset is estimated from its distance in pages
 * from the current page, less the current offset fraction. For example, item 5 with current page
 * 3, page size 100, spacing 8, fraction 0.25 and a pageSizeWithSpacing of 108 gives 2 × 108 − 0.25
 * × 108 = 189.
 */
override fun getItemOffset(i:Int):Float {
        val state=payload as PagerScrollState

        val currentLayoutItems = state.layoutInfo().visibleItems
        val target = currentLayoutItems.find { (it as VisibleItem).index == i } as VisibleItem?

        return if (target != null) {
            target.offset.toFloat()
        } else {
            // The item isn't laid out: estimate its distance from the current page and offset.
            val pageDistance = (i - state.currentPage()).toFloat()
            val pageSize = state.pageSize()
            (pageDistance * ((state.layoutInfoState.value as PageLayoutInfo).spacing + pageSize) -
                (state.position.offsetFractionState as ParcelableSnapshotMutableFloatState).k() * state.pageSizeWithSpacing())
        }
    }



    /**
     * Tries the JSON name, then the ZIP name, then the GZIP name, and returns the first file that
     * exists.
     */
    fun findCachedFile(cacheKey: String): File? {
        var file: File
        file = File(getNetworkCacheDir(), buildCacheFileName(cacheKey, CacheFileFormat.JSON, false))
        if (file.exists()) {
            return file
        }
        file = File(getNetworkCacheDir(), buildCacheFileName(cacheKey, CacheFileFormat.ZIP, false))
        if (file.exists()) {
            return file
        }
        file = File(getNetworkCacheDir(), buildCacheFileName(cacheKey, CacheFileFormat.GZIP, false))
        if (file.exists()) {
            return file
        }
        return null
    }

    companion object {
        /**
         * Builds {"name": eventName, "parameters": {...}}: a bundle holding item = "x" with name
         * "share" gives {"name":"share","parameters":{"item":"x"}}.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(bundle: Bundle, eventName: String): String {
            val predefinedParamsJson = JSONObject()
            val userParamsJson = JSONObject()
            for (key in bundle.keySet()) {
                userParamsJson.put(key, bundle[key])
            }
            predefinedParamsJson.put("name", eventName)
            predefinedParamsJson.put("parameters", userParamsJson)
            return predefinedParamsJson.toString()
        }

@JvmStatic
fun buildCacheFileName(cacheKey: String, e:CacheFileFormat, isTemp: Boolean): String {
        var extension: String = e.extension
        if (isTemp) {
            extension = TextJoin.join(".temp", extension)
        }
        // Clean and optionally hash the cache key to avoid length issues or illegal characters
        val sanitized: String = cacheKey.replace(Regex("\\W+"), "")
        val maxLength: Int = 242 - extension.length
        var hash: String = sanitized
        if (sanitized.length > maxLength) {
            hash = hash(sanitized, maxLength)
        }
        return NameBuilder.build("lottie_cache_", hash, extension)
    }

     /**
      * The MD5 digest is written as two lowercase hex digits per byte, 32 characters in all,
      * whatever the input length. Only when MD5 is unavailable is the input cut to truncateAt
      * characters instead.
      */
     private fun hash(input: String, truncateAt: Int): String {
        try {
            val digest: MessageDigest = MessageDigest.getInstance("MD5")
            val hash: ByteArray = digest.digest(input.toByteArray())
            val sb: StringBuilder = StringBuilder()
            for (b in hash) {
                sb.append(String.format("%02x", b))
            }
            return sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            // Without MD5, fall back to the first portion of the cleaned cache key
            return input.substring(0, truncateAt)
        }
    }
    }



   /**
    * Payload must be a PagerScrollState; the result is the first visible page's offset.
    */
   override fun getMode():Int {
        val state=payload as PagerScrollState
        return state.firstVisiblePageOffset
    }
}
