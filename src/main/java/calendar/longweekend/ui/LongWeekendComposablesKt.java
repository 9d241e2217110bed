/*
 * Compose UI functions that draw long-weekend calendar data, one composable per function.
 * yearContent emits an optional header, a flow row of year content, an optional divider and an
 * optional footer into the caller's column. monthSection and monthContent arrange a month, and
 * dayCell draws one day as a colored, bordered, clickable box. divider draws a separator, and
 * labelRow draws a circular color swatch next to text. Every function opens a restart group, fills
 * omitted arguments according to bits of defaultMask, and on exit stores a block that captures the
 * resolved arguments so the runtime can re-run just that function. Item content is handed to
 * lambdas that capture the data objects, the language code and the callbacks.
 */
package calendar.longweekend.ui;

import app.calendar.coroutines.MonthContentLambda;
import app.calendar.coroutines.YearContentLambda;

import app.calendar.flows.DividerLambda;

import app.datastore.TaggedLambda;

import app.scaffold.DayClickLambda;

import androidx.compose.material3.E_2;
import androidx.compose.material3.X2_2;
import androidx.compose.material3.Z2_2;
import androidx.compose.material3.a3_2;

import blocks.MonthSectionBlock;

import calendar.ui.LongWeekendBlock;

import calendar.viewmodel.tasks.SheetContentLambda;

import colors.ColorResources;

import com.velrobex.calendardatamodel.model.longweekend.LongWeekend;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendDay;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendMonth;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendYear;

import androidx.constraintlayout.compose.ConstraintLayoutScope;
import constraint.Measurer;

import constraintlayout.ConstraintLayouts;

import drawing.BorderKt;

import flow.FlowLayout;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormatSymbols;
import java.util.Locale;

import androidx.compose.runtime.internal.ComposableLambda;
import lambda.ComposableLambdas;

import lambdas.MeasurerLambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import layout.HorizontalOrVertical;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SpacerKt;

import node.ComposeUiNodeCompanion;
import node.CompositeKeyHashSetter;
import node.NodeConstructor;

import outlines.ComposeOutlines;

import resources.DimenResById;

import androidx.compose.runtime.Applier;
import runtime.ComposeBlockLambda;
import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import runtime.RuntimeValue;
import androidx.compose.runtime.ScopeUpdateScope;

import semantics.ComposeHelper;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import style.LineHeightAlignment;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextAlign;

import text.TextPlatformStyle;
import androidx.compose.ui.text.TextStyle;

import theme.ShapeTokens;

import kotlin.Pair;

import androidx.compose.ui.Alignment;
import ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import units.TextSizes;

public abstract class LongWeekendComposablesKt {
    /**
     * Draws one day as a fixed-size square: a fill color chosen by the day's type, a black rounded
     * border, and a click handler. Inside is a centered column with the short weekday name above
     * the day number. The composable always executes its body; it has no skip check on changed.
     */
    public static final void dayCell(LongWeekendMonth longWeekendMonth, LongWeekend longWeekend,
            LongWeekendDay longWeekendDay, String languageCode, Function3 onDayClick, ComposerImpl composer,
            int changed, int defaultMask) {
        Intrinsics.checkNotNullParameter(longWeekendMonth, "longWeekendMonth");
        Intrinsics.checkNotNullParameter(longWeekend, "longWeekend");
        Intrinsics.checkNotNullParameter(longWeekendDay, "longWeekendDay");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        composer.startRestartGroup(-1132072001);
        Function3 dayClick;
        // Bit 16 of defaultMask stands for the fifth parameter, onDayClick. When the caller
        // omitted it, the shared default DayClick is used, and that resolved value is the one
        // captured for recomposition.
        if ((defaultMask & 16) != 0) {
            dayClick = Function3Defaults.DayClick;
        } else {
            dayClick = onDayClick;
        }
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // The same dimension resource is read for both sizing calls, so the cell is as tall as it
        // is wide.
        Modifier sizedModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.p(companion,
                DimenResById.dimensionResource(2131165687, composer)), DimenResById.dimensionResource(2131165687, composer));
        // Types 0, 1 and 2 each resolve a different color resource under their own group key. Any
        // other value, such as 3 or -1, gets Color.Unspecified.
        int type = longWeekendDay.getType();
        long longColor;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    // This fallback branch still opens and closes a replaceable group with its own
                    // key, so every branch contributes one group. If the type changes between
                    // recompositions, the slot table then swaps groups instead of misreading
                    // slots.
                    composer.startReplaceableGroup(-225700470);
                    composer.endGroup(false);
                    longColor = Color.Unspecified;
                } else {
                    longColor = com.huawei.openalliance.ad.ppskit.a_2.l(composer, -225700734, 2131100517, composer, false);
                }
            } else {
                longColor = com.huawei.openalliance.ad.ppskit.a_2.l(composer, -225700592, 2131100524, composer, false);
            }
        } else {
            longColor = com.huawei.openalliance.ad.ppskit.a_2.l(composer, -225700876, 2131100515, composer, false);
        }
        // Background and border both use the same corner-radius dimension, so the outline follows
        // the filled shape exactly.
        Modifier backgroundModifier = androidx.compose.foundation.a_2.b(sizedModifier, longColor,
                RoundedCornerShapeKt.roundedCornerShape(DimenResById.dimensionResource(2131165686, composer)));
        float borderWidth = DimenResById.dimensionResource(2131165688, composer);
        long black = Color.Black;
        // The click lambda captures the month, long weekend and day alongside dayClick, so the
        // callback can tell which day was tapped without any extra lookup.
        Modifier cellModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.d(BorderKt.border(
                backgroundModifier, borderWidth, black,
                RoundedCornerShapeKt.roundedCornerShape(DimenResById.dimensionResource(2131165686, composer))), false, null,
                new DayClickLambda(dayClick, longWeekendMonth, longWeekend, longWeekendDay, 6), 7), 4);
        HorizontalAlignment centerHorizontally = Alignment.CenterHorizontally;
        HorizontalOrVertical center = Arrangement.Center;
        // These start calls open the groups for the column's layout node, and they must be closed
        // in reverse order by the four endGroup calls after the texts. Adding or removing a group
        // here without matching that sequence corrupts the composition.
        composer.startReplaceableGroup(-483455358);
        ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(center, centerHorizontally, composer, 54);
        composer.startReplaceableGroup(-1323940314);
        int compoundKeyHash = composer.compoundKeyHash;
        CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
        NodeConstructor constructor = ComposeUiNodeCompanion.Constructor;
        ComposableLambda materializer = LayoutKt.materializerOf(cellModifier);
        // Layout nodes can only be emitted through a UI applier, so composition fails here instead
        // of inserting a node into the wrong tree.
        if (!(composer.applier instanceof Applier)) {
            ComposeRuntime.invalidApplier();
            throw null;
        }
        composer.startNode();
        // On first composition a new node is created. On recomposition the existing node is
        // reused, and only the setters below update it.
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        ComposeRuntime.setNodeValue(ComposeUiNodeCompanion.SetMeasurePolicy, composer, columnMeasurePolicy);
        ComposeRuntime.setNodeValue(ComposeUiNodeCompanion.SetCompositionLocalMap, composer, currentCompositionLocalScope);
        CompositeKeyHashSetter setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
        // The composite key hash is written to the node only when it is new or differs from the
        // remembered hash, which avoids a redundant write on every recomposition.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
            ComposeOutlines.applyCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
        }
        // Applies the materialized cell modifier to the node, then opens the group that holds the
        // column's children.
        ComposeHelper.skippable(0, materializer, new ComposeBlockLambda(composer), composer, 2058660585);
        Modifier weekdayModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.s(companion,
                null, 3), 0.0F, 0.5F, 0.0F, 0.0F, 13);
        // The locale built below uses case-sensitive substring tests. For example, "zh-tw" gives
        // Locale.TAIWAN, "zh-hk" gives zh_HK, "zh" gives Locale.CHINESE, and "en" gives new
        // Locale("en").
        int dayOfWeek = longWeekendDay.getDayOfWeek();
        // Chinese codes map to fixed regional locales; any other code is used as the language
        Locale locale = languageCode.contains("zh") ? languageCode.contains("tw") ? Locale.TAIWAN : languageCode.contains("hk") ? new Locale("zh", "HK") : Locale.CHINESE : languageCode.contains("zh") ? languageCode.contains("_") ? new Locale(languageCode.split("_")[0], languageCode.split("_")[1].toUpperCase()) : languageCode.contains("-") ? new Locale(languageCode.split("-")[0], languageCode.split("-")[1].toUpperCase()) : new Locale("zh", "CN") : new Locale(languageCode);
        // getShortWeekdays is indexed by java.util.Calendar day constants, so dayOfWeek must be 1
        // (Sunday) to 7 (Saturday); a value of 8 or more throws ArrayIndexOutOfBoundsException.
        // For example, 2 in an English locale yields "Mon", which becomes "MON" below.
        String weekdayLabel = new DateFormatSymbols(locale).getShortWeekdays()[dayOfWeek];
        Intrinsics.checkNotNullExpressionValue(weekdayLabel, "getWeekdayLabel(language\u2026longWeekendDay.dayOfWeek)");
        // toUpperCase() without an argument uses the JVM default locale, not the locale chosen
        // above.
        String upperCase = weekdayLabel.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
        FontWeight normal = FontWeight.Normal;
        // The weekday label is small (size 9) and the day number below is size 20, so the number
        // dominates the cell.
        long weekdayTextSize = TextSizes.textSize(9, composer);
        ProvidableCompositionLocal localTypography = a3_2.a;
        float lineHeightAlignment;
        // lineHeightAlignment is assigned inside this expression and reused for the day-number
        // style, so both lines center the same way within their line height.
        TextStyle weekdayStyle = TextStyle.copy(((Z2_2) composer.consume(localTypography)).o, 0L, 0L, null, null, 0L, 0,
                0L, new TextPlatformStyle(), new LineHeightStyle(lineHeightAlignment = LineHeightAlignment.Center, 17),
                15204351);
        // The weekday text reuses the black of the border. TextAlign(3) is passed to both texts in
        // the cell so they align alike.
        X2_2.b(upperCase, weekdayModifier, black, weekdayTextSize, null, normal, null, 0L, null, new TextAlign(3), 0L, 0,
                false, 0, 0, null, weekdayStyle, composer, 197040, 0, 64976);
        Modifier dayModifier = androidx.compose.foundation.layout.c_2.s(companion, null, 3);
        String valueOf = String.valueOf(longWeekendDay.getDay());
        long dayTextSize = TextSizes.textSize(20, composer);
        TextStyle dayStyle = TextStyle.copy(((Z2_2) composer.consume(localTypography)).o, 0L, 0L, null, null, 0L, 0, 0L,
                new TextPlatformStyle(), new LineHeightStyle(lineHeightAlignment, 17), 15204351);
        X2_2.b(valueOf, dayModifier, black, dayTextSize, null, normal, null, 0L, null, new TextAlign(3), 0L, 0, false,
                0, 0, null, dayStyle, composer, 197040, 0, 64976);
        // These four calls close, in order, the child-content group, the node (the true argument),
        // the node-setup group and the column group opened above.
        composer.endGroup(false);
        composer.endGroup(true);
        composer.endGroup(false);
        composer.endGroup(false);
        // The scope is null when nothing read during composition can trigger a restart. Otherwise
        // the block re-invokes dayCell with the resolved dayClick and the original changed and
        // defaultMask.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new LongWeekendBlock(longWeekendMonth, longWeekend, longWeekendDay,
                    languageCode, dayClick, changed, defaultMask, 6);
        }
    }

    /**
     * Draws a full-width separator as a flow row centered in the caller's column. The row uses a
     * color resource and the theme's divider shape, and DividerComposables.Divider is its content.
     */
    public static final void divider(ColumnScope columnScope, ComposerImpl composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(columnScope, "<this>");
        composer.startRestartGroup(484277449);
        // Unless the caller already supplied the state of columnScope in bits 1-3, ask the
        // composer. It returns 4 when the scope changed and 2 when it did not.
        if ((changed & 14) == 0) {
            dirty = (composer.changed(columnScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body is skipped only when dirty & 11 equals 2, meaning the scope is unchanged and no
        // force bit is set, and the composer also allows skipping. Otherwise the separator is
        // rebuilt.
        if ((dirty & 11) != 2 || !composer.skipping()) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // spacing is used twice in the modifier chain, so the two spacing values change
            // together if this number is edited.
            float spacing = 8;
            FlowLayout.flowRow(androidx.compose.foundation.layout.a_2.l(columnScope.align(androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.s(androidx.compose.foundation.layout.a_2.m(companion, 0.0F,
                    spacing, 1), null, 3), ColorResources.colorResource(2131100519, composer),
                    ShapeTokens.INSTANCE.dividerShape), Alignment.CenterHorizontally), 16, spacing), null, null, 0.0F,
                    null, 0.0F, null, DividerComposables.Divider, composer, 12582912, 126);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block re-runs divider with the same scope and the caller's original changed
        // bits.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new DividerLambda(changed, 9, columnScope);
        }
    }

    /**
     * Draws a centered row with a circular swatch filled with color and outlined by a border-color
     * resource, a 4-unit gap, and then text. color is parameter slot 0 (mask 14) and text is slot
     * 1 (mask 112) in the changed bits.
     */
    public static final void labelRow(int changed, long color, ComposerImpl composer, String text) {
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        composer.startRestartGroup(1206713458);
        // Bits 4 and 2 record whether color changed, and bits 32 and 16 do the same for text in
        // the next three-bit slot.
        if ((changed & 14) == 0) {
            dirty = (composer.changed(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        // dirty & 91 equals 18 only when color reads as unchanged (2), text reads as unchanged
        // (16) and no force or differing bits remain. Only then may the whole row be skipped.
        if ((dirty & 91) != 18 || !composer.skipping()) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.s(
                    companion, null, 3), 8, 0.0F, 2);
            VerticalAlignment centerVertically = Alignment.CenterVertically;
            HorizontalOrVertical center = Arrangement.Center;
            // Opens the row's layout-node groups, following the same create-or-reuse sequence as
            // the column in dayCell. It is closed by the endGroups call below.
            composer.startReplaceableGroup(693286680);
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(center, centerVertically, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composer.compoundKeyHash;
            CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
            NodeConstructor constructor = ComposeUiNodeCompanion.Constructor;
            ComposableLambda materializer = LayoutKt.materializerOf(rowModifier);
            if (!(composer.applier instanceof Applier)) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setNodeValue(ComposeUiNodeCompanion.SetMeasurePolicy, composer, rowMeasurePolicy);
            ComposeRuntime.setNodeValue(ComposeUiNodeCompanion.SetCompositionLocalMap, composer,
                    currentCompositionLocalScope);
            CompositeKeyHashSetter setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                ComposeOutlines.applyCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            ComposeHelper.skippable(0, materializer, new ComposeBlockLambda(composer), composer, 2058660585);
            // The swatch is a spacer sized from a dimension resource, with a circular border and a
            // circular fill so the ring and the inner color share one shape.
            Modifier sizeModifier = androidx.compose.foundation.layout.c_2.l(companion,
                    DimenResById.dimensionResource(2131165690, composer));
            float borderWidth = DimenResById.dimensionResource(2131165691, composer);
            long borderColor = ColorResources.colorResource(2131100520, composer);
            RoundedCornerShape circleShape = RoundedCornerShapeKt.CircleShape;
            SpacerKt.spacer(composer, androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.k(
                    BorderKt.border(sizeModifier, borderWidth, borderColor, circleShape),
                    DimenResById.dimensionResource(2131165691, composer)), color, circleShape));
            // This 4-unit spacer separates the swatch from the label.
            SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.p(companion, 4));
            // dirty >> 3 & 14 moves text's change bits from slot 1 into slot 0, because text is
            // the first argument of this call. Example: dirty 18 becomes 2, meaning unchanged.
            // ORing 384 sets slot 2 (the color argument, Color.Unspecified) to the static state.
            X2_2.b(text, null, Color.Unspecified, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.copy(((Z2_2) composer.consume(a3_2.a)).o, 0L, 0L, null, null, 0L, 0, 0L,
                    new TextPlatformStyle(), new LineHeightStyle(LineHeightAlignment.Center, 17), 15204351), composer,
                    dirty >> 3 & 14 | 384, 0, 65530);
            // Closes the child-content group, the node, the node-setup group and the row group, in
            // the same order as the four endGroup calls in dayCell.
            ComposeHelper.endGroups(composer, false, true, false, false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new LabelRowLambda(color, text, changed);
        }
    }

    /**
     * Draws a month as a column holding a clickable title over a full-width flow row. The row's
     * content lambda receives the month, language code, content slot and day callback.
     */
    public static final void monthSection(Modifier modifier, LongWeekendMonth longWeekendMonth, String languageCode,
            Function1 onMonthClick, Function2 weekendContent, Function3 onDayClick, ComposerImpl composer, int changed,
            int defaultMask) {
        Intrinsics.checkNotNullParameter(longWeekendMonth, "longWeekendMonth");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        composer.startRestartGroup(1210651721);
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Modifier sectionModifier;
        // Bit 1 marks the modifier as omitted. The default fills the available width and adds
        // padding, and this resolved modifier is the one captured for restarts.
        if ((defaultMask & 1) != 0) {
            sectionModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.r(
                    androidx.compose.foundation.layout.c_2.c(companion, 1.0F)), 0.0F, 2, 1);
        } else {
            sectionModifier = modifier;
        }
        Function1 monthClick;
        // Bits 8, 16 and 32 cover onMonthClick, weekendContent and onDayClick, the fourth to sixth
        // parameters. Each omitted one is replaced by a shared default.
        if ((defaultMask & 8) != 0) {
            monthClick = Function1Defaults.MonthSelect;
        } else {
            monthClick = onMonthClick;
        }
        Function2 content;
        if ((defaultMask & 16) != 0) {
            content = Function2Defaults.MonthTitle;
        } else {
            content = weekendContent;
        }
        Function3 dayClick;
        if ((defaultMask & 32) != 0) {
            dayClick = Function3Defaults.MonthClick;
        } else {
            dayClick = onDayClick;
        }
        // Top arrangement with Start alignment stacks the title above the flow row, left-aligned.
        composer.startReplaceableGroup(-483455358);
        ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer,
                0);
        composer.startReplaceableGroup(-1323940314);
        int compoundKeyHash = composer.compoundKeyHash;
        CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
        NodeConstructor constructor = ComposeUiNodeCompanion.Constructor;
        ComposableLambda materializer = LayoutKt.materializerOf(sectionModifier);
        if (!(composer.applier instanceof Applier)) {
            ComposeRuntime.invalidApplier();
            throw null;
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        ComposeRuntime.setNodeValue(ComposeUiNodeCompanion.SetMeasurePolicy, composer, columnMeasurePolicy);
        ComposeRuntime.setNodeValue(ComposeUiNodeCompanion.SetCompositionLocalMap, composer, currentCompositionLocalScope);
        CompositeKeyHashSetter setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
            ComposeOutlines.applyCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
        }
        ComposeHelper.skippable(0, materializer, new ComposeBlockLambda(composer), composer, 2058660585);
        // The title's click lambda captures monthClick together with this month, so the callback
        // receives the month that was tapped.
        Modifier titleModifier = androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.s(
                androidx.compose.foundation.layout.a_2.m(companion, 4, 0.0F, 2), null, 3), false, null,
                new TaggedLambda(11, monthClick, longWeekendMonth), 7);
        // The title text comes from the month itself and uses a style taken from the current
        // typography local.
        X2_2.b(longWeekendMonth.getMonthTitle(), titleModifier, Color.Unspecified, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, ((Z2_2) composer.consume(a3_2.a)).m, composer, 384, 0, 65528);
        // The flow row's content is wrapped with composableLambda under a fixed key. The wrapper
        // is reused across recompositions, and the captured changed bits travel with it.
        FlowLayout.flowRow(androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.c(companion,
                1.0F)), null, null, 0.0F, null, 0.0F, null,
                ComposableLambdas.composableLambda(-391204775, new MonthContentLambda(longWeekendMonth, languageCode,
                content, dayClick, changed, 9), composer), composer, 12582918, 126);
        // These calls close the column's child group, node, setup group and outer group, in
        // reverse order of opening.
        composer.endGroup(false);
        composer.endGroup(true);
        composer.endGroup(false);
        composer.endGroup(false);
        // The restart block captures the resolved modifier and callbacks but passes the original
        // defaultMask. A restart therefore resolves defaults again exactly as the first call did.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new MonthSectionBlock(sectionModifier, longWeekendMonth, languageCode,
                    monthClick, content, dayClick, changed, defaultMask, 5);
        }
    }

    /**
     * Lays out a month's long-weekend content with a constraint layout. It remembers a measurer, a
     * layout scope and a boolean state, builds a measure policy from them, and composes the
     * children through a content lambda.
     */
    public static final void monthContent(LongWeekendMonth longWeekendMonth, LongWeekend longWeekend,
            String languageCode, Function2 weekendContent, Function3 onDayClick, ComposerImpl composer, int changed,
            int defaultMask) {
        Intrinsics.checkNotNullParameter(longWeekendMonth, "longWeekendMonth");
        Intrinsics.checkNotNullParameter(longWeekend, "longWeekend");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        composer.startRestartGroup(1892519592);
        Function2 content;
        // Bits 8 and 16 cover weekendContent and onDayClick, the fourth and fifth parameters, and
        // substitute shared defaults when they are omitted.
        if ((defaultMask & 8) != 0) {
            content = Function2Defaults.MonthContent;
        } else {
            content = weekendContent;
        }
        Function3 dayClick;
        if ((defaultMask & 16) != 0) {
            dayClick = Function3Defaults.MonthContentClick;
        } else {
            dayClick = onDayClick;
        }
        Modifier layoutModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.s(
                ModifierCompanion.INSTANCE, null, 3), 4, 2);
        // The helper pairs with the endGroup right after it and with the final endGroup before
        // endRestartGroup. The measurer is created only when the slot still holds Composer.Empty,
        // so later recompositions reuse the same instance.
        Object rememberedMeasurer = ComposeHelper.rememberedValueInGroups(-270267587, -3687241, composer);
        RuntimeValue empty = Composer.Empty;
        if (rememberedMeasurer == empty) {
            rememberedMeasurer = new Measurer();
            composer.updateRememberedValue(rememberedMeasurer);
        }
        composer.endGroup(false);
        Measurer measurer = (Measurer) rememberedMeasurer;
        // The scope and the state below are remembered in separate groups, in fixed order.
        // Reordering these three remember steps would hand each one another step's stored object.
        composer.startReplaceableGroup(-3687241);
        Object rememberedScope = composer.rememberedValue();
        if (rememberedScope == empty) {
            rememberedScope = new ConstraintLayoutScope();
            composer.updateRememberedValue(rememberedScope);
        }
        composer.endGroup(false);
        ConstraintLayoutScope layoutScope = (ConstraintLayoutScope) rememberedScope;
        composer.startReplaceableGroup(-3687241);
        Object rememberedRemeasureState = composer.rememberedValue();
        // The flag starts false and uses structural equality, so writing an equal value does not
        // invalidate readers.
        if (rememberedRemeasureState == empty) {
            rememberedRemeasureState = ComposeRuntime.mutableStateOf(Boolean.FALSE, RuntimeValue.structuralEqualityPolicy);
            composer.updateRememberedValue(rememberedRemeasureState);
        }
        composer.endGroup(false);
        // The returned pair holds the measure policy for the layout and a callback that the
        // content lambda receives. Both come from the same remembered scope, state and measurer.
        Pair measurePolicyPair = ConstraintLayouts.rememberConstraintLayoutMeasurePolicy(layoutScope,
                (MutableState) rememberedRemeasureState, measurer, composer);
        MeasurePolicy measurePolicy = (MeasurePolicy) measurePolicyPair.first;
        Function0 onHelpersChanged = (Function0) measurePolicyPair.second;
        // The semantics modifier is built from the shared measurer, so the children, the policy
        // and the semantics all use one measurer instance.
        LayoutKt.multiMeasureLayout(SemanticsModifierKt.semantics(layoutModifier, false, new MeasurerLambda(measurer, 12)),
                ComposableLambdas.composableLambda(-819894182, new SheetContentLambda(layoutScope, onHelpersChanged,
                longWeekend, content, longWeekendMonth, languageCode, dayClick, changed), composer),
                measurePolicy, composer, 48, 0);
        // Closes the outer remember group opened by the helper at the start, before the restart
        // group ends.
        composer.endGroup(false);
        // The restart block re-runs monthContent with the resolved content and dayClick and the
        // original flag ints.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new LongWeekendBlock(longWeekendMonth, longWeekend, languageCode,
                    content, dayClick, changed, defaultMask, 7);
        }
    }

    /**
     * Emits a year straight into the caller's column: an optional header and spacer, a full-width
     * flow row of year content, an optional divider, an optional footer, and a closing 8-unit
     * spacer. Nothing is skipped when inputs are unchanged.
     */
    public static final void yearContent(ColumnScope columnScope, LongWeekendYear longWeekendYear, String languageCode,
            boolean showDivider, Function2 header, Function2 footer, Function1 onMonthClick, Function2 weekendContent,
            Function3 onDayClick, ComposerImpl composer, int changed, int defaultMask) {
        Intrinsics.checkNotNullParameter(columnScope, "<this>");
        Intrinsics.checkNotNullParameter(longWeekendYear, "longWeekendYear");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        composer.startRestartGroup(-1753909158);
        // Bit 4 marks showDivider as omitted, in which case the divider is shown.
        if ((defaultMask & 4) != 0) {
            showDivider = true;
        }
        Function2 headerContent;
        // An omitted header (bit 8) or footer (bit 16) becomes null, and the null checks below
        // leave that part out.
        if ((defaultMask & 8) != 0) {
            headerContent = null;
        } else {
            headerContent = header;
        }
        Function2 footerContent = (defaultMask & 16) != 0 ? null : footer;
        Function1 monthClick;
        // Bits 32, 64 and 128 cover onMonthClick, weekendContent and onDayClick, the seventh to
        // ninth parameters.
        if ((defaultMask & 32) != 0) {
            monthClick = Function1Defaults.YearSelect;
        } else {
            monthClick = onMonthClick;
        }
        Function2 content;
        if ((defaultMask & 64) != 0) {
            content = Function2Defaults.YearContent;
        } else {
            content = weekendContent;
        }
        Function3 dayClick;
        if ((defaultMask & 128) != 0) {
            dayClick = Function3Defaults.YearRender;
        } else {
            dayClick = onDayClick;
        }
        // Each optional part sits in its own replaceable group. Showing or hiding a header then
        // does not shift the slots of the flow row after it.
        composer.startReplaceableGroup(-1151178032);
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        if (headerContent != null) {
            // The header is the fifth parameter, so its change bits start at bit 13. Shifting by
            // 12 and masking with 14 moves them into slot 0 of the lambda's own changed value.
            headerContent.invoke(composer, changed >> 12 & 14);
            SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.e(companion, 2));
        }
        composer.endGroup(false);
        // The year lambda captures the year, language code, monthClick, content and dayClick, and
        // it receives them again on every recomposition of the row.
        FlowLayout.flowRow(androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.c(companion,
                1.0F)), null, null, 0.0F, null, 0.0F, null,
                ComposableLambdas.composableLambda(-903501612, new YearContentLambda(longWeekendYear, languageCode,
                monthClick, content, dayClick, changed, 6), composer), composer, 12582918, 126);
        composer.startReplaceableGroup(-1151177455);
        if (showDivider) {
            // changed & 14 passes on only columnScope's bits, which are slot 0 in both this
            // function and divider.
            divider(columnScope, composer, changed & 14);
        }
        composer.endGroup(false);
        composer.startReplaceableGroup(-1151177399);
        if (footerContent != null) {
            // The footer is the sixth parameter, so its bits start at bit 16, and shifting by 15
            // brings them into slot 0.
            footerContent.invoke(composer, changed >> 15 & 14);
        }
        composer.endGroup(false);
        // A fixed 8-unit spacer always ends the year, whether or not a divider or footer is drawn.
        SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.e(companion, 8));
        // The restart block captures the resolved showDivider, header, footer and callbacks, along
        // with the original changed and defaultMask.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new E_2(columnScope, longWeekendYear, languageCode, showDivider,
                    headerContent, footerContent, monthClick, content, dayClick, changed, defaultMask);
        }
    }
}
