package app.ui.content;

import Fg.Intrinsics;

import Hg.a_2;

import Z.Composer;

import android.content.Context;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;

/**
 * Only the two subclasses are handled; any other subclass makes both resolve methods throw
 * NoWhenBranchMatchedException.
 */
public abstract class TextSource {
    public final String resolve(Composer composer) {
        // The group keeps this lookup's composer state separate from the caller's and is closed by
        // s(false) on both branches.
        composer.d0(1613253233);
        String text;
        boolean z = this instanceof DynamicString;
        if (z) {
            text = ((DynamicString) this).value;
        } else {
            if (!(this instanceof ResourceString)) {
                throw new NoWhenBranchMatchedException();
            }
            ResourceString resourceString = (ResourceString) this;
            text = a_2.h0(resourceString.resId, Arrays.copyOf(resourceString.args, resourceString.args.length), composer);
        }
        composer.s(false);
        return text;
    }

    public final String resolveInContext(Context context) {
        String string;
        Intrinsics.f(context, "context");
        if (this instanceof DynamicString) {
            return ((DynamicString) this).value;
        }
        if (!(this instanceof ResourceString)) {
            throw new NoWhenBranchMatchedException();
        }
        ResourceString resourceString = (ResourceString) this;
        // A copy of args is passed so the formatter cannot change the stored array.
        Object[] argsCopy = Arrays.copyOf(resourceString.args, resourceString.args.length);
        string = context.getString(resourceString.resId, argsCopy);
        Intrinsics.e(string, "context.getString(resId, *args)");
        return string;
    }
}
