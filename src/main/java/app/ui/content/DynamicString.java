package app.ui.content;

import Fg.Intrinsics;

import l9.s_2;

/**
 * Text given directly as a string; equality and hashing use only value, so two instances with the
 * same text are interchangeable.
 */
public final class DynamicString extends TextSource {
    public final String value;

    public DynamicString(String str) {
        Intrinsics.f(str, "value");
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
        return Intrinsics.a(this.value, dynamicString.value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return s_2.q(new StringBuilder("DynamicString(value="), this.value, ")");
    }
}
