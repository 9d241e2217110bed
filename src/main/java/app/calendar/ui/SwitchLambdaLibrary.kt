/*
 * Runs one of several unrelated tasks chosen by selector, each casting arg1 and arg2 to the types
 * that task needs and returning a result or Unit. The tasks fall into three groups: Compose
 * text-field, text, slider and applier steps (0–2, 12, 14, 19, 28), kotlin-reflect descriptor
 * lookups and builders (5, 6, 11, 21–24, 27), and a walk over a packed hash set (else). Cases
 * share no state; each call reads only its two arguments and whatever they point to. A selector
 * without its own branch, for example 3, falls to the set walk and then needs a SetState and a
 * SetBuilder.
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
 * The library cases of SwitchLambda (this file stays in leftout.txt), moved out of it unchanged:
 * Compose text-field, text and slider internals (0-2, 12, 14, 19, 28), kotlin-reflect descriptors (5,
 * 6, 11, 21-24, 27) and the packed-set walk of the else case.
 */
class SwitchLambdaLibrary(
    val selector: Int,
    val arg1: Any?,
    val arg2: Any?
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Each branch's casts fix the argument types for its selector; passing other types throws
     * ClassCastException at the cast.
     */
    override operator fun invoke(): Any? {
        when (selector) {
            0 -> {
                val newValue = arg1 as ValueState
                val selection = newValue.selection
                val state = arg2 as MutableState<ValueState>
                // The state is written only when the selection or the composition changed. An
                // equal value leaves it alone, so observers of the MutableState are not triggered
                // for nothing.
                if (ColorKey.equals(selection, (state.value as ValueState).selection) && newValue.composition == (state.value as ValueState).composition) {
                    return Unit
                }
                state.value = newValue
                return Unit
            }
            1 -> {
                // A null node skips straight to returning arg2, which serves as the fallback
                // result.
                val node = arg1 as NodeState?
                val result: Any?
                if (node != null) {
                    val actions = node.actions
                    // With no actions the cached result is reused; otherwise the text is rebuilt
                    // from node.source with every action applied in list order through one shared
                    // ChainReceiver.
                    if (actions.isEmpty()) {
                        result = node.cached
                    } else {
                        val chainbuilder = ChainBuilder()
                        chainbuilder.append(node.source)
                        val receiver = ChainReceiver(chainbuilder)
                        val size = actions.size
                        for (index in 0 until size) {
                            (actions.get(index) as (ChainReceiver) -> Unit).invoke(receiver)
                        }
                        result = chainbuilder.build()
                    }
                    // The result is cached even when it is null, and then arg2 is returned in its
                    // place.
                    node.cached = result
                    if (result != null) {
                        return result
                    }
                }
                return arg2
            }
            2 -> {
                val onAction = (arg1 as HostState).onAction
                val actionCode = (arg2 as LayoutState).actionCode
                onAction.invoke(LayoutEvent(actionCode))
                // Always returns true once the action code has been passed on.
                return true
            }
            5 -> {
                val resolver = arg1 as ClassResolver
                val container = resolver.container
                val name = arg2 as String
                val signature = resolver.signature
                val members: Collection<Member>
                val matches: ArrayList<Member>
                // Constructors are requested by the name "<init>" and looked up among the
                // container's constructors; any other name is looked up among the functions with
                // that identifier.
                if (name == "<init>") {
                    members = container.getConstructors().toList()
                    matches = ArrayList()
                    for (member in members) {
                        val constructor = member as Descriptor
                        val jvmSignature: String
                        if (constructor.isPrimary()) {
                            val owner = constructor.getContainingDeclaration()
                            // For the primary constructor of an inline class, the mapped signature
                            // must look like "constructor-impl(…)V", or IllegalArgumentException
                            // is thrown. The trailing V is then replaced by the class's
                            // descriptor: "constructor-impl(I)V" becomes "constructor-impl(I)"
                            // followed by what NameUtils.toDescriptor gives for the class id
                            // string.
                            if (ContainerKt.isInlineClass(owner)) {
                                val rawSignature = SignatureKt.mapSignature(constructor).asString()
                                if (!rawSignature.startsWith("constructor-impl") || !rawSignature.endsWith(")V")) {
                                    val message = StringBuilder().apply {
                                        append("Invalid signature of ")
                                        append(constructor)
                                        append(": ")
                                        append(rawSignature)
                                    }.toString()
                                    throw IllegalArgumentException(message.toString())
                                }
                                val prefix = rawSignature.removeSuffix("V")
                                val containingDeclaration = constructor.getContainingDeclaration()
                                val classId = ClassIdKt.getClassId(containingDeclaration)!!
                                val className = classId.asString()
                                jvmSignature = prefix.plus(NameUtils.toDescriptor(className))
                            } else {
                                jvmSignature = SignatureKt.mapSignature(constructor).asString()
                            }
                        } else {
                            jvmSignature = SignatureKt.mapSignature(constructor).asString()
                        }
                        // A member matches only when its JVM signature string equals the
                        // resolver's signature exactly.
                        if (jvmSignature == signature) {
                            matches.add(member)
                        }
                    }
                } else {
                    members = container.getFunctions(Name.identifier(name))
                    matches = ArrayList()
                    for (member in members) {
                        if (SignatureKt.mapSignature(member).asString() == signature) {
                            matches.add(member)
                        }
                    }
                }
                // Exactly one match is required. Zero or several matches raise NoMembersException
                // listing every candidate, or " no members found" when the rendered list is empty.
                if (matches.size != 1) {
                    val allMembers = members.joinToString("\n", transform = ReflectLambdas.renderMember)
                    val message = StringBuilder()
                        .append("Function '")
                        .append(name)
                        .append("' (JVM signature: ")
                        .append(signature)
                        .append(") not resolved in ")
                        .append(container)
                        .append(':')
                        .append(if (allMembers.length == 0) " no members found" else "\n".plus(allMembers))
                        .toString()
                    throw NoMembersException(message)
                }
                return matches.single()
            }
            6 -> {
                val holder = arg1 as TypeHolder
                val arguments = holder.type.getArguments()
                val projections: Any?
                if (arguments.isEmpty()) {
                    projections = emptyList<Projection>()
                } else {
                    // One lazy value is shared by every TypeBox in this call. PUBLICATION mode
                    // lets racing threads compute it but keeps the first result.
                    val parameterTypes = lazy(LazyThreadSafetyMode.PUBLICATION, TypeHolderLambda(holder, 0))
                    val result = ArrayList<Projection>(arguments.size)
                    var index = 0
                    for (argument in arguments) {
                        val nextIndex = index + 1
                        val typeArgument = argument as TypeProjection
                        val projection: Projection
                        // Star projections become Projection.STAR and take no holder.
                        if (typeArgument.isStarProjection()) {
                            projection = Projection.STAR
                        } else {
                            val type = typeArgument.getType()
                            // Only when arg2 is non-null does each argument get a TypeBox that
                            // knows its index; otherwise its holder has no type computation.
                            val computeType = if (arg2 == null) null else TypeBox(holder, index, parameterTypes)
                            val argumentHolder = TypeHolder(type, computeType)
                            // Projection kind ordinal 0 gives an invariant projection, 1 gives IN
                            // and 2 gives OUT; any other ordinal throws.
                            projection = when (typeArgument.getProjectionKind().ordinal) {
                                0 -> PreferenceStore.invariantOf(argumentHolder)
                                1 -> Variance.IN.let { Projection(it, argumentHolder) }
                                2 -> Variance.OUT.let { Projection(it, argumentHolder) }
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        result.add(projection)
                        // index counts every argument, stars included, so TypeBox gets the
                        // argument's position in the full list.
                        index = nextIndex
                    }
                    projections = result
                }
                return projections
            }
            11 -> {
                val sb = StringBuilder()
                sb.append('@')
                // Builds "@" plus the class's canonical name plus the map's entries joined by ", "
                // inside parentheses. An empty map gives "@Name()". A class with no canonical name
                // appends "null".
                sb.append((arg1 as Class<*>).canonicalName)
                (arg2 as Map<*, *>).entries.joinTo(sb, ", ", "(", ")", transform = AnnotationLambdas.entryToString)
                val description = sb.toString()
                return description
            }
            12 -> {
                val size = ((arg2 as MutableState<*>).value as PackedSize).packed
                val node = arg1 as Node
                // The result stays at the unspecified packed position unless a drag position,
                // non-empty text, a dragging handle, a layout and the current text are all
                // present.
                val position = node.dragPosition()
                // Packed value of an unspecified position
                var result = 9205357640488583168L
                if (position != null) {
                    var text: Text? = null
                    val hostState = node.hostState
                    if (hostState != null) {
                        val textHolder = hostState.textHolder
                        if (textHolder != null) {
                            text = textHolder.text
                        }
                    }
                    if (text != null && text.content.length != 0) {
                        val handle = node.draggingHandle.value as DragHandle?
                        if (handle != null) {
                            // The selection packs start and end into one Long: CURSOR and
                            // SELECTION_START take the upper 32 bits, SELECTION_END the lower 32.
                            // For (3 shl 32) or 7 the start is 3 and the end is 7.
                            val rangeEdge: Long = when (handle) {
                                DragHandle.CURSOR, DragHandle.SELECTION_START -> {
                                    val selection = node.currentValue().selection
                                    selection shr 32
                                }
                                DragHandle.SELECTION_END -> {
                                    val selection = node.currentValue().selection
                                    selection and 0xffffffffL
                                }
                            }
                            val offset = rangeEdge.toInt()
                            val layoutHost = node.hostState
                            if (layoutHost != null) {
                                val layoutState = layoutHost.layoutState()
                                if (layoutState != null) {
                                    val textHost = node.hostState
                                    if (textHost != null) {
                                        val currentHolder = textHost.textHolder
                                        if (currentHolder != null) {
                                            val currentText = currentHolder.text
                                            if (currentText != null) {
                                                val transformed = android.support.v4.media.a_2.w(node.offsetMapping.originalToTransformed(offset), 0, currentText.content.length)
                                                val x = Offset.xOf(layoutState.toLocal(position.packed))
                                                val layout = layoutState.layout
                                                // The line is the one holding the handle's
                                                // transformed offset; clampedX is derived from the
                                                // touch x and that line's smaller and larger
                                                // horizontal edge.
                                                val line = layout.lineAt(transformed)
                                                val left = layout.lineLeft(line)
                                                val right = layout.lineRight(line)
                                                val clampedX = android.support.v4.media.a_2.v(x, Math.min(left, right), Math.max(left, right))
                                                // A zero size always accepts the point. Otherwise x
                                                // may be at most half the width (upper 32 bits of
                                                // the packed size, integer division) from clampedX:
                                                // with width 100 the limit is 50, so x 180 against
                                                // clampedX 120 (distance 60) keeps the unspecified
                                                // result.
                                                if (PackedSize.areEqual(size, 0L) || !(Math.abs(x - clampedX) > ((size shr 32).toInt() / 2))) {
                                                    val lines = layout.lines
                                                    val top = lines.lineTop(line)
                                                    // The y coordinate is the vertical middle of the
                                                    // line: top plus half of bottom minus top.
                                                    result = CoordKt.offsetOf(clampedX, (lines.lineBottom(line) - top) / 2 + top)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Offset(result)
            }
            14 -> {
                val sliderState = arg1 as SliderState
                val dragScope = sliderState.dragScope
                val position = sliderState.anchors().positionOf(arg2)
                // A NaN position for the value leaves offset and velocity untouched; the current
                // value is still set to arg2 below.
                if (!position.isNaN()) {
                    val target = dragScope.state
                    target.offset.setFloatValue(position)
                    // Velocity is zeroed and the drag target cleared so the state rests exactly on
                    // the anchor.
                    target.velocity.setFloatValue(0.0f)
                    sliderState.setDragTarget(null)
                }
                sliderState.setCurrentValue(arg2)
                return Unit
            }
            19 -> {
                val content = ((arg2 as MutableState<*>).value as ValueState).text.content
                (arg1 as (String) -> Unit).invoke(content)
                return Unit
            }
            21 -> {
                val factory = arg1 as ModuleState
                val computeContainer = factory.computeContainer
                val module = factory.module
                val container = computeContainer.invoke(module) as Declaration
                val className = ModuleState.NAME
                val modality = Modality.ABSTRACT
                val kind = ClassKind.INTERFACE
                val supertypes = listOf(module.getBuiltIns().getAnyType())
                val storage = arg2 as Storage
                // Builds an abstract interface named ModuleState.NAME inside the container
                // computed from the module, with Any as its only supertype and arg2 as the storage
                // for both the descriptor and its CloneableScope.
                val descriptor = ModuleDescriptor(container, className, modality, kind, supertypes, storage)
                val scopeStorage = arg2 as Storage
                descriptor.initialize(CloneableScope(scopeStorage, descriptor), emptySet(), null)
                return descriptor
            }
            22 -> {
                val builtIns = arg1 as PlatformBuiltIns
                val module = builtIns.getBuiltInsModule()
                // The customizer gets the same builtIns wrapped in a LambdaMarker as its
                // computation, with arg2 as storage.
                val computation = LambdaMarker(builtIns, 26)
                val storage = arg2 as Storage
                return BuiltInsCustomizer(module, storage, computation)
            }
            23 -> {
                val customizer = arg1 as BuiltInsCustomizer
                val module = customizer.settings().module
                val classId = ModuleState.CLASS_ID
                val settingsModule = customizer.settings().module
                val storage = arg2 as Storage
                // Looks up ModuleState.CLASS_ID from the customizer's settings module and returns
                // that class's default type; MissingClasses gets the same storage and module.
                return AndroidX.findClass(module, classId, MissingClasses(storage, settingsModule)).getDefaultType()
            }
            24 -> {
                val descriptor = arg1 as ClassContext
                val context = descriptor.context
                val components = context.components as ClassData
                val typeChecker = components.typeChecker
                val enhancementState = components.enhancementState
                val storageManager = components.storageManager
                val finder = components.finder
                val classFinder = components.classFinder
                val deserializer = components.deserializer
                val signaturePropagator = components.signaturePropagator
                val errorReporter = components.errorReporter
                val initializerEvaluator = components.initializerEvaluator
                val samResolver = components.samResolver
                val sourceFactory = components.sourceFactory
                val moduleResolver = components.moduleResolver
                val packagePartProvider = components.packagePartProvider
                val loopChecker = components.loopChecker
                val lookupTracker = components.lookupTracker
                val module = components.module
                val reflectionTypes = components.reflectionTypes
                val annotationResolver = components.annotationResolver
                val signatureEnhancement = components.signatureEnhancement
                val classesTracker = components.classesTracker
                val settings = components.settings
                val syntheticParts = components.syntheticParts
                // A new ClassData is built from the same components. typeChecker and
                // enhancementState are read first but go after settings in the constructor, so
                // argument positions must follow the constructor and not the order of the reads.
                val copy = ClassData(storageManager, finder, classFinder, deserializer, signaturePropagator, errorReporter, initializerEvaluator, samResolver, sourceFactory, moduleResolver, packagePartProvider, loopChecker, lookupTracker, module, reflectionTypes, annotationResolver, signatureEnhancement, classesTracker, settings, typeChecker, enhancementState, syntheticParts)
                val parameterResolver = context.parameterResolver as ParameterResolver
                val qualifiers = context.qualifiers as Lazy<*>
                // The new context shares the parameter resolver and qualifiers with the old one;
                // only the components object is new.
                val copiedContext = ResolverContext(copy, parameterResolver, qualifiers)
                val containingDeclaration = descriptor.getContainingDeclaration()
                val sourceClass = descriptor.sourceClass
                val classDescriptor = arg2 as ClassDescriptor
                // The new ClassContext keeps the containing declaration and source class and takes
                // arg2 as its class descriptor.
                return ClassContext(copiedContext, containingDeclaration, sourceClass, classDescriptor)
            }
            27 -> {
                val original = arg1 as AliasConstructor
                val storage = original.storage
                val constructor = arg2 as TypeAliasState
                val annotations = (constructor as ProviderState).getAnnotations()
                val classConstructor = arg2 as ClassState
                val kind = classConstructor.getKind()
                val typeAlias = original.typeAlias
                val source = (typeAlias as ReceiverState).getSource()
                val copyTypeAlias = original.typeAlias
                val copy: ClassState = AliasConstructor(storage, copyTypeAlias, constructor, original, annotations, kind, source)
                val owner = typeAlias as ClassOwner
                // With no class descriptor behind the alias there is no substitutor, and the
                // branch returns null without initialising the new constructor.
                val substitutor = if (owner.getClassDescriptor() == null) {
                    null
                } else {
                    LookupKt.create(owner.getExpandedType())
                }
                var result: Any? = null
                if (substitutor != null) {
                    // The dispatch receiver and each context receiver are substituted through the
                    // alias's expanded type; a missing dispatch receiver stays null.
                    var dispatchReceiver: ReceiverParam? = null
                    val receiver = classConstructor.dispatchReceiver
                    if (receiver != null) {
                        dispatchReceiver = receiver.substitute(substitutor)
                    }
                    val contextReceivers = classConstructor.getContextReceiverParameters()
                    val substitutedReceivers = ArrayList<ReceiverParam?>(contextReceivers.size)
                    for (contextReceiver in contextReceivers) {
                        val receiverParam = contextReceiver as ReceiverParam
                        substitutedReceivers.add(receiverParam.substitute(substitutor))
                    }
                    val function = typeAlias as FunctionState
                    val declaredTypeParameters = function.getDeclaredTypeParameters()
                    val typeParameters = original.getTypeParameters()
                    // Throws if the original constructor has no return type.
                    val returnType = original.returnType!!
                    // The new constructor is always FINAL and takes the alias's visibility and
                    // declared type parameters.
                    copy.initialize(null, dispatchReceiver, substitutedReceivers, declaredTypeParameters, typeParameters, returnType, Modality.FINAL, function.visibility)
                    result = copy
                }
                return result
            }
            28 -> {
                val typeState = arg2 as TypeState
                val content = typeState.content
                (arg1 as ContentApplier).insert(content, typeState.group, typeState.parameter, true)
                return Unit
            }
            else -> {
                // Passes every occupied slot of the packed set to the builder
                val set = arg1 as SetState
                val elements = set.elements
                val metadata = set.metadata
                // Metadata words cover 8 slots each, and lastIndex is the final word walked. A
                // metadata array of size 1 gives -1 and nothing is visited; size 3 gives 1, so
                // words 0 and 1 are walked.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var word = metadata[groupIndex]
                        if ((word.inv() shl 7 and word and -9187201950435737472L.inv().inv()) != -9187201950435737472L) {
                            // Words before lastIndex give 8 slots. At lastIndex the difference is
                            // 0, its inv is -1, the shift gives 1, so 7 slots are walked.
                            val slotsInGroup = 8 - (groupIndex - lastIndex).inv().ushr(31)
                            for (slot in 0 until slotsInGroup) {
                                // A slot counts as occupied when its metadata byte is below 128;
                                // its element sits at group times 8 plus slot.
                                if ((0xffL and word) < 128L) {
                                    val element = elements[(groupIndex shl 3) + slot]
                                    (arg2 as SetBuilder).add(element)
                                }
                                word = word shr 8
                            }
                            // A word of fewer than 8 slots can only be the last one, so the walk
                            // ends there.
                            if (slotsInGroup != 8) {
                                return Unit
                            }
                        }
                        if (groupIndex == lastIndex) {
                            return Unit
                        }
                        groupIndex++
                    }
                }
                return Unit
            }
        }
    }
}
