package app.calendar.ui2;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/**
 * Calls kotlin-reflect's ChainedMemberScope.Companion.create from Java: the shaded class carries
 * no Kotlin metadata, so Kotlin reads its Companion as the nested class rather than the field.
 */
final class ChainedScopes {
    private ChainedScopes() {
    }

    /**
     * A static bridge, so callers need not reach the Companion field themselves.
     */
    static MemberScope create(String debugName, Iterable<? extends MemberScope> scopes) {
        return ChainedMemberScope.Companion.create(debugName, scopes);
    }
}
