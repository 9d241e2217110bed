/*
 * Computes one of several values on demand, picked by kind and worked out from the single target
 * object. The values are iterators, end-of-input parser messages, a copied and locked renderer, a
 * polymorphic serial descriptor, a motion scale taken from a coroutine context, the contents of a
 * byte buffer, Kotlin types and supertypes, or a descriptor's hash code. Two cases, 9 and 10,
 * instead update state on the target and return Unit. Any throwable raised while a case runs,
 * including checked ones from reflection, leaves invoke unchanged through sneakyThrow.
 */
package app.deferred;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import app.util.AppUtils;

import buffers.OutputBuffer;

import builtins.BuiltIns;
import builtins.PrimitiveType;
import builtins.StandardNames;


import constants.IntegerLiteralType;

import kotlinx.coroutines.CoroutineScope;

import counters.VersionCounter;

import descriptors.ModuleDescriptor;

import kotlin.jvm.functions.Function0;

import java.lang.reflect.Field;
import java.util.Collection;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import kotlinx.serialization.descriptors.SerialDescriptor;

import lifecycle.HotLaunchingFragmentLifecycle;

import listutil.ListHelpers;

import motion.MotionAnimation;
import motion.MotionController;
import motion.MotionScales;

import naming.QualifiedName;

import parsing.ExpectedToken;
import parsing.InputParser;

import kotlin.reflect.KClass;

import rendering.OptionProperty;
import rendering.OptionsRenderer;
import rendering.RendererOptions;

import serialbuild.DescriptorBuilders;

import serialdesc.BuiltSerialDescriptor;
import serialdesc.ContextAwareDescriptor;
import serialdesc.PolymorphicKind;

import serialinternal.DescriptorHashing;

import serializers.PolymorphicSerializer;

import text.StringChecks;

import textutil.StringBuilders;

import typesystem.KotlinType;
import typesystem.SimpleType;
import typesystem.TypeArguments;
import typesystem.TypeHolder;
import typesystem.TypeProjection;
import typesystem.Variance;

import values.ValueHolder;

/**
 * The library part that the shrinker merged into the app's DeferredTask (this file stays in
 * leftout.txt): kotlinx.serialization's parser messages and descriptors, kotlin-reflect's renderer
 * options and types, Compose's motion scale and version counter, an output buffer's bytes. Moved
 * out of DeferredTask.java unchanged.
 */
final class DeferredTaskLibrary extends Lambda implements Function0 {
    /**
     * Selects the case in invoke; a kind with no case of its own, such as 6, goes to the default
     * branch.
     */
    public final int kind;
    /**
     * The only operand; each case casts it to its own type.
     */
    public final Object target;

    /**
     * Note the argument order: target comes first and kind second.
     */
    public DeferredTaskLibrary(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // Kinds 0 and 1 return a new iterator on each call, over an array or over an
                    // Iterable.
                    return Intrinsics.arrayIterator((Object[]) this.target);
                case 1:
                    return ((Iterable) this.target).iterator();
                case 2:
                    return ((ValueHolder) this.target).value;
                case 3:
                    return "Unexpected end of input: yet to parse " + ((InputParser) this.target).describeRemaining();
                case 4:
                    return StringBuilders.appendAndBuild(new StringBuilder("Unexpected end of input: yet to parse '"), ((ExpectedToken) this.target).text, '\'');
                case 5:
                    OptionsRenderer renderer = (OptionsRenderer) this.target;
                    RendererOptions options = renderer.options;
                    RendererOptions copy = new RendererOptions();
                    // Copies the options by walking RendererOptions' declared fields through
                    // reflection rather than naming each option, so every option property field
                    // present is copied.
                    for (Field field : RendererOptions.class.getDeclaredFields()) {
                        // only instance fields holding option properties are copied
                        if ((field.getModifiers() & 8) == 0) {
                            field.setAccessible(true);
                            Object value = field.get(options);
                            OptionProperty property = value instanceof OptionProperty ? (OptionProperty) value : null;
                            if (property != null) {
                                String name = field.getName();
                                StringChecks.startsWith(name, "is", false);
                                KClass optionsClass = Reflection.factory.getOrCreateKotlinClass(RendererOptions.class);
                                field.getName();
                                // The getter name is "get" plus the field name with its first
                                // letter upper-cased, so a field named verbose is read through
                                // getVerbose(); an empty name would give just "get".
                                StringBuilder sb = new StringBuilder("get");
                                String fieldName = field.getName();
                                if (fieldName.length() > 0) {
                                    char upperCase = Character.toUpperCase(fieldName.charAt(0));
                                    String substring = fieldName.substring(1);
                                    fieldName = upperCase + substring;
                                }
                                sb.append(fieldName);
                                ((ClassReference) optionsClass).getJClass();
                                // The new property starts from whatever the source's getter
                                // returns at this moment.
                                Object initialValue = RendererOptions.class.getMethod(sb.toString()).invoke(options);
                                // Each copied property takes the source option's current value
                                // and is bound to copy, so the copy shares no property objects
                                // with the source renderer.
                                field.set(copy, new OptionProperty(initialValue, copy));
                            }
                        }
                    }
                    // After the fields are copied, the copy also excludes the
                    // extension-function-type and context-function-type-parameter annotations, in
                    // addition to whatever the source already excluded.
                    copy.setExcludedAnnotations(SetOperations.plus(copy.getExcludedAnnotations(), (Iterable) ListFactory.listOf(new QualifiedName[]{StandardNames.extensionFunctionType, StandardNames.contextFunctionTypeParams})));
                    // The copy is locked only after every field and the excluded annotations have
                    // been set.
                    copy.locked = true;
                    return new OptionsRenderer(copy);
                case 7:
                    PolymorphicSerializer serializer = (PolymorphicSerializer) this.target;
                    // The serial name is fixed as "kotlinx.serialization.Polymorphic", with the
                    // OPEN kind and no type parameters; wrapping the descriptor with the
                    // serializer's base class ties it to that class.
                    return new ContextAwareDescriptor(DescriptorBuilders.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, new SerialDescriptor[0], new HotLaunchingFragmentLifecycle(serializer, 29)), serializer.baseClass);
                case 8:
                    return MotionScales.fromContext(((CoroutineScope) this.target).getCoroutineContext());
                case 9:
                    MotionController controller = (MotionController) this.target;
                    MotionAnimation animation = controller.animation;
                    // When no animation is attached, the play time resets to 0.
                    controller.playTime = animation != null ? ((Number) animation.playTimeState.getValue()).longValue() : 0L;
                    return Unit.INSTANCE;
                case 10:
                    VersionCounter counter = (VersionCounter) this.target;
                    int i = counter.observedVersion;
                    ParcelableSnapshotMutableIntState parcelableSnapshotMutableIntState = counter.version;
                    // The version is raised only while it still equals observedVersion, so
                    // repeated calls before the observer catches up raise it just once: observed 3
                    // and version 3 give 4, and a second call then sees 4 against 3 and leaves it.
                    if (i == parcelableSnapshotMutableIntState.getIntValue()) {
                        parcelableSnapshotMutableIntState.setIntValue(parcelableSnapshotMutableIntState.getIntValue() + 1);
                    }
                    return Unit.INSTANCE;
                case 11:
                    byte[] bytes = (byte[]) this.target;
                    OutputBuffer buffer = new OutputBuffer();
                    // On failure the buffer is closed and the error rethrown; on success the
                    // result of finish() is returned.
                    try {
                        AppUtils.writeBytes(buffer, bytes);
                        return buffer.finish();
                    } catch (Throwable e) {
                        buffer.close();
                        throw e;
                    }
                case 12:
                    TypeHolder holder = (TypeHolder) this.target;
                    KotlinType type = holder.getType();
                    return type;
                case 13:
                    IntegerLiteralType literalType = (IntegerLiteralType) this.target;
                    SimpleType comparableType = literalType.module.getBuiltIns().getBuiltInClassByName("Comparable").getDefaultType();
                    Variance variance = Variance.IN_VARIANCE;
                    SimpleType ownType = literalType.type;
                    // The supertypes always start with Comparable, whose argument is the literal's
                    // own type with in variance.
                    Collection supertypes = ListFactory.mutableListOf(new SimpleType[]{TypeArguments.replaceArguments(comparableType, ListHelpers.single(new TypeProjection(ownType, variance)), null, 2)});
                    ModuleDescriptor module = literalType.module;
                    BuiltIns intBuiltIns = module.getBuiltIns();
                    SimpleType intType = intBuiltIns.getPrimitiveKotlinType(PrimitiveType.INT);
                    BuiltIns longBuiltIns = module.getBuiltIns();
                    SimpleType longType = longBuiltIns.getPrimitiveKotlinType(PrimitiveType.LONG);
                    BuiltIns byteBuiltIns = module.getBuiltIns();
                    SimpleType byteType = byteBuiltIns.getPrimitiveKotlinType(PrimitiveType.BYTE);
                    BuiltIns shortBuiltIns = module.getBuiltIns();
                    SimpleType shortType = shortBuiltIns.getPrimitiveKotlinType(PrimitiveType.SHORT);
                    // Number is a supertype only if some integral primitive is a possible type
                    for (KotlinType candidate : ListFactory.listOf(new SimpleType[]{intType, longType, byteType, shortType})) {
                        // Candidates are tried in the order Int, Long, Byte, Short, and the method
                        // returns at the first match, so Number is added at most once: possible
                        // types {Long, Int} give [Comparable<in T>, Number].
                        if (literalType.possibleTypes.contains(candidate)) {
                            SimpleType numberType = module.getBuiltIns().getBuiltInClassByName("Number").getDefaultType();
                            supertypes.add(numberType);
                            return supertypes;
                        }
                    }
                    return supertypes;
                default:
                    BuiltSerialDescriptor descriptor = (BuiltSerialDescriptor) this.target;
                    // Any other kind treats target as a BuiltSerialDescriptor and hashes it
                    // together with its type parameter descriptors; a target of another type
                    // throws ClassCastException.
                    return DescriptorHashing.hashCodeOf(descriptor, descriptor.typeParameterDescriptors);
            }
        } catch (Throwable thrown) {
            // Catches every throwable, including checked reflection errors from case 5, and
            // rethrows it unchanged rather than wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from reflection) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure leaves this cast unchecked, so the original throwable is thrown as it is.
        // The declared return type only lets callers write throw sneakyThrow(...), and the method
        // never returns normally.
        throw (T) thrown;
    }
}
