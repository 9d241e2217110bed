/*
 * Draws one calendar day cell in one of three layouts, using explicit Jetpack Compose composer
 * calls: two festival images with their names, one festival image with its name, or the day number
 * with every festival name listed. Each function first resolves left-out arguments from the
 * defaults bitmask. It then wraps the caller's modifier in a clipped, coloured top-start box and
 * emits nested rows, columns and boxes one node at a time. The sub date, marks, indicator,
 * decorations and highlight come from the shared CalendarCellParts helpers, and the change bits
 * for each helper are re-packed to match its argument order. The two image cells pick festival
 * entries by FestDay.isVisible, checked with visibleCount, and draw nothing inside the box when
 * too few entries are visible. Start and end calls on the composer must stay paired in the order
 * written, and each function ends by registering a restart object so the composer can call it
 * again with the same arguments.
 */
package app.calendar.cell;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import celltext.CellText;
import colors.ColorResources;
import androidx.compose.runtime.internal.ComposableLambda;
import com.velrobex.calendar2u.data.model.CalendarCellItem;
import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.FestDay;
import composeutil.AsyncImages;
import composeutil.Images;
import composeutil.TextUnitFactory;
import composeutil.Themes;
import corner.CornerShapes;
import dimens.DimensionResources;
import draw.ClipModifiers;
import font.FontWeights;
import graphics.Colors;
import graphics.ShapeDefaults;
import groups.GroupEnds;
import helpers.ColorHelper;
import keyhash.KeyHashes;
import layout.ArrangementSpec;
import layout.Arrangements;
import androidx.compose.foundation.layout.BoxMeasurePolicy;
import layout.BoxPolicies;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import layout.ColumnPolicies;
import layout.ColumnScopeImpl;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import layout.Spacers;
import modifiers.AspectRatios;
import node.NodeCallbacks;
import node.NodeFactory;
import node.NodeSetter;
import painter.PainterResources;
import palette.CellColors;
import region.Country;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import runtime.ComposerHelpers;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import shape.RectangleShape;
import strings.Messages;
import style.TextAlignment;
import text.TextStyleConfig;
import texts.Texts;
import theme.CellShapes;
import ui.Alignments;
import androidx.compose.ui.BiasAlignment;
import ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import androidx.compose.ui.layout.ContentScale;
import uilayout.ContentScales;
import uilayout.Materializer;
import unit.TextUnits;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Holds the cell functions as static members; the class is abstract, so it cannot be instantiated
 * directly.
 */
public abstract class CalendarCellRenderer {
    /**
     * Cell showing the images and names of the first two visible festival days.
     */
    public static final void doubleFestDayCell(boolean large, boolean decorationsEnabled, boolean horizontalImages,
            CalendarCellItem data, Modifier modifier, Integer dayColor, boolean showSubDate, boolean showFirstMark,
            boolean showSecondMark, boolean showIndicator, boolean highlighted, String languageCode, Country country,
            boolean markSchoolHoliday, Composer composer, int changed, int changed1, int defaults) {
        // Opens the restart group for this cell. Its key has to stay the same across
        // recompositions. endRestartGroup at the end closes it and returns the scope used to call
        // this function again.
        composer.startRestartGroup(1980480407);
        // Boxed zero passed to every node-content call in this function.
        Integer zero = 0;
        // Each set bit of defaults means the caller left that parameter out, and the bit index
        // equals the parameter's position. Bit value 1 is large (position 0), 0x40 is showSubDate
        // (position 6) and 0x2000 is markSchoolHoliday (position 13). Positions with no branch
        // here, such as data, modifier, dayColor or languageCode, keep the passed value. Example:
        // defaults 0x1001 turns large to false and country to OTHERS and leaves everything else as
        // passed.
        if ((defaults & 1) != 0) {
            large = false;
        }
        if ((defaults & 2) != 0) {
            decorationsEnabled = true;
        }
        if ((defaults & 4) != 0) {
            horizontalImages = false;
        }
        if ((defaults & 0x40) != 0) {
            showSubDate = false;
        }
        if ((defaults & 0x80) != 0) {
            showFirstMark = false;
        }
        if ((defaults & 0x100) != 0) {
            showSecondMark = false;
        }
        if ((defaults & 0x200) != 0) {
            showIndicator = false;
        }
        if ((defaults & 0x400) != 0) {
            highlighted = false;
        }
        // The country is resolved once. That value feeds every helper below and the restart
        // object, so a left-out country consistently becomes OTHERS.
        Country resolvedCountry = (defaults & 0x1000) != 0 ? Country.OTHERS : country;
        if ((defaults & 0x2000) != 0) {
            markSchoolHoliday = false;
        }
        // The caller's modifier is clipped to CellShapes' cellShape before the background is
        // chained on, even though the background itself is given a rectangle shape.
        Modifier clipped = ClipModifiers.clip(modifier, CellShapes.INSTANCE.cellShape);
        CalCell calCell = data.calCell;
        // The background colour depends on two inputs: whether school holidays are marked at all,
        // and whether this day is one.
        long background = CalendarCellParts.cellBackgroundColor(markSchoolHoliday, calCell.isSchoolHoliday(), composer);
        RectangleShape rectangle = ShapeDefaults.rectangle;
        Modifier cellModifier = androidx.compose.foundation.a_2.b(clipped, background, rectangle);
        // Starts the outer top-start box that holds every later child of the cell. The sequence
        // that follows (measure policy, key hash, local map, node creation or reuse, property
        // updates) is repeated for each layout node in this file.
        composer.startReplaceableGroup(733328855);
        BoxMeasurePolicy boxPolicy = BoxPolicies.rememberBoxMeasurePolicy(Alignments.topStart, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        // The compound key hash and the current local map are captured before the node starts,
        // because both describe the position and environment the node is inserted at.
        int keyHash = composer.compoundKeyHash;
        CompositionContext localMap = composer.currentCompositionLocalMap();
        NodeFactory nodeFactory = NodeCallbacks.constructor;
        ComposableLambda content = Materializer.materializerOf(cellModifier);
        Applier applier = composer.applier;
        // applier is declared as Applier, so this check fails only when it is null. In that case
        // invalidApplier is called, and if it returns, throw null raises a NullPointerException,
        // so no node is built without an applier.
        if (!(applier instanceof Applier)) {
            ComposerHelpers.invalidApplier();
            throw null;
        }
        // During first composition (inserting) a new node is made from the factory. On
        // recomposition the node already at this position is reused. The updates below then apply
        // to whichever node was chosen.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        // The measure policy and local map are pushed to the node through updateNode. The key hash
        // is written only when the node is new or its remembered hash differs, which skips a
        // redundant write on an unchanged recomposition.
        ComposerHelpers.updateNode(NodeCallbacks.setMeasurePolicy, composer, boxPolicy);
        ComposerHelpers.updateNode(NodeCallbacks.setLocalMap, composer, localMap);
        NodeSetter setKeyHash = NodeCallbacks.setCompositeKeyHash;
        if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash)) {
            KeyHashes.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        com.huawei.openalliance.ad.ppskit.a_2.x(composer, content, composer, zero, 2058660585);
        // Box scope kept for building the label column with bottom-center alignment later on.
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        composer.startReplaceableGroup(1486736758);
        // With a null festival list the content block is skipped, and the cell is only the
        // coloured box. The groups and the restart scope are still closed after the block.
        if (calCell.getFestDays() != null) {
            List<FestDay> festDays = calCell.getFestDays();
            // The block runs only when at least two festival days are visible, so first and
            // second are both set by the loop below.
            if (festDays.size() >= 2 && visibleCount(festDays) >= 2) {
                // size is read once for the loop bound. The indices found are later used against
                // fresh getFestDays() calls, so the list must not change while this function runs.
                int size = calCell.getFestDays().size();
                // Indices of the first and second visible festival days.
                int first = -1;
                int second = -1;
                // Example: with visibility [false, true, false, true], the loop sets first to 1,
                // then second to 3, and breaks. Any visible entries after the second are ignored.
                for (int index = 0; index < size; index++) {
                    if (!calCell.getFestDays().get(index).isVisible()) {
                        continue;
                    }
                    if (first == -1) {
                        first = index;
                    } else {
                        second = index;
                        break;
                    }
                }
                // emptyModifier starts each child's modifier chain. centerHorizontally is shared
                // by the vertical image column and the label column.
                ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
                HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                // horizontalImages chooses between two image layouts. Each sits in its own
                // replaceable group with a distinct key, so the composer does not mix up the two
                // node trees when the flag changes between compositions.
                if (horizontalImages) {
                    composer.startReplaceableGroup(-755573925);
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                    // Padding grows with large: large gives 8 horizontally and 16 vertically,
                    // small gives 2 and 4.
                    float vertical = large ? (float) 16 : 4;
                    float horizontal;
                    if (large) {
                        horizontal = 8;
                    } else {
                        horizontal = 2;
                    }
                    Modifier rowModifier = androidx.compose.foundation.layout.a_2.l(fillMaxSize, horizontal, vertical);
                    composer.startReplaceableGroup(693286680);
                    // Row for the two images, arranged from the start and aligned to the top.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    int rowKeyHash = composer.compoundKeyHash;
                    CompositionContext rowLocalMap = composer.currentCompositionLocalMap();
                    NodeFactory rowFactory = NodeCallbacks.constructor;
                    ComposableLambda rowContent = Materializer.materializerOf(rowModifier);
                    // Same applier check as for the outer box. The applier read at the start is
                    // reused for every nested node.
                    if (!(applier instanceof Applier)) {
                        ComposerHelpers.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(rowFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelpers.updateNode(NodeCallbacks.setMeasurePolicy, composer, rowPolicy);
                    ComposerHelpers.updateNode(NodeCallbacks.setLocalMap, composer, rowLocalMap);
                    NodeSetter rowSetKeyHash = NodeCallbacks.setCompositeKeyHash;
                    if (composer.inserting || !Objects.equals(composer.rememberedValue(), rowKeyHash)) {
                        KeyHashes.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                    }
                    com.huawei.openalliance.ad.ppskit.a_2.x(composer, rowContent, composer, zero, 2058660585);
                    // Row scope whose weight call gives each image its share of the row.
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // The current Android Context is read from the composition local. Its
                    // resources and package name are used to look up a drawable bundled under the
                    // festival's image name.
                    CompositionLocal localContext = AndroidCompositionLocals_androidKt.LocalContext;
                    Resources resources = ((Context) composer.consume(localContext)).getResources();
                    // getIdentifier returns 0 when the package has no drawable with that name. A 0
                    // result sends the first image down the remote branch below.
                    int identifier = resources.getIdentifier(calCell.getFestDays().get(first).getImageName(),
                            "drawable", ((Context) composer.consume(localContext)).getPackageName());
                    ContentScale fit = ContentScales.fit;
                    // Without a bundled drawable, the image is loaded asynchronously from
                    // getImageUrl(); with one, the local painter is drawn. Both use weight 1 with
                    // fill, so the two images split the row width evenly, and both use the fit
                    // content scale.
                    if (identifier == 0) {
                        // The remote and bundled branches have different group keys, so switching
                        // source replaces the node rather than reusing one of the wrong kind.
                        composer.startReplaceableGroup(830373859);
                        Modifier imageModifier = androidx.compose.foundation.layout.c_2.r(
                                rowScope.weight(emptyModifier, 1.0F, true));
                        AsyncImages.asyncImage(calCell.getFestDays().get(first).getImageUrl(), null, imageModifier,
                                null, null, null, fit, 0.0F, null, 0, composer, 1572912, 952);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(830374294);
                        Images.image(PainterResources.painterResource(identifier, 0, composer), null,
                                androidx.compose.foundation.layout.c_2.r(rowScope.weight(emptyModifier, 1.0F, true)),
                                null, fit, 0.0F, null, composer, 24632, 104);
                        composer.end(false);
                    }
                    // Gap between the two images: 16 when large, 4 otherwise.
                    Spacers.spacer(composer,
                            androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.b,
                            large ? (float) 16 : 4));
                    // The second image is looked up the same way as the first, with its own group
                    // keys for the remote and bundled branches.
                    Resources secondResources = ((Context) composer.consume(localContext)).getResources();
                    int secondIdentifier = secondResources.getIdentifier(
                            calCell.getFestDays().get(second).getImageName(), "drawable",
                            ((Context) composer.consume(localContext)).getPackageName());
                    if (secondIdentifier == 0) {
                        composer.startReplaceableGroup(830375198);
                        Modifier imageModifier = androidx.compose.foundation.layout.c_2.r(
                                rowScope.weight(emptyModifier, 1.0F, true));
                        AsyncImages.asyncImage(calCell.getFestDays().get(second).getImageUrl(), null, imageModifier,
                                null, null, null, fit, 0.0F, null, 0, composer, 1572912, 952);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(830375633);
                        Images.image(PainterResources.painterResource(secondIdentifier, 0, composer), null,
                                androidx.compose.foundation.layout.c_2.r(rowScope.weight(emptyModifier, 1.0F, true)),
                                null, fit, 0.0F, null, composer, 24632, 104);
                        composer.end(false);
                    }
                    // The row is closed here, and the next call ends the group of the horizontal
                    // branch.
                    GroupEnds.endGroups(composer, false, true, false, false);
                    composer.end(false);
                } else {
                    // Vertical layout: a column of two square images, centered horizontally and
                    // padded by 16 when large or 4 otherwise.
                    composer.startReplaceableGroup(-755571092);
                    Modifier columnModifier = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.c_2.c, large ? (float) 16 : 4);
                    composer.startReplaceableGroup(-483455358);
                    // The column stacks from the top and centers its children across its width.
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top,
                            centerHorizontally, composer, 48);
                    composer.startReplaceableGroup(-1323940314);
                    int columnKeyHash = composer.compoundKeyHash;
                    CompositionContext columnLocalMap = composer.currentCompositionLocalMap();
                    NodeFactory columnFactory = NodeCallbacks.constructor;
                    ComposableLambda columnContent = Materializer.materializerOf(columnModifier);
                    // Same applier check, now before the column node.
                    if (!(applier instanceof Applier)) {
                        ComposerHelpers.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(columnFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelpers.updateNode(NodeCallbacks.setMeasurePolicy, composer, columnPolicy);
                    ComposerHelpers.updateNode(NodeCallbacks.setLocalMap, composer, columnLocalMap);
                    NodeSetter columnSetKeyHash = NodeCallbacks.setCompositeKeyHash;
                    if (composer.inserting || !Objects.equals(composer.rememberedValue(), columnKeyHash)) {
                        KeyHashes.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, columnSetKeyHash);
                    }
                    com.huawei.openalliance.ad.ppskit.a_2.x(composer, columnContent, composer, zero, 2058660585);
                    // The context lookup is repeated inside this branch because the horizontal
                    // branch's locals are out of scope here.
                    CompositionLocal localContext = AndroidCompositionLocals_androidKt.LocalContext;
                    Resources resources = ((Context) composer.consume(localContext)).getResources();
                    int identifier = resources.getIdentifier(calCell.getFestDays().get(first).getImageName(),
                            "drawable", ((Context) composer.consume(localContext)).getPackageName());
                    // This layout uses the crop content scale, unlike the fit used for
                    // side-by-side images, and pairs it with the clip below.
                    ContentScale crop = ContentScales.crop;
                    if (identifier == 0) {
                        composer.startReplaceableGroup(830376631);
                        // Square image (aspect ratio 1), clipped to an 8-unit rounded shape when
                        // large and to the cell shape otherwise.
                        Modifier imageModifier = ClipModifiers.clip(
                                AspectRatios.aspectRatio(androidx.compose.foundation.layout.c_2.t(emptyModifier), 1.0F),
                                large ? CornerShapes.rounded(8) : CellShapes.INSTANCE.cellShape);
                        AsyncImages.asyncImage(calCell.getFestDays().get(first).getImageUrl(), null, imageModifier,
                                null, null, null, crop, 0.0F, null, 0, composer, 1572912, 952);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(830377175);
                        // The bundled image gets the same square, clipped modifier as the remote
                        // one, so the cell looks the same whichever source is found.
                        Images.image(PainterResources.painterResource(identifier, 0, composer), null,
                                ClipModifiers.clip(
                                AspectRatios.aspectRatio(androidx.compose.foundation.layout.c_2.t(emptyModifier), 1.0F),
                                large ? CornerShapes.rounded(8) : CellShapes.INSTANCE.cellShape), null, crop, 0.0F,
                                null, composer, 24632, 104);
                        composer.end(false);
                    }
                    // Vertical gap between the two squares: 16 when large, 4 otherwise.
                    Spacers.spacer(composer,
                            androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(
                            emptyModifier, 1.0F), large ? (float) 16 : 4));
                    // Second lookup for the vertical layout. A 0 identifier again falls back to
                    // the image URL.
                    Resources secondResources = ((Context) composer.consume(localContext)).getResources();
                    int secondIdentifier = secondResources.getIdentifier(
                            calCell.getFestDays().get(second).getImageName(), "drawable",
                            ((Context) composer.consume(localContext)).getPackageName());
                    if (secondIdentifier == 0) {
                        composer.startReplaceableGroup(830378190);
                        Modifier imageModifier = ClipModifiers.clip(
                                AspectRatios.aspectRatio(androidx.compose.foundation.layout.c_2.t(emptyModifier), 1.0F),
                                large ? CornerShapes.rounded(8) : CellShapes.INSTANCE.cellShape);
                        AsyncImages.asyncImage(calCell.getFestDays().get(second).getImageUrl(), null, imageModifier,
                                null, null, null, crop, 0.0F, null, 0, composer, 1572912, 952);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(830378734);
                        Images.image(PainterResources.painterResource(secondIdentifier, 0, composer), null,
                                ClipModifiers.clip(
                                AspectRatios.aspectRatio(androidx.compose.foundation.layout.c_2.t(emptyModifier), 1.0F),
                                large ? CornerShapes.rounded(8) : CellShapes.INSTANCE.cellShape), null, crop, 0.0F,
                                null, composer, 24632, 104);
                        composer.end(false);
                    }
                    GroupEnds.endGroups(composer, false, true, false, false);
                    composer.end(false);
                }
                // The overlays drawn over the images each sit in their own group. Toggling one
                // flag therefore does not shift the groups of the others.
                composer.startReplaceableGroup(-755567874);
                if (showSubDate) {
                    // Change bits for subDate. Its first slot copies large's bits (changed & 0xe),
                    // and 0xdc0 fills the slots of data and the literal false and true. changed1
                    // << 6 & 0xe000 moves country's bits from 7–9 of changed1 to 13–15, the slot
                    // of subDate's fifth argument. Example: changed1 = 0x080 becomes 0x2000.
                    CalendarCellParts.subDate(large, data, false, true, resolvedCountry, composer,
                            changed & 0xe | 0xdc0 | changed1 << 6 & 0xe000, 0);
                }
                composer.end(false);
                composer.startReplaceableGroup(-755567681);
                // Marks are drawn when either mark flag is set, and both flags are passed on
                // unchanged.
                if (showFirstMark || showSecondMark) {
                    // Shifting changed right by 9 moves showFirstMark's bits (22–24) to 13–15 and
                    // showSecondMark's bits (25–27) to 16–18, their argument slots in marks.
                    // Country moves from bits 7–9 of changed1 up by 12 to 19–21.
                    int markShift = changed >> 9;
                    CalendarCellParts.marks(large, data, false, true, showFirstMark, showSecondMark, resolvedCountry,
                            composer,
                            changed & 0xe | 0xdc0 | markShift & 0xe000 | markShift & 0x70000 | changed1 << 12 & 0x380000,
                            0);
                }
                composer.end(false);
                composer.startReplaceableGroup(-755567425);
                // The indicator gets only large's change bits, plus constant bits for its other
                // slots.
                if (showIndicator) {
                    CalendarCellParts.indicator(large, data, false, true, composer, changed & 0xe | 0xdc0, 0);
                }
                composer.end(false);
                // cellDecorations runs whenever the content block runs, unlike the three flagged
                // helpers above. Its fifth argument is true only when a sub date is shown and the
                // country is THAILAND_GENERAL.
                Country thailand = Country.THAILAND_GENERAL;
                int changedShift = changed >> 9;
                // Large and decorationsEnabled keep their bit positions (0xe and 0x70), and 0x200
                // marks data's slot. changed >> 9 brings showSubDate (19–21) to 10–12 and
                // showIndicator (28–30) to 19–21, while changed >> 6 brings showFirstMark (22–24)
                // to 16–18. The Thailand flag's slot, 13–15, stays zero.
                CalendarCellParts.cellDecorations(large, decorationsEnabled, data, showSubDate,
                        showSubDate && resolvedCountry == thailand, showFirstMark, showIndicator, composer,
                        changed & 0xe | 0x200 | changed & 0x70 | changedShift & 0x1c00 | changed >> 6 & 0x70000
                        | changedShift & 0x380000, 0);
                // The label area spans the cell width and is built with Alignments.bottomCenter in
                // the cell's box scope.
                Modifier labelArea = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.c(
                        boxScope.a(emptyModifier, Alignments.bottomCenter), 1.0F));
                // labelPadding (2) pads the label column and the names column, and also serves as
                // the small gap between names.
                float labelPadding = 2;
                Modifier labelColumnModifier = androidx.compose.foundation.layout.a_2.k(labelArea, labelPadding);
                ArrangementSpec center = Arrangements.center;
                // Label column holding the header row, with its children centered along both axes.
                composer.startReplaceableGroup(-483455358);
                ColumnMeasurePolicy labelColumnPolicy = ColumnPolicies.columnMeasurePolicy(center, centerHorizontally,
                        composer, 54);
                composer.startReplaceableGroup(-1323940314);
                int labelKeyHash = composer.compoundKeyHash;
                CompositionContext labelLocalMap = composer.currentCompositionLocalMap();
                NodeFactory labelFactory = NodeCallbacks.constructor;
                ComposableLambda labelContent = Materializer.materializerOf(labelColumnModifier);
                if (!(applier instanceof Applier)) {
                    ComposerHelpers.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(labelFactory);
                } else {
                    composer.useNode();
                }
                // The setter references are kept in locals because every later node in this block
                // reuses them, along with labelFactory.
                NodeSetter setMeasurePolicy = NodeCallbacks.setMeasurePolicy;
                ComposerHelpers.updateNode(setMeasurePolicy, composer, labelColumnPolicy);
                NodeSetter setLocalMap = NodeCallbacks.setLocalMap;
                ComposerHelpers.updateNode(setLocalMap, composer, labelLocalMap);
                NodeSetter nodeSetKeyHash = NodeCallbacks.setCompositeKeyHash;
                if (composer.inserting || !Objects.equals(composer.rememberedValue(), labelKeyHash)) {
                    KeyHashes.applyCompositeKeyHash(labelKeyHash, composer, labelKeyHash, nodeSetKeyHash);
                }
                com.huawei.openalliance.ad.ppskit.a_2.x(composer, labelContent, composer, zero, 2058660585);
                // Column scope kept for the highlight indicator, which is drawn after the header
                // row.
                ColumnScopeImpl columnScope = ColumnScopeImpl.INSTANCE;
                Modifier headerModifier = androidx.compose.foundation.layout.c_2.r(
                        androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0F));
                VerticalAlignment bottom = Alignments.bottom;
                composer.startReplaceableGroup(693286680);
                // Header row aligned to the bottom, so the bottom edges of the dash, the names
                // column and the day circle line up.
                MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangements.start, bottom, composer, 48);
                composer.startReplaceableGroup(-1323940314);
                int headerKeyHash = composer.compoundKeyHash;
                CompositionContext headerLocalMap = composer.currentCompositionLocalMap();
                ComposableLambda headerContent = Materializer.materializerOf(headerModifier);
                if (!(applier instanceof Applier)) {
                    ComposerHelpers.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(labelFactory);
                } else {
                    composer.useNode();
                }
                ComposerHelpers.updateNode(setMeasurePolicy, composer, headerPolicy);
                ComposerHelpers.updateNode(setLocalMap, composer, headerLocalMap);
                if (composer.inserting || !Objects.equals(composer.rememberedValue(), headerKeyHash)) {
                    KeyHashes.applyCompositeKeyHash(headerKeyHash, composer, headerKeyHash, nodeSetKeyHash);
                }
                com.huawei.openalliance.ad.ppskit.a_2.x(composer, headerContent, composer, zero, 2058660585);
                composer.startReplaceableGroup(-1501097070);
                // The dash appears only when a sub date is shown. Its size comes from one pair of
                // dimension resources for Thailand and South Korea and another pair for every
                // other country, and large picks the first resource of each pair.
                if (showSubDate) {
                    float dashSize;
                    if (resolvedCountry != thailand && resolvedCountry != Country.S_KOREA) {
                        // Each country branch opens two nested groups with keys of its own and
                        // closes both before the value is used, so both branches leave the group
                        // structure in the same state.
                        composer.startReplaceableGroup(-1501096692);
                        composer.startReplaceableGroup(120882932);
                        dashSize = DimensionResources.dimensionResource(large ? 2131165654 : 2131165294, composer);
                        composer.end(false);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(-1501096745);
                        composer.startReplaceableGroup(-1106921679);
                        dashSize = DimensionResources.dimensionResource(large ? 2131165678 : 2131166432, composer);
                        composer.end(false);
                        composer.end(false);
                    }
                    // The dimension is converted to a text size for the dash string, which is
                    // drawn in Colors.dash.
                    long dashFontSize = TextUnits.dpToSp(dashSize, composer);
                    androidx.compose.material3.X2_2.b("\u4e00", null, Colors.dash, dashFontSize, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131058);
                }
                composer.end(false);
                // A layout weight must be positive. With the literal 1.0 the check passes and the
                // names column is built.
                if (!(1.0F > 0.0)) {
                    String message = Messages.join("invalid weight ", 1.0F, "; must be greater than zero").toString();
                    throw new IllegalArgumentException(message);
                }
                float weight = android.support.v4.media.a_2.s(1.0F, Float.MAX_VALUE);
                // The names column has weight 1 with fill, so it takes all the row width left
                // after the dash and the day circle, padded by labelPadding.
                Modifier namesModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.c_2.r(new LayoutWeightElement(weight, true)), labelPadding,
                        0.0F, 2);
                composer.startReplaceableGroup(-483455358);
                // Names are stacked from the top and aligned to the start edge.
                ColumnMeasurePolicy namesPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top,
                        Alignments.start, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                int namesKeyHash = composer.compoundKeyHash;
                CompositionContext namesLocalMap = composer.currentCompositionLocalMap();
                ComposableLambda namesContent = Materializer.materializerOf(namesModifier);
                if (!(applier instanceof Applier)) {
                    ComposerHelpers.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(labelFactory);
                } else {
                    composer.useNode();
                }
                ComposerHelpers.updateNode(setMeasurePolicy, composer, namesPolicy);
                ComposerHelpers.updateNode(setLocalMap, composer, namesLocalMap);
                if (composer.inserting || !Objects.equals(composer.rememberedValue(), namesKeyHash)) {
                    KeyHashes.applyCompositeKeyHash(namesKeyHash, composer, namesKeyHash, nodeSetKeyHash);
                }
                com.huawei.openalliance.ad.ppskit.a_2.x(composer, namesContent, composer, zero, 2058660585);
                // Each name sits on its own background: the dark label colour when the system is
                // in dark theme, the light one otherwise. The two branches open different group
                // keys and share the single end call after them.
                Modifier firstNameModifier = androidx.compose.foundation.layout.c_2.s(emptyModifier, null, 3);
                long firstNameBackground;
                if (Themes.isSystemInDarkTheme(composer)) {
                    composer.startReplaceableGroup(990029585);
                    firstNameBackground = CellColors.festLabelBackground(composer);
                } else {
                    composer.startReplaceableGroup(990029617);
                    firstNameBackground = CellColors.festLabelBackgroundLight(composer);
                }
                composer.end(false);
                Modifier firstNameBox = androidx.compose.foundation.a_2.b(firstNameModifier, firstNameBackground,
                        rectangle);
                // The name comes from CellText.festDayName for the chosen language. The text
                // colour follows the same dark or light choice as the background.
                String firstName = CellText.festDayName(calCell.getFestDays().get(first), languageCode);
                long firstNameColor = Themes.isSystemInDarkTheme(composer) ? Colors.textOnDark : Colors.textOnLight;
                FontWeights labelWeight = FontWeights.labelWeight;
                // A large cell allows 3 lines per name, a small cell 2.
                int firstMaxLines = large ? 3 : 2;
                TextStyleConfig firstStyle = CellText.festDayTextStyle(large, composer);
                Texts.text(firstName, firstNameBox, firstNameColor, 0L, null, labelWeight, null, 0L, null,
                        new TextAlignment(5), 0L, 2, false, firstMaxLines, null, firstStyle, composer, 196608, 48,
                        21976);
                // Gap between the two names: 8 when large, otherwise labelPadding (2).
                Spacers.spacer(composer,
                        androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(emptyModifier,
                        1.0F), large ? 8 : labelPadding));
                Modifier secondNameModifier = androidx.compose.foundation.layout.c_2.s(emptyModifier, null, 3);
                long secondNameBackground;
                if (Themes.isSystemInDarkTheme(composer)) {
                    composer.startReplaceableGroup(990030688);
                    secondNameBackground = CellColors.festLabelBackground(composer);
                } else {
                    composer.startReplaceableGroup(990030720);
                    secondNameBackground = CellColors.festLabelBackgroundLight(composer);
                }
                composer.end(false);
                Modifier secondNameBox = androidx.compose.foundation.a_2.b(secondNameModifier, secondNameBackground,
                        rectangle);
                // The second visible festival's name is built like the first, with its own
                // background and text colour lookups.
                String secondName = CellText.festDayName(calCell.getFestDays().get(second), languageCode);
                long secondNameColor = Themes.isSystemInDarkTheme(composer) ? Colors.textOnDark : Colors.textOnLight;
                int secondMaxLines = large ? 3 : 2;
                TextStyleConfig secondStyle = CellText.festDayTextStyle(large, composer);
                Texts.text(secondName, secondNameBox, secondNameColor, 0L, null, labelWeight, null, 0L, null,
                        new TextAlignment(5), 0L, 2, false, secondMaxLines, null, secondStyle, composer, 196608, 48,
                        21976);
                GroupEnds.endGroups(composer, false, true, false, false);
                composer.startReplaceableGroup(-1208479419);
                // The day circle's size comes from a dimension resource chosen by large. The
                // circle is filled from a colour resource and padded by 1.
                float daySize = DimensionResources.dimensionResource(large ? 2131165668 : 2131165414, composer);
                composer.end(false);
                Modifier dayBoxSize = androidx.compose.foundation.layout.c_2.l(emptyModifier, daySize);
                composer.startReplaceableGroup(2145570952);
                long dayBackground = ColorResources.colorResource(2131099968, composer);
                composer.end(false);
                Modifier dayBoxModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.b(dayBoxSize, dayBackground, CornerShapes.circle), 1);
                BiasAlignment centerAlignment = Alignments.center;
                composer.startReplaceableGroup(733328855);
                // The box centers the day number inside the circle.
                BoxMeasurePolicy dayBoxPolicy = BoxPolicies.rememberBoxMeasurePolicy(centerAlignment, false, composer,
                        6);
                composer.startReplaceableGroup(-1323940314);
                int dayKeyHash = composer.compoundKeyHash;
                CompositionContext dayLocalMap = composer.currentCompositionLocalMap();
                ComposableLambda dayContent = Materializer.materializerOf(dayBoxModifier);
                if (!(applier instanceof Applier)) {
                    ComposerHelpers.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(labelFactory);
                } else {
                    composer.useNode();
                }
                ComposerHelpers.updateNode(setMeasurePolicy, composer, dayBoxPolicy);
                ComposerHelpers.updateNode(setLocalMap, composer, dayLocalMap);
                if (composer.inserting || !Objects.equals(composer.rememberedValue(), dayKeyHash)) {
                    KeyHashes.applyCompositeKeyHash(dayKeyHash, composer, dayKeyHash, nodeSetKeyHash);
                }
                com.huawei.openalliance.ad.ppskit.a_2.x(composer, dayContent, composer, zero, 2058660585);
                Modifier dayTextModifier = androidx.compose.foundation.layout.c_2.s(emptyModifier, null, 3);
                // The day number is shown as plain decimal text; for example, day 7 becomes "7".
                String dayText = String.valueOf(calCell.getDay());
                Object fontSizeRangeCompanion = FontSizeRange.Companion;
                // The size range runs from 4 sp up to a dimension chosen by large, converted to
                // sp, in steps of 0.5 sp. The text style comes from CellText.dayNumberStyle, which
                // also takes dayColor and the resolved country.
                long minFontSize = TextUnitFactory.sp(4);
                composer.startReplaceableGroup(-1121911455);
                float maxSize = DimensionResources.dimensionResource(large ? 2131165677 : 2131166416, composer);
                composer.end(false);
                long maxFontSize = TextUnits.dpToSp(maxSize, composer);
                long stepSize = TextUnitFactory.spFraction(0.5);
                com.google.common.util.concurrent.o_2.f(dayTextModifier, dayText,
                        new FontSizeRange(minFontSize, maxFontSize, stepSize),
                        CellText.dayNumberStyle(data, dayColor, resolvedCountry, composer), null, labelWeight, null,
                        0L, null, new TextAlignment(3), 0L, 0, false, 0, null, composer, 196614, 0, 32208);
                GroupEnds.endGroups(composer, false, true, false, false);
                GroupEnds.endGroups(composer, false, true, false, false);
                composer.startReplaceableGroup(-755562130);
                // The highlight indicator is drawn in the label column's scope. Large's bits move
                // from 1–3 to 4–6 (changed << 3 & 0x70) because large is its second argument,
                // after the scope, and 0x6e06 fills the remaining slots.
                if (highlighted) {
                    CalendarCellParts.highlightIndicator(columnScope, large, data, false, false, composer,
                            0x6e06 | changed << 3 & 0x70, 0);
                }
                GroupEnds.endGroups(composer, false, false, true, false);
                composer.end(false);
            }
        }
        GroupEnds.endGroups(composer, false, false, true, false);
        composer.end(false);
        // A null scope means no restart is registered. Otherwise the object given to updateScope
        // calls the cell again with the stored arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object receives the resolved argument values together with the original
            // change flags and defaults. Its trailing 0 sets this two-image cell apart from
            // singleFestDayCell, which builds the same object with 1.
            scope.updateScope(new CalendarCellUpdate(large, decorationsEnabled, horizontalImages, data, modifier,
                    dayColor, showSubDate, showFirstMark, showSecondMark, showIndicator, highlighted, languageCode,
                    resolvedCountry, markSchoolHoliday, changed, changed1, defaults, 0));
        }
    }

    /**
     * Cell showing the day number and the names of all festival days as a list.
     */
    public static final void festDayListCell(boolean large, boolean decorationsEnabled, CalendarCellItem data,
            Modifier modifier, Integer dayColor, boolean showSubDate, boolean showFirstMark, boolean showSecondMark,
            boolean showIndicator, boolean highlighted, String languageCode, Country country,
            boolean markSchoolHoliday, Composer composer, int changed, int changed1, int defaults) {
        // Restart group for the list cell, following the same pattern as the image cells but with
        // its own key.
        composer.startRestartGroup(1419169632);
        Integer zero = 0;
        // Bits follow this function's parameter order, which has no image flag. showSubDate is
        // position 5 (0x20), highlighted 9 (0x200), country 11 (0x800) and markSchoolHoliday 12
        // (0x1000). Example: defaults 0x801 gives large false and country OTHERS.
        if ((defaults & 1) != 0) {
            large = false;
        }
        if ((defaults & 2) != 0) {
            decorationsEnabled = true;
        }
        if ((defaults & 0x20) != 0) {
            showSubDate = false;
        }
        if ((defaults & 0x40) != 0) {
            showFirstMark = false;
        }
        if ((defaults & 0x80) != 0) {
            showSecondMark = false;
        }
        if ((defaults & 0x100) != 0) {
            showIndicator = false;
        }
        if ((defaults & 0x200) != 0) {
            highlighted = false;
        }
        Country resolvedCountry;
        if ((defaults & 0x800) != 0) {
            resolvedCountry = Country.OTHERS;
        } else {
            resolvedCountry = country;
        }
        if ((defaults & 0x1000) != 0) {
            markSchoolHoliday = false;
        }
        // The cell modifier is built as in the image cells: first the clip, then the background
        // chosen from the school-holiday flags.
        Modifier clipped = ClipModifiers.clip(modifier, CellShapes.INSTANCE.cellShape);
        CalCell calCell = data.calCell;
        Modifier cellModifier = androidx.compose.foundation.a_2.b(clipped,
                CalendarCellParts.cellBackgroundColor(markSchoolHoliday, calCell.isSchoolHoliday(), composer),
                ShapeDefaults.rectangle);
        // largeBits is large's change state (bits 1–3). It fills the first slot of every helper
        // call below.
        int largeBits = changed & 0xe;
        composer.startReplaceableGroup(-1593014640);
        // Unlike the image cells, the whole box is padded by a dimension chosen by large, so every
        // child, the list included, sits inside that inset.
        float cellPadding = DimensionResources.dimensionResource(large ? 2131165650 : 2131165279, composer);
        composer.end(false);
        Modifier paddedModifier = androidx.compose.foundation.layout.a_2.k(cellModifier, cellPadding);
        composer.startReplaceableGroup(733328855);
        BoxMeasurePolicy boxPolicy = BoxPolicies.rememberBoxMeasurePolicy(Alignments.topStart, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int keyHash = composer.compoundKeyHash;
        CompositionContext localMap = composer.currentCompositionLocalMap();
        NodeFactory nodeFactory = NodeCallbacks.constructor;
        ComposableLambda content = Materializer.materializerOf(paddedModifier);
        // The applier check is evaluated once, and its result is reused for the nested row and
        // column.
        boolean validApplier = composer.applier instanceof Applier;
        if (!validApplier) {
            ComposerHelpers.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        NodeSetter setMeasurePolicy = NodeCallbacks.setMeasurePolicy;
        ComposerHelpers.updateNode(setMeasurePolicy, composer, boxPolicy);
        NodeSetter setLocalMap = NodeCallbacks.setLocalMap;
        ComposerHelpers.updateNode(setLocalMap, composer, localMap);
        NodeSetter setKeyHash = NodeCallbacks.setCompositeKeyHash;
        if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash)) {
            KeyHashes.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        com.huawei.openalliance.ad.ppskit.a_2.x(composer, content, composer, zero, 2058660585);
        // changedShift moves dayColor's bits (13–15) to 7–9 for dayNumber's third argument. The
        // same shift serves the marks and decorations calls below.
        int changedShift = changed >> 6;
        // The day number is drawn before any festival check, so a day without festivals still
        // shows it. Country's bits move from 4–6 of changed1 to 10–12, its slot as dayNumber's
        // fourth argument.
        CalendarCellParts.dayNumber(large, data, dayColor, resolvedCountry, composer,
                largeBits | 0x40 | changedShift & 0x380 | changed1 << 6 & 0x1c00, 0);
        composer.startReplaceableGroup(-1888200334);
        if (showSubDate) {
            // For subDate, country's bits move from 4–6 of changed1 up by 9 to 13–15, the slot of
            // its fifth argument.
            CalendarCellParts.subDate(large, data, false, true, resolvedCountry, composer,
                    largeBits | 0xdc0 | changed1 << 9 & 0xe000, 0);
        }
        composer.end(false);
        composer.startReplaceableGroup(-1888200169);
        if (showFirstMark || showSecondMark) {
            // showFirstMark (19–21) and showSecondMark (22–24) drop by 6 to 13–15 and 16–18.
            // Country moves from 4–6 of changed1 up by 15 to 19–21.
            CalendarCellParts.marks(large, data, false, true, showFirstMark, showSecondMark, resolvedCountry, composer,
                    largeBits | 0xdc0 | changedShift & 0xe000 | changedShift & 0x70000 | changed1 << 15 & 0x380000,
                    0);
        }
        composer.end(false);
        composer.startReplaceableGroup(-1888199949);
        if (showIndicator) {
            CalendarCellParts.indicator(large, data, false, true, composer, largeBits | 0xdc0, 0);
        }
        composer.end(false);
        // thaiSubDate is true only when a sub date is shown and the country is THAILAND_GENERAL.
        // For example, country OTHERS with showSubDate true gives false.
        boolean thaiSubDate;
        if (showSubDate && resolvedCountry == Country.THAILAND_GENERAL) {
            thaiSubDate = true;
        } else {
            thaiSubDate = false;
        }
        // Decorations are drawn whether or not the day has festivals. showSubDate (16–18) and
        // showIndicator (25–27) drop by 6 to 10–12 and 19–21, and showFirstMark (19–21) drops by 3
        // to 16–18.
        CalendarCellParts.cellDecorations(large, decorationsEnabled, data, showSubDate, thaiSubDate, showFirstMark,
                showIndicator, composer,
                largeBits | 0x200 | changed & 0x70 | changedShift & 0x1c00 | changed >> 3 & 0x70000
                | changedShift & 0x380000, 0);
        composer.startReplaceableGroup(235246934);
        // The list is drawn only for a non-null, non-empty festival list. An empty list leaves the
        // day number and overlays in place and also skips the highlight indicator.
        if (calCell.getFestDays() != null) {
            List<FestDay> festDays = calCell.getFestDays();
            if (!festDays.isEmpty()) {
                ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
                FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                VerticalAlignment bottom = Alignments.bottom;
                // The row fills the padded box and aligns its content to the bottom.
                composer.startReplaceableGroup(693286680);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, bottom, composer, 48);
                composer.startReplaceableGroup(-1323940314);
                int rowKeyHash = composer.compoundKeyHash;
                CompositionContext rowLocalMap = composer.currentCompositionLocalMap();
                ComposableLambda rowContent = Materializer.materializerOf(fillMaxSize);
                if (!validApplier) {
                    ComposerHelpers.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerHelpers.updateNode(setMeasurePolicy, composer, rowPolicy);
                ComposerHelpers.updateNode(setLocalMap, composer, rowLocalMap);
                if (composer.inserting || !Objects.equals(composer.rememberedValue(), rowKeyHash)) {
                    KeyHashes.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                com.huawei.openalliance.ad.ppskit.a_2.x(composer, rowContent, composer, zero, 2058660585);
                Modifier listModifier = androidx.compose.foundation.layout.c_2.r(
                        androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0F));
                HorizontalAlignment end = Alignments.end;
                // The column of names is aligned to the end edge and stacks from the top.
                composer.startReplaceableGroup(-483455358);
                ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, end, composer,
                        48);
                composer.startReplaceableGroup(-1323940314);
                int columnKeyHash = composer.compoundKeyHash;
                CompositionContext columnLocalMap = composer.currentCompositionLocalMap();
                ComposableLambda columnContent = Materializer.materializerOf(listModifier);
                if (!validApplier) {
                    ComposerHelpers.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerHelpers.updateNode(setMeasurePolicy, composer, columnPolicy);
                ComposerHelpers.updateNode(setLocalMap, composer, columnLocalMap);
                if (composer.inserting || !Objects.equals(composer.rememberedValue(), columnKeyHash)) {
                    KeyHashes.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                }
                com.huawei.openalliance.ad.ppskit.a_2.x(composer, columnContent, composer, zero, 2058660585);
                ColumnScopeImpl columnScope = ColumnScopeImpl.INSTANCE;
                composer.startReplaceableGroup(576204826);
                // Every festival day is listed, including entries whose isVisible is false, unlike
                // the two image cells. The list size is read once for the loop bound.
                int size = calCell.getFestDays().size();
                for (int index = 0; index < size; index++) {
                    // Each name gets a cell-shaped background in the festival label colour, padded
                    // by 1. That colour is used in both themes here, with no dark or light choice.
                    Modifier nameModifier = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.s(emptyModifier,
                            null, 3), CellColors.festLabelBackground(composer), CellShapes.INSTANCE.cellShape), 1);
                    String name = CellText.festDayName(calCell.getFestDays().get(index), languageCode);
                    long nameColor = CellColors.festLabelText(composer);
                    FontWeights listWeight = FontWeights.listWeight;
                    TextStyleConfig nameStyle = CellText.festDayTextStyle(large, composer);
                    // List names use listWeight rather than labelWeight and allow up to 3 lines.
                    Texts.text(name, nameModifier, nameColor, 0L, null, listWeight, null, 0L, null,
                            new TextAlignment(6), 0L, 2, false, 3, null, nameStyle, composer, 196608, 3120, 21976);
                }
                composer.end(false);
                composer.startReplaceableGroup(-187400252);
                // The highlight indicator sits in the list column's scope. Its fourth flag is true
                // here but false in the image cells.
                if (highlighted) {
                    CalendarCellParts.highlightIndicator(columnScope, large, data, false, true, composer,
                            0x6e06 | changed << 3 & 0x70, 0);
                }
                GroupEnds.endGroups(composer, false, false, true, false);
                GroupEnds.endGroups(composer, false, false, true, false);
                composer.end(false);
            }
        }
        GroupEnds.endGroups(composer, false, false, true, false);
        composer.end(false);
        ScopeUpdateScope scope = composer.endRestartGroup();
        // The list cell registers its own restart class, CalendarCellTextUpdate, whose argument
        // list has no image flag.
        if (scope != null) {
            // The restart lambda is registered through updateScope, with the resolved
            // country.
            scope.updateScope(new CalendarCellTextUpdate(large, decorationsEnabled, data, modifier, dayColor, showSubDate,
                    showFirstMark, showSecondMark, showIndicator, highlighted, languageCode, resolvedCountry,
                    markSchoolHoliday, changed, changed1, defaults));
        }
    }

    /**
     * Cell showing the image and name of the first visible festival day.
     */
    public static final void singleFestDayCell(boolean large, boolean decorationsEnabled, boolean fitImage,
            CalendarCellItem data, Modifier modifier, Integer dayColor, boolean showSubDate, boolean showFirstMark,
            boolean showSecondMark, boolean showIndicator, boolean highlighted, String languageCode, Country country,
            boolean markSchoolHoliday, Composer composer, int changed, int changed1, int defaults) {
        // Restart group for the single-image cell. Its defaults use the same bit layout as
        // doubleFestDayCell, with fitImage at position 2 (bit value 4).
        composer.startRestartGroup(1800064462);
        Integer zero = 0;
        // Example: defaults 0x404 resets both fitImage and highlighted to false and keeps the
        // other arguments.
        if ((defaults & 1) != 0) {
            large = false;
        }
        if ((defaults & 2) != 0) {
            decorationsEnabled = true;
        }
        if ((defaults & 4) != 0) {
            fitImage = false;
        }
        if ((defaults & 0x40) != 0) {
            showSubDate = false;
        }
        if ((defaults & 0x80) != 0) {
            showFirstMark = false;
        }
        if ((defaults & 0x100) != 0) {
            showSecondMark = false;
        }
        if ((defaults & 0x200) != 0) {
            showIndicator = false;
        }
        if ((defaults & 0x400) != 0) {
            highlighted = false;
        }
        // The country is resolved once, as in the two-image cell, and used by every helper and by
        // the restart.
        Country resolvedCountry = (defaults & 0x1000) != 0 ? Country.OTHERS : country;
        if ((defaults & 0x2000) != 0) {
            markSchoolHoliday = false;
        }
        Modifier clipped = ClipModifiers.clip(modifier, CellShapes.INSTANCE.cellShape);
        CalCell calCell = data.calCell;
        long background = CalendarCellParts.cellBackgroundColor(markSchoolHoliday, calCell.isSchoolHoliday(), composer);
        RectangleShape rectangle = ShapeDefaults.rectangle;
        Modifier cellModifier = androidx.compose.foundation.a_2.b(clipped, background, rectangle);
        composer.startReplaceableGroup(733328855);
        // topStart is kept in a local because both the outer box and the overlay box use it.
        BiasAlignment topStart = Alignments.topStart;
        BoxMeasurePolicy boxPolicy = BoxPolicies.rememberBoxMeasurePolicy(topStart, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int keyHash = composer.compoundKeyHash;
        CompositionContext localMap = composer.currentCompositionLocalMap();
        NodeFactory nodeFactory = NodeCallbacks.constructor;
        ComposableLambda content = Materializer.materializerOf(cellModifier);
        Applier applier = composer.applier;
        if (!(applier instanceof Applier)) {
            ComposerHelpers.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposerHelpers.updateNode(NodeCallbacks.setMeasurePolicy, composer, boxPolicy);
        ComposerHelpers.updateNode(NodeCallbacks.setLocalMap, composer, localMap);
        NodeSetter setKeyHash = NodeCallbacks.setCompositeKeyHash;
        if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash)) {
            KeyHashes.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        com.huawei.openalliance.ad.ppskit.a_2.x(composer, content, composer, zero, 2058660585);
        composer.startReplaceableGroup(-1887784317);
        if (calCell.getFestDays() != null) {
            List<FestDay> festDays = calCell.getFestDays();
            // The block needs a non-empty list with at least one visible entry. When none is
            // visible, only the coloured box is drawn, with no overlays or day number.
            if (!festDays.isEmpty() && visibleCount(festDays) > 0) {
                // Index of the first visible festival day.
                Iterator<FestDay> iterator = calCell.getFestDays().iterator();
                // Counts the hidden entries before the first visible one. Example: visibility
                // [false, false, true] leaves visibleIndex at 2. The -1 result cannot reach the
                // lookups below, because visibleCount has already confirmed a visible entry.
                int visibleIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        visibleIndex = -1;
                        break;
                    }
                    if (iterator.next().isVisible()) {
                        break;
                    }
                    visibleIndex++;
                }
                // The drawable is looked up before the column is created. Identifier 0 means no
                // bundled drawable, which selects the remote image below.
                CompositionLocal localContext = AndroidCompositionLocals_androidKt.LocalContext;
                Resources resources = ((Context) composer.consume(localContext)).getResources();
                int identifier = resources.getIdentifier(calCell.getFestDays().get(visibleIndex).getImageName(),
                        "drawable", ((Context) composer.consume(localContext)).getPackageName());
                ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
                FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                // The image column is padded by 16 when large or 4 otherwise, and it centers its
                // children.
                Modifier columnModifier = androidx.compose.foundation.layout.a_2.k(fillMaxSize, large ? (float) 16 : 4);
                HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                composer.startReplaceableGroup(-483455358);
                ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top,
                        centerHorizontally, composer, 48);
                composer.startReplaceableGroup(-1323940314);
                int columnKeyHash = composer.compoundKeyHash;
                CompositionContext columnLocalMap = composer.currentCompositionLocalMap();
                NodeFactory columnFactory = NodeCallbacks.constructor;
                ComposableLambda columnContent = Materializer.materializerOf(columnModifier);
                if (!(applier instanceof Applier)) {
                    ComposerHelpers.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(columnFactory);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = NodeCallbacks.setMeasurePolicy;
                ComposerHelpers.updateNode(setMeasurePolicy, composer, columnPolicy);
                NodeSetter setLocalMap = NodeCallbacks.setLocalMap;
                ComposerHelpers.updateNode(setLocalMap, composer, columnLocalMap);
                NodeSetter columnSetKeyHash = NodeCallbacks.setCompositeKeyHash;
                if (composer.inserting || !Objects.equals(composer.rememberedValue(), columnKeyHash)) {
                    KeyHashes.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, columnSetKeyHash);
                }
                com.huawei.openalliance.ad.ppskit.a_2.x(composer, columnContent, composer, zero, 2058660585);
                ColumnScopeImpl columnScope = ColumnScopeImpl.INSTANCE;
                ContentScale fit = ContentScales.fit;
                ContentScale crop = ContentScales.crop;
                // The image has aspect ratio 2, twice as wide as it is tall. With fitImage it uses
                // the fit scale and no clip; otherwise it starts from a different base modifier,
                // uses the crop scale, and is clipped to an 8-unit rounded shape when large or the
                // cell shape when small.
                if (identifier == 0) {
                    composer.startReplaceableGroup(-539054482);
                    Modifier imageModifier = AspectRatios.aspectRatio(fitImage
                            ? androidx.compose.foundation.layout.c_2.t(emptyModifier)
                            : androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0F), 2.0F)
                            .then(fitImage ? emptyModifier
                            : ClipModifiers.clip(emptyModifier,
                            large ? CornerShapes.rounded(8) : CellShapes.INSTANCE.cellShape));
                    AsyncImages.asyncImage(calCell.getFestDays().get(visibleIndex).getImageUrl(), null, imageModifier,
                            null, null, null, fitImage ? fit : crop, 0.0F, null, 0, composer, 48, 952);
                    composer.end(false);
                } else {
                    composer.startReplaceableGroup(-539053408);
                    // The bundled branch builds the same modifier and scale choice as the remote
                    // branch, so both sources lay out alike.
                    Images.image(PainterResources.painterResource(identifier, 0, composer), null,
                            AspectRatios.aspectRatio(fitImage
                            ? androidx.compose.foundation.layout.c_2.t(emptyModifier)
                            : androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0F), 2.0F)
                            .then(fitImage ? emptyModifier
                            : ClipModifiers.clip(emptyModifier,
                            large ? CornerShapes.rounded(8) : CellShapes.INSTANCE.cellShape)), null,
                            fitImage ? fit : crop, 0.0F, null, composer, 56, 104);
                    composer.end(false);
                }
                // A spacer with aspect ratio 1 follows the image inside the column.
                Spacers.spacer(composer,
                        AspectRatios.aspectRatio(androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0F), 1.0F));
                // These four end calls close the image column before the overlay box opens; the
                // call passing true is the node end. The overlay therefore becomes a sibling of
                // the column in the outer top-start box.
                composer.end(false);
                composer.end(true);
                composer.end(false);
                composer.end(false);
                // largeBits is taken just before the overlays, for the same use as in
                // festDayListCell.
                int largeBits = changed & 0xe;
                composer.startReplaceableGroup(-1593014640);
                // The overlay box is padded with the same pair of dimension resources the list
                // cell uses, so the sub date, marks and indicator sit inside that inset.
                float cellPadding = DimensionResources.dimensionResource(large ? 2131165650 : 2131165279, composer);
                composer.end(false);
                Modifier overlayModifier = androidx.compose.foundation.layout.a_2.k(fillMaxSize, cellPadding);
                composer.startReplaceableGroup(733328855);
                BoxMeasurePolicy overlayPolicy = BoxPolicies.rememberBoxMeasurePolicy(topStart, false, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                int overlayKeyHash = composer.compoundKeyHash;
                CompositionContext overlayLocalMap = composer.currentCompositionLocalMap();
                ComposableLambda overlayContent = Materializer.materializerOf(overlayModifier);
                if (!(applier instanceof Applier)) {
                    ComposerHelpers.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(columnFactory);
                } else {
                    composer.useNode();
                }
                ComposerHelpers.updateNode(setMeasurePolicy, composer, overlayPolicy);
                ComposerHelpers.updateNode(setLocalMap, composer, overlayLocalMap);
                if (composer.inserting || !Objects.equals(composer.rememberedValue(), overlayKeyHash)) {
                    KeyHashes.applyCompositeKeyHash(overlayKeyHash, composer, overlayKeyHash, columnSetKeyHash);
                }
                com.huawei.openalliance.ad.ppskit.a_2.x(composer, overlayContent, composer, zero, 2058660585);
                androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                // Box scope for building the label column with bottom-center alignment.
                composer.startReplaceableGroup(-539051998);
                if (showSubDate) {
                    // Country is at position 12 here too, so its bits move from 7–9 of changed1 to
                    // 13–15, as in the two-image cell.
                    CalendarCellParts.subDate(large, data, false, true, resolvedCountry, composer,
                            largeBits | 0xdc0 | changed1 << 6 & 0xe000, 0);
                }
                composer.end(false);
                composer.startReplaceableGroup(-539051777);
                if (showFirstMark || showSecondMark) {
                    // Same shifts as the two-image cell: mark bits drop by 9, and country's bits
                    // rise by 12 from changed1.
                    int markShift = changed >> 9;
                    CalendarCellParts.marks(large, data, false, true, showFirstMark, showSecondMark, resolvedCountry,
                            composer,
                            largeBits | 0xdc0 | markShift & 0xe000 | markShift & 0x70000 | changed1 << 12 & 0x380000,
                            0);
                }
                composer.end(false);
                composer.startReplaceableGroup(-539051485);
                if (showIndicator) {
                    CalendarCellParts.indicator(large, data, false, true, composer, largeBits | 0xdc0, 0);
                }
                composer.end(false);
                Country thailand = Country.THAILAND_GENERAL;
                int changedShift = changed >> 9;
                // Decoration flags are packed exactly as in the two-image cell. The Thailand flag
                // is computed inline, and its slot stays zero.
                CalendarCellParts.cellDecorations(large, decorationsEnabled, data, showSubDate,
                        showSubDate && resolvedCountry == thailand, showFirstMark, showIndicator, composer,
                        largeBits | 0x200 | changed & 0x70 | changedShift & 0x1c00 | changed >> 6 & 0x70000
                        | changedShift & 0x380000, 0);
                Modifier labelArea = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.c(
                        boxScope.a(emptyModifier, Alignments.bottomCenter), 1.0F));
                float labelPadding = 2;
                // Label column padded by labelPadding, with its children centered along both axes.
                Modifier labelColumnModifier = androidx.compose.foundation.layout.a_2.m(labelArea, labelPadding, 0.0F,
                        2);
                ArrangementSpec center = Arrangements.center;
                composer.startReplaceableGroup(-483455358);
                ColumnMeasurePolicy labelColumnPolicy = ColumnPolicies.columnMeasurePolicy(center, centerHorizontally,
                        composer, 54);
                composer.startReplaceableGroup(-1323940314);
                int labelKeyHash = composer.compoundKeyHash;
                CompositionContext labelLocalMap = composer.currentCompositionLocalMap();
                ComposableLambda labelContent = Materializer.materializerOf(labelColumnModifier);
                if (!(applier instanceof Applier)) {
                    ComposerHelpers.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(columnFactory);
                } else {
                    composer.useNode();
                }
                ComposerHelpers.updateNode(setMeasurePolicy, composer, labelColumnPolicy);
                ComposerHelpers.updateNode(setLocalMap, composer, labelLocalMap);
                if (composer.inserting || !Objects.equals(composer.rememberedValue(), labelKeyHash)) {
                    KeyHashes.applyCompositeKeyHash(labelKeyHash, composer, labelKeyHash, columnSetKeyHash);
                }
                com.huawei.openalliance.ad.ppskit.a_2.x(composer, labelContent, composer, zero, 2058660585);
                Modifier headerModifier = androidx.compose.foundation.layout.c_2.r(
                        androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0F));
                VerticalAlignment bottom = Alignments.bottom;
                composer.startReplaceableGroup(693286680);
                ArrangementSpec start = Arrangements.start;
                // The header row follows the two-image cell's layout: optional dash, then the name
                // row, then the day number, with bottom edges aligned.
                MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(start, bottom, composer, 48);
                composer.startReplaceableGroup(-1323940314);
                int headerKeyHash = composer.compoundKeyHash;
                CompositionContext headerLocalMap = composer.currentCompositionLocalMap();
                ComposableLambda headerContent = Materializer.materializerOf(headerModifier);
                if (!(applier instanceof Applier)) {
                    ComposerHelpers.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(columnFactory);
                } else {
                    composer.useNode();
                }
                ComposerHelpers.updateNode(setMeasurePolicy, composer, headerPolicy);
                ComposerHelpers.updateNode(setLocalMap, composer, headerLocalMap);
                if (composer.inserting || !Objects.equals(composer.rememberedValue(), headerKeyHash)) {
                    KeyHashes.applyCompositeKeyHash(headerKeyHash, composer, headerKeyHash, columnSetKeyHash);
                }
                com.huawei.openalliance.ad.ppskit.a_2.x(composer, headerContent, composer, zero, 2058660585);
                composer.startReplaceableGroup(-294317701);
                // The dash sizing matches the two-image cell: a Thailand and South Korea pair, a
                // pair for other countries, and large picking the first of each pair. The branch
                // group keys differ from that cell's.
                if (showSubDate) {
                    float dashSize;
                    if (resolvedCountry != thailand && resolvedCountry != Country.S_KOREA) {
                        composer.startReplaceableGroup(-294317299);
                        composer.startReplaceableGroup(120882932);
                        dashSize = DimensionResources.dimensionResource(large ? 2131165654 : 2131165294, composer);
                        composer.end(false);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(-294317352);
                        composer.startReplaceableGroup(-1106921679);
                        dashSize = DimensionResources.dimensionResource(large ? 2131165678 : 2131166432, composer);
                        composer.end(false);
                        composer.end(false);
                    }
                    long dashFontSize = TextUnits.dpToSp(dashSize, composer);
                    androidx.compose.material3.X2_2.b("\u4e00", null, Colors.dash, dashFontSize, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131058);
                }
                composer.end(false);
                // The weight is the literal 1.0, so this positivity check passes and the name row
                // is built.
                if (!(1.0F > 0.0)) {
                    String message = Messages.join("invalid weight ", 1.0F, "; must be greater than zero");
                    throw new IllegalArgumentException(message.toString());
                }
                // The name row has weight 1 with fill, so it takes the width the dash and day
                // number leave, padded by labelPadding.
                Modifier nameRowModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.c_2.r(new LayoutWeightElement(
                        android.support.v4.media.a_2.s(1.0F, Float.MAX_VALUE), true)), labelPadding);
                composer.startReplaceableGroup(693286680);
                MeasurePolicy nameRowPolicy = RowKt.rowMeasurePolicy(start, Alignments.top, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                int nameRowKeyHash = composer.compoundKeyHash;
                CompositionContext nameRowLocalMap = composer.currentCompositionLocalMap();
                ComposableLambda nameRowContent = Materializer.materializerOf(nameRowModifier);
                if (!(applier instanceof Applier)) {
                    ComposerHelpers.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(columnFactory);
                } else {
                    composer.useNode();
                }
                ComposerHelpers.updateNode(setMeasurePolicy, composer, nameRowPolicy);
                ComposerHelpers.updateNode(setLocalMap, composer, nameRowLocalMap);
                if (composer.inserting || !Objects.equals(composer.rememberedValue(), nameRowKeyHash)) {
                    KeyHashes.applyCompositeKeyHash(nameRowKeyHash, composer, nameRowKeyHash, columnSetKeyHash);
                }
                com.huawei.openalliance.ad.ppskit.a_2.x(composer, nameRowContent, composer, zero, 2058660585);
                Modifier nameModifier = androidx.compose.foundation.layout.c_2.s(emptyModifier, null, 3);
                long nameBackground;
                // Dark theme selects the dark label background, otherwise the light one. Each
                // branch has its own key, and one end call follows both.
                if (Themes.isSystemInDarkTheme(composer)) {
                    composer.startReplaceableGroup(-2071674554);
                    nameBackground = CellColors.festLabelBackground(composer);
                } else {
                    composer.startReplaceableGroup(-2071674522);
                    nameBackground = CellColors.festLabelBackgroundLight(composer);
                }
                composer.end(false);
                Modifier nameBox = androidx.compose.foundation.a_2.b(nameModifier, nameBackground, rectangle);
                String name = CellText.festDayName(calCell.getFestDays().get(visibleIndex), languageCode);
                long nameColor = Themes.isSystemInDarkTheme(composer) ? Colors.textOnDark : Colors.textOnLight;
                FontWeights labelWeight = FontWeights.labelWeight;
                TextStyleConfig nameStyle = CellText.festDayTextStyle(large, composer);
                // The single visible festival's name is allowed up to 3 lines in both sizes.
                Texts.text(name, nameBox, nameColor, 0L, null, labelWeight, null, 0L, null, new TextAlignment(5), 0L,
                        2, false, 3, null, nameStyle, composer, 196608, 3120, 21976);
                GroupEnds.endGroups(composer, false, true, false, false);
                // When highlighted, the day number is drawn inside the coloured circle, as in the
                // two-image cell; otherwise it is drawn as plain text with a modifier that uses
                // labelPadding. Both paths take the maximum text size from ColorHelper.dayTextSize
                // rather than from a dimension resource.
                if (highlighted) {
                    // The two branches use distinct group keys, so the circle node and the plain
                    // text are not confused on recomposition when highlighted changes.
                    composer.startReplaceableGroup(-294315799);
                    composer.startReplaceableGroup(-1208479419);
                    float daySize = DimensionResources.dimensionResource(large ? 2131165668 : 2131165414, composer);
                    composer.end(false);
                    Modifier dayBoxSize = androidx.compose.foundation.layout.c_2.l(emptyModifier, daySize);
                    composer.startReplaceableGroup(2145570952);
                    long dayBackground = ColorResources.colorResource(2131099968, composer);
                    composer.end(false);
                    Modifier dayBoxModifier = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.a_2.b(dayBoxSize, dayBackground, CornerShapes.circle), 1);
                    BiasAlignment centerAlignment = Alignments.center;
                    composer.startReplaceableGroup(733328855);
                    BoxMeasurePolicy dayBoxPolicy = BoxPolicies.rememberBoxMeasurePolicy(centerAlignment, false,
                            composer, 6);
                    composer.startReplaceableGroup(-1323940314);
                    int dayKeyHash = composer.compoundKeyHash;
                    CompositionContext dayLocalMap = composer.currentCompositionLocalMap();
                    ComposableLambda dayContent = Materializer.materializerOf(dayBoxModifier);
                    if (!(applier instanceof Applier)) {
                        ComposerHelpers.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(columnFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelpers.updateNode(setMeasurePolicy, composer, dayBoxPolicy);
                    ComposerHelpers.updateNode(setLocalMap, composer, dayLocalMap);
                    if (composer.inserting || !Objects.equals(composer.rememberedValue(), dayKeyHash)) {
                        KeyHashes.applyCompositeKeyHash(dayKeyHash, composer, dayKeyHash, columnSetKeyHash);
                    }
                    com.huawei.openalliance.ad.ppskit.a_2.x(composer, dayContent, composer, zero, 2058660585);
                    // Text sizes run from 4 sp up to ColorHelper.dayTextSize converted to sp, in
                    // steps of 0.5 sp. The style comes from dayNumberStyle with dayColor and the
                    // resolved country.
                    com.google.common.util.concurrent.o_2.f(androidx.compose.foundation.layout.c_2.s(emptyModifier,
                            null, 3), String.valueOf(calCell.getDay()),
                            new FontSizeRange(TextUnitFactory.sp(4),
                            TextUnits.dpToSp(ColorHelper.dayTextSize(large, composer), composer),
                            TextUnitFactory.spFraction(0.5)),
                            CellText.dayNumberStyle(data, dayColor, resolvedCountry, composer), null, labelWeight,
                            null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, null, composer, 196614, 0, 32208);
                    GroupEnds.endGroups(composer, false, true, false, false);
                    composer.end(false);
                } else {
                    composer.startReplaceableGroup(-294314191);
                    com.google.common.util.concurrent.o_2.f(androidx.compose.foundation.layout.c_2.s(
                            androidx.compose.foundation.layout.a_2.o(emptyModifier, 0.0F, 0.0F, labelPadding, 4, 3),
                            null, 3), String.valueOf(calCell.getDay()),
                            new FontSizeRange(TextUnitFactory.sp(4),
                            TextUnits.dpToSp(ColorHelper.dayTextSize(large, composer), composer),
                            TextUnitFactory.spFraction(0.5)),
                            CellText.dayNumberStyle(data, dayColor, resolvedCountry, composer), null, labelWeight,
                            null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, null, composer, 196614, 0, 32208);
                    composer.end(false);
                }
                GroupEnds.endGroups(composer, false, true, false, false);
                composer.startReplaceableGroup(-539045870);
                // The highlight indicator is drawn after the header row in the label column's
                // scope, with large's bits shifted into its second slot as in the two-image cell.
                if (highlighted) {
                    CalendarCellParts.highlightIndicator(columnScope, large, data, false, false, composer,
                            0x6e06 | changed << 3 & 0x70, 0);
                }
                GroupEnds.endGroups(composer, false, false, true, false);
                GroupEnds.endGroups(composer, false, false, true, false);
                composer.end(false);
            }
        }
        GroupEnds.endGroups(composer, false, false, true, false);
        composer.end(false);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The trailing 1 sets this restart apart from the two-image cell's, which builds the
            // same object with 0. fitImage takes the position where that cell passes
            // horizontalImages.
            scope.updateScope(new CalendarCellUpdate(large, decorationsEnabled, fitImage, data, modifier, dayColor,
                    showSubDate, showFirstMark, showSecondMark, showIndicator, highlighted, languageCode,
                    resolvedCountry, markSchoolHoliday, changed, changed1, defaults, 1));
        }
    }

    /**
     * Counts entries whose isVisible is true, and returns 0 for an empty list. The list must be
     * non-null, which every caller checks first. In doubleFestDayCell the size test runs first and
     * skips the count for lists shorter than two.
     */
    private static int visibleCount(List<FestDay> festDays) {
        int count = 0;
        for (FestDay festDay : festDays) {
            if (festDay.isVisible()) {
                count++;
            }
        }
        return count;
    }
}
