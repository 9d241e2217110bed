/*
 * Composable text for the confirm button. Its string depends on whether the button is enabled, and
 * its color on whether the input text is blank.
 */
package app.settings;

import androidx.compose.material3.X2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import resources.StringResources;
import kotlin.text.StringsKt;

public final class ConfirmButtonEnabledContent extends Lambda implements Function3 {
    public final boolean $isEnabled;
    public final long $contentColor;
    public final State $textState;

    public ConfirmButtonEnabledContent(boolean $isEnabled, long $contentColor, State $textState) {
        super(3);
        this.$isEnabled = $isEnabled;
        this.$contentColor = $contentColor;
        this.$textState = $textState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int i;
        String text;
        Composer composer = (Composer) p2;
        int $changed = ((Number) p3).intValue();
        if (($changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each branch opens its own replace group with a distinct key, so flipping $isEnabled
            // swaps the group's content instead of mixing the two branches' slots. endReplaceGroup
            // closes whichever group was opened.
            if (this.$isEnabled) {
                i = 624196643;
                composer.startReplaceGroup(i);
                text = StringResources.stringResource(2131951849, composer);
            } else {
                i = 624198181;
                composer.startReplaceGroup(i);
                text = StringResources.stringResource(2131951875, composer);
            }
            composer.endReplaceGroup();
            // Reading $textState here ties recomposition to the text. Whitespace counts as blank,
            // so "Ann" uses filledTextColor while "" or "  " uses $contentColor.
            X2_2.b(text, null, !StringsKt.isBlank((String) this.$textState.getValue()) ? BirthdayColors.filledTextColor : this.$contentColor,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        }
        return Unit.INSTANCE;
    }
}
