/*
 * Gathers static helpers from several libraries into one companion: a dependency-injection flag
 * check, an instant-app probe, a lazily built vector icon, Kotlin type-model helpers that walk
 * type arguments and upper bounds, name and flexible-type rendering, serialization descriptor
 * builders, Compose scroll and pointer helpers, drawable tint and layout-direction compat, a
 * billing log builder and argument checks. The companion's mutable fields are static caches. The
 * instant-app answer is reused while the application context stays the same, and each drawable
 * layout-direction method is looked up by reflection once and dropped after a failed call.
 * Instances of the abstract class are observable sources: subscribe checks the observer, runs the
 * subclass's subscribeActual and rethrows any failure other than a fatal one as a
 * NullPointerException.
 */
package app.util2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.DrawableContainer.DrawableContainerState
import android.graphics.drawable.InsetDrawable
import android.os.Build
import com.google.android.gms.internal.play_billing.zzfb
import com.google.android.gms.internal.play_billing.zzfj
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.serialization.descriptors.SerialDescriptor
import java.lang.reflect.Method
import animation.MotionSpec
import annotations.Annotations
import app.di.AppComponent2
import billing.BillingResultInfo
import common.ErrorChecks
import common.RxJavaPlugins
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ClassifierWithTypeParameters
import descriptors.ScopeOwnerDescriptor
import descriptors.TypeParameterDescriptor
import dispatch.DispatchedResumes
import drawables.DrawableDirection
import drawables.DrawableTinting
import drawables.DrawableWrapperCompat
import drawables.ProjectedDrawable
import drawables.ProjectedDrawableWrapper
import entrypoints.FragmentGetContextFixEntryPoint
import foundation.MutationPriority
import functions.ObjectHelper
import gestures.AnimateScrollBlock
import gestures.ScrollByBlock
import gestures.ScrollController
import graphics.IconPathBuilder
import hilt.EntryPoints
import immutable.FlagSet
import immutable.ImmutableBase
import incremental.LookupLocation
import incremental.LookupTracker
import lazyresolve.ScopedPackageFragment
import names.Name
import observers.Observer
import paint.ColorValues
import paint.SolidColorFill
import platform.PlatformVersion
import pointer.PointerChange
import pointer.PointerScope
import pointerevents.PointerEvents
import renderer.RendererKeywords
import scrolling.ScrollHost
import segments.TextSegment
import semantics.SemanticsConfig
import semantics.SemanticsKey
import serialbuiltins.BuiltinSerializers
import serialbuiltins.PrimitiveDescriptor
import serialdescriptors.ClassDescriptorBuilder
import serialdescriptors.PrimitiveKinds
import serialdescriptors.SerialDescriptorImpl
import serialdescriptors.StructureKinds
import serialkinds.SerialKind
import typechecker.KotlinTypeChecker
import typemodel.VarianceKind
import typesystem.FlexibleType
import typesystem.FlexibleTypeUtils
import typesystem.KotlinType
import typesystem.KotlinTypeFactory
import typesystem.SimpleType
import typesystem.TypeConstructor
import typesystem.TypeProjectionImpl
import typesystem.TypeSubstitutionUtils
import typesystem.UnwrappedType
import typesystem.Variance
import vector.VectorDefaults
import vector.VectorGraphic
import vector.VectorGraphicBuilder

/**
 * The library part that the shrinker merged into app/util2/AppUtils (this file stays in
 * leftout.txt): Hilt's entry-point flag, the instant-app probe, a material icon, kotlin-reflect's
 * type helpers, serial descriptors, Compose's scrolling, pointer and semantics helpers, drawable
 * compat, billing's log, Guava's checks and RxJava's subscribe (instances are sources whose
 * subscribe wraps subscribeActual). Moved out of AppUtils.kt unchanged.
 */
abstract class AppUtilsLibrary {

    companion object {
        /**
         * The cached answer of isInstantApp2. It counts only together with appContext and is reset
         * to null at the start of each new probe.
         */
        @JvmField
        var isInstantAppCache: Boolean? = null
        /**
         * The application context that the cached answer belongs to. It is compared by identity,
         * so a different application context forces a new probe.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Set to true after the first reflective lookup of setLayoutDirection, whether or not the
         * method was found, so the lookup runs at most once.
         */
        @JvmField
        var setLayoutDirectionLookedUp: Boolean = false
        /**
         * Null when the lookup found nothing or a call through the method failed. In either case
         * setLayoutDirectionCompat returns false from then on.
         */
        @JvmField
        var setLayoutDirectionMethod: Method? = null
        /**
         * The same run-once marker as above, for the getLayoutDirection lookup.
         */
        @JvmField
        var getLayoutDirectionLookedUp: Boolean = false
        /**
         * Null when the lookup failed or a call threw. getDrawableLayoutDirection then answers 0.
         */
        @JvmField
        var getLayoutDirectionMethod: Method? = null

        @JvmField
        var iconCache: VectorGraphic? = null
        /**
         * Holds the icon that getBuildIcon made. It is null until the first call, and every later
         * call returns the same instance.
         */
        @JvmField
        var buildIconCache: VectorGraphic? = null
        @JvmField
        var spareIconCache: VectorGraphic? = null

        /**
         * With no bound value this returns true. Otherwise the first bound value is returned, cast
         * to Boolean.
         */
        @JvmStatic
        fun isFragmentGetContextFixDisabled(context: Context): Boolean {
            EntryPoints.get(context, FragmentGetContextFixEntryPoint::class.java) as AppComponent2
            val marker = ImmutableBase.marker
            val flags = FlagSet.EMPTY
            com.google.common.util.concurrent.p_2.B(flags.count <= 1,
                "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
            // With nothing bound, the fix counts as disabled.
            if (flags.isEmpty()) {
                return true
            }
            return flags.asList().listIterator(0).next() as Boolean
        }

        /**
         * The method is synchronized on the companion, so checking the cache and replacing it
         * cannot interleave between threads.
         */
        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val applicationContext = context.applicationContext
            // Fast path: the cache is reused only when both cached values are set and the caller's
            // application context is the very same object.
            if (appContext != null && isInstantAppCache != null && appContext === applicationContext) return isInstantAppCache!!

            // Cleared first, so that a probe which throws leaves no stale answer behind for the
            // next call.
            isInstantAppCache = null
            // From Android O the platform answers directly through the application context's
            // PackageManager.
            if (PlatformVersion.isAtLeastO()) {
                isInstantAppCache = applicationContext.packageManager.isInstantApp
            } else {
                try {
                    // Before O, the answer is whether the instant-apps runtime class can be
                    // loaded: a loaded class gives true, and ClassNotFoundException gives false.
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    isInstantAppCache = true
                } catch (t: ClassNotFoundException) {
                    isInstantAppCache = false
                }
            }
            // The context is recorded only after an answer exists, so the fast path never pairs a
            // context with a null answer.
            appContext = applicationContext
            return isInstantAppCache!!
        }

        /**
         * Builds the Filled.Build icon on the first call and returns the cached instance
         * afterwards.
         */
        @JvmStatic
        fun getBuildIcon(): VectorGraphic {
            val cached = buildIconCache
            if (cached != null) {
                return cached
            }
            val builder = VectorGraphicBuilder("Filled.Build", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = VectorDefaults.fillType
            val fill = SolidColorFill(ColorValues.black)
            val path = IconPathBuilder(5, false)
            // Absolute and relative commands are mixed here. A relative command offsets from the
            // current point: after moveTo(22.7, 19.0), lineToRelative(-9.1, -9.1) ends at (13.6,
            // 9.9).
            path.moveTo(22.7f, 19.0f)
            path.lineToRelative(-9.1f, -9.1f)
            path.curveToRelative(0.9f, -2.3f, 0.4f, -5.0f, -1.5f, -6.9f)
            path.curveToRelative(-2.0f, -2.0f, -5.0f, -2.4f, -7.4f, -1.3f)
            path.lineTo(9.0f, 6.0f)
            path.lineTo(6.0f, 9.0f)
            path.lineTo(1.6f, 4.7f)
            path.curveTo(0.4f, 7.1f, 0.9f, 10.1f, 2.9f, 12.1f)
            path.curveToRelative(1.9f, 1.9f, 4.6f, 2.4f, 6.9f, 1.5f)
            path.lineToRelative(9.1f, 9.1f)
            path.curveToRelative(0.4f, 0.4f, 1.0f, 0.4f, 1.4f, 0.0f)
            path.lineToRelative(2.3f, -2.3f)
            path.curveToRelative(0.5f, -0.4f, 0.5f, -1.1f, 0.1f, -1.4f)
            path.close()
            // The finished path's nodes are added to the builder with the solid black fill created
            // above.
            VectorGraphicBuilder.addPathDefault(builder, path.nodes, fill, 2)
            val icon = builder.build()
            // The icon is cached only after build succeeds, so a failed build is retried on the
            // next call.
            buildIconCache = icon
            return icon
        }

        /**
         * Reads the key straight from the config's property map.
         */
        @JvmStatic
        fun getOrNull(config: SemanticsConfig, key: SemanticsKey): Any? = config.props.get(key)

        @JvmStatic
        fun areEqualTypes(a: KotlinType, b: KotlinType) = KotlinTypeChecker.DEFAULT.equalTypes(a, b)

        @JvmStatic
        fun asFlexibleType(type: KotlinType) = FlexibleTypeUtils.makeNullableAsSpecified(type, true)

        @JvmStatic
        fun builtInsOf(type: KotlinType) = type.constructor.builtIns

        /**
         * The scope owner must be a ScopedPackageFragment; any other owner fails the cast with
         * ClassCastException.
         */
        @JvmStatic
        fun recordLookup(tracker: LookupTracker, location: LookupLocation?, scopeOwner: ScopeOwnerDescriptor, name: Name) {
            (scopeOwner as ScopedPackageFragment).fqName.asString()
            name.asString()
        }

        @JvmStatic
        fun withAnnotations(type: KotlinType, annotations: Annotations): KotlinType {
            // When neither the type nor the new set carries annotations, the same instance comes
            // back unchanged.
            if (type.annotations.isEmpty() && annotations.isEmpty()) return type

            // Otherwise the unwrapped type gets attributes that combine its own with the given
            // annotations.
            return type.unwrap().replaceAttributes(TypeSubstitutionUtils.composeAnnotations(type.attributes, annotations))
        }

        /**
         * Answers whether some upper bound refers back to the parameter itself, as T does in T :
         * Comparable<T>. When m is given, that bound's constructor must also equal m.
         */
        @JvmStatic
        fun hasMatchingUpperBound(
            typeParameter: TypeParameterDescriptor,
            m: TypeConstructor? = null,
            set: Set<TypeParameterDescriptor>? = null,
        ): Boolean {
            // A parameter with no upper bounds gives false at once.
            val iterable = typeParameter.upperBounds.takeIf { it.isNotEmpty() } ?: return false

            for (v in iterable) {

                // The search uses the original parameter's constructor, so a bound that names the
                // declared parameter is matched. Parameters in set are skipped while descending.
                if (containsTypeParameter(v, typeParameter.original.typeConstructor, set))
                    if (m == null || v.constructor == m) {
                        return true
                    }
            }
            return false
        }

        /**
         * Falls back to the first bound of any kind. A parameter with no bounds at all makes
         * first() throw NoSuchElementException.
         */
        @JvmStatic
        fun pickClassUpperBound(u: TypeParameterDescriptor): KotlinType {
            // Prefer the first upper bound that is a class other than an interface or annotation class
            return u.upperBounds.firstOrNull { bound ->
                val classifier = bound.constructor.declarationDescriptor
                classifier is ClassDescriptor &&
                        classifier.kind != ClassKind.INTERFACE &&
                        classifier.kind != ClassKind.ANNOTATION_CLASS
            } ?: u.upperBounds.first()
        }

        /**
         * Folds a lower and an upper rendering into one text, or returns null when they do not fit
         * the prefixes. Example: lower "kotlin.collections.MutableList<Int>" with prefix
         * "kotlin.collections.Mutable", upper "kotlin.collections.List<Int>?" with prefix
         * "kotlin.collections.", and folded prefix "kotlin.collections.(Mutable)" give
         * "kotlin.collections.(Mutable)List<Int>!".
         */
        @JvmStatic
        fun renderFlexibleType(lowerRendered: String, lowerPrefix: String, upperRendered: String, upperPrefix: String, foldedPrefix: String) = lowerRendered.takeIf { it.startsWith(lowerPrefix) }?.let {
            when {
                upperRendered.startsWith(upperPrefix) -> {
                    val inLowerName = lowerRendered.substring(lowerPrefix.length)
                    val inUpperName = upperRendered.substring(upperPrefix.length)

                    val inName = foldedPrefix + inLowerName
                    when {
                        // Identical remainders need no marker.
                        inLowerName == inUpperName -> inName
                        // When only nullability differs, the trailing "!" marks the result as a
                        // flexible type.
                        isNullableVariantOf(inLowerName, inUpperName) -> "$inName!"
                        else -> null
                    }
                }

                else -> null
            }
        }

        @JvmStatic
        fun isNullableVariantOf(lower: String, upper: String): Boolean {
            // "Int" against "Int?" and "Int" against "(Int)?" give true, while "Int" against
            // "Long?" gives false. The first test removes every "?" from upper, so "Int" also
            // matches "I?nt".
            return lower == upper.replace("?", "") || (upper.endsWith("?") && lower + "?" == upper) || ("($lower)?" == upper)
        }

        /**
         * Adds to result, in order of first discovery and without duplicates, the type parameters
         * that type refers to. Parameters reached through an argument position listed in excluded
         * are left out, and stopAt marks the one parameter whose bounds are explored instead of
         * the parameter itself.
         */
        @JvmStatic
        fun collectTypeParameters(
            type: KotlinType,
            stopAt: SimpleType,
            result: LinkedHashSet<TypeParameterDescriptor>,
            excluded: Set<TypeParameterDescriptor>?
        ) {
            val classifier = type.constructor.declarationDescriptor
            if (classifier is TypeParameterDescriptor) {
                // Any other type parameter is recorded, and the walk does not go into its bounds.
                if (type.constructor != stopAt.constructor) {
                    result.add(classifier)
                } else {
                    // For the stopAt parameter, its upper bounds are searched instead.
                    for (bound in classifier.upperBounds) {
                        collectTypeParameters(bound, stopAt, result, excluded)
                    }
                }
            } else {
                val owner = type.constructor.declarationDescriptor as? ClassifierWithTypeParameters

                val parameters = owner?.declaredTypeParameters

                for ((index, projection) in type.arguments.withIndex()) {
                    val parameter: TypeParameterDescriptor? = if (parameters != null) parameters.getOrNull(index) else null
                    // An argument is skipped when its declared parameter is in excluded. Arguments
                    // beyond the declared parameter list are never skipped.
                    if (parameter == null || excluded == null || !excluded.contains(parameter)) {

                        // Star projections carry no type. Classifiers already collected and the
                        // stopAt type are not entered again, which keeps the walk from looping
                        // over a parameter that was already found.
                        if (!projection.isStarProjection && !(result as Collection<Any?>).contains(projection.type.constructor.declarationDescriptor) && projection.type.constructor != stopAt.constructor) {
                            val argumentType = projection.type
                            collectTypeParameters(argumentType, stopAt, result, excluded)
                        }
                    }
                }
            }
        }

        /**
         * Depth-first search for constructor m inside v and its type arguments. Example: for
         * Comparable<T>, with m being T's constructor, the argument T matches and the result is
         * true.
         */
        @JvmStatic
        fun containsTypeParameter(v: KotlinType, m: TypeConstructor, set: Set<TypeParameterDescriptor>?): Boolean {
            if (v.constructor == m) return true
            val classifier = v.constructor.declarationDescriptor as? ClassifierWithTypeParameters

            val list = classifier?.declaredTypeParameters

            for ((index, argument) in v.arguments.withIndex()) {
                val u: TypeParameterDescriptor? = list?.getOrNull(index)
                // Star projections and arguments whose declared parameter is in set count as not
                // found, and the search moves on to the next argument.
                val found = if (u != null && set != null && set.contains(u) || argument.isStarProjection) {
                    false
                } else {
                    containsTypeParameter(argument.type, m, set)
                }
                if (found) return true
            }
            return false
        }

        /**
         * Maps by declaration position in Variance: 0 is invariant, 1 is in, 2 is out. A Variance
         * with any other position throws.
         */
        @JvmStatic
        fun toVarianceKind(variance: Variance): VarianceKind = when (variance.ordinal) {
            0 -> VarianceKind.INV
            1 -> VarianceKind.IN
            2 -> VarianceKind.OUT
            else -> throw NoWhenBranchMatchedException()
        }

        // Wraps the name in backticks when it is a keyword or not a plain identifier
        @JvmStatic
        fun renderName(name: Name): String {
            // "foo_1" stays as it is, while "class", "foo bar" and "1a" are wrapped in backticks.
            // An empty name also gets backticks, because isNotEmpty fails.
            val text = name.asString()
            // All four tests must pass for the plain form: the name is not a keyword, has only
            // letters, digits and underscores, is not empty, and starts with a code point that
            // Java allows first in an identifier.
            if (text !in RendererKeywords.KEYWORDS &&
                text.all { it.isLetterOrDigit() || it == '_' } &&
                text.isNotEmpty() &&
                Character.isJavaIdentifierStart(text.codePointAt(0))
            ) {
                return name.asString()
            }
            return "`" + name.asString() + "`"
        }

        @JvmStatic
        fun renderQualifiedName(list: List<Name>): String {
            // Names are joined with dots, each one escaped on its own. The list [a, class] gives
            // "a.`class`", and an empty list gives an empty string.
            val builder = StringBuilder()
            for (f in list) {
                // A dot is added only once something has been written, so the result never starts
                // with one.
                if (builder.isNotEmpty())
                    builder.append(".")
                builder.append(renderName(f))
            }
            return builder.toString()
        }

        /**
         * When the use-site variance equals the parameter's declared variance, the projection is
         * made invariant so the variance is not repeated. A null parameter keeps the given
         * variance.
         */
        @JvmStatic
        fun createTypeProjection(type: KotlinType, variance: Variance, u: TypeParameterDescriptor?) =
            TypeProjectionImpl(type, if (u?.variance == variance) Variance.INVARIANT else variance)

        @JvmStatic
        fun toTypeProjection(type: KotlinType) = TypeProjectionImpl(type)

        // Replaces the arguments of generic types with projections of their own parameters
        @JvmStatic
        fun expandTypeParameters(type: KotlinType): UnwrappedType {
            // The input is unwrapped first. Only flexible and simple types are handled; any other
            // unwrapped kind throws.
            val c0 = type.unwrap()
            val c0_ = when (c0) {
                is FlexibleType -> {
                    var b = c0.lowerBound
                    // Only a generic constructor with a declaration descriptor has its arguments
                    // replaced, by projections built from its own parameters. Other bounds pass
                    // through unchanged.
                    if (!b.constructor.parameters.isEmpty() && b.constructor.declarationDescriptor != null) {
                        val arguments = b.constructor.parameters.map { TypeProjectionImpl(it) }
                        b = TypeSubstitutionUtils.replaceArguments(b, arguments)
                    }
                    var c = c0.upperBound
                    if (!c.constructor.parameters.isEmpty() && c.constructor.declarationDescriptor != null) {
                        val arguments2 = c.constructor.parameters.map { TypeProjectionImpl(it) }
                        c = TypeSubstitutionUtils.replaceArguments(c, arguments2)
                    }
                    // Each bound of a flexible type is rewritten on its own and then joined again
                    // into one flexible type.
                    KotlinTypeFactory.flexibleType(b, c)
                }

                is SimpleType -> {
                    var z: UnwrappedType = c0
                    if (!c0.constructor.parameters.isEmpty() && c0.constructor.declarationDescriptor != null) {
                        val arguments3 = c0.constructor.parameters.map { TypeProjectionImpl(it) }
                        z = TypeSubstitutionUtils.replaceArguments(c0, arguments3)
                    }
                    z
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
            // The original type's annotations are carried over to the rewritten one.
            return TypeSubstitutionUtils.keepAnnotations(c0_, c0)
        }

        /**
         * Runs a ScrollByBlock at Default priority. The block gets the ref along with the
         * requested value, and whatever it stored there once scroll returns is the result.
         */
        @JvmStatic
        suspend fun animateFloatValue(scrollHost: ScrollHost, value: Float): Float {
            val consumed = Ref.FloatRef()
            scrollHost.scroll(MutationPriority.Default, ScrollByBlock(consumed, value, null))
            return consumed.element
        }

        /**
         * Splits seconds into minutes and zero-padded seconds: 125.7 gives "2:05". The fractional
         * part of each is dropped.
         */
        @JvmStatic
        fun formatMinutesSeconds(f: Float) = "%d:%02d".format((f / 60).toInt(), (f % 60).toInt())

        /**
         * Keeps the 5 bits that start at bit int: for i = 224 and int = 5 the result is 7.
         */
        @JvmStatic
        fun extractBits(i: Int, int: Int) = (i shr int) and 0x1f

        /**
         * Builds a value from block, receiver and completion and resumes it cancellably with Unit.
         */
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        fun runSuspendFlow(block: Function2<Any?, Any?, Any?>, receiver: AbstractCoroutine<*>, completion: AbstractCoroutine<*>) {
            try {
                DispatchedResumes.resumeCancellable(
                    com.google.common.util.concurrent.p_2.V(com.google.common.util.concurrent.p_2.E(block, receiver, completion)),
                    Unit,
                    null
                )
            } catch (e: Throwable) {
                // If starting throws, completion is told of the failure first and the exception is
                // then rethrown to the caller.
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        @JvmStatic
        fun formatFloat(f: Float): String {
            // NaN and the infinities get fixed texts before any arithmetic runs.
            if (f.isNaN()) return "NaN"
            if (f.isInfinite()) return if (f < 0f) "-Infinity" else "Infinity"

            // pad comes out as 1, so factor is 10 and the value is rounded to one decimal.
            val pad = kotlin.math.max(1, 0)
            val factor = 10.0.pow(pad).toFloat()

            val multiplied = f * factor
            val truncated = multiplied.toInt()
            // Half-up rounding of the scaled value: 2.34 gives 23.4, which truncates to 23 with
            // 0.4 left over and stays 23; 2.35 gives 23.5 and rounds up to 24.
            val roundedInt = if (multiplied - truncated >= 0.5f) truncated + 1 else truncated

            // Scaling back gives the rounded value, 2.3 in the first example above, and toString
            // writes it out.
            val rounded = roundedInt / factor

            return if (pad > 0) {
                rounded.toString()
            } else {
                // pad == 0 → no decimals
                rounded
                    .toInt()
                    .toString()
            }
        }

        @JvmStatic
        fun setDrawableTint(drawable: Drawable, color: Int) = DrawableTinting.setTint(drawable, color)

        /**
         * On API 23 and later the drawable comes back as it is.
         */
        @JvmStatic
        fun wrapWithProjectionSupport(drawable: Drawable): Drawable {
            if (Build.VERSION.SDK_INT >= 23) {
                return drawable
            }
            // A drawable that is already a ProjectedDrawableWrapper is not wrapped a second time.
            if (drawable !is ProjectedDrawableWrapper) {
                val wrapped = ProjectedDrawable()
                wrapped.state = wrapped.createState()
                wrapped.setWrappedDrawable(drawable)
                // The reflective lookup of isProjected is stored in a static. A failed lookup
                // leaves it null, so the next wrap tries again.
                if (ProjectedDrawable.isProjectedMethod == null) {
                    try {
                        ProjectedDrawable.isProjectedMethod = Drawable::class.java.getDeclaredMethod("isProjected")
                    } catch (_: Exception) {
                    }
                }
                return wrapped
            }
            return drawable
        }

        @JvmStatic
        fun appendTextSegment(list: ArrayList<TextSegment>, builder: StringBuilder) {
            // An empty builder adds no segment.
            if (builder.isEmpty()) {
                return
            }
            // The builder's text is copied into a new segment of kind 1; the builder itself is not
            // cleared here.
            list.add(TextSegment(1, builder.toString()))
        }

        /**
         * Copies the result's response code and debug message, together with reason, into a
         * details message. That message is nested in a log entry of type logType, and the built
         * entry is returned.
         */
        @JvmStatic
        fun buildBillingLog(reason: Int, logType: Int, result: BillingResultInfo): zzfb {
            val logBuilder = zzfb.zzv()
            val detailsBuilder = zzfj.zzv()
            detailsBuilder.zzj(result.responseCode)
            detailsBuilder.zzi(result.debugMessage)
            detailsBuilder.zzk(reason)
            logBuilder.zzi(detailsBuilder)
            logBuilder.zzk(logType)
            return logBuilder.zzc() as zzfb
        }

        /**
         * Like animateFloatValue, but an AnimateScrollBlock animates toward value with spec, and
         * the amount it stores in the ref is returned.
         */
        @JvmStatic
        suspend fun tweenFloatValue(controller: ScrollController, value: Float, spec: MotionSpec): Float {
            val consumed = Ref.FloatRef()
            controller.scroll(MutationPriority.Default, AnimateScrollBlock(value, spec, consumed, null))
            return consumed.element
        }

        // Waits for an event in which every change is a fresh, unconsumed press
        @JvmStatic
        suspend fun awaitFirstDown(scope: PointerScope): PointerChange {
            var event = PointerEvents.awaitEvent(scope)
            while (true) {
                // Only events whose type shares a bit with 0x42 are checked. Any other event is
                // skipped and the next one awaited.
                if ((event.type and 0x42) != 0) {
                    val changes = event.changes
                    var allPressed = true
                    for (index in 0 until changes.size) {
                        val change = changes[index]
                        // One change that is consumed, was already pressed, or is not pressed now
                        // rejects the whole event.
                        if (change.isConsumed() || change.previousPressed || !change.pressed) {
                            allPressed = false
                            break
                        }
                    }
                    if (allPressed) {
                        // When every change passes, the event's first change is returned.
                        return changes[0]
                    }
                }
                event = PointerEvents.awaitEvent(scope)
            }
        }

        @JvmStatic
        fun requireNonNegative(i: Int, s: String) {
            // Example: requireNonNegative(-1, "count") throws "count cannot be negative but was:
            // -1"; zero passes.
            if (i < 0) {
                throw IllegalArgumentException("$s cannot be negative but was: $i")
            }
        }

        @JvmStatic
        fun checkEntryNotNull(key: Any?, value: Any?) {
            // The key is checked before the value, so when both are null the key error is the one
            // raised.
            if (key == null) {
                throw NullPointerException(com.huawei.openalliance.ad.ppskit.a_2.p(value, "null key in entry: null="))
            }
            if (value == null) {
                // Example: key "a" with a null value gives "null value in entry: a=null".
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        /**
         * The same reference, including both null, gives true. Otherwise o1 must be non-null and
         * equal to o2, so a null o1 with a non-null o2 gives false.
         */
        @JvmStatic
        fun equalsNullSafe(o1: Any?, o2: Any?) = o1 === o2 || (o1 != null && o1 == o2)

        @JvmStatic
        fun isSameInt(i1: Int, i2: Int) = i1 == i2

        @JvmStatic
        fun getRequiredSerialName(f: String): PrimitiveDescriptor {
            val kind = PrimitiveKinds.primitive

            // Blank names are rejected before the built-in names are searched.
            require(!f.isBlank()) { "Blank serial names are prohibited" }
            for (kClass in BuiltinSerializers.serializers.keys) {
                val className = kClass.simpleName!!
                val baseName = BuiltinSerializers.capitalize(className)

                // The comparison ignores case and accepts the name with or without a "kotlin."
                // prefix. With String among the built-ins, both "string" and "kotlin.String" are
                // rejected.
                if (f.equals("kotlin.$baseName", true) || f.equals(baseName, true)) {
                    throw IllegalArgumentException(
                        """
                    |The name of serial descriptor should uniquely identify associated serializer.
                    |For serial name $f there already exist ${BuiltinSerializers.capitalize(baseName)}Serializer.
                    |Please refer to SerialDescriptor documentation for additional information.
                """.trimMargin()
                    )
                }
            }

            // A name that passes every check gets a descriptor of the primitive kind.
            return PrimitiveDescriptor(f, kind)
        }

        // Uses the platform method through reflection below API 23
        @JvmStatic
        fun setLayoutDirectionCompat(drawable: Drawable, i: Int): Boolean {
            // From API 23 the call goes straight to DrawableDirection, and its answer is returned.
            if (Build.VERSION.SDK_INT >= 23) {
                return DrawableDirection.setLayoutDirection(drawable, i)
            }
            if (!setLayoutDirectionLookedUp) {
                try {
                    val declaredMethod = Drawable::class.java.getDeclaredMethod("setLayoutDirection", Int::class.javaPrimitiveType)
                    setLayoutDirectionMethod = declaredMethod
                    declaredMethod.isAccessible = true
                } catch (unused: NoSuchMethodException) {
                }
                // Marked as looked up even when the method is missing, so a failed lookup is not
                // repeated.
                setLayoutDirectionLookedUp = true
            }
            val method = setLayoutDirectionMethod
            if (method == null) {
                return false
            }
            try {
                // The int is boxed because Method.invoke takes object arguments.
                method.invoke(drawable, Integer.valueOf(i))
                return true
            } catch (unused2: Exception) {
                // After one failed call the method is dropped, and every later call returns false
                // without trying again.
                setLayoutDirectionMethod = null
                return false
            }
        }

        // Uses the platform method through reflection below API 23
        @JvmStatic
        fun getDrawableLayoutDirection(drawable: Drawable): Int {
            // From API 23 the direction comes straight from DrawableDirection.
            if (Build.VERSION.SDK_INT >= 23) {
                return DrawableDirection.getLayoutDirection(drawable)
            }
            if (!getLayoutDirectionLookedUp) {
                try {
                    val declaredMethod = Drawable::class.java.getDeclaredMethod("getLayoutDirection", *arrayOfNulls(0))
                    getLayoutDirectionMethod = declaredMethod
                    declaredMethod.isAccessible = true
                } catch (unused: NoSuchMethodException) {
                }
                getLayoutDirectionLookedUp = true
            }
            val method = getLayoutDirectionMethod
            if (method != null) {
                try {
                    // The value returned through reflection is unboxed to Int.
                    return method.invoke(drawable, *arrayOfNulls(0)) as Int
                } catch (unused2: Exception) {
                    // As in setLayoutDirectionCompat, one failure drops the method, and from then
                    // on 0 is returned.
                    getLayoutDirectionMethod = null
                    return 0
                }
            }
            return 0
        }

        @JvmStatic
        fun setDrawableTintList(drawable: Drawable, colorStateList: ColorStateList) = DrawableTinting.setTintList(drawable, colorStateList)

        @JvmStatic
        fun setDrawableTintMode(drawable: Drawable, mode: PorterDuff.Mode) = DrawableTinting.setTintMode(drawable, mode)

        /**
         * On API 23 and later only the drawable's own color filter is cleared.
         */
        @JvmStatic
        fun clearColorFilterRecursive(drawable: Drawable): Unit = when {
            Build.VERSION.SDK_INT >= 23 -> drawable.clearColorFilter()
            else -> {
                // Below API 23 the filter is cleared on this drawable and then on what it
                // contains: an inset drawable's child, a compat wrapper's wrapped drawable, or
                // each child of a container.
                drawable.clearColorFilter()
                if (drawable is InsetDrawable) {
                    clearColorFilterRecursive(drawable.drawable!!)
                } else if (drawable is DrawableWrapperCompat) {
                    clearColorFilterRecursive((drawable as ProjectedDrawable).wrappedDrawable)
                } else if (drawable is DrawableContainer) {
                    // A container without a DrawableContainerState has no children to visit, and
                    // null child slots are skipped.
                    val constantState = drawable.constantState as DrawableContainerState?
                    if (constantState != null) {
                        for (i in 0 until constantState.childCount) {
                            val child = constantState.getChild(i)
                            child?.let { clearColorFilterRecursive(it) }
                        }
                    }
                }
            }
        }

        /**
         * Builds a class descriptor whose elements are configured by [builder].
         */
        @JvmStatic
        fun buildClassSerialDescriptor(serialName: String, vararg typeParameters: SerialDescriptor, builder: (ClassDescriptorBuilder) -> Unit): SerialDescriptorImpl {
            // The builder lambda runs before the descriptor is made, so the element count covers
            // every element it added.
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            val sdBuilder = ClassDescriptorBuilder(serialName)
            builder(sdBuilder)
            return SerialDescriptorImpl(serialName, StructureKinds.CLASS, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
        }

        /**
         * Builds a descriptor of the given [e_] kind whose elements are configured by [builder].
         */
        @JvmStatic
        fun buildStructuredDescriptor(serialName: String, e_: SerialKind, vararg typeParameters: SerialDescriptor, builder: (ClassDescriptorBuilder) -> Unit): SerialDescriptorImpl {
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            // Class kinds must go through buildClassSerialDescriptor; any other kind is accepted
            // here.
            require(e_ != StructureKinds.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
            val sdBuilder = ClassDescriptorBuilder(serialName)
            builder(sdBuilder)
            return SerialDescriptorImpl(serialName, e_, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
        }
    }

    /**
     * Subclasses do the actual subscription work; subscribe calls this only after the null check
     * on the observer.
     */
    abstract fun subscribeActual(observer: Observer)

    open fun subscribe(observer: Observer) {
        ObjectHelper.requireNonNull(observer, "observer is null")
        try {
            subscribeActual(observer)
        } catch (npe: NullPointerException) {
            // A NullPointerException from subscribeActual is rethrown unchanged.
            throw npe
        } catch (ex: Throwable) {
            // Any other throwable first goes to ErrorChecks.throwIfFatal and then to
            // RxJavaPlugins.onError.
            ErrorChecks.throwIfFatal(ex)
            RxJavaPlugins.onError(ex)

            // If those calls return, the failure leaves as a NullPointerException with the
            // original throwable as its cause.
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            npe.initCause(ex)
            throw npe
        }
    }

}
