/*
 * A zero-argument lambda that picks a task by kind and runs it on its single bound target. The
 * target is cast to the type that kind expects, so a target of another type fails with
 * ClassCastException. Most kinds build and return a value on each call. Kinds 18, 19 and 26 also
 * change state on their target. Any kind without its own case goes to the last branch.
 */
package typesystem

import kotlin.jvm.internal.Lambda
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import annotations.AnnotationHolder
import boxes.TypeBox
import builtins.BuiltinsHolder
import caching.ClassCacheEntry
import caching.FunctionCacheEntry
import classifiers.ClassifierHolder
import data.DataItem
import errors.ErrorKind
import errors.ErrorMessages
import executors.QueryExecutor
import gestures.ScrollSource
import input.InputConnectionHolder
import input.WindowViewState
import invalidation.Invalidator
import java.io.File
import keys.ServiceKeys
import providers.ProviderHolder
import queries.QueryHolder
import reflection.BoundWrapper
import reflection.ProviderMapper
import reflection.SourceA
import reflection.SourceB
import reflection.SourceC
import reflection.SourceProvider
import reflection.TypeParamWrapper
import reflection.WrapperA
import reflection.WrapperB
import reflection.WrapperC
import scroll.ScrollHolder
import scroll.ScrollOffsetHolder
import sqlite.DatabaseConfig
import sqlite.OpenCallback
import sqlite.SqliteHelper
import timing.DelayedValue
import timing.TimeRange
import util.TimeUtils

/**
 * The library part that the shrinker merged into the app's ThunkLambda (this file stays in
 * leftout.txt): kotlin-reflect's type, classifier and cache lookups (0-3, 13-20, 22, 26, 27, else),
 * Compose's scroll and text-input holders (5-7, 11, 12), a Room query (10) and the SQLite open
 * helper's set-up (23). Moved out of ThunkLambda.kt unchanged.
 */
class ThunkLambdaLibrary(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> TypeHelper.defaultType((target as ResolvedParam).descriptor)
        1 -> ErrorMessages.format(
            ErrorKind.CANNOT_COMPUTE_ERASED_BOUND,
            (target as DataItem).toString(),
        )
        // The supplier is optional: with none, the result is null rather than an error.
        2 -> (target as ClassifierHolder).supplier?.invoke()
        // Returns the target itself; the cast only checks its type.
        3 -> target as TypeBox
        5 -> (target as ScrollHolder).scrollState()
        6 -> ScrollOffsetHolder((target as ScrollSource), 0f)
        7 -> {
            val p = target as TimeRange
            DelayedValue(TimeUtils.combine(p.start, p.end))
        }
        10 -> {
            val h = target as QueryHolder
            // Builds the query first, then hands it to the holder's executor and returns what the
            // executor gives back.
            val query = h.query()
            (h.executor as QueryExecutor).execute(query)
        }
        // Looks up the input method service through the view's own context.
        11 -> (((target as WindowViewState).view as View)
            .context.getSystemService("input_method") as InputMethodManager)
        // Passes fullEditor as false, so the connection is not in full-editor mode.
        12 -> BaseInputConnection((target as InputConnectionHolder).view, false)
        13 -> ProviderMapper.map((target as SourceProvider).provide())
        14 -> WrapperA(target as SourceA)
        15 -> WrapperB(target as SourceB)
        16 -> WrapperC(target as SourceC)
        17 -> {
            val p = target as TypeParamWrapper
            // Wraps each upper bound in order, with null as the second argument, so a parameter
            // with two bounds gives a two-item list.
            p.typeParameter.upperBounds.map { BoundWrapper(it, null) }
        }
        18 -> {
            val e = target as ClassCacheEntry
            // Drops the cached value before the three invalidations, then reports true.
            e.cachedValue = null
            Invalidator.invalidateFirst(e); Invalidator.invalidateSecond(e); Invalidator.invalidateThird(e)
            true
        }
        19 -> {
            val e = target as FunctionCacheEntry
            // Same steps as kind 18, applied to a function's cached result.
            e.cachedResult = null
            Invalidator.invalidateFirst(e); Invalidator.invalidateSecond(e); Invalidator.invalidateThird(e)
            true
        }
        20 -> {
            // Sums, per entry, the content hash of the value xor 127 times the key's hash
            var sum = 0
            @Suppress("UNCHECKED_CAST")
            for ((key, value) in (target as Map<String, Any>)) {
                // Arrays are hashed by content, so distinct arrays with equal elements hash alike.
                val vh = when (value) {
                    is BooleanArray -> value.contentHashCode()
                    is CharArray -> value.contentHashCode()
                    is ByteArray -> value.contentHashCode()
                    is ShortArray -> value.contentHashCode()
                    is IntArray -> value.contentHashCode()
                    is FloatArray -> value.contentHashCode()
                    is LongArray -> value.contentHashCode()
                    is DoubleArray -> value.contentHashCode()
                    is Array<*> -> value.contentHashCode()
                    else -> value.hashCode()
                }
                // Take key "a" (hash 97) with Int value 5: 97 * 127 = 12319, and 12319 xor 5 =
                // 12314 is added. Int overflow wraps, the order of entries does not change the
                // sum, and an empty map gives 0.
                sum += vh xor (key.hashCode() * 127)
            }
            sum
        }
        // Reads the value of the annotation returned for the service lookup key.
        22 -> ((target as Vg.z_2).v0(ServiceKeys.lookupKey) as AnnotationHolder).value
        23 -> {
            val c = target as DatabaseConfig
            val name = c.name
            // The database goes under the no-backup files directory only when all three hold: API
            // 23 or later, a non-null name, and the config asks for it. Otherwise the name is
            // passed as given.
            val helper: SQLiteOpenHelper =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    name != null && c.noBackupDirectory
                ) {
                    SqliteHelper(
                        c.context,
                        File(c.context.getNoBackupFilesDir(), name).absolutePath,
                        OpenCallback(), c.factory, c.useCustomFactory,
                    )
                } else {
                    SqliteHelper(
                        c.context, name, OpenCallback(),
                        c.factory, c.useCustomFactory,
                    )
                }
            // Write-ahead logging is switched on or off after the helper is built, following the
            // config.
            helper.setWriteAheadLoggingEnabled(c.writeAheadLogging)
            helper
        }
        26 -> {
            val h = target as BuiltinsHolder
            val initializer = h.initializer
            // A null initializer means it already ran or was never set, so a second call of this
            // kind throws.
            if (initializer == null) {
                throw AssertionError("JvmBuiltins instance has not been initialized properly")
            }
            val builtins = initializer()
            // Clears the initializer after its one use, so the builtins are built once per holder.
            h.initializer = null
            builtins
        }
        27 -> {
            val h = target as Vg.N_2
            h.b(h.c)
        }
        else -> {
            // Any kind without its own case, such as 4 or 9, lands here and must carry a provider
            // holder.
            val h = target as ProviderHolder
            h.registry.resolve(h.key).materialize()
        }

    }
}
