/*
 * Runs one of many two-argument bodies, chosen by kind, over the two values captured at
 * construction in p0 and p1. Most kinds take a composer as the first argument and an Int change
 * mask as the second, and emit UI. Kinds 3, 8, 11, 12, 13, 14 and 16 take other arguments:
 * coordinates and an offset, a measure scope and constraints, a year and month, an error code and
 * message, or two floats. The composer bodies cache values with one pattern: read the slot with
 * composer.R(), rebuild the value when composer.f reports a changed input or the slot holds the
 * marker Z.k.a, then store it with composer.m0. p0 and p1 never change after construction, so each
 * instance always runs the same body on the same captured values.
 */
package app.calendar.flows

import B.h0_2
import D.H0
import D.T
import G.A0_2
import G.i0_2
import G.n0_2
import I.d0_2
import I0.e0_2
import actions.CallbackLambda
import ads.AdsController
import ads.AdsRefreshBlock
import androidx.compose.material3.O0_2
import androidx.compose.material3.O_2
import androidx.compose.material3.X1_2
import androidx.compose.material3.X2_2
import androidx.compose.material3.Z2_2
import androidx.compose.material3.a1_2
import androidx.compose.material3.a3_2
import androidx.compose.material3.d2_2
import androidx.compose.material3.u2_2
import androidx.compose.material3.w0_2
import androidx.compose.ui.semantics.AppendedSemanticsElement
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import components.CountDownConstraints
import components.FestDayConstrainLambda
import components.IconActionLambda
import components.TabBarLoaded
import components.TabBarState
import components.TabClickLambda
import components.TabLabelLambda
import consent.ConsentManager
import datepicker.DatePickerViewModel
import datepicker.DateSelection
import dialogs.DialogSingletons
import effects.EffectLambda
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import pages.CategoryTabsLoaded
import pages.CategoryTabsState
import picker.SelectionStatus
import s0.S_2
import screens.ButtonSingletons
import screens.FilterTabsLoaded
import screens.FilterTabsState
import state.ButtonState
import state.ButtonStateWithData
import state.SimpleButtonState
import text.PlainText
import text.ResourceText
import theme.ThemeColors
import toolbar.ToolbarSingletons

/**
 * Two-argument lambda shared by several composable and callback bodies.
 * [kind] selects the body; [p0] and [p1] hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val p0: Any?,
    @JvmField val p1: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Stores scope as p0 and entry as p1 under kind 2. The order is swapped relative to the
     * parameters, and kind 2 reads them back in that swapped order.
     */
    constructor(entry: androidx.navigation.NavBackStackEntry, scope: x.g_2) : this(2, scope, entry)

    /**
     * Stores measurer as p0 and item as p1 under kind 4, which lays out the festival day card.
     */
    constructor(measurer: m1.p_2, onClick: Function0<*>, item: FestDayItem) : this(4, measurer, item)

    // Box with a semantics label holding the content passed in p1.
    private fun renderLabeledBox(first: Any?, second: Any?): Any? {
        val composer = first as Z.o_2
        // Skip check shared by the composer bodies. When the mask's low two bits equal 2 and
        // composer.G() returns true, the body only calls composer.W() and emits nothing. For
        // example, a mask of 6 gives 6 and 3 = 2, so that mask can skip, while a mask of 7 gives 3
        // and always draws.
        if (((second as Number).toInt() and 3) == 2 && composer.G()) {
            composer.W()
        } else {
            // The value returned for this resource id is the only input to the cached semantics
            // block below, so a new value rebuilds that block.
            val label = O0_2.v(2131952634, composer)
            val lowerBound = androidx.compose.material3.h_2.a
            val upperBound = androidx.compose.material3.h_2.b
            // Starts from the modifier passed in p0 and applies the two bounds from h_2.a and
            // h_2.b with zeros in the other slots. p0 must be an l0.r_2, otherwise this cast
            // throws ClassCastException.
            val sized = androidx.compose.foundation.layout.c_2.o(p0 as l0.r_2, lowerBound, 0.0f, upperBound, 0.0f, 10)
            composer.d0(-874813489)
            val changed = composer.f(label)
            var semantics = composer.R()
            // Rebuilds h0_2(label, 6) only when the label changed or the slot is still unset.
            // Otherwise the block stored on an earlier pass is reused, which keeps the semantics
            // element equal across recompositions.
            if (changed || semantics === Z.k.a) {
                semantics = h0_2(label, 6)
                composer.m0(semantics)
            }
            composer.s(false)
            // Appends the cached semantics block to the sized modifier, passing false as the
            // element's flag. The box below is laid out with this combined modifier.
            val modifier = sized.h(AppendedSemanticsElement(semantics as Function1<Any?, Any?>, false))
            composer.d0(733328855)
            val policy = G.p_2.f(l0.b_2.a, true, composer, 48)
            composer.d0(-1323940314)
            val hash = composer.P
            val locals = composer.m()
            val factory = K0.j_2.b
            val skippable = e0_2.k(modifier)
            // Checks that composer.a is a Z.d_2 and calls Z.c_2.O() when it is not, before the
            // node is opened.
            if (composer.a !is Z.d_2) {
                Z.c_2.O()
            }
            composer.g0()
            // composer.O selects the path: composer.l(factory) is called with the node factory
            // K0.j_2.b, and otherwise composer.p0() is called. The setters below run on both
            // paths.
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.p0()
            }
            Z.c_2.d0(K0.j_2.g, composer, policy)
            Z.c_2.d0(K0.j_2.f, composer, locals)
            val setHash = K0.j_2.j
            // The hash is written through l9.s_2.y when composer.O is set or when the slot value
            // differs from composer.P, so an unchanged hash is not rewritten.
            if (composer.O || composer.R() != hash) {
                l9.s_2.y(hash, composer, hash, setHash)
            }
            // Passes the skippable modifier result and the composer wrapper to R0.t_2.r just
            // before the content in p1 is invoked with the composer and a 0 mask.
            R0.t_2.r(0, skippable, Z.r0_2(composer), composer, 2058660585)
            (p1 as Function2<Any?, Any?, Any?>).invoke(composer, 0)
            // These four composer.s calls mirror, in reverse, the openings above: the d0 pair, g0,
            // and the call through R0.t_2.r. Adding or removing an opening here requires a
            // matching change to this sequence.
            composer.s(false)
            composer.s(true)
            composer.s(false)
            composer.s(false)
        }
        return Unit
    }

    // Row with padding and a minimum size holding the RowScope content passed in p1.
    private fun renderRow(first: Any?, second: Any?): Any? {
        val composer = first as Z.o_2
        if (((second as Number).toInt() and 3) == 2 && composer.G()) {
            composer.W()
        } else {
            // p0 must be an i0_2. It is applied through a_2.j on top of the size call built from
            // O_2.d and O_2.e, so the minimum size is set before the padding is added.
            val modifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.c_2.a(l0.o_2.b, O_2.d, O_2.e),
                p0 as i0_2,
            )
            val arrangement = G.i_2.e
            val alignment = l0.b_2.k
            composer.d0(693286680)
            // The row policy combines arrangement G.i_2.e with alignment l0.b_2.k. The value 54 is
            // passed as that call's mask.
            val policy = n0_2.b(arrangement, alignment, composer, 54)
            composer.d0(-1323940314)
            val hash = composer.P
            val locals = composer.m()
            val factory = K0.j_2.b
            val skippable = e0_2.k(modifier)
            if (composer.a !is Z.d_2) {
                Z.c_2.O()
            }
            composer.g0()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.p0()
            }
            Z.c_2.d0(K0.j_2.g, composer, policy)
            Z.c_2.d0(K0.j_2.f, composer, locals)
            val setHash = K0.j_2.j
            if (composer.O || composer.R() != hash) {
                l9.s_2.y(hash, composer, hash, setHash)
            }
            R0.t_2.r(0, skippable, Z.r0_2(composer), composer, 2058660585)
            // The content in p1 must accept three arguments: the row scope object G.r0_2.a, the
            // composer and the mask 6.
            val rowScope = G.r0_2.a
            (p1 as Function3<Any?, Any?, Any?, Any?>).invoke(rowScope, composer, 6)
            // Closes the row with the same false, true, false, false sequence that
            // renderLabeledBox uses with separate composer.s calls.
            R0.t_2.t(composer, false, true, false, false)
        }
        return Unit
    }

    // Tab indicator box drawn at the offset held in p0.
    private fun renderIndicator(first: Any?, second: Any?): Any? {
        val composer = first as Z.o_2
        if (((second as Number).toInt() and 3) == 2 && composer.G()) {
            composer.W()
        } else {
            // Tags the base modifier with the id "indicator". Kind 28 tags its box
            // "indicatorRipple", so the two boxes carry different ids.
            val modifier = androidx.compose.ui.layout.a_2.c(l0.o_2.b, "indicator")
            composer.d0(1844203561)
            val offset = p0 as androidx.compose.runtime.State
            // The block H0(offset, 3) is rebuilt only when the State object in p0 changes
            // identity. Changes to the value held in that State reach the block through the State,
            // not through a rebuild.
            val changed = composer.f(offset)
            var block = composer.R()
            if (changed || block === Z.k.a) {
                block = H0(offset, 3)
                composer.m0(block)
            }
            composer.s(false)
            // Applies the cached offset block to the tagged modifier before the background call,
            // so the colour is drawn at the moved position.
            val layered = androidx.compose.ui.graphics.a_2.a(modifier, block as Function1<Any?, Any?>)
            val color = (p1 as a1_2).c
            val indicatorSize = X.n_2.a
            // The box takes colour c from the a1_2 in p1, and the shape-like value comes from
            // d2_2.a(5, composer). It has no content and is sized only by the modifier.
            G.p_2.a(androidx.compose.foundation.a_2.b(layered, color, d2_2.a(5, composer)), composer, 0)
        }
        return Unit
    }

    /**
     * Every branch casts p0, p1 and both arguments to the types its body expects. A kind paired
     * with the wrong captured values throws ClassCastException at the first cast. Kind 8 is the
     * only branch whose result is not Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.W()
                } else {
                    // Reads the three-argument content l from the C2.t_2 in p0 and calls it with
                    // the back stack entry in p1, the composer and a 0 mask.
                    val content = (p0 as C2.t_2).l
                    content.invoke(p1 as androidx.navigation.NavBackStackEntry, composer, 0)
                }
                Unit
            }
            1 -> {
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.W()
                } else {
                    // Forwards the i0.b_2 in p0 and the two-argument content in p1 to xb.a_2.g
                    // with a 0 mask. No other work is done here.
                    xb.a_2.g(p0 as i0.b_2, p1 as Function2<Any?, Any?, Any?>, composer, 0)
                }
                Unit
            }
            2 -> {
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.W()
                } else {
                    val entry = p1 as androidx.navigation.NavBackStackEntry
                    // Reads the destination from the entry's b field. Its k member receives the
                    // scope captured in p0, which is why the kind 2 constructor puts the scope
                    // first.
                    val destination = entry.b as C2.h_2
                    destination.k.c(p0 as x.g_2, entry, composer, 0)
                }
                Unit
            }
            3 -> {
                // Not a composer body. It receives coordinates and a value whose field a is taken
                // as the offset.
                val coordinates = first as E0.o_2
                val offset = (second as r0.c_2).a
                // R3.g_2.o runs with the F0.c_2 in p0 and the coordinates before anything is sent.
                // It runs even when the channel below is null.
                R3.g_2.o(p0 as F0.c_2, coordinates)
                val channel = (p1 as T).t
                // When T.t is null the offset is dropped. Otherwise the offset is wrapped in D.t_2
                // and passed to the channel's n.
                channel?.n(D.t_2(offset))
                Unit
            }
            // Card of a festival day: date, title and description in a column, count-down beside it.
            4 -> {
                val composer = first as Z.o_2
                // Uses the 0xb mask and xor instead of and 3. (mask and 0xb) xor 2 is zero exactly
                // when the masked value equals 2, so a mask of 6 can skip while 3 or 10 always
                // draw.
                if ((((second as Number).toInt() and 0xb) xor 2) == 0 && composer.G()) {
                    composer.W()
                } else {
                    val measurer = p0 as m1.p_2
                    // measurer.d() runs before its scope is read on the next lines, so both
                    // references come from the current pass.
                    measurer.d()
                    composer.c0(-97128646)
                    // Two references are taken from the same scope: the first places the text
                    // column and the second places the count-down box. Reversing these calls swaps
                    // which reference each part uses.
                    val scope = measurer.c().b as m1.p_2
                    val columnRef = scope.b()
                    val countDownRef = scope.b()
                    val base = l0.o_2.b
                    composer.c0(-834415266)
                    val changed = composer.f(countDownRef)
                    var constrain = composer.R()
                    // The constrain block for the column captures only countDownRef, so it is
                    // rebuilt when that reference changes. This keeps the column placed relative
                    // to the count-down box.
                    if (changed || constrain === Z.k.a) {
                        constrain = FestDayConstrainLambda(countDownRef, 0)
                        composer.m0(constrain)
                    }
                    composer.s(false)
                    val constrained = m1.p_2.a(base, columnRef, constrain as Function1<Any?, Any?>)
                    val spacing = 8f
                    // 20 goes to the first padding value and 8 to each of the other three. The
                    // same 8 is reused below as the count-down box's padding.
                    val padded = androidx.compose.foundation.layout.a_2.n(constrained, 20f, spacing, spacing, spacing)
                    val columnPolicy = G.u_2.a(G.i_2.e, l0.b_2.m, composer, 6)
                    val hash = composer.P
                    val locals = composer.m()
                    val materialized = l0.a_2.d(composer, padded)
                    val factory = K0.j_2.b
                    // The applier check is computed once and reused for the second node, the
                    // count-down box, so both nodes are checked against the same result.
                    val validApplier = composer.a is Z.d_2
                    if (!validApplier) {
                        Z.c_2.O()
                    }
                    composer.g0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.p0()
                    }
                    val setPolicy = K0.j_2.g
                    Z.c_2.d0(setPolicy, composer, columnPolicy)
                    val setLocals = K0.j_2.f
                    Z.c_2.d0(setLocals, composer, locals)
                    val setHash = K0.j_2.j
                    if (composer.O || composer.R() != hash) {
                        l9.s_2.y(hash, composer, hash, setHash)
                    }
                    val setModifier = K0.j_2.d
                    // The column's node receives its policy, locals, hash and materialized
                    // modifier in that order. The box below repeats the same four setters with its
                    // own values.
                    Z.c_2.d0(setModifier, composer, materialized)
                    val dateModifier = androidx.compose.foundation.layout.c_2.r(
                        androidx.compose.foundation.layout.c_2.c(base, 1.0f),
                    )
                    // p1 must be a FestDayItem. Its date is drawn as given, while title,
                    // description and countDown may be null and fall back to an empty string.
                    val item = p1 as FestDayItem
                    val date = item.date
                    val regularWeight = Y0.x_2.g
                    val typography = a3_2.a
                    X2_2.b(
                        date, dateModifier, 0L, 0L, null, regularWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        T0.K_2.a(
                            (composer.k(typography) as Z2_2).l, 0L, 0L, null, null, 0L, 0, 0L, T0.v_2(), null,
                            16252927,
                        ),
                        composer, 196656, 0, 65500,
                    )
                    val lineGap = 2f
                    val titleModifier = androidx.compose.foundation.layout.c_2.r(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.a_2.o(base, 0.0f, lineGap, 0.0f, 0.0f, 13),
                            1.0f,
                        ),
                    )
                    val title = item.title
                    composer.c0(942473937)
                    val titleText = title?.asString(composer)
                    composer.s(false)
                    // A null title still emits a text element, drawn with an empty string. For
                    // example, title null gives titleText null and then "". The same holds for the
                    // description and the count-down.
                    val titleValue = titleText ?: ""
                    X2_2.b(
                        titleValue, titleModifier, 0L, 0L, null, Y0.x_2.j, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null,
                        T0.K_2.a(
                            (composer.k(typography) as Z2_2).i, 0L, 0L, null, null, 0L, 0, 0L, T0.v_2(), null,
                            16252927,
                        ),
                        composer, 196656, 0, 65500,
                    )
                    val descriptionModifier = androidx.compose.foundation.layout.c_2.r(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.a_2.o(base, 0.0f, lineGap, 0.0f, 0.0f, 13),
                            1.0f,
                        ),
                    )
                    val description = item.description
                    composer.c0(942493649)
                    val descriptionText = description?.asString(composer)
                    composer.s(false)
                    val descriptionValue = descriptionText ?: ""
                    X2_2.b(
                        descriptionValue, descriptionModifier, 0L, 0L, null, regularWeight, null, 0L, null, null, 0L,
                        0, false, 0, 0, null,
                        T0.K_2.a(
                            (composer.k(typography) as Z2_2).l, 0L, 0L, null, null, 0L, 0, 0L, T0.v_2(), null,
                            16252927,
                        ),
                        composer, 196656, 0, 65500,
                    )
                    // composer.s(true) closes the column node opened with g0 above. Only then is
                    // the count-down box opened as a sibling inside the measurer's scope.
                    composer.s(true)
                    // The count-down box has 8 padding and is attached to countDownRef with the
                    // shared CountDownConstraints instance, which is the reference the column's
                    // constraints point at.
                    val countDownModifier = m1.p_2.a(
                        androidx.compose.foundation.layout.a_2.k(base, spacing),
                        countDownRef,
                        CountDownConstraints.INSTANCE,
                    )
                    val boxPolicy = G.p_2.e(l0.b_2.i, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxMaterialized = l0.a_2.d(composer, countDownModifier)
                    // Reuses the applier check from the column, so no second read of composer.a
                    // happens for this node.
                    if (!validApplier) {
                        Z.c_2.O()
                    }
                    composer.g0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.p0()
                    }
                    Z.c_2.d0(setPolicy, composer, boxPolicy)
                    Z.c_2.d0(setLocals, composer, boxLocals)
                    if (composer.O || composer.R() != boxHash) {
                        l9.s_2.y(boxHash, composer, boxHash, setHash)
                    }
                    Z.c_2.d0(setModifier, composer, boxMaterialized)
                    val wrapped = androidx.compose.foundation.layout.c_2.s(base, null, 3)
                    val countDown = item.countDown
                    composer.c0(942525649)
                    // Each nullable text is converted inside its own c0/s(false) group with a
                    // distinct key, so the conversion's position stays the same whether or not the
                    // value is null.
                    val countDownText = countDown?.asString(composer)
                    composer.s(false)
                    X2_2.b(
                        countDownText ?: "", wrapped, 0L, 0L, null, regularWeight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null,
                        T0.K_2.a(
                            (composer.k(typography) as Z2_2).l, 0L, 0L, null, null, 0L, 0, 0L, T0.v_2(), null,
                            16252927,
                        ),
                        composer, 196656, 0, 65500,
                    )
                    // Closes the box node and then the group opened with c0(-97128646) at the
                    // start of this branch.
                    composer.s(true)
                    composer.s(false)
                }
                Unit
            }
            5 -> {
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.W()
                } else {
                    // p0 must be a TabBarLoaded. Any other TabBarState throws ClassCastException
                    // here, so this body is only valid once tabs are loaded.
                    val tabState = (p0 as TabBarState) as TabBarLoaded
                    tabState.data.tabs.forEachIndexed { index, element ->
                        val tab = element as kotlin.Pair
                        val selectedColor = ThemeColors.tabColor(composer)
                        val unselectedColor = s0.u_2.b(ThemeColors.tabColor(composer), Hg.a_2.N(0, composer))
                        // Exactly one tab is selected when selectedIndex is within range. For
                        // example, selectedIndex 2 with four tabs marks only the third tab, and an
                        // index of -1 marks none.
                        val selected = tabState.data.selectedIndex == index
                        composer.c0(291355154)
                        val onSelect = p1 as Function1<Any?, Any?>
                        // Uses or rather than ||, so composer.f runs for both onSelect and tab on
                        // every pass. The click lambda is rebuilt when either of them changes.
                        val changed = composer.f(onSelect) or composer.f(tab)
                        var onClick = composer.R()
                        if (changed || onClick === Z.k.a) {
                            onClick = TabClickLambda(onSelect, tab, 0)
                            composer.m0(onClick)
                        }
                        composer.s(false)
                        // Each tab gets its cached click lambda and a label built from
                        // TabLabelLambda variant 0. The selected colour and the derived unselected
                        // colour both come from the theme's tab colour.
                        u2_2.b(
                            selected, onClick as Function0<Any?>, null, false,
                            h0.b_2.d(-81008565, TabLabelLambda(tab, 0), composer), null, selectedColor,
                            unselectedColor, null, composer, 24576, 300,
                        )
                    }
                }
                Unit
            }
            6 -> {
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.W()
                } else {
                    // The icon slot wraps the Function0 from p0 in IconActionLambda variant 2, and
                    // the last slot wraps the b2.h_2 from p1 in A0_2 variant 3.
                    X1_2.b(
                        null, h0.b_2.d(228370960, IconActionLambda(2, p0 as Function0<Any?>), composer), null, null,
                        null, 0, 0L, 0L, null, h0.b_2.d(-1626819931, A0_2(p1 as b2.h_2, 3), composer), composer,
                        805306416, 509,
                    )
                }
                Unit
            }
            7 -> {
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.W()
                } else {
                    val itemProvider = p0 as I.L_2
                    val items = itemProvider.b.invoke() as I.M_2
                    val cached = p1 as I.K_2
                    // Starts from the index cached in the I.K_2 from p1. It is trusted only while
                    // it is below the item count and the key at that index still equals the cached
                    // key.
                    var index = cached.c
                    val count = items.a()
                    val key = cached.a
                    // The cached index is stale once the item moved; look it up by key again.
                    if (index >= count || items.b(index) != key) {
                        index = items.c(key)
                        if (index != -1) {
                            cached.c = index
                        }
                    }
                    // When the key is not found, present is false and cached.c keeps its old
                    // value. For example, with index 5 and count 5, 5 >= 5 forces the lookup. A
                    // result of 3 stores 3, while -1 leaves 5 in place and draws nothing.
                    val present = if (index != -1) {
                        true
                    } else {
                        false
                    }
                    // The present flag is passed to composer.f0 and compared through composer.g,
                    // so the item branch and the empty branch are kept apart. The empty branch
                    // only reports the comparison result through composer.o.
                    composer.f0(present)
                    val changed = composer.g(present)
                    composer.c0(-869707859)
                    if (present) {
                        composer.c0(-2120139493)
                        I.I_2.d(items, itemProvider.a, index, cached.a, composer, 0)
                        composer.s(false)
                    } else {
                        composer.o(changed)
                    }
                    composer.s(false)
                    composer.x()
                    // The effect is keyed on the item key through Z.c_2.c. Its
                    // EffectLambda(cached, 23) is rebuilt when composer.h reports a different
                    // cached object.
                    val changedCached = composer.h(cached)
                    var effect = composer.R()
                    if (changedCached || effect === Z.k.a) {
                        effect = EffectLambda(cached, 23)
                        composer.m0(effect)
                    }
                    Z.c_2.c(key, effect as Function1<Any?, Any?>, composer)
                }
                Unit
            }
            8 -> {
                val measureScope = first as I0.i0_2
                val constraints = (second as h1.a_2).a
                // Not a composer body. It wraps the I.L_2 in p0 and the measure scope in one I.O_2
                // and reboxes the raw constraints in a new h1.a_2 before calling p1.
                val scope = I.O_2(p0 as I.L_2, measureScope)
                val boxedConstraints = h1.a_2(constraints)
                (p1 as Function2<Any?, Any?, Any?>).invoke(scope, boxedConstraints) as I0.N_2
            }
            9 -> {
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.W()
                } else {
                    // The value from R3.b_2.O is written into holder.b before p1 runs, so the
                    // content in p1 already sees the holder filled for this pass.
                    val saveableHolder = R3.b_2.O(composer)
                    val holder = p0 as d0_2
                    holder.b.value = saveableHolder
                    (p1 as Function3<Any?, Any?, Any?, Any?>).invoke(holder, composer, 0)
                }
                Unit
            }
            10 -> {
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.W()
                } else {
                    // Reads f.value of the I0.A_2 in p0, which must hold a Boolean, otherwise the
                    // cast throws.
                    val value = (p0 as I0.A_2).f.value as Boolean
                    val active = value
                    composer.f0(value)
                    val changed = composer.g(active)
                    composer.c0(-869707859)
                    // The content in p1 is invoked only while the flag is true. The flag is passed
                    // to composer.f0 and its change is recorded with composer.g in both cases.
                    if (active) {
                        (p1 as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    } else {
                        // When the flag is false no content is emitted, and composer.o receives
                        // the change result.
                        composer.o(changed)
                    }
                    composer.s(false)
                    composer.x()
                }
                Unit
            }
            // Stores the picked year and month, resets the day and status, then reports the resolved day.
            11 -> {
                val year = (first as Number).toInt()
                val month = (second as Number).toInt()
                val viewModel = p0 as DatePickerViewModel
                val yearFlow = viewModel.year
                // Each field is updated in a retry loop that re-reads the value until i(current,
                // new) returns true. The cast inside each loop only checks the stored type and
                // discards the result.
                do {
                    val current = yearFlow.value
                    (current as Number).toInt()
                } while (!yearFlow.i(current, year))
                do {
                    val monthFlow = viewModel.month
                    val current = monthFlow.value
                    (current as Number).toInt()
                } while (!monthFlow.i(current, month))
                // The day and status are reset in that order after year and month, so all four
                // fields are written before resolveDay runs.
                do {
                    val dayFlow = viewModel.day
                    val current = dayFlow.value
                    current as Int?
                } while (!dayFlow.i(current, 1))
                do {
                    val statusFlow = viewModel.status
                    val current = statusFlow.value
                    current as SelectionStatus?
                } while (!statusFlow.i(current, SelectionStatus.DISABLED))
                val selection = DateSelection.Companion
                // resolveDay receives the new year and month together with dateMap() and
                // minMaxYear read after the updates. Its result goes only to the callback in p1
                // and is not written back to day here.
                val dates = viewModel.dateMap()
                val minMaxYear = viewModel.minMaxYear
                val day = selection.resolveDay(year, month, dates, minMaxYear)
                (p1 as Function1<Any?, Any?>).invoke(day)
                Unit
            }
            12 -> {
                // Before the code and message are forwarded unchanged to the two-argument callback
                // in p0, an AdsRefreshBlock for the AdsController in p1 is handed to ei.H_2.x
                // together with ei.H_2.d(). This order holds for null values too.
                val code = first as Int?
                val message = second as String?
                ei.H_2.x(ei.H_2.d(), null, null, AdsRefreshBlock(p1 as AdsController, null), 3)
                (p0 as Function2<Any?, Any?, Any?>).invoke(code, message)
                Unit
            }
            13 -> {
                val errorCode = (first as Number).toInt()
                val errorMessage = second as String
                val consentInformation = (p0 as ConsentManager).consentInformation
                val canRequestAds = consentInformation.canRequestAds()
                // The log line includes canRequestAds, the error code and the message. The
                // continuation in p1 is then resumed successfully with canRequestAds even though
                // this is a failure callback. Resuming one CancellableContinuation twice throws
                // IllegalStateException, so each continuation must reach this body at most once.
                app.logging.AdsLogger.log(
                    "consentInfoCanRequestAdsFetchLatest onConsentInfoUpdateFailureListener canRequestAds: " +
                        canRequestAds + "  errorCode: " + errorCode + "  errorMessage: " + errorMessage,
                )
                (p1 as kotlinx.coroutines.CancellableContinuation<Boolean>).resumeWith(Result.success(canRequestAds))
                Unit
            }
            14 -> {
                val code = first as Int?
                val message = second as String?
                val onDismissed = p1 as Function0<Any?>?
                val fallbackTag = "Main2Activity"
                val activity: BaseComposeActivity = p0 as Main2Activity
                // Both values null counts as a normal dismissal: the event is logged under the
                // screen name, or "Main2Activity" when the name is null, and then onDismissed is
                // called directly when it is present.
                if (code == null && message == null) {
                    val screenName = activity.screenName
                    activity.logEvent("Ads onConsentFormDismissedListener", screenName ?: fallbackTag)
                    onDismissed?.invoke()
                } else {
                    // A null code prints as -1. For example, code null with message "x" logs
                    // "Error code -1: x" and the event "Ads onConsentFormDismissed Error -1".
                    app.logging.AdsLogger.error("Error code " + (code ?: -1) + ": " + message)
                    val event = "Ads onConsentFormDismissed Error " + (code ?: -1)
                    val screenName = activity.screenName
                    activity.logEvent(event, screenName ?: fallbackTag)
                    // On error, onDismissed is not called here. It is handed to CallbackLambda
                    // variant 8 for the dialog, and a null message shows as an empty text.
                    activity.showMessageDialog(
                        ResourceText(2131951986),
                        PlainText(message ?: ""),
                        CallbackLambda(8, onDismissed),
                    )
                }
                Unit
            }
            15 -> {
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.W()
                } else {
                    // p0 must be a CategoryTabsLoaded, otherwise this cast throws. The selection
                    // rule and the colours are the same as in kind 5.
                    val tabState = (p0 as CategoryTabsState) as CategoryTabsLoaded
                    tabState.data.tabs.forEachIndexed { index, element ->
                        val tab = element as kotlin.Pair
                        val selectedColor = ThemeColors.tabColor(composer)
                        val unselectedColor = s0.u_2.b(ThemeColors.tabColor(composer), Hg.a_2.N(0, composer))
                        val selected = tabState.data.selectedIndex == index
                        composer.c0(1528281103)
                        // Here the selection callback takes two arguments, so it is wrapped in
                        // N.j_2 variant 13 instead of TabClickLambda.
                        val onSelect = p1 as Function2<Any?, Any?, Any?>
                        val changed = composer.f(onSelect) or composer.f(tab)
                        var onClick = composer.R()
                        if (changed || onClick === Z.k.a) {
                            // Like kind 5, the click lambda is rebuilt only when the callback or
                            // this tab changes. It is cached per tab because the c0 group is
                            // opened inside the loop.
                            onClick = N.j_2(13, onSelect, tab)
                            composer.m0(onClick)
                        }
                        composer.s(false)
                        u2_2.b(
                            selected, onClick as Function0<Any?>, null, false,
                            h0.b_2.d(805828407, TabLabelLambda(tab, 1), composer), null, selectedColor,
                            unselectedColor, null, composer, 24576, 300,
                        )
                    }
                }
                Unit
            }
            16 -> {
                // Not a composer body. Both arguments may be any Number and are converted to
                // Float.
                val x = (first as Number).toFloat()
                val y = (second as Number).toFloat()
                // Both values go to the target held in the S.r_2 from p0, x through j and y
                // through k. Only x is also recorded in the FloatRef from p1.
                val target = (p0 as S.r_2).a
                target.j.l(x)
                target.k.l(y)
                (p1 as Ref.FloatRef).element = x
                Unit
            }
            17 -> {
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.W()
                } else {
                    val buttonState = p0 as ButtonState
                    // Only ButtonStateWithData draws a button, and its click lambda N.j_2 variant
                    // 17 passes the state together with the three-argument callback in p1. Every
                    // other state emits nothing.
                    if (buttonState is ButtonStateWithData) {
                        O0_2.k(
                            N.j_2(17, p1 as Function3<Any?, Any?, Any?, Any?>, buttonState), null, false, null, null,
                            null, null, null, null, ButtonSingletons.primaryContent, composer, 805306368, 510,
                        )
                    }
                }
                Unit
            }
            18 -> {
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.W()
                } else {
                    val buttonState = p0 as ButtonState
                    // VISIBLE and any state with data draw the secondary button with p1 as its
                    // click. HIDDEN and every other state open and close an empty group with its
                    // own key, so switching states replaces a distinct group.
                    when (buttonState) {
                        is ButtonStateWithData, SimpleButtonState.VISIBLE -> {
                            composer.c0(-725770422)
                            val content = ButtonSingletons.secondaryContent
                            O0_2.k(
                                p1 as Function0<Any?>, null, false, null, null, null, null, null, null, content,
                                composer, 805306368, 510,
                            )
                            composer.s(false)
                        }
                        SimpleButtonState.HIDDEN -> {
                            composer.c0(-725331400)
                            composer.s(false)
                        }
                        else -> {
                            composer.c0(-725315590)
                            composer.s(false)
                        }
                    }
                }
                Unit
            }
            19 -> {
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.W()
                } else {
                    // p0 must be a FilterTabsLoaded, otherwise this cast throws. The selection
                    // logic is the same as in kind 5.
                    val tabState = (p0 as FilterTabsState) as FilterTabsLoaded
                    tabState.data.tabs.forEachIndexed { index, element ->
                        val tab = element as kotlin.Pair
                        val selectedColor = ThemeColors.tabColor(composer)
                        val unselectedColor = s0.u_2.b(ThemeColors.tabColor(composer), Hg.a_2.N(0, composer))
                        val selected = tabState.data.selectedIndex == index
                        composer.c0(-2036972809)
                        // Uses TabClickLambda variant 1 and TabLabelLambda variant 2. These differ
                        // from kind 5's variant 0 choices.
                        val onSelect = p1 as Function1<Any?, Any?>
                        val changed = composer.f(onSelect) or composer.f(tab)
                        var onClick = composer.R()
                        if (changed || onClick === Z.k.a) {
                            onClick = TabClickLambda(onSelect, tab, 1)
                            composer.m0(onClick)
                        }
                        composer.s(false)
                        u2_2.b(
                            selected, onClick as Function0<Any?>, null, false,
                            h0.b_2.d(1181146825, TabLabelLambda(tab, 2), composer), null, selectedColor,
                            unselectedColor, null, composer, 24576, 300,
                        )
                    }
                }
                Unit
            }
            20 -> {
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.W()
                } else {
                    // The top bar colours come from O0_2.y applied to the theme's top bar colour.
                    // The navigation slot wraps the Function0 from p0, and the actions slot wraps
                    // the Function1 from p1 in D.B_2 variant 3.
                    val colors = O0_2.y(ThemeColors.topBarColor(composer), composer, 0)
                    androidx.compose.material3.J_2.b(
                        ToolbarSingletons.title, null,
                        h0.b_2.d(-467742795, IconActionLambda(4, p0 as Function0<Any?>), composer),
                        h0.b_2.d(-2798932, D.B_2(3, p1 as Function1<Any?, Any?>), composer), null, colors, composer,
                        3462, 82,
                    )
                }
                Unit
            }
            21 -> {
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.W()
                } else {
                    composer.c0(-1245159396)
                    val schemeLocal = androidx.compose.material3.e0_2.a
                    // The tint is the colour scheme's b field when ThemeColors.useSchemeTint
                    // returns true for the current scheme, and s0.u_2.e otherwise. The scheme is
                    // read again for that branch.
                    val tint = if (ThemeColors.useSchemeTint(
                            composer.k(schemeLocal) as androidx.compose.material3.c0_2,
                            composer,
                        )
                    ) {
                        (composer.k(schemeLocal) as androidx.compose.material3.c0_2).b
                    } else {
                        s0.u_2.e
                    }
                    composer.s(false)
                    w0_2.b(p0 as y0.g_2, p1 as String?, null, tint, composer, 0, 4)
                }
                Unit
            }
            // Scrollable column with a header, two action buttons and a footer.
            22 -> {
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.W()
                } else {
                    val base = l0.o_2.b
                    // Full width first, then a fixed 280 passed to c_2.e, then scrolling with the
                    // state from R3.d_2.E. This order fixes the scroll area before any content is
                    // measured.
                    val scrollable = R3.d_2.H(
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.c(base, 1.0f),
                            280f,
                        ),
                        R3.d_2.E(composer),
                    )
                    // Arrangement G.i_2.c stacks the header, two buttons and footer in code order.
                    // Moving a call below changes their order on screen.
                    val columnPolicy = G.u_2.a(G.i_2.c, l0.b_2.m, composer, 0)
                    val hash = composer.P
                    val locals = composer.m()
                    val materialized = l0.a_2.d(composer, scrollable)
                    val factory = K0.j_2.b
                    if (composer.a !is Z.d_2) {
                        Z.c_2.O()
                    }
                    composer.g0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.p0()
                    }
                    Z.c_2.d0(K0.j_2.g, composer, columnPolicy)
                    Z.c_2.d0(K0.j_2.f, composer, locals)
                    val setHash = K0.j_2.j
                    if (composer.O || composer.R() != hash) {
                        l9.s_2.y(hash, composer, hash, setHash)
                    }
                    Z.c_2.d0(K0.j_2.d, composer, materialized)
                    val spacing = 16f
                    // 16 is passed as the fourth padding value with mask 7 for the header. The
                    // footer below passes 16 as the second value with mask 13, so the two texts
                    // are padded on different sides.
                    val headerModifier = androidx.compose.foundation.layout.a_2.o(base, 0.0f, 0.0f, 0.0f, spacing, 7)
                    val header = Hg.a_2.g0(2131953371, composer)
                    val typography = a3_2.a
                    X2_2.b(
                        header, headerModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.k(typography) as Z2_2).k_2, composer, 48, 0, 65532,
                    )
                    // The first button runs the Function0 from p0 and the second runs the one from
                    // p1. Each button's content comes from DialogSingletons.
                    val firstContent = DialogSingletons.firstAction
                    O0_2.k(
                        p0 as Function0<Any?>, null, false, null, null, null, null, null, null, firstContent,
                        composer, 805306368, 510,
                    )
                    val secondContent = DialogSingletons.secondAction
                    O0_2.k(
                        p1 as Function0<Any?>, null, false, null, null, null, null, null, null, secondContent,
                        composer, 805306368, 510,
                    )
                    val footerModifier = androidx.compose.foundation.layout.a_2.o(base, 0.0f, spacing, 0.0f, 0.0f, 13)
                    X2_2.b(
                        Hg.a_2.g0(2131953369, composer), footerModifier, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, (composer.k(typography) as Z2_2).k_2, composer, 48, 0, 65532,
                    )
                    // Closes the column node opened with g0 above. No further groups follow in
                    // this branch.
                    composer.s(true)
                }
                Unit
            }
            23 -> {
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.W()
                } else {
                    // Reads the content a from the Z.Q_2 in p0 and calls it with p1 passed through
                    // uncast, the composer and a 0 mask.
                    val content = (p0 as Z.Q_2).a
                    content.invoke(p1, composer, 0)
                }
                Unit
            }
            // Kinds 24, 25 and 27 run their bodies in the helper methods above. Those helpers
            // return Unit, like the inline composer branches.
            24 -> renderLabeledBox(first, second)
            25 -> renderRow(first, second)
            26 -> {
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.W()
                } else {
                    // Calls X2_2.a with the j style of the Z2_2 in p0 and the content in p1.
                    X2_2.a((p0 as Z2_2).j, p1 as Function2<Any?, Any?, Any?>, composer, 0)
                }
                Unit
            }
            27 -> renderIndicator(first, second)
            28 -> {
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.W()
                } else {
                    // Tags the base modifier "indicatorRipple" and then applies the S_2 from p0
                    // through Y1.h_2.s. Kind 27 draws the sibling box tagged "indicator".
                    val modifier = Y1.h_2.s(
                        androidx.compose.ui.layout.a_2.c(l0.o_2.b, "indicatorRipple"),
                        p0 as S_2,
                    )
                    // The ripple value comes from W.q_2.a with false, 0 and 0L. It is passed,
                    // together with the M0 from p1, to the e_2.a call that wraps the modifier of
                    // an empty box.
                    val ripple = W.q_2.a(false, 0.0f, 0L, composer, 0, 7)
                    G.p_2.a(
                        androidx.compose.foundation.e_2.a(modifier, p1 as androidx.compose.material3.M0, ripple),
                        composer,
                        0,
                    )
                }
                Unit
            }
            else -> {
                // Every kind not listed above ends up here. p0 must be a three-argument function,
                // and p1 is passed as a list or null.
                val composer = first as Z.o_2
                if (((second as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.W()
                } else {
                    (p0 as Function3<Any?, Any?, Any?, Any?>).invoke(p1 as List<*>?, composer, 0)
                }
                Unit
            }
        }
    }
}
