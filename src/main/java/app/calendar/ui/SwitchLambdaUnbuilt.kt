/*
 * Runs one of several zero-argument actions chosen by selector, each casting arg1 and arg2 to the
 * types its case needs and returning Unit. In most cases arg1 is a callback that receives arg2, a
 * value taken from it, or values unpacked from it. Case 3 instead takes a context from the
 * activity in arg1 and passes it on together with a DialogResultHandler that wraps the view model
 * in arg2. A selector with no case does nothing.
 */
package app.calendar.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import annotated.ProviderState
import annotationutil.AnnotationLambdas
import app.calendar.coroutines.CalendarViewModel
import app.calendar.coroutines.DialogResultHandler
import app.calendar.coroutines.HostActivity
import app.calendar.coroutines.StartRefreshHeader
import app.datastore.PreferenceStore
import builtins.BuiltInsCustomizer
import builtins.CloneableScope
import builtins.ModuleState
import builtins.PlatformBuiltIns
import calendar.viewmodel.tasks.AdsInvalidatorStub
import calendar.viewmodel.tasks.DeleteCalendarNotesTask
import classids.ClassIdKt
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.ui.account.AccountEvent
import com.velrobex.yunocalendar.revamp.ui.account.AccountScreenUiState
import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import components.ClassData
import components.ParameterResolver
import coords.CoordKt
import descriptorimpl.AliasConstructor
import descriptorimpl.ClassState
import descriptorimpl.FunctionState
import descriptorimpl.ModuleDescriptor
import descriptorimpl.ReceiverParam
import descriptorimpl.ReceiverState
import descriptorimpl.TypeAliasState
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.Declaration
import descriptors.Descriptor
import descriptors.Member
import descriptors.Modality
import entries.ListEntry
import fest.FestState
import finders.AndroidX
import androidx.compose.ui.geometry.Offset
import input.LayoutEvent
import input.LayoutState
import input.ValueState
import javadescriptors.ClassContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import lazytypes.TypeBox
import names.Name
import notes.StartRefreshHeaderData
import projections.Projection
import projections.Variance
import reflection.ClassResolver
import reflection.NoMembersException
import reflection.ReflectLambdas
import reflection.SignatureKt
import reflection.TypeHolder
import reflection.TypeHolderLambda
import resolution.MissingClasses
import resolution.ResolverContext
import resolve.ContainerKt
import results.Holder
import scatter.SetState
import selection.Node
import androidx.compose.material3.SliderState
import state.ContentApplier
import androidx.compose.runtime.MutableState
import state.ObservedState
import state.SetBuilder
import state.TypeState
import storage.Storage
import text.ChainBuilder
import text.ColorKey
import text.Text
import typealiases.ClassOwner
import typemapping.NameUtils
import types.LambdaMarker
import types.LookupKt
import types.TypeProjection
import units.PackedSize
import java.util.Calendar

/**
 * The app's cases of SwitchLambda that can't compile (this file stays in leftout.txt), moved out of
 * it unchanged; they belong back in it once what they call exists.
 */
class SwitchLambdaUnbuilt(
    val selector: Int,
    val arg1: Any?,
    val arg2: Any?
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Takes no arguments, matching the arity 0 passed to Lambda; everything it works on comes from
     * arg1 and arg2, fixed at construction.
     */
    override operator fun invoke(): Any? {
        when (selector) {
            // Selector 3: arg1 must be a Main2Activity and arg2 a CalendarViewModel, or the casts
            // throw ClassCastException.
            3 -> {
                val context: Context = (arg1 as Main2Activity).getContext()
                val viewModel = arg2 as CalendarViewModel
                com.google.common.util.concurrent.p_2.Q(context, DialogResultHandler(viewModel))
                return Unit
            }
            7 -> {
                (arg1 as (FestState) -> Unit).invoke(arg2 as FestState)
                return Unit
            }
            // Selector 10: the callback receives the Holder's value, which may be null, not the
            // Holder itself.
            10 -> {
                val value = (arg2 as Holder).value
                val callback = arg1 as (Any?) -> Unit
                callback.invoke(value)
                return Unit
            }
            15 -> {
                (arg1 as (ListEntry) -> Unit).invoke(arg2 as ListEntry)
                return Unit
            }
            // Selector 17 spreads the three fields of one StartRefreshHeaderData over the
            // callback's three parameters; position is an Int? and may reach the callback as null.
            17 -> {
                val data = arg2 as StartRefreshHeaderData
                val note = data.note
                val label = data.label
                val position = data.position
                (arg1 as (CalendarNotes2, String, Int?) -> Unit).invoke(note, label, position)
                return Unit
            }
        }
        // Any selector without a case, such as 0 or 4, ends here with no effect.
        return Unit
    }
}
