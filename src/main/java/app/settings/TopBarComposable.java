/*
 * Composable icon content for a top bar, shared as five singletons that differ only in variant.
 * invoke switches on variant to draw a title, back, navigation, action or menu icon. Variants 0 to
 * 3 use the default icon tint, and the menu variant its own tint. Unlike the Function3 contents in
 * this package, the composer arrives as the first argument and the change flags as the second.
 */
package app.settings;

import androidx.compose.material3.w0_2;

import calendarutil.CalendarKt;
import cells.CellIcons;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import graphics.ColorValues;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import menuicons.MenuIconsKt;
import resources.StringResources;
import shared.SharedKt;
import theme.IconColors;

public final class TopBarComposable extends Lambda implements Function2 {
    public static final TopBarComposable titleContent = new TopBarComposable(2, 0);
    public static final TopBarComposable backIconContent = new TopBarComposable(2, 1);
    public static final TopBarComposable navigationIconContent = new TopBarComposable(2, 2);
    public static final TopBarComposable actionIconContent = new TopBarComposable(2, 3);
    public static final TopBarComposable menuIconContent = new TopBarComposable(2, 4);
    /**
     * Selects the icon drawn by invoke; any value other than 0 to 3 falls to the default branch
     * and draws the menu icon.
     */
    public final int variant;

    public TopBarComposable(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    // Change flags masked with 0xb equal to 2 mean nothing changed, so a skipping
                    // composer keeps the earlier icon.
                    if ((((Number) p2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The title icon takes its accessibility description from a string
                        // resource, while the back and menu icons use fixed English text.
                        w0_2.b(CellIcons.titleIcon(), StringResources.stringResource(2131951851, composer), null,
                                IconColors.defaultTint, composer, 3072, 4);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) p1;
                    if ((((Number) p2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        w0_2.b(CalendarKt.backIcon(), "Back", null, IconColors.defaultTint, composer, 3120, 4);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) p1;
                    if ((((Number) p2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // A null description, here and in the action variant, leaves the icon
                        // without an accessibility label.
                        w0_2.b(SharedKt.navigationIcon(), null, null, IconColors.defaultTint, composer, 3120, 4);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) p1;
                    if ((((Number) p2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        w0_2.b(CalendarKt.actionIcon(), null, null, IconColors.defaultTint, composer, 3120, 4);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    if ((((Number) p2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // This branch uses the menu tint instead of the default tint.
                        w0_2.b(MenuIconsKt.menuIcon(), "Menu", null, ColorValues.menuTint, composer, 3120, 4);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
