/*
 * Gathers standalone helpers: readers for parcel fields described by an int header, resolution of
 * deferred timestamp and increment values in a node tree, text-layout ellipsis offsets, a
 * least-squares polynomial fit, ASCII case helpers, float-in-long packing, a lazily built icon,
 * and small array, stream and executor helpers. Every parcel field reader asks readSize for the
 * body length, then either checks it against a fixed width or reads the body and moves to its end.
 * readObjectHeader returns the end position that checkParcelEnd must later find exactly. Deferred
 * values flow from resolveDeferredWrite through resolveDeferredNode to resolveDeferredValue, given
 * a serverValues map like the one createServerValues builds.
 */
package app.util;

import Bi.NullableSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import I0.MeasurePolicy;
import app.ads.ShouldShowAds;
import app.astro.AstroDay;
import app.astro.AstroMath;
import app.astro.AstroOption;
import app.astro.JulianDayResult;
import app.astro.Location;
import app.astro.SimpleDate;
import app.config.RemoteConfigClient;
import app.date.DateFormats;
import app.locale.LocaleSettings;
import app.locale.LocaleSettingsCompanion;
import app.locale.YearFormatter;
import app.preference.ActionPreferenceItem;
import app.preference.DataStoreManager;
import app.preference.ListPreferenceItem;
import app.preference.MultiSelectPreferenceItem;
import app.preference.PreferenceDefinition;
import app.preference.PreferenceItem;
import app.preference.PreferenceLocals;
import app.preference.SwitchPreferenceItem;
import app.text.UiText;
import app.ui.ClearIconButton;
import app.ui.ComposeStrings;
import app.ui.EnabledContainer;
import app.calendar.coroutines.HostActivity;
import app.ui.MainHandler;
import app.ui.UiThreadHandler;
import U9.FirebaseRemoteConfig;
import Xh.StringsKt;
import Y0.B_2;
import Y0.w_2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Layout;
import android.view.View;
import androidx.compose.material3.C_2;
import androidx.compose.material3.X2_2;
import androidx.compose.material3.Z2_2;
import androidx.compose.material3.a3_2;
import androidx.compose.material3.e0_2;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.velrobex.remoteconfig.RemoteConfigException;
import com.velrobex.remoteconfig.RemoteConfigInitalisationException;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;
import kotlinx.coroutines.CoroutineScope;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.FormatStyle;
import j$.util.DesugarCalendar;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import kotlinx.serialization.KSerializer;
import l9.s_2;
import calendar.monthcells.E_2;
import qi.y_2;
import kotlinx.datetime.TimeZone;
import ri.f0_2;
import ri.u_2;
import s0.U;
import s0.r_2;
import kotlin.collections.CollectionsKt;
import y0.H_2;

/**
 * The library parts that the shrinker merged into AppUtils, moved out of it: Play services' SafeParcelReader,
 * Firebase RTDB server values, EmojiCompat, kotlinx-serialization wrappers, okio, Compose text/velocity/packing
 * internals, a material icon builder and array/ASCII helpers. It can't compile: they are those libraries'
 * internals under shortened names.
 */
public abstract class AppUtilsLibrary {
    public static y0.g_2 firstIconCache;

    public static y0.g_2 secondIconCache;

    /**
     * Null until the first getWarningAmberIcon call, which fills it.
     */
    public static y0.g_2 warningAmberIcon;

    /**
     * Sums the products of matching elements over first's length, so second must be at least as
     * long. For example {1, 2} and {3, 4} give 3 + 8 = 11, and empty arrays give 0.
     */
    public static final float dot(float[] first, float[] second) {
        int length = first.length;
        float sum = 0.0F;
        for (int index = 0; index < length; index++) {
            sum += first[index] * second[index];
        }
        return sum;
    }

    public static final Object editDataStore(b2.h_2 dataStore, Function2 transform, kotlin.coroutines.Continuation continuation) {
        return dataStore.a(new f2.g_2(transform, null), continuation);
    }

    /**
     * Called after a whole object is read: the position must land exactly on the end that
     * readObjectHeader returned, and both stopping short and reading past it throw ParseException.
     */
    public static void checkParcelEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException(Z2.c_2.f(end, "Overread allowed size end="), parcel);
        }
    }

    /**
     * Lowers only A to Z ('[' is the character after 'Z'). Other characters, non-ASCII letters
     * included, are copied unchanged, so "ÄBc" becomes "Äbc" and the result keeps the input's
     * length.
     */
    public static final String toLowerCaseAscii(String text) {
        Intrinsics.f(text, "<this>");
        StringBuilder builder = new StringBuilder(text.length());
        int length = text.length();
        for (int index = 0; index < length; index++) {
            char character = text.charAt(index);
            if ('A' <= character && character < '[') {
                character = Character.toLowerCase(character);
            }
            builder.append(character);
        }
        String result = builder.toString();
        Intrinsics.e(result, "toString(...)");
        return result;
    }

    /**
     * Reads the header int, then the size, which may take a second int, and records where the body
     * starts. The char cast keeps the header's low 16 bits, which must equal the fixed constant
     * below; any other value throws with the header in hex.
     */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != '\u4f45') {
            throw new SafeParcelReader.ParseException("Expected object header. Got 0x"
                    .concat(String.valueOf(Integer.toHexString(header))), parcel);
        }
        // An end below start means size + start overflowed int, and an end past dataSize means the
        // body would run off the parcel; both throw. For example, start 8 and size 40 in a
        // 100-byte parcel give end 48.
        int end = size + start;
        if (end < start || end > parcel.dataSize()) {
            throw new SafeParcelReader.ParseException(I8.k.o(start, end, "Size read is invalid start=", " end="),
                    parcel);
        }
        return end;
    }

    /**
     * Holds one entry under "timestamp", the only name resolveDeferredValue looks up in such a
     * map. Its value is whatever clock.d() returns.
     */
    public static HashMap createServerValues(g9.a_2 clock) {
        HashMap values = new HashMap<>();
        values.put("timestamp", clock.d());
        return values;
    }

    /**
     * Copies src into successive buffers taken from output, moving at most buffer.e - buffer.c
     * bytes per pass and passing the filled buffer back when asking for the next. An empty src
     * still takes one buffer and copies nothing. The finally block calls output.a() on a normal
     * return and on failure alike.
     */
    public static void writeBytes(Pf.c_2 output, byte[] src) {
        int remaining = src.length;
        Intrinsics.f(src, "src");
        Qf.b_2 buffer = Qf.c_2.g(output, 1, null);
        int offset = 0;
        try {
            while (true) {
                int count = Math.min(remaining, buffer.e - buffer.c);
                R3.a_2.i0(buffer, src, offset, count);
                offset += count;
                remaining -= count;
                if (remaining <= 0) {
                    return;
                }
                buffer = Qf.c_2.g(output, 1, buffer);
            }
        } finally {
            output.a();
        }
    }

    public static void setZero(u_2 target) {
        target.u(f0_2.ZERO);
    }

    /**
     * Used where the size has already been read, as the nullable readers do. It throws unless the
     * size equals expected, and the message gives both sizes, the actual one also in hex.
     */
    public static void validateParcelSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            String hex = Integer.toHexString(size);
            String message = s_2.q(G2.a_2.t("Expected size ", " got ", expected, size, " (0x"), hex, ")");
            throw new SafeParcelReader.ParseException(message, parcel);
        }
    }

    /**
     * Makes the same check as validateParcelSize but reads the size from the header first. The
     * fixed-width readers use it, so an int field whose header says 8 throws instead of reading 4
     * of those bytes.
     */
    public static void checkParcelSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            String hex = Integer.toHexString(size);
            String message = s_2.q(G2.a_2.t("Expected size ", " got ", expected, size, " (0x"), hex, ")");
            throw new SafeParcelReader.ParseException(message, parcel);
        }
    }

    /**
     * Only an ellipsized left-to-right line (direction 1) whose left edge lies left of zero gets a
     * nonzero result. ellipsisStart is measured from the line's left, and ellipsisEnd adds the
     * width of the "…" glyph.
     */
    public static final float getEllipsisLeftOffset(Layout layout, int line, Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        U0.y_2 layoutHelper = U0.A_2.a;
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0F) {
            int lineStart = layout.getLineStart(line);
            float ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft;
            float ellipsisEnd = paint.measureText("\u2026") + ellipsisStart;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
            float abs;
            float offset;
            // The alignment mapped to case 1 splits the leftover width in half; every other
            // alignment uses all of it. With width 100, ellipsisEnd 80 and lineLeft -10, case 1
            // gives 10 + 10 = 20 and the others give 20 + 10 = 30.
            if ((paragraphAlignment == null ? -1
                    : W0.d_2.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()]) == 1) {
                abs = Math.abs(lineLeft);
                offset = (layout.getWidth() - ellipsisEnd) / 2.0F;
            } else {
                abs = Math.abs(lineLeft);
                offset = layout.getWidth() - ellipsisEnd;
            }
            return offset + abs;
        }
        return 0.0F;
    }

    /**
     * Mirrors getEllipsisLeftOffset for a right-to-left line (direction -1) that runs past the
     * layout's right edge; here ellipsisStart is measured back from the line's right end.
     */
    public static final float getEllipsisRightOffset(Layout layout, int line, Paint paint) {
        U0.y_2 layoutHelper = U0.A_2.a;
        if (layout.getEllipsisCount(line) > 0) {
            int paragraphDirection = layout.getParagraphDirection(line);
            int missingAlignment = -1;
            if (paragraphDirection == -1 && layout.getWidth() < layout.getLineRight(line)) {
                int lineStart = layout.getLineStart(line);
                float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart);
                float ellipsisStart = layout.getLineRight(line) - primaryHorizontal;
                float ellipsisEnd = paint.measureText("\u2026") + ellipsisStart;
                Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
                float rightSpace;
                float offset;
                if ((paragraphAlignment != null
                        ? W0.d_2.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()]
                        : missingAlignment) == 1) {
                    rightSpace = layout.getWidth() - layout.getLineRight(line);
                    offset = (layout.getWidth() - ellipsisEnd) / 2.0F;
                } else {
                    rightSpace = layout.getWidth() - layout.getLineRight(line);
                    offset = layout.getWidth() - ellipsisEnd;
                }
                // rightSpace is negative here because the line overruns the width. With width 100,
                // lineRight 110 and ellipsisEnd 80, case 1 gives -10 - 10 = -20 and the others
                // give -10 - 20 = -30.
                return rightSpace - offset;
            }
        }
        return 0.0F;
    }

    /**
     * The method is looked up by reflection, so any failure, such as the class being absent, lands
     * in the catch and yields an empty set. A null result also yields an empty set.
     */
    public static Set getEmojiConsistencySet() {
        try {
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null)
                    .invoke(null, null);
            if (result == null) {
                return Collections.emptySet();
            }
            Set set = (Set) result;
            Iterator iterator = set.iterator();
            // Any element that is not an int[] makes the whole set unusable
            do {
                // An empty set is returned as it is at the first check.
                if (!iterator.hasNext()) {
                    return set;
                }
            } while (iterator.next() instanceof int[]);
            set = Collections.emptySet();
            return set;
        } catch (Throwable throwable) {
            return Collections.emptySet();
        }
    }

    public static final KSerializer nullableSerializer(KSerializer serializer) {
        Intrinsics.f(serializer, "<this>");
        return !serializer.getDescriptor().c() ? new NullableSerializer(serializer) : serializer;
    }

    /**
     * Both packers put the float's bits in the low 32 bits and set the high word to 1 with
     * 4294967296L (1L << 32). packInt(3) gives 0x1_40400000 because 3.0f has bits 0x40400000.
     * packFloat first narrows the double to float, so any precision beyond float is lost.
     */
    public static final long packFloat(double value) {
        return packLongFloat(4294967296L, (float) value);
    }

    public static final long packInt(int value) {
        return packLongFloat(4294967296L, value);
    }

    /**
     * Built on the first call and stored in warningAmberIcon; later calls return that same object.
     * All four size arguments are 24, and the icon is made of three filled parts drawn in one
     * color.
     */
    public static final y0.g_2 getWarningAmberIcon() {
        y0.g_2 cached = warningAmberIcon;
        if (cached != null) {
            return cached;
        }
        y0.f_2 builder = new y0.f_2("Filled.WarningAmber", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = H_2.a;
        long color = s0.u_2.b;
        U solid = new U(color);
        Fg.D_2 path = new Fg.D_2(5, false);
        path.m(12.0F, 5.99F);
        path.k(19.53F, 19.0F);
        path.i(4.47F);
        path.k(12.0F, 5.99F);
        path.m(12.0F, 2.0F);
        path.k(1.0F, 21.0F);
        path.j(22.0F);
        path.k(12.0F, 2.0F);
        path.k(12.0F, 2.0F);
        path.d();
        y0.f_2.a(builder, path.a, solid, 2);
        U solid2 = new U(color);
        ArrayList nodes = new ArrayList<>(32);
        nodes.add(new y0.o_2(13.0F, 16.0F));
        nodes.add(new y0.v_2(-2.0F, 0.0F));
        nodes.add(new y0.v_2(0.0F, 2.0F));
        nodes.add(new y0.v_2(2.0F, 0.0F));
        y0.k close = y0.k.c;
        nodes.add(close);
        y0.f_2.a(builder, nodes, solid2, 2);
        U solid3 = new U(color);
        ArrayList nodes2 = new ArrayList<>(32);
        nodes2.add(new y0.o_2(13.0F, 10.0F));
        nodes2.add(new y0.v_2(-2.0F, 0.0F));
        nodes2.add(new y0.v_2(0.0F, 5.0F));
        nodes2.add(new y0.v_2(2.0F, 0.0F));
        nodes2.add(close);
        y0.f_2.a(builder, nodes2, solid3, 2);
        return warningAmberIcon = builder.b();
    }

    /**
     * Takes the five bits starting at shift, so the result is 0 to 31 even for a negative hash.
     * Hash 992 gives 31 with shift 5 and 0 with shift 0.
     */
    public static final int indexAtShift(int hash, int shift) {
        return hash >> shift & 0x1f;
    }

    /**
     * True only when bits 32 to 39 are all clear. Every value from packFloat or packInt has bit 32
     * set, so packInt(3) fails this test.
     */
    public static final boolean isValidPackedFlag(long value) {
        h1.n_2[] types = h1.m_2.b;
        return (value & 0xff00000000L) == 0L;
    }

    /**
     * Uses the same A-to-Z range as toLowerCaseAscii; an index outside text throws.
     */
    public static final boolean isUpperAscii(int index, String text) {
        char character = text.charAt(index);
        return 'A' <= character && character < '[';
    }

    /**
     * & binds tighter than |, so the float's bits are masked to 32 before they join high. Without
     * the mask, a negative float such as -1f (bits 0xBF800000) would sign-extend and set every
     * high bit.
     */
    public static final long packLongFloat(long high, float value) {
        long packed = high | Float.floatToIntBits(value) & 0xffffffffL;
        h1.n_2[] types = h1.m_2.b;
        return packed;
    }

    public static B_2 createFont(int resId, Y0.x_2 weight) {
        return new B_2(resId, weight, 0, new w_2(), 0);
    }

    // Least squares fit of a polynomial of degree at most 2; coefficients go into the last array
    public static final void fitPolynomial(float[] x, float[] y, int sampleCount, float[] coefficients) {
        // Zero samples are rejected before any array is built.
        if (sampleCount == 0) {
            i.a_2.g0("At least one point must be provided");
            throw null;
        }
        int degree = 2;
        // The degree drops to sampleCount - 1 so there are never more terms than points: one
        // sample fits a constant, two fit a line, and three or more fit a quadratic.
        if (2 >= sampleCount) {
            degree = sampleCount - 1;
        }
        int termCount = degree + 1;
        float[][] powers = new float[termCount][];
        for (int row = 0; row < termCount; row++) {
            powers[row] = new float[sampleCount];
        }
        // powers[k][s] holds x[s] to the power k, built by repeated multiplication; for x = 3 the
        // column is 1, 3, 9.
        for (int sample = 0; sample < sampleCount; sample++) {
            powers[0][sample] = 1.0F;
            for (int row = 1; row < termCount; row++) {
                float power = powers[row - 1][sample] * x[sample];
                powers[row][sample] = power;
            }
        }
        float[][] orthonormal = new float[termCount][];
        for (int row = 0; row < termCount; row++) {
            orthonormal[row] = new float[sampleCount];
        }
        float[][] upper = new float[termCount][];
        for (int row = 0; row < termCount; row++) {
            upper[row] = new float[termCount];
        }
        // Gram-Schmidt: each power row has its projections onto the earlier orthonormal rows
        // removed and is scaled to unit length. Its dot products with the power rows then fill one
        // row of upper, with zeros left of the diagonal.
        for (int row = 0; row < termCount; row++) {
            float[] current = orthonormal[row];
            float[] source = powers[row];
            Intrinsics.f(source, "<this>");
            Intrinsics.f(current, "destination");
            System.arraycopy(source, 0, current, 0, sampleCount);
            for (int previous = 0; previous < row; previous++) {
                float[] basis = orthonormal[previous];
                float projection = dot(current, basis);
                for (int sample = 0; sample < sampleCount; sample++) {
                    current[sample] -= basis[sample] * projection;
                }
            }
            float norm = (float) Math.sqrt(dot(current, current));
            // Clamping the norm keeps 1/norm finite when a power row cancels to nearly zero, as it
            // does when all x values are equal.
            if (norm < 1e-06F) {
                norm = 1e-06F;
            }
            float inverseNorm = 1.0F / norm;
            for (int sample = 0; sample < sampleCount; sample++) {
                current[sample] *= inverseNorm;
            }
            float[] upperRow = upper[row];
            for (int column = 0; column < termCount; column++) {
                upperRow[column] = column < row ? 0.0F : dot(current, powers[column]);
            }
        }
        for (int row = degree; -1 < row; row--) {
            float value = dot(orthonormal[row], y);
            float[] upperRow = upper[row];
            int next = row + 1;
            if (next <= degree) {
                int column = degree;
                while (true) {
                    value -= upperRow[column] * coefficients[column];
                    if (column == next) {
                        break;
                    }
                    column--;
                }
            }
            coefficients[row] = value / upperRow[row];
        }
    }

    /**
     * A boolean field is a 4-byte int, and any nonzero value reads as true.
     */
    public static boolean readBooleanField(Parcel parcel, int header) {
        checkParcelSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static final Bi.d_2 listSerializer(KSerializer elementSerializer) {
        Intrinsics.f(elementSerializer, "elementSerializer");
        return new Bi.d_2(elementSerializer, 0);
    }

    /**
     * In the nullable readers, size 0 means the field holds no value and gives null. Otherwise the
     * size must be exactly 4, or 8 for the double and long readers.
     */
    public static Boolean readNullableBoolean(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        validateParcelSize(parcel, size, 4);
        return parcel.readInt() != 0;
    }

    public static final Bi.H_2 wrapSerializer(KSerializer serializer) {
        Bi.s0_2 keySerializer = Bi.s0_2.a;
        return new Bi.H_2(keySerializer, serializer, 1);
    }

    /**
     * The output starts at 8192 bytes, or at the stream's available() estimate if that is larger,
     * and 8192-byte chunks are copied until read returns -1. The stream is left open for the
     * caller. Any throwable is passed to AppUtils.sneakyThrow and its result is thrown.
     */
    public static final byte[] readBytes(InputStream stream) {
        try {
            Intrinsics.f(stream, "<this>");
            ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, stream.available()));
            byte[] buffer = new byte[8192];
            for (int read = stream.read(buffer); read >= 0; read = stream.read(buffer)) {
                output.write(buffer, 0, read);
            }
            byte[] bytes = output.toByteArray();
            Intrinsics.e(bytes, "toByteArray(...)");
            return bytes;
        } catch (Throwable throwable) {
            throw AppUtils.sneakyThrow(throwable);
        }
    }

    public static Double readNullableDouble(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        validateParcelSize(parcel, size, 8);
        return parcel.readDouble();
    }

    public static float readFloatField(Parcel parcel, int header) {
        checkParcelSize(parcel, header, 4);
        return parcel.readFloat();
    }

    /**
     * The object readers share one pattern: size 0 gives null with nothing read. Otherwise the
     * object is read and the position is set to the body start plus size, so the next field begins
     * at this body's end whatever the read itself consumed.
     */
    public static IBinder readBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + size);
        return binder;
    }

    public static int readIntField(Parcel parcel, int header) {
        checkParcelSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static Integer readNullableInt(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        validateParcelSize(parcel, size, 4);
        return parcel.readInt();
    }

    /**
     * A long field is a fixed 8 bytes, and checkParcelSize throws if the header says otherwise.
     */
    public static long readLongField(Parcel parcel, int header) {
        checkParcelSize(parcel, header, 8);
        return parcel.readLong();
    }

    /**
     * The thread count is the processor count minus one, clamped to 2 through 4: 8 processors give
     * 4, 4 give 3, and 1 or 2 give 2. forTasks only goes to the thread factory.
     */
    public static final ExecutorService createDefaultExecutor(boolean forTasks) {
        k3.b_2 factory = new k3.b_2(forTasks);
        ExecutorService service = Executors.newFixedThreadPool(Math.max(2,
                Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), factory);
        Intrinsics.e(service, "newFixedThreadPool(\n    \u2026)),\n        factory\n    )");
        return service;
    }

    public static Long readNullableLong(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        validateParcelSize(parcel, size, 8);
        return parcel.readLong();
    }

    /**
     * The result is two elements longer than array, with first and second at index and index + 1;
     * the sg.m_2 calls copy the rest.
     */
    public static final Object[] insertElements(Object[] array, int index, Object first, Object second) {
        Object[] result = new Object[array.length + 2];
        sg.m_2.d0(array, 0, result, index, 6);
        sg.m_2.b0(array, index + 2, result, index, array.length);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

    /**
     * Header 0x00080005 gives size 8, while header 0xFFFF0005 makes the next int the size. That
     * form is what lets a body of 65535 bytes or more be described.
     */
    public static int readSize(Parcel parcel, int header) {
        // The size sits in the upper 16 bits unless they are all set, then it follows as an int
        if ((header & ~0xffff) != -65536) {
            return (char) (header >> 16);
        }
        return parcel.readInt();
    }

    public static final Object[] removeElements(int index, Object[] array) {
        Object[] result = new Object[array.length - 2];
        sg.m_2.d0(array, 0, result, index, 6);
        sg.m_2.b0(array, index, result, index + 2, array.length);
        return result;
    }

    /**
     * Anything other than a map with a ".sv" key is returned unchanged. A ".sv" string resolves
     * only for "timestamp" when serverValues holds it, and a ".sv" map only for a Number under
     * "increment". Whatever cannot be resolved reaches the end and returns the original map.
     */
    public static Object resolveDeferredValue(Object value, Vi.d_2 existing, Map serverValues) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map valueMap = (Map) value;
        if (!valueMap.containsKey(".sv")) {
            return value;
        }
        Object serverValue = valueMap.get(".sv");
        boolean isName = serverValue instanceof String;
        Object resolved = null;
        if (isName) {
            String name = (String) serverValue;
            if ("timestamp".equals(name) && serverValues.containsKey(name)) {
                resolved = serverValues.get(name);
            }
        } else if (serverValue instanceof Map) {
            Map operation = (Map) serverValue;
            if (operation.containsKey("increment")) {
                Object delta = operation.get("increment");
                if (delta instanceof Number) {
                    Number increment = (Number) delta;
                    // The increment alone is the result unless the node from existing.L() passes
                    // j0() and holds a Number; then the two are added. 5 plus 3 gives the long 8,
                    // while 2.5 plus 1 gives the double 3.5, because a Double or Float on either
                    // side switches to doubles.
                    resolved = increment;
                    l9.t_2 node = existing.L();
                    if (node.j0() && node.getValue() instanceof Number) {
                        Number current = (Number) node.getValue();
                        double doubleValue;
                        if (!(resolved instanceof Double) && !(resolved instanceof Float)
                                && !(current instanceof Double) && !(current instanceof Float)) {
                            long incrementValue = increment.longValue();
                            long currentValue = current.longValue();
                            long sum = incrementValue + currentValue;
                            // Falls back to double arithmetic when the long sum overflows
                            if (((incrementValue ^ sum) & (currentValue ^ sum)) >= 0L) {
                                resolved = sum;
                            } else {
                                doubleValue = increment.doubleValue();
                                resolved = current.doubleValue() + doubleValue;
                            }
                        } else {
                            doubleValue = increment.doubleValue();
                            resolved = current.doubleValue() + doubleValue;
                        }
                    }
                }
            }
        }
        if (resolved == null) {
            return value;
        }
        return resolved;
    }

    /**
     * If E0.m_2.a(change) holds, tracker.d() runs first. Unless E0.m_2.c(change) holds, each
     * historical sample is added before the change's own uptime sample, keeping them in time
     * order.
     */
    public static final void addPointerInputChange(F0.c_2 tracker, E0.o_2 change) {
        if (E0.m_2.a(change)) {
            tracker.d();
        }
        boolean isUp = E0.m_2.c(change);
        long uptime = change.b;
        if (!isUp) {
            List history = change.k;
            if (history == null) {
                history = kotlin.collections.EmptyList.INSTANCE;
            }
            int size = history.size();
            for (int index = 0; index < size; index++) {
                E0.c_2 historical = (E0.c_2) history.get(index);
                tracker.a(historical.a, historical.c);
            }
            tracker.a(uptime, change.l);
        }
        // tracker.a is set to uptime at the end of every call, so here it holds the previous
        // call's uptime. When c(change) holds and the gap exceeds 40 (100 then 150 is a gap of
        // 50), tracker.d() runs.
        if (E0.m_2.c(change) && uptime - tracker.a > 40L) {
            tracker.d();
        }
        tracker.a = uptime;
    }

    /**
     * Starts from d9.a_2.b and folds in every entry of the write. Each node is resolved against a
     * provider built from syncTree and path.e(key), so every key of the write appears once in the
     * result.
     */
    public static d9.a_2 resolveDeferredWrite(d9.a_2 write, d9.s_2 syncTree, d9.e_2 path, HashMap serverValues) {
        d9.a_2 resolved = d9.a_2.b;
        for (Map.Entry entry : (Iterable<Map.Entry>) write.a) {
            d9.y_2 provider = new d9.y_2(syncTree, path.e((d9.e_2) entry.getKey()));
            resolved = resolved.b((d9.e_2) entry.getKey(),
                    resolveDeferredNode((l9.t_2) entry.getValue(), provider, serverValues));
        }
        return resolved;
    }

    /**
     * Uppercases the first character only when it is a to z ('{' follows 'z'). "" and "élan" come
     * back unchanged, while "abc" becomes "Abc".
     */
    public static final String capitalizeAscii(String text) {
        Intrinsics.f(text, "<this>");
        if (text.length() == 0) {
            return text;
        }
        char first = text.charAt(0);
        if ('a' <= first && first < '{') {
            char upper = Character.toUpperCase(first);
            String rest = text.substring(1);
            Intrinsics.e(rest, "substring(...)");
            text = upper + rest;
        }
        return text;
    }

    /**
     * The priority is resolved first, against provider.C of the ".priority" key, and is put back
     * on the node at the end of either branch.
     */
    public static l9.t_2 resolveDeferredNode(l9.t_2 node, Vi.d_2 provider, Map serverValues) {
        Object priority = node.c0().getValue();
        Object resolvedPriority = resolveDeferredValue(priority, provider.C(l9.c_2.b(".priority")), serverValues);
        boolean isLeaf = node.j0();
        boolean unchanged = false;
        // For a leaf whose value and priority are both unchanged, the same node object is
        // returned; otherwise a new node is built from the resolved value and priority. Priorities
        // count as unchanged when they are the same reference or equal.
        if (isLeaf) {
            Object resolvedValue = resolveDeferredValue(node.getValue(), provider, serverValues);
            if (resolvedValue.equals(node.getValue())) {
                if (resolvedPriority == priority) {
                    unchanged = true;
                } else if (resolvedPriority != null && priority != null) {
                    unchanged = resolvedPriority.equals(priority);
                }
                if (unchanged) {
                    return node;
                }
            }
            return Lc.o_2.b(resolvedValue, Lc.t_2.R(null, resolvedPriority));
        }
        // An empty non-leaf has nothing to resolve. Otherwise children.e gets a d9.k carrying
        // provider, serverValues and holder, and the node then in holder.b is the result. The
        // resolved priority is put on it only if that node's own priority differs.
        if (node.isEmpty()) {
            return node;
        }
        l9.f_2 children = (l9.f_2) node;
        be.b_2 holder = new be.b_2(children, 7);
        children.e(new d9.k(provider, serverValues, holder), false);
        if (!((l9.t_2) holder.b).c0().equals(resolvedPriority)) {
            return ((l9.t_2) holder.b).i0(Lc.t_2.R(null, resolvedPriority));
        }
        return (l9.t_2) holder.b;
    }

    /**
     * The body holds the unscaled value's big-endian two's-complement bytes, then an int scale.
     * Bytes {0x04, 0xD2} with scale 2 give 1234 scaled to 12.34.
     */
    public static BigDecimal readBigDecimal(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] unscaled = parcel.createByteArray();
        int scale = parcel.readInt();
        parcel.setDataPosition(dataPosition + size);
        return new BigDecimal(new BigInteger(unscaled), scale);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + size);
        return bundle;
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + size);
        return bytes;
    }

    public static int[] readIntArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int[] values = parcel.createIntArray();
        parcel.setDataPosition(dataPosition + size);
        return values;
    }

    /**
     * Moves past a field's body without reading it. Header 0x00100003 skips 16 bytes, and a size
     * of 0 leaves the position where it is.
     */
    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + size);
        return parcelable;
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(dataPosition + size);
        return value;
    }

    public static String[] readStringArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] values = parcel.createStringArray();
        parcel.setDataPosition(dataPosition + size);
        return values;
    }

    public static ArrayList readStringArrayList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> values = parcel.createStringArrayList();
        parcel.setDataPosition(dataPosition + size);
        return values;
    }

    /**
     * createTypedArray uses the element type's creator, and a field of size 0 gives null rather
     * than an empty array.
     */
    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object[] values = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + size);
        return values;
    }

    public static ArrayList readTypedArrayList(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList values = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + size);
        return values;
    }
}
