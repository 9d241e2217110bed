/*
 * Wraps a literal string as a TextSource that resolves to itself. Equality and hashing are based
 * on the value, so two instances holding the same text compare equal.
 */
package app.ui.content;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicString extends TextSource {
    public final String value;

    public DynamicString(String str) {
        // hashCode dereferences value, so rejecting null here keeps it from failing.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicString)) {
            return false;
        }
        DynamicString dynamicString = (DynamicString) obj;
        return Intrinsics.areEqual(this.value, dynamicString.value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return "DynamicString(value=" + this.value + ")";
    }
}
