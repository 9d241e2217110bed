/*
 * Provides one Function1 class that stands in for many small callbacks, each chosen by the integer
 * `switching` given at construction. The three captured operands (`jdThrow`, `throwIf`, `extra`)
 * are cast to whatever the chosen branch needs, and the single argument of `invoke` is that
 * branch's input. Branches cover layout placement and scroll dispatch, text field drawing, lazy
 * list content, navigation from menus and quick access, multipart form building, image state
 * mapping, channel cleanup on failure, back callback and saveable registry registration, and drag
 * and drop hit testing. Most branches return `Unit`, but some return a disposable, a remover, an
 * image state or a traversal decision.
 */
package app.calendar.flows;

import android.graphics.Canvas;
import android.view.DragEvent;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import app.calendar.coroutines.BirthdayMenuLambda;
import app.calendar.coroutines.CalendarViewModel;
import app.calendar.coroutines.HostActivity;
import app.calendar.coroutines.NavigationComposableLambda;
import app.calendar.coroutines.NotesMenuLambda;
import app.calendar.coroutines.OpenStateLambda;

import app.calendar.ui.QuickAccessRowLambda;
import app.calendar.ui.QuickAccessType;

import backcallbacks.BackCallback;
import backcallbacks.ResultCallback;
import backpress.BackDispatcher;

import callbacks.ErrorCallback;

import kotlinx.coroutines.channels.BufferedChannel;
import channels.ChannelResults;
import channels.ChannelSymbols;

import coil.request.NullRequestDataException;

import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetBirthdayApiRequestData;
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetBulkUserAccountNotesAndBirthdayRequest;
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetUserAccountNoteApiRequestData;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import coroutines.Coroutines;
import kotlinx.coroutines.Job;

import defaults.UndeliveredHandler;

import draganddrop.DragAndDropManager;

import dragevents.DragEventWrapper;

import androidx.compose.ui.graphics.drawscope.DrawStyle;
import drawing.DrawingScope;
import drawing.FillStyle;

import effects.CallbackRemover;

import androidx.compose.ui.focus.FocusState;

import io.ktor.client.request.forms.FormBuilder;
import io.ktor.client.request.forms.FormPart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;

import gestures.DragState;
import gestures.ScrollNode;
import gestures.ScrollPhysics;

import graphics.CanvasConversions;
import androidx.compose.ui.graphics.Color;
import graphics.ColorValue;
import graphics.DrawCanvas;
import graphics.LayerScope;
import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.graphics.Shadow;

import grouping.GroupHeaderLambda;

import headers.HeaderNames;
import io.ktor.http.Headers;
import io.ktor.http.HeadersBuilder;
import headers.HeadersCompanion;
import headers.HeadersHolder;

import imagestate.EmptyState;
import imagestate.ErrorState;
import imagestate.ImageState;
import imagestate.LoadingState;
import imagestate.SuccessState;

import input.InputSession;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import jvmsupport.FlowResultHolder;
import kotlin.jvm.internal.Intrinsics;
import jvmsupport.LambdaFunction0;

import kotlinx.coroutines.internal.UndeliveredElementException;

import layout.Brush;
import layout.Density;
import layout.DrawScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import layout.LazyKeyProvider;

import lazylists.LazyScopes;

import androidx.compose.foundation.lazy.LazyListScope;

import menu.MenuItem;

import modifiernodes.ModifierNode;

import modifiers.AdsStateHolder;
import modifiers.InsetsBox;
import modifiers.PaddingProvider;
import modifiers.SliderState;
import modifiers.TrackState;

import navigation.BackStackEntry;
import androidx.navigation.NavController;

import nodes.DragTarget;
import nodes.LayoutNode;
import nodes.NodeUtils;
import nodes.RootView;
import nodes.TraversalResult;

import notes.NoteActions;

import noteslist.NotesListState;

import offsets.OffsetFactory;

import androidx.compose.foundation.pager.PagerState;

import paging.ScrollToPageBlock;

import androidx.compose.ui.graphics.painter.Painter;

import rects.RectFactory;

import reflection.PropertyRef;

import results.ErrorResult;

import routes.Navigation;

import runtime.Unit;

import saveable.RegistryHolder;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import select.SelectImpl;

import selection.SelectionPaint;

import androidx.compose.ui.semantics.SemanticsActions;
import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsReceiver;

import serialization.JsonFormat;

import snapshots.StateList;

import state.AppScope;
import androidx.compose.runtime.MutableState;

import statehelpers.StateReaders;

import support.ChannelHolder;
import support.EditProcessor;
import support.SizeFactory;

import androidx.compose.ui.text.AnnotatedString;
import text.LayoutInput;
import text.ParagraphPainter;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRange;

import textfield.SelectionResult;
import androidx.compose.foundation.text.input.TextFieldState;

import textstyle.ForegroundStyle;
import textstyle.Overflow;
import textstyle.TextDecoration;
import textstyle.UnspecifiedStyle;

import undelivered.UndeliveredElements;

import androidx.compose.ui.unit.IntOffset;
import units.PixelDensity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Function1 whose behaviour is fixed by `switching`; the class keeps no state beyond its four
 * final fields, so one instance can be invoked many times with the same captured operands.
 */
public final class SwitchLambda extends LambdaFunction0 implements Function1 {
   /**
    * Branch selector read by `invoke`; values 0 to 28 pick a case and any other value falls to the
    * drag and drop hit test in the default branch.
    */
   public final int switching;
   /**
    * First captured operand; its type depends entirely on the branch, so a mismatch between
    * `switching` and the operands only fails as a ClassCastException inside `invoke`.
    */
   public final Object jdThrow;
   public final Object throwIf;
   public final Object extra;

   /**
    * General constructor: the caller must pass operands whose runtime types match the casts in the
    * branch chosen by `switching`.
    */
   public SwitchLambda(int switching, Object jdThrow, Object throwIf, Object extra) {
      super(1);
      this.switching = switching;
      this.jdThrow = jdThrow;
      this.throwIf = throwIf;
      this.extra = extra;
   }

   /**
    * Fixed to branch 19, which reports a failure to `callback`, closes the holder's channel and
    * passes each leftover element with the error to `UndeliveredHandler.INSTANCE`.
    */
   public SwitchLambda(ErrorCallback callback, ChannelHolder holder) {
      super(1);
      this.switching = 19;
      UndeliveredHandler handler = UndeliveredHandler.INSTANCE;
      this.jdThrow = callback;
      this.throwIf = holder;
      this.extra = handler;
   }

   @Override
   public Object invoke(Object p1) {
      Unit unit = Unit.INSTANCE;
      // Each case casts `p1` and the captured operands to its own types; nothing is shared between
      // cases.
      switch (this.switching) {
         case 0: {
            // Adds the back stack entry to the observed list and returns a disposable built from
            // the navigator, the entry and the list, so the addition can be paired with later
            // cleanup.
            StateList entries = (StateList) jdThrow;
            BackStackEntry entry = (BackStackEntry) throwIf;
            entries.add(entry);
            return new SwitchDisposable(0, (EntryNavigator) extra, entry, entries);
         }
         case 1: {
            // Scroll step: converts the incoming delta to an offset, dispatches it through the
            // drag state's physics and cancels the job when less than the full delta was consumed.
            float delta = ((Number) p1).floatValue();
            ScrollNode node = (ScrollNode) jdThrow;
            float sign;
            // When the direction is not reversed the delta is negated; for example a delta of 5
            // becomes -5 before dispatch, and the consumed amount is multiplied by the same sign
            // to return to the caller's orientation.
            if (node.reverseDirection) {
               sign = 1.0F;
            } else {
               sign = -1.0F;
            }
            float scaled = sign * delta;
            ScrollPhysics physics = node.physics;
            long offset = physics.reverseIfNeeded(physics.toOffset(scaled));
            ScrollPhysics target = ((DragState) extra).physics;
            float consumed = physics.toFloat(physics.reverseIfNeeded(ScrollPhysics.dispatchScroll(target, target.scope, offset, 1))) * sign;
            // With a delta of 5 and only 3 consumed, |3| < |5| so the job is cancelled with a
            // message carrying both numbers; a fully consumed delta leaves the job running.
            if (Math.abs(consumed) < Math.abs(delta)) {
               CancellationException cancellation = Coroutines.cancellationException("Scroll animation cancelled because scroll was not consumed ("
                     + consumed + " < " + delta + ")", null);
               ((Job) throwIf).cancel(cancellation);
            }
            return unit;
         }
         case 2: {
            DrawScope scope = (DrawScope) p1;
            // Places the child at the padding's start and top converted to whole pixels;
            // `rtlAware` chooses `placeRelative`, which mirrors for right-to-left layouts, over
            // plain `place`.
            AdsStateHolder padding = (AdsStateHolder) jdThrow;
            boolean rtlAware = padding.rtlAware;
            Brush placeable = (Brush) throwIf;
            PixelDensity density = (Density) extra;
            if (rtlAware) {
               DrawScope.placeRelative(scope, placeable, density.roundToPx(padding.start), density.roundToPx(padding.top));
            } else {
               DrawScope.place(scope, placeable, density.roundToPx(padding.start), density.roundToPx(padding.top));
            }
            return unit;
         }
         case 3: {
            DrawScope scope = (DrawScope) p1;
            SliderState slider = (SliderState) jdThrow;
            // The offset lambda is evaluated with the captured density, yielding a packed
            // IntOffset whose high 32 bits hold x and low 32 bits hold y.
            long offset = ((IntOffset) slider.offset.invoke((Density) throwIf)).packedValue;
            if (slider.rtlAware) {
               // For a packed value 0x0000000A00000014 the shift gives x = 10 and the mask gives y
               // = 20.
               DrawScope.placeRelativeAt(scope, (Brush) extra, (int) (offset >> 32), (int) (offset & 0xffffffffL));
            } else {
               DrawScope.placeWithLayer(scope, (Brush) extra, (int) (offset >> 32), (int) (offset & 0xffffffffL), null, 12);
            }
            return unit;
         }
         case 4: {
            DrawScope scope = (DrawScope) p1;
            // Same placement rule as branch 2, but reading start and top from a TrackState.
            TrackState track = (TrackState) jdThrow;
            boolean rtlAware = track.rtlAware;
            Brush placeable = (Brush) throwIf;
            PixelDensity density = (Density) extra;
            if (rtlAware) {
               DrawScope.placeRelative(scope, placeable, density.roundToPx(track.start), density.roundToPx(track.top));
            } else {
               DrawScope.place(scope, placeable, density.roundToPx(track.start), density.roundToPx(track.top));
            }
            return unit;
         }
         case 5: {
            DrawScope scope = (DrawScope) p1;
            InsetsBox box = (InsetsBox) extra;
            PaddingProvider padding = box.padding;
            Density density = (Density) throwIf;
            // Only the left edge depends on layout direction, so the start padding lands on the
            // correct side in right-to-left layouts; top is direction independent.
            int left = density.roundToPx(padding.calculateLeft(density.getLayoutDirection()));
            int top = density.roundToPx(box.padding.calculateTop());
            DrawScope.place(scope, (Brush) jdThrow, left, top);
            return unit;
         }
         case 6: {
            // Builds a grouped lazy column: for each map entry, in the LinkedHashMap's insertion
            // order, a header for the key followed by one item per element of its list.
            LazyListScope scope = (LazyListScope) p1;
            Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) jdThrow).entrySet()) {
               String key = (String) entry.getKey();
               ArrayList value = (ArrayList) entry.getValue();
               GroupHeaderLambda header = new GroupHeaderLambda(key, 0);
               LazyScopes.header(scope, new ComposableLambda(-1669376994, true, header));
               int size = value.size();
               // Both captured functions are passed to every group's item lambda, so each row in
               // every group shares the same callbacks.
               EntryListLambda items = new EntryListLambda(1, value, (Function1) throwIf, (Function1) extra);
               LazyScopes.items(scope, size, new ComposableLambda(843595736, true, items));
            }
            return unit;
         }
         case 7: {
            // Runs the captured callback first, then launches a coroutine on the captured scope
            // that scrolls the pager to the requested page.
            int page = ((Number) p1).intValue();
            ((Function0) jdThrow).invoke();
            ScrollToPageBlock block = new ScrollToPageBlock((PagerState) extra, page, null);
            Coroutines.launch((CoroutineScope) throwIf, null, null, block, 3);
            return unit;
         }
         case 8: {
            LayoutCoordinates coordinates = (LayoutCoordinates) p1;
            Intrinsics.checkNotNullParameter(coordinates, "coordinates");
            // Stores the node's root-relative y minus 280; for example a node at y = 400 stores
            // 120, while one at y = 200 stores -80.
            Float offsetY = Offset.getY(coordinates.localToRoot(0L)) - 280.0F;
            AppScope offsetState = (AppScope) extra;
            offsetState.setValue(offsetY);
            // The callback receives the current value of the other state only when the stored
            // offset is positive, so nodes near the top do not fire it.
            if (StateReaders.floatValue(offsetState) > 0.0F) {
               Object value = ((MutableState) throwIf).getValue();
               ((Function1) jdThrow).invoke(value);
            }
            return unit;
         }
         case 9: {
            TextFieldValue value = (TextFieldValue) p1;
            ((AppScope) throwIf).setValue(value);
            AppScope textState = (AppScope) extra;
            // The comparison is made before the text state is overwritten, so a change in
            // selection or composition alone does not invoke the text callback.
            boolean changed = !Intrinsics.areEqual((String) textState.getValue(), value.annotatedString.text);
            AnnotatedString annotated = value.annotatedString;
            textState.setValue(annotated.text);
            if (changed) {
               ((Function1) jdThrow).invoke(annotated.text);
            }
            return unit;
         }
         case 10: {
            DrawingScope drawScope = (DrawingScope) p1;
            // Draws a text field: first a highlight path, then the text itself with the layout's
            // style, all skipped when no layout result exists yet.
            TextFieldState state = (TextFieldState) jdThrow;
            SelectionResult result = state.getLayoutResult();
            if (result != null) {
               DrawCanvas canvas = drawScope.getDrawContext().getCanvas();
               long selection = ((TextRange) state.selectionHighlight.getValue()).packedValue;
               long preview = ((TextRange) state.deletionPreview.getValue()).packedValue;
               long highlightColor = state.highlightColor;
               boolean collapsed = TextRange.isCollapsed(selection);
               SelectionPaint paint = state.highlightPaint;
               OffsetMapping mapping = (OffsetMapping) extra;
               TextLayoutResult layoutResult = result.layoutResult;
               // Highlight priority: a non-collapsed selection highlight wins, otherwise a
               // non-collapsed deletion preview, otherwise the TextFieldValue's own selection; a
               // collapsed range paints nothing.
               if (!collapsed) {
                  paint.setColor(highlightColor);
                  // Ranges are in original text offsets and must be mapped to transformed offsets
                  // before asking the layout for a path; an empty mapped range draws nothing.
                  int start = mapping.originalToTransformed(TextRange.min(selection));
                  int end = mapping.originalToTransformed(TextRange.max(selection));
                  if (start != end) {
                     canvas.drawPath(layoutResult.getPathForRange(start, end), paint);
                  }
               } else if (!TextRange.isCollapsed(preview)) {
                  long styleColor = layoutResult.layoutInput.style.getColor();
                  ColorValue specified = new ColorValue(styleColor);
                  // 16L marks an unspecified color
                  if (styleColor == 16L) {
                     specified = null;
                  }
                  long color;
                  if (specified != null) {
                     color = specified.value;
                  } else {
                     color = ColorValue.FALLBACK;
                  }
                  // The deletion preview uses the text color at one fifth of its alpha; an opaque
                  // color with alpha 1.0 is painted at alpha 0.2.
                  paint.setColor(ColorValue.withAlpha(color, ColorValue.alpha(color) * 0.2F));
                  int start = mapping.originalToTransformed(TextRange.min(preview));
                  int end = mapping.originalToTransformed(TextRange.max(preview));
                  if (start != end) {
                     canvas.drawPath(layoutResult.getPathForRange(start, end), paint);
                  }
               } else {
                  TextFieldValue value = (TextFieldValue) throwIf;
                  if (!TextRange.isCollapsed(value.selection)) {
                     paint.setColor(highlightColor);
                     long range = value.selection;
                     int start = mapping.originalToTransformed(TextRange.min(range));
                     int end = mapping.originalToTransformed(TextRange.max(range));
                     if (start != end) {
                        canvas.drawPath(layoutResult.getPathForRange(start, end), paint);
                     }
                  }
               }
               boolean overflows = layoutResult.hasVisualOverflow();
               LayoutInput input = layoutResult.layoutInput;
               // Clipping to the layout size happens only when the text overflows its bounds and
               // the overflow mode is not the one compared here.
               boolean clip = overflows && !Overflow.isSame(input.overflow, 3);
               if (clip) {
                  long size = layoutResult.size;
                  // The packed size splits into width in the high 32 bits and height in the low 32
                  // bits, giving a rectangle anchored at the origin.
                  Rect bounds = RectFactory.fromOffsetAndSize(0L, SizeFactory.size((int) (size >> 32), (int) (size & 0xffffffffL)));
                  canvas.save();
                  canvas.clipRect(bounds, 1);
               }
               SpanStyle spanStyle = input.style.spanStyle;
               TextDecoration decoration = spanStyle.textDecoration;
               ForegroundStyle foreground = spanStyle.foreground;
               // Missing decoration, shadow and draw style fall back to none, no shadow and fill,
               // so the paragraph painter always gets non-null arguments.
               TextDecoration textDecoration = decoration == null ? TextDecoration.NONE : decoration;
               Shadow shadowValue = spanStyle.shadow;
               Shadow shadow = shadowValue == null ? Shadow.NONE : shadowValue;
               DrawStyle drawStyleValue = spanStyle.drawStyle;
               DrawStyle drawStyle = drawStyleValue == null ? FillStyle.INSTANCE : drawStyleValue;
               // The finally block restores the canvas whenever it was saved for clipping, even if
               // painting throws, keeping save and restore balanced.
               try {
                  ShaderBrush brush = foreground.getBrush();
                  UnspecifiedStyle unspecified = UnspecifiedStyle.INSTANCE;
                  if (brush != null) {
                     // A brush foreground is painted with its own alpha, or full alpha for the
                     // unspecified style; otherwise a solid color is used with the fallback color
                     // for the unspecified style.
                     float alpha = foreground != unspecified ? foreground.getAlpha() : 1.0F;
                     ParagraphPainter.paintWithBrush(layoutResult.multiParagraph, canvas, brush, alpha, shadow, textDecoration, drawStyle);
                  } else {
                     long color = foreground != unspecified ? foreground.getColor() : ColorValue.FALLBACK;
                     ParagraphPainter.paintWithColor(layoutResult.multiParagraph, canvas, color, shadow, textDecoration, drawStyle);
                  }
               } finally {
                  if (clip) {
                     canvas.restore();
                  }
               }
            }
            return unit;
         }
         case 11: {
            List commands = (List) p1;
            // Applies the edit commands to produce a new value, pushes it to the active input
            // session when one exists, then reports it to the callback.
            InputSession session = (InputSession) ((FlowResultHolder) extra).value;
            TextFieldValue value = ((EditProcessor) jdThrow).apply(commands);
            if (session != null) {
               session.updateState(null, value);
            }
            ((Function1) throwIf).invoke(value);
            return unit;
         }
         case 12: {
            FormBuilder form = (FormBuilder) p1;
            Intrinsics.checkNotNullParameter(form, "$this$formData");
            // Builds a multipart form: three plain fields from the request followed by two file
            // parts whose JSON content is passed through `o_2.w` and labelled as gzip.
            SetBulkUserAccountNotesAndBirthdayRequest request = (SetBulkUserAccountNotesAndBirthdayRequest) jdThrow;
            FormBuilder.append(form, "uuid", request.getUuid());
            FormBuilder.append(form, "token", request.getToken());
            FormBuilder.append(form, "locale", request.getLocale());
            JsonFormat json = JsonFormat.DEFAULT;
            byte[] notesBytes = com.google.common.util.concurrent.o_2.w(json.encodeToString(SetUserAccountNoteApiRequestData.Companion.serializer(),
                  (SetUserAccountNoteApiRequestData) throwIf));
            Intrinsics.checkNotNullExpressionValue(notesBytes, "compress(...)");
            HeadersCompanion companion = HeadersHolder.COMPANION;
            HeadersBuilder notesHeaders = new HeadersBuilder();
            List headerNames = HeaderNames.NAMES;
            notesHeaders.append("Content-Type", "application/gzip");
            notesHeaders.append("Content-Disposition", "filename=notes.json.gz");
            Headers notesPartHeaders = notesHeaders.build();
            // Both parts are appended to the same parts list, so the notes part always precedes
            // the birthdays part in the request.
            ArrayList parts = form.parts;
            parts.add(new FormPart("notes", notesBytes, notesPartHeaders));
            // Birthday data is serialised with its own serializer and the same JSON format
            // instance used for the notes.
            byte[] birthdayBytes = com.google.common.util.concurrent.o_2.w(json.encodeToString(SetBirthdayApiRequestData.Companion.serializer(),
                  (SetBirthdayApiRequestData) extra));
            Intrinsics.checkNotNullExpressionValue(birthdayBytes, "compress(...)");
            HeadersBuilder birthdayHeaders = new HeadersBuilder();
            birthdayHeaders.append("Content-Type", "application/gzip");
            birthdayHeaders.append("Content-Disposition", "filename=birthdays.json.gz");
            Headers birthdayPartHeaders = birthdayHeaders.build();
            parts.add(new FormPart("birthdays", birthdayBytes, birthdayPartHeaders));
            return unit;
         }
         case 13: {
            MenuItem menuItem = (MenuItem) p1;
            Intrinsics.checkNotNullParameter(menuItem, "menuItem");
            // Selecting notes launches the notes drawer coroutine before updating the selection;
            // any other item updates the selection first and then launches the birthday drawer
            // coroutine.
            MenuItem notes = MenuItem.NOTES;
            CoroutineScope scope = (CoroutineScope) jdThrow;
            CalendarViewModel viewModel = (CalendarViewModel) throwIf;
            DrawerState drawerState = (DrawerState) extra;
            if (menuItem == notes) {
               Coroutines.launch(scope, null, null, new NotesMenuLambda(drawerState, null), 3);
               viewModel.selectMenuItem(menuItem);
            } else {
               viewModel.selectMenuItem(menuItem);
               Coroutines.launch(scope, null, null, new BirthdayMenuLambda(drawerState, null), 3);
            }
            return unit;
         }
         case 14: {
            QuickAccessType type = (QuickAccessType) p1;
            Intrinsics.checkNotNullParameter(type, "quickAccessType");
            int ordinal = type.ordinal();
            AppScope selectedRoute = (AppScope) extra;
            NavController navController = (NavController) jdThrow;
            CalendarViewModel viewModel = (CalendarViewModel) throwIf;
            // Ordinals 4, 5 and 6 navigate within the graph to the years, schedules and discover
            // routes, clear that route's highlight and record it as selected; lower ordinals are
            // handled by the inner switch.
            if (ordinal != 4) {
               if (ordinal != 5) {
                  if (ordinal != 6) {
                     switch (type.ordinal()) {
                        case 0: {
                           // Each host-based action does nothing when the view model has no host
                           // attached.
                           HostActivity host = viewModel.host;
                           if (host != null) {
                              // The host is cast to Main2Activity, so any other HostActivity
                              // implementation would fail here.
                              Main2Activity activity = (Main2Activity) host;
                              com.google.common.util.concurrent.o_2.O(activity, "Notes Screen", null);
                              activity.getNotesLauncher().launch(null);
                           }
                           break;
                        }
                        case 1: {
                           HostActivity host = viewModel.host;
                           if (host != null) {
                              ((Main2Activity) host).navigateToBirthday();
                           }
                           break;
                        }
                        case 2: {
                           HostActivity host = viewModel.host;
                           if (host != null) {
                              Main2Activity activity = (Main2Activity) host;
                              // Sharing is skipped while the activity is finishing.
                              if (!activity.isFinishing()) {
                                 com.google.common.util.concurrent.p_2.Q(activity, activity.shareContent);
                              }
                           }
                           break;
                        }
                        case 3: {
                           HostActivity host = viewModel.host;
                           if (host != null) {
                              ((Main2Activity) host).navigateToReminders();
                           }
                           break;
                        }
                        case 4: {
                           HostActivity host = viewModel.host;
                           break;
                        }
                        case 5: {
                           HostActivity host = viewModel.host;
                           break;
                        }
                        case 6: {
                           HostActivity host = viewModel.host;
                           break;
                        }
                        default:
                           break;
                     }
                  } else {
                     Navigation.navigate(navController, "discover");
                     viewModel.setDiscoverHighlighted(false);
                     selectedRoute.setValue("discover");
                  }
               } else {
                  Navigation.navigate(navController, "schedules");
                  viewModel.setSchedulesHighlighted(false);
                  selectedRoute.setValue("schedules");
               }
            } else {
               // Navigation happens before the highlight is cleared and the selected route is
               // stored, so the stored route matches the destination just requested.
               Navigation.navigate(navController, "years");
               viewModel.setYearsHighlighted(false);
               selectedRoute.setValue("years");
            }
            return unit;
         }
         case 15: {
            LazyListScope scope = (LazyListScope) p1;
            Intrinsics.checkNotNullParameter(scope, "$this$LazyRow");
            List list = (List) jdThrow;
            // one extra slot after the list items
            int count = list.size() + 1;
            QuickAccessRowLambda row = new QuickAccessRowLambda(list, (Function1) throwIf, (Function0) extra);
            LazyScopes.items(scope, count, new ComposableLambda(-978570204, true, row));
            return unit;
         }
         case 16: {
            LazyListScope scope = (LazyListScope) p1;
            Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
            // Reads the current notes list once; the item count, key provider and content type
            // provider all use that same snapshot.
            MutableState notesState = (AppScope) jdThrow;
            List notes = (List) notesState.getValue();
            int size = notes.size();
            LazyKeyProvider keys = new LazyKeyProvider(5, notes);
            LazyKeyProvider contentTypes = new LazyKeyProvider(6, notes);
            // Each note item gets the list, the list state, the notes state itself and the note
            // actions, so items can both read and update the notes.
            NavigationComposableLambda item = new NavigationComposableLambda(notes, (NotesListState) throwIf, notesState, (NoteActions) extra, 2);
            scope.items(size, keys, contentTypes, new ComposableLambda(-1091073711, true, item));
            return unit;
         }
         case 17: {
            LayerScope layer = (LayerScope) p1;
            // The same scale value is applied to both axes, keeping the layer's aspect ratio.
            MutableState scale = (MutableState) throwIf;
            layer.setScaleX(((Number) scale.getValue()).floatValue());
            layer.setScaleY(((Number) scale.getValue()).floatValue());
            layer.setAlpha(((Number) ((MutableState) extra).getValue()).floatValue());
            // The transform origin is taken as the packed value of the Color held in the captured
            // state.
            layer.setTransformOrigin(((Color) ((AppScope) jdThrow).getValue()).packedValue);
            return unit;
         }
         case 18: {
            SemanticsReceiver receiver = (SemanticsReceiver) p1;
            PropertyRef[] properties = SemanticsActions.PROPERTIES;
            SemanticsKey paneTitle = SemanticsKeys.PANE_TITLE;
            PropertyRef property = SemanticsActions.PROPERTIES[2];
            // Sets the pane title on every call, but adds a dismiss action only while the drawer
            // is open.
            paneTitle.setValue(receiver, (String) jdThrow);
            DrawerState drawerState = (DrawerState) throwIf;
            if ((DrawerValue) drawerState.a.f.getValue() == DrawerValue.Open) {
               // The dismiss action receives the drawer state and coroutine scope so it can run a
               // coroutine that acts on the drawer.
               SemanticsActions.dismiss(receiver, new OpenStateLambda(drawerState, (CoroutineScope) extra));
            }
            return unit;
         }
         case 19: {
            Throwable error = (Throwable) p1;
            ((Function1) jdThrow).invoke(error);
            ChannelHolder holder = (ChannelHolder) throwIf;
            ((BufferedChannel) holder.channel).close(error, false);
            // drain the remaining elements and hand each one to the undelivered handler
            Unit received;
            do {
               // `getOrNull` yields null once `tryReceive` finds nothing, which ends the loop;
               // each element received before that is passed with the error to the captured
               // handler.
               Object element = ChannelResults.getOrNull(((BufferedChannel) holder.channel).tryReceive());
               if (element == null) {
                  received = null;
               } else {
                  ((Function2) extra).invoke(element, error);
                  received = unit;
               }
            } while (received != null);
            return unit;
         }
         case 20: {
            ImageState state = (ImageState) p1;
            // Forwards the image state to the callback for its type; a missing callback is
            // skipped, and an empty state or any other state triggers nothing.
            if (state instanceof LoadingState) {
               Function1 onLoading = (Function1) jdThrow;
               if (onLoading != null) {
                  onLoading.invoke(state);
               }
            } else if (state instanceof SuccessState) {
               Function1 onSuccess = (Function1) throwIf;
               if (onSuccess != null) {
                  onSuccess.invoke(state);
               }
            } else if (state instanceof ErrorState) {
               Function1 onError = (Function1) extra;
               if (onError != null) {
                  onError.invoke(state);
               }
            } else {
               boolean isEmpty = state instanceof EmptyState;
            }
            return unit;
         }
         case 21: {
            ImageState state = (ImageState) p1;
            // Replaces the painter in the state with a captured one when given: a placeholder for
            // loading, a fallback for errors caused by NullRequestDataException, and an error
            // painter for other errors.
            if (state instanceof LoadingState) {
               Painter placeholder = (Painter) jdThrow;
               if (placeholder != null) {
                  state = new LoadingState(placeholder);
               }
            } else if (state instanceof ErrorState) {
               ErrorState error = (ErrorState) state;
               ErrorResult result = error.result;
               if (result.throwable instanceof NullRequestDataException) {
                  Painter fallback = (Painter) throwIf;
                  if (fallback != null) {
                     state = new ErrorState(fallback, result);
                  }
               } else {
                  Painter errorPainter = (Painter) extra;
                  if (errorPainter != null) {
                     state = new ErrorState(errorPainter, result);
                  }
               }
            }
            // Success and other states are returned unchanged, as are loading or error states
            // whose matching painter is null.
            return state;
         }
         case 22: {
            BackDispatcher dispatcher = (BackDispatcher) jdThrow;
            androidx.lifecycle.v_2 owner = (androidx.lifecycle.v_2) throwIf;
            BackCallback callback = (BackCallback) extra;
            // Registers the callback with the dispatcher under the given owner and returns a
            // CallbackRemover wrapping that callback with tag 5.
            dispatcher.addCallback(owner, callback);
            return new CallbackRemover(callback, 5);
         }
         case 23: {
            BackDispatcher dispatcher = (BackDispatcher) jdThrow;
            androidx.lifecycle.v_2 owner = (androidx.lifecycle.v_2) throwIf;
            ResultCallback callback = (ResultCallback) extra;
            // Same registration as branch 22 for a ResultCallback, with tag 6 on the returned
            // remover.
            dispatcher.addCallback(owner, callback);
            return new CallbackRemover(callback, 6);
         }
         case 24: {
            FocusState focusState = (FocusState) p1;
            Intrinsics.checkNotNullParameter(focusState, "it");
            // True only when the field is unfocused, the first string is non-empty and the second
            // is empty; for example an unfocused field with "Title" and "" gives true, while
            // focusing it gives false.
            Boolean showHint = !focusState.isFocused() && ((String) jdThrow).length() > 0 && ((String) throwIf).length() == 0;
            ((AppScope) extra).setValue(showHint);
            return unit;
         }
         case 25: {
            // The sentinel value means no element is pending, so the undelivered element handler
            // is called only for a real element.
            if (jdThrow != ChannelSymbols.SENTINEL) {
               Function1 onUndelivered = ((BufferedChannel) throwIf).onUndeliveredElement;
               CoroutineContext context = ((SelectImpl) extra).context;
               // A failure from the channel's handler comes back as an exception instead of being
               // thrown, and is passed to the exception handling of the select's context.
               UndeliveredElementException exception = UndeliveredElements.callUndeliveredElement(onUndelivered, jdThrow, null);
               if (exception != null) {
                  Coroutines.handleException(context, exception);
               }
            }
            return unit;
         }
         case 26: {
            SaveableStateHolder holder = (SaveableStateHolder) jdThrow;
            // A key may be registered only once at a time; reuse throws IllegalArgumentException
            // before any map is changed.
            if (holder.registries.containsKey(throwIf)) {
               String message = "Key " + throwIf + " was used multiple times ";
               throw new IllegalArgumentException(message.toString());
            }
            // Any saved state for the key is removed before the new registry is stored, so the
            // registry is now the single owner of that key's state.
            holder.savedStates.remove(throwIf);
            Map registries = holder.registries;
            RegistryHolder registry = (RegistryHolder) extra;
            registries.put(throwIf, registry);
            // Returns a disposable built from the registry, the holder and the key, for later
            // cleanup of this registration.
            return new SwitchDisposable(1, registry, holder, throwIf);
         }
         case 27: {
            // Calls the undelivered element handler for the element in `throwIf` and passes any
            // failure to the exception handling of the given context.
            UndeliveredElementException exception = UndeliveredElements.callUndeliveredElement((Function1) jdThrow, throwIf, null);
            if (exception != null) {
               Coroutines.handleException((CoroutineContext) extra, exception);
            }
            return unit;
         }
         case 28: {
            DrawCanvas drawCanvas = ((DrawingScope) p1).getDrawContext().getCanvas();
            AndroidViewHolder holder = (AndroidViewHolder) jdThrow;
            // 8 is View.GONE
            if (holder.getView().getVisibility() != 8) {
               // The holder's `u` flag is set before and cleared after this block, so it is true
               // only while the drawing below runs.
               holder.u = true;
               AndroidComposeView view = null;
               RootView owner = ((LayoutNode) throwIf).owner;
               // Drawing happens only when the layout node's owner is an AndroidComposeView; with
               // any other owner nothing is drawn.
               if (owner instanceof AndroidComposeView) {
                  view = (AndroidComposeView) owner;
               }
               if (view != null) {
                  // The Compose canvas is converted to a native Android canvas because the held
                  // view draws with the platform API.
                  Canvas canvas = CanvasConversions.nativeCanvas(drawCanvas);
                  view.getAndroidViewsHandler$ui_release().getClass();
                  ((AndroidViewHolder) extra).draw(canvas);
               }
               holder.u = false;
            }
            return unit;
         }
         default: {
            DragTarget target = (DragTarget) p1;
            ModifierNode node = (ModifierNode) target;
            // Hit tests a drag target: only nodes registered as interested with the drag and drop
            // manager are checked against the drag event's position.
            if (((DragAndDropManager) NodeUtils.requireOwner((ModifierNode) throwIf).getDragAndDropManager()).interestedNodes.contains(node)) {
               DragEventWrapper wrapper = (DragEventWrapper) extra;
               if (StateReaders.containsPosition(node, OffsetFactory.offset(((DragEvent) wrapper.event).getX(), ((DragEvent) wrapper.event).getY()))) {
                  ((FlowResultHolder) jdThrow).value = target;
                  return TraversalResult.CancelTraversal;
               }
            }
            return TraversalResult.ContinueTraversal;
         }
      }
   }
}
