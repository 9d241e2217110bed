/*
 * Renders one of two zodiac-related composable contents, chosen by which constructor was used. The
 * first constructor stores a ChineseZodiac and alt text for ZodiacIcon.show. The second reuses the
 * same two fields for a State and an AppScope, which decide whether O0_2.h is called with the
 * click callback. Both branches skip emission when the composer allows the group to be skipped.
 */
package app.interactive2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.State;

import runtime.AppScope;
import androidx.compose.runtime.Composer;

import androidx.compose.material3.O0_2;

import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac;

import calendar.monthcells.ComposeColorDefault;

import colors.ColorSpec;

import timing.TimestampStrategy;

import visibility.VisibilityChecks;

import zodiac.ZodiacIcon;

import kotlin.Unit;

// Composable lambda/content classes for zodiac functionality
public final class ZodiacContent extends Lambda implements Function2 {
    public final int $classOrigin;
    /**
     * Declared as Object because origin 1 stores a State here and an AppScope in text; the casts
     * in invoke rely on the origin matching the constructor used.
     */
    public final Object zodiac;
    public final Object text;
    public final boolean isEnabled;
    public final Function0 onClick;

    // Origin distinguishes different instantiations
    // classOrigin 0 => zodiac icon with zodiacAltText
    // classOrigin 1 => conditional button / state check
    public ZodiacContent(ChineseZodiac zodiac, String zodiacAltText, boolean isEnabled, Function0 onClick) {
        super(2);
        this.$classOrigin = 0;
        this.zodiac = zodiac;
        this.text = zodiacAltText;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
    }

    public ZodiacContent(boolean isEnabled, Function0 onClick, State zodiacState, AppScope scope) {
        super(2);
        this.$classOrigin = 1;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.zodiac = zodiacState;
        this.text = scope;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch ($classOrigin) {
            case 0: {
                Composer composer = (Composer) p0;
                int flags = ((Number) p1).intValue();
                // The content is re-emitted unless the flags masked with 11 equal 2 and the
                // composer allows skipping. In that case the group is skipped and its previous
                // output is kept.
                if ((flags & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Function0 onClick = this.onClick;
                    ZodiacIcon.show(null, true, (ChineseZodiac) this.zodiac, (String) this.text, this.isEnabled, null, onClick, composer, 560, 33);
                }
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) p0;
                int flags = ((Number) p1).intValue();
                if ((flags & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // When enabled, the content appears only if the state check passes; when
                    // disabled, it is shown unconditionally.
                    if (isEnabled) {
                        State zodiacState = (State) zodiac;
                        // The content shows if the state read through VisibilityChecks matches 0,
                        // or the state's current TimestampStrategy value matches 1. In both cases
                        // the AppScope must also pass isEnabledFor, because the || is grouped
                        // before the &&, so a failing scope hides the content whatever the state.
                        boolean shouldShow = (TimestampStrategy.matches(VisibilityChecks.readState(zodiacState), 0) ||
                                TimestampStrategy.matches(((TimestampStrategy) zodiacState.getValue()).value, 1)) &&
                                VisibilityChecks.isEnabledFor((AppScope) text);
                        if (shouldShow) {
                            ColorSpec colors = ComposeColorDefault.defaults;
                            O0_2.h(onClick, null, false, null, null, colors, composer, 0x30000, 0x1e);
                        }
                    } else {
                        ColorSpec colors = ComposeColorDefault.defaults;
                        O0_2.h(onClick, null, false, null, null, colors, composer, 0x30000, 0x1e);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
