/*
 * Models text that is either a literal (DynamicString) or a string resource with format arguments
 * (ResourceString). resolve reads it during composition; resolveInContext reads it through an
 * Android Context outside composition. Both methods treat these two subclasses as the only cases
 * and throw NoWhenBranchMatchedException for any other.
 */
package app.ui.content;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;

import android.content.Context;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;

public abstract class TextSource {
    public final String resolve(Composer composer) {
        // The group keeps this lookup's composer state separate from the caller's and is closed by
        // endReplaceGroup on both branches.
        composer.startReplaceGroup(1613253233);
        String text;
        boolean z = this instanceof DynamicString;
        if (z) {
            text = ((DynamicString) this).value;
        } else {
            if (!(this instanceof ResourceString)) {
                throw new NoWhenBranchMatchedException();
            }
            ResourceString resourceString = (ResourceString) this;
            // The arguments array is copied before being spread into the vararg. For example,
            // ResourceString(id, 3) formats resource id with 3 as its first argument.
            text = StringResources_androidKt.stringResource(resourceString.resId, Arrays.copyOf(resourceString.args, resourceString.args.length), composer, 0);
        }
        composer.endReplaceGroup();
        return text;
    }

    public final String resolveInContext(Context context) {
        String string;
        Intrinsics.checkNotNullParameter(context, "context");
        if (this instanceof DynamicString) {
            return ((DynamicString) this).value;
        }
        if (!(this instanceof ResourceString)) {
            throw new NoWhenBranchMatchedException();
        }
        ResourceString resourceString = (ResourceString) this;
        Object[] argsCopy = Arrays.copyOf(resourceString.args, resourceString.args.length);
        string = context.getString(resourceString.resId, argsCopy);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId, *args)");
        return string;
    }
}
