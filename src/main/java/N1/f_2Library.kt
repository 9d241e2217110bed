// The library parts of N1/f_2.kt (kotlin-reflect descriptor visitors, Glide loaders, appcompat widget
// internals, ContentInfoCompat), moved here from it as they stand; with them its sign-in cases
// and purchase-record and details-list callbacks, whose interfaces exist nowhere. Not compiled.
import android.content.ClipData
import android.content.ContentResolver
import android.content.res.AssetManager
import android.graphics.PointF
import android.net.Uri
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.c0_2
import androidx.appcompat.widget.l1_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.tasks.Task
import com.velrobex.yunocalendar.revamp.ui.account.AccountActivity
import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsActivity
import details.DetailsScreen
import detailslist.DetailsItemListener
import detailsmodel.DetailsItem
import java.util.ArrayDeque
import java.util.Objects
open class f_2 : g_2, qc.a_2, Ya.b_2, Vg.m_2, Uh.a_2, ec.A_2, s5.a_2,
    S0_2, AirportListListener, Za.a_2, DetailsItemListener, c0_2, l1_2,
    b5.q_2, b5.a_2, b5.A_2, t_2 {
    constructor(i: Int) {
        a = i
        // Kind 16 makes b the lock pool used by S and T; kind 26 leaves b null.
        when (i) {
            16 -> {
                b = ArrayDeque<Any?>()
            }
            25 -> {
                b = v.G_2.d()
            }
            26 -> {
            }
            else -> {
                b = Vf.a_2()
            }
        }
    }

    constructor(container: Pg.E_2) {
        a = 5
        b = container
    }

    constructor(i: Int, target: Pd.u_2?) {
        // The i argument is ignored; this role is always kind 6.
        a = 6
        b = target
    }

    constructor(info: ContentInfo) {
        a = 0
        b = info
    }

    override fun A(descriptor: Vg.e_2?, data: Any?): Any? {
        return null
    }

    override fun B(descriptor: Yg.y_2?, data: Any?): Any? {
        return null
    }

    override fun C(uri: Uri): V4.e_2 {
        return V4.a_2(b as ContentResolver, uri, 1)
    }

    override fun D(descriptor: Yg.N_2, data: Any?): Any? {
        return P(descriptor, data)
    }

    override fun H(manager: AssetManager, fileName: String): V4.e_2 {
        return V4.k(manager, fileName, 0)
    }

    override fun J() {
        (b as Function0<*>).invoke()
    }

    override fun K(descriptor: Vg.M_2, data: Any?): Any? {
        // Number of receivers (extension and dispatch) decides the property implementation
        val receiverCount = (if (descriptor.i0() != null) 1 else 0) + (if (descriptor.m0() != null) 1 else 0)
        val isVar = descriptor.l0()
        val container = b as Pg.E_2
        if (isVar) {
            when (receiverCount) {
                0 -> return Pg.I_2(container, descriptor)
                1 -> return Pg.K_2(container, descriptor)
                2 -> return Pg.M_2(container, descriptor)
            }
        } else {
            when (receiverCount) {
                0 -> return Pg.Z_2(container, descriptor)
                1 -> return Pg.c0_2(container, descriptor)
                2 -> return Pg.f0_2(container, descriptor)
            }
        }
        throw Pg.r0_2("Unsupported property: $descriptor")
    }

    override fun L(): Int {
        return (b as ContentInfo).flags
    }

    override fun M(descriptor: Vg.j_2, data: Any?): Any? {
        return P(descriptor, data)
    }

    override fun N(): ContentInfo {
        return b as ContentInfo
    }

    override fun O(descriptor: Vg.U?, data: Any?): Any? {
        return null
    }

    override fun P(descriptor: Vg.u_2, data: Any?): Any? {
        return Pg.G_2(b as Pg.E_2, descriptor)
    }

    fun Q(key: Any?, scope: Any?) {
        val map = b as v.A_2
        val index = map.d(key)
        // A negative index is the inverted slot where a new key goes
        val isNew = index < 0
        // A key holds one scope directly, or a v.D_2 set once a second distinct scope arrives; the
        // set is never turned back into a single value here.
        val current: Any? = if (isNew) null else map.c[index]
        var value = scope
        if (current != null) {
            if (current is v.D_2) {
                current.a(scope)
                value = current
            } else if (current !== scope) {
                val set = v.D_2()
                set.a(current)
                set.a(scope)
                value = set
            } else {
                value = current
            }
        }
        if (isNew) {
            // index.inv() turns the negative lookup result back into the free slot, e.g. -6 gives
            // 5.
            val slot = index.inv()
            map.b[slot] = key
            map.c[slot] = value
        } else {
            map.c[index] = value
        }
    }

    fun R() {
        val view = b as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun S(): Z4.b_2 {
        val pool = b as ArrayDeque<Any?>
        val lock: Z4.b_2?
        synchronized(pool) {
            lock = pool.poll() as Z4.b_2?
        }
        // An empty pool yields a fresh instance.
        return lock ?: Z4.b_2()
    }

    fun T(lock: Z4.b_2?) {
        val pool = b as ArrayDeque<Any?>
        synchronized(pool) {
            // The pool keeps at most 10 entries; extras are dropped. ArrayDeque rejects null, so
            // lock must not be null.
            if (pool.size < 10) {
                pool.offer(lock)
            }
        }
    }

    fun U(settings: Hh.k, thread: Thread, e: Throwable) {
        val controller = b as N8.m_2
        synchronized(controller) {
            Objects.toString(e)
            thread.name
            val currentTimeMillis = System.currentTimeMillis()
            val task: Task<*> = controller.e.a.b(N8.k(controller, currentTimeMillis, e, thread, settings))
            // Any failure from N8.A_2.a(task) is swallowed, so this handler never throws.
            try {
                N8.A_2.a(task)
            } catch (e1: Exception) {
            }
        }
    }

    fun V(key: Any?, scope: Any?): Boolean {
        val map = b as v.A_2
        // An absent key removes nothing and reports false.
        val value = map.e(key) ?: return false
        if (value is v.D_2) {
            val removed = value.j(scope)
            // The key is dropped only when this call removed scope and D_2.g() then reports true.
            if (removed && value.g()) {
                map.g(key)
            }
            return removed
        }
        if (value == scope) {
            map.g(key)
            return true
        }
        return false
    }

    override fun W(multiFactory: b5.v_2): b5.p_2 {
        when (a) {
            27 -> {
                // Kind 27 reads from the AssetManager in b; every other kind gets the generic
                // factory.
                return b5.b_2(0, b as AssetManager, this)
            }
            else -> {
                return b5.B_2(this)
            }
        }
    }

    fun X(scope: Any?) {
        val map = b as v.A_2
        val metadata = map.a
        // The last metadata word is never read, so a map with fewer than two words has nothing to
        // scan.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Groups of eight slots; skip a group in which no slot is full
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    // The final metadata word is scanned for seven slots, the others for eight.
                    // With lastIndex = 2, i = 0 gives (-2).inv() = 1, 1 ushr 31 = 0, so count = 8;
                    // i = 2 gives 0.inv() = -1, ushr 31 = 1, so count = 7.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A slot byte with its high bit clear marks a full slot; only those hold a
                        // key and value.
                        if ((slot and 0xffL) < 128L) {
                            // Slot index is word * 8 + byte, so byte 3 of word 2 is slot 19.
                            val index = (i shl 3) + j
                            val key = map.b[index]
                            val value = map.c[index]
                            val remove: Boolean
                            if (value is v.D_2) {
                                // Drops scope from the set, and the whole entry when the set then
                                // reports g() true; a lone value is dropped only if it is this
                                // exact instance.
                                value.j(scope)
                                remove = value.g()
                            } else {
                                remove = value === scope
                            }
                            if (remove) {
                                map.h(index)
                            }
                        }
                        // Shift so the next slot's byte sits in the low eight bits.
                        slot = slot shr 8
                    }
                    // A group shorter than eight is the final word, so scanning ends there.
                    if (count != 8) {
                        return
                    }
                }
                if (i == lastIndex) {
                    return
                }
                i++
            }
        }
    }

    fun Y() {
        val view = b as View? ?: return
        var target: View?
        if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            target = view.rootView.findFocus()
        } else {
            view.requestFocus()
            target = view
        }
        if (target == null) {
            target = view.rootView.findViewById(android.R.id.content)
        }
        // Posting runs only while the window has focus.
        if (target != null && target.hasWindowFocus()) {
            target.post(y_2(target, 0))
        }
    }

    override fun a(position: Int): PointF? {
        return (b as LinearLayoutManager).a(position)
    }

    override fun c(current: Any?): Iterable<*> {
        val descriptor = current as Vg.e_2
        val mapper = b as Ug.p_2
        val supertypes: Collection<*> = descriptor.y().m()
        val result = ArrayList<Any?>()
        for (supertype in supertypes as Iterable<Lh.v_2>) {
            val classifier = supertype.W().l()
            var mapped: Vg.e_2? = null
            val original: Vg.h_2? = classifier?.a()
            val classDescriptor = original as? Vg.e_2
            // Supertypes whose classifier is not a class descriptor are skipped; mapped ones fall
            // back to themselves.
            if (classDescriptor != null) {
                mapped = mapper.f(classDescriptor) ?: classDescriptor
            }
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    override fun create(): Any {
        val provider = b as A9.b_2
        return X4.i_2(provider.c as com.google.android.gms.common.f_2, provider.d as mc.a_2)
    }

    override fun onDetailsItemLongClick(detailsItem: DetailsItem, position: Int) {
    }

    override fun onFailure() {
        val activity = b as AccountActivity
        activity.getViewModel().hideLoading()
        activity.handleError(Throwable(""))
    }

    override fun e(view: View, insets: G0_2): G0_2 {
        val first = insets.a()
        val target = b as b8.e_2
        target.m = first
        target.n = insets.b()
        target.o = insets.c()
        target.e()
        // Insets are returned unchanged, so views further down still receive them.
        return insets
    }

    override fun onPurchaseRecordRetrieved(sku: String?, orderId: String?, removeAds: Boolean) {
        app.logging.AdsLogger.log("myBaseAdsPostResume " + (b as BaseIapAdsActivity).getLogTag() + " onPurchaseRecordRetrieved skuRemoveAds: " + removeAds)
    }

    override fun g(descriptor: Vg.J_2?, data: Any?): Any? {
        return null
    }

    override fun h(): Int {
        return (b as ContentInfo).source
    }

    override fun i(): ClipData {
        return (b as ContentInfo).clip
    }
    override fun l() {
        (b as Function0<*>).invoke()
    }

    override fun m(descriptor: Vg.E_2?, data: Any?): Any? {
        return null
    }

    override fun n(descriptor: Yg.M_2, data: Any?): Any? {
        return P(descriptor, data)
    }

    override fun onSuccess() {
        (b as AccountActivity).getViewModel().hideLoading()
    }

    override fun p(descriptor: Yg.W_2?, data: Any?): Any? {
        return null
    }
    override fun onPurchaseRecordCheckFailed(e: Throwable?) {
        app.logging.AdsLogger.error("myBaseAdsPostResume " + (b as BaseIapAdsActivity).getLogTag() + " onPurchaseRecordCheckFailed skuRemoveAds: " + e)
    }

    override fun toString(): String {
        // Only kind 0 holds a ContentInfo to print.
        when (a) {
            0 -> {
                return "ContentInfoCompat{" + (b as ContentInfo) + "}"
            }
            else -> {
                return super.toString()
            }
        }
    }

    override fun u(descriptor: Vg.z_2?, data: Any?): Any? {
        return null
    }

    override fun onDetailsItemClick(detailsItem: DetailsItem, position: Int) {
        val label = detailsItem.label
        val value = detailsItem.value
        (b as DetailsScreen).openDetails(label, value, null)
    }
    override fun y(descriptor: Vg.T?, data: Any?): Any? {
        return null
    }

    override fun onPurchaseRecordRetrieved(sku: String?, removeAds: Boolean) {
        app.logging.AdsLogger.log("myBaseAdsPostResume " + (b as BaseIapAdsActivity).getLogTag() + " onPurchaseRecordRetrieved skuRemoveAds: " + removeAds)
    }
