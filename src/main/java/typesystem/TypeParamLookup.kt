package typesystem

import org.jetbrains.kotlin.descriptors.TypeParameterDescriptor

/**
 * Maps a key contained in [typeParameters] to a result built from its
 * type-parameter declaration; any other key maps to null.
 */
class TypeParamLookup(typeParameters: ArrayList<TypeKey>) : ParamLookupBase() {
    val typeParameters: List<TypeKey> = typeParameters

    /**
     * Membership is a linear scan over the list. Keys not in the list give null.
     */
    override fun get(key: TypeKey): LookupResult? {
        return if (key in typeParameters) AccountSettingsUpdater.createParam(key.declaration() as TypeParameterDescriptor) else null
    }
}
