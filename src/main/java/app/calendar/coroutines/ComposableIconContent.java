/*
 * Builds four composable icon bodies from one class. Each shared instance carries a branch number
 * in $arity, and invoke picks the matching branch, with the composer object as p1 and an integer
 * flag as p2. Unless the flag-and-G() check sends it to composer.W(), every branch does the same
 * steps: it gets an ImageVector, looks up a label with Hg.a_2.g0 for a fixed resource id, picks a
 * tint from the theme composition local, and hands all three to androidx.compose.material3.w0_2.b.
 * Two of the vectors are built path by path on first use and kept in static fields,
 * IconCache.menuIcon and SharedUtils.cachedIcon, so later calls reuse them. The other two come
 * from helper calls.
 */
package app.calendar.coroutines;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.shared.SharedUtils;
import icons.IconCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import theme.ColorUtils;

public final class ComposableIconContent extends Lambda implements Function2 {
    /**
     * Shared instances. Each passes 2 to the Lambda superclass and a branch number from 0 to 3
     * that invoke switches on. Branch 3 has no case label of its own and is reached through
     * default.
     */
    public static final ComposableIconContent menuIconContent = new ComposableIconContent(2, 0);
    public static final ComposableIconContent syncIconContent = new ComposableIconContent(2, 1);
    public static final ComposableIconContent calendarIconContent = new ComposableIconContent(2, 2);
    public static final ComposableIconContent errorIconContent = new ComposableIconContent(2, 3);
    /**
     * Branch number read by invoke's switch. 0, 1 and 2 pick their own cases, and every other
     * value, including 3, runs the default branch.
     */
    public final int $arity;

    /**
     * The first argument goes to the Lambda constructor as the parameter count, which is 2 for
     * every shared instance and so matches Function2's two-argument invoke. The second argument is
     * stored as the branch number.
     */
    public ComposableIconContent(int i, int i2) {
        super(i);
        this.$arity = i2;
    }

    /**
     * Casts p1 to the composer and p2 to a Number. Returns Unit.INSTANCE on every path, whether
     * the branch drew an icon or took the W() path.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$arity) {
            case 0:
                ImageVector menuIcon;
                Z.o_2 composer = (Z.o_2) p1;
                // The icon is drawn unless both of these hold: the flag masked with 11 equals 2,
                // and composer.G() returns true. For example, flag 6 gives 6 & 11 = 2 and so
                // depends on G(), while flag 3 gives 3 & 11 = 3 and always draws.
                if ((((Number) p2).intValue() & 11) != 2 || !composer.G()) {
                    // Lazy cache: the first call builds the menu vector and stores it in
                    // IconCache.menuIcon, and later calls return the stored vector without
                    // rebuilding it.
                    ImageVector imageVector = IconCache.menuIcon;
                    if (imageVector != null) {
                        menuIcon = imageVector;
                    } else {
                        // Vector named Filled.Menu, filled with a solid brush of color s0.u_2.b.
                        // Its path is three groups of calls, each opened by m(...) and ended by
                        // d(). Keep edits to coordinates within a group.
                        y0.f_2 imageVectorBuilder = new y0.f_2("Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = y0.H_2.a;
                        s0.U solidBrush = new s0.U(s0.u_2.b);
                        Fg.D_2 pathBuilder = new Fg.D_2(5, false);
                        pathBuilder.m(3.0f, 18.0f);
                        pathBuilder.j(18.0f);
                        pathBuilder.u(-2.0f);
                        pathBuilder.k(3.0f, 16.0f);
                        pathBuilder.u(2.0f);
                        pathBuilder.d();
                        pathBuilder.m(3.0f, 13.0f);
                        pathBuilder.j(18.0f);
                        pathBuilder.u(-2.0f);
                        pathBuilder.k(3.0f, 11.0f);
                        pathBuilder.u(2.0f);
                        pathBuilder.d();
                        pathBuilder.m(3.0f, 6.0f);
                        pathBuilder.u(2.0f);
                        pathBuilder.j(18.0f);
                        pathBuilder.k(21.0f, 6.0f);
                        pathBuilder.k(3.0f, 6.0f);
                        pathBuilder.d();
                        // Attaches the finished path data (pathBuilder.a) and the brush to the
                        // builder. The path calls above must all have run before this point,
                        // because b() then produces the ImageVector from the builder.
                        y0.f_2.a(imageVectorBuilder, pathBuilder.a, solidBrush, 2);
                        ImageVector imageVector2 = imageVectorBuilder.b();
                        IconCache.menuIcon = imageVector2;
                        menuIcon = imageVector2;
                    }
                    // The label comes from a fixed resource id looked up against the current
                    // composer, and is passed as w0_2.b's second argument.
                    String stringResource = Hg.a_2.g0(2131953350, composer);
                    // Each branch brackets its tint lookup between c0 with its own constant and
                    // the s(false) call after it. Keep both calls together when editing or copying
                    // a branch.
                    composer.c0(552582159);
                    androidx.compose.runtime.ProvidableCompositionLocal compositionLocalKey = androidx.compose.material3.e0_2.a;
                    // Tint: if ColorUtils.isLight returns true for the theme value read from the
                    // composition local, the tint is that value's field b. Otherwise it is the
                    // fixed color s0.u_2.e.
                    long j = ColorUtils.isLight(((androidx.compose.material3.c0_2) composer.k(compositionLocalKey)), composer) ? ((androidx.compose.material3.c0_2) composer.k(compositionLocalKey)).b : s0.u_2.e;
                    composer.s(false);
                    // Every branch passes null and the trailing 0, 4 unchanged. Only the vector,
                    // label and tint differ.
                    androidx.compose.material3.w0_2.b(menuIcon, stringResource, null, j, composer, 0, 4);
                    break;
                } else {
                    composer.W();
                    break;
                }
            case 1:
                Z.o_2 composer2 = (Z.o_2) p1;
                if ((((Number) p2).intValue() & 11) != 2 || !composer2.G()) {
                    // The sync vector comes from a helper call rather than a cache in this class,
                    // so this branch builds no path of its own.
                    ImageVector syncIcon = android.support.v4.media.a_2.P();
                    String stringResource2 = Hg.a_2.g0(2131951884, composer2);
                    composer2.c0(2060154992);
                    androidx.compose.runtime.ProvidableCompositionLocal compositionLocalKey2 = androidx.compose.material3.e0_2.a;
                    long j2 = ColorUtils.isLight(((androidx.compose.material3.c0_2) composer2.k(compositionLocalKey2)), composer2) ? ((androidx.compose.material3.c0_2) composer2.k(compositionLocalKey2)).b : s0.u_2.e;
                    composer2.s(false);
                    androidx.compose.material3.w0_2.b(syncIcon, stringResource2, null, j2, composer2, 0, 4);
                    break;
                } else {
                    composer2.W();
                    break;
                }
            case 2:
                Z.o_2 composer3 = (Z.o_2) p1;
                if ((((Number) p2).intValue() & 11) != 2 || !composer3.G()) {
                    // Like case 1, the calendar vector comes from a helper call, and only the
                    // label id and c0 constant differ from the other branches.
                    ImageVector calendarIcon = Lg.d_2.o0();
                    String stringResource3 = Hg.a_2.g0(2131951945, composer3);
                    composer3.c0(-727244399);
                    androidx.compose.runtime.ProvidableCompositionLocal compositionLocalKey3 = androidx.compose.material3.e0_2.a;
                    long j3 = ColorUtils.isLight(((androidx.compose.material3.c0_2) composer3.k(compositionLocalKey3)), composer3) ? ((androidx.compose.material3.c0_2) composer3.k(compositionLocalKey3)).b : s0.u_2.e;
                    composer3.s(false);
                    androidx.compose.material3.w0_2.b(calendarIcon, stringResource3, null, j3, composer3, 0, 4);
                    break;
                } else {
                    composer3.W();
                    break;
                }
            default:
                Z.o_2 composer4 = (Z.o_2) p1;
                if ((((Number) p2).intValue() & 11) != 2 || !composer4.G()) {
                    // Same lazy-cache pattern as case 0, but the vector is stored in
                    // SharedUtils.cachedIcon, so any other code reading that field gets the vector
                    // built here.
                    ImageVector imageVector3 = SharedUtils.cachedIcon;
                    if (imageVector3 == null) {
                        // Vector named Filled.ErrorOutline, built from four groups of path calls,
                        // each opened by m(...) and closed by d(), filled with the same solid
                        // brush color as the menu icon.
                        y0.f_2 imageVectorBuilder2 = new y0.f_2("Filled.ErrorOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = y0.H_2.a;
                        s0.U solidBrush2 = new s0.U(s0.u_2.b);
                        Fg.D_2 pathBuilder2 = new Fg.D_2(5, false);
                        pathBuilder2.m(11.0f, 15.0f);
                        pathBuilder2.j(2.0f);
                        pathBuilder2.u(2.0f);
                        pathBuilder2.j(-2.0f);
                        pathBuilder2.d();
                        pathBuilder2.m(11.0f, 7.0f);
                        pathBuilder2.j(2.0f);
                        pathBuilder2.u(6.0f);
                        pathBuilder2.j(-2.0f);
                        pathBuilder2.d();
                        pathBuilder2.m(11.99f, 2.0f);
                        pathBuilder2.e(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        pathBuilder2.q(4.47f, 10.0f, 9.99f, 10.0f);
                        pathBuilder2.e(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                        pathBuilder2.p(17.52f, 2.0f, 11.99f, 2.0f);
                        pathBuilder2.d();
                        pathBuilder2.m(12.0f, 20.0f);
                        pathBuilder2.f(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                        pathBuilder2.q(3.58f, -8.0f, 8.0f, -8.0f);
                        pathBuilder2.q(8.0f, 3.58f, 8.0f, 8.0f);
                        pathBuilder2.q(-3.58f, 8.0f, -8.0f, 8.0f);
                        pathBuilder2.d();
                        y0.f_2.a(imageVectorBuilder2, pathBuilder2.a, solidBrush2, 2);
                        imageVector3 = imageVectorBuilder2.b();
                        SharedUtils.cachedIcon = imageVector3;
                    }
                    String stringResource4 = Hg.a_2.g0(2131953508, composer4);
                    composer4.c0(780343698);
                    androidx.compose.runtime.ProvidableCompositionLocal compositionLocalKey4 = androidx.compose.material3.e0_2.a;
                    long j4 = ColorUtils.isLight(((androidx.compose.material3.c0_2) composer4.k(compositionLocalKey4)), composer4) ? ((androidx.compose.material3.c0_2) composer4.k(compositionLocalKey4)).b : s0.u_2.e;
                    composer4.s(false);
                    androidx.compose.material3.w0_2.b(imageVector3, stringResource4, null, j4, composer4, 0, 4);
                    break;
                } else {
                    composer4.W();
                    break;
                }
        }
        // Reached by every branch after its break, so callers always get Unit.
        return Unit.INSTANCE;
    }
}
