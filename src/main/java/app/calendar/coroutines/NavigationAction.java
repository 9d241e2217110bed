/*
 * Provides eight shared single-argument callbacks, one for each action id. Ids 0, 6 and 7 only
 * check that their argument is non-null. Ids 1 and 2 link a constraint scope to its parent's
 * anchors. Ids 3 to 5 set one flag on a NavOptionsBuilder. Apart from their fixed id, the
 * instances hold no state, so one object can serve every caller.
 */
package app.calendar.coroutines;

import app.model.BirthdayEvent;
import app.ui.home.NavRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigationAction extends Lambda implements Function1 {
    /**
     * Each instance passes 1 as its arity to Lambda, along with a distinct id from 0 to 7; the id
     * alone decides which branch invoke runs.
     */
    public static final NavigationAction BIRTHDAY_EVENT_ACTION = new NavigationAction(1, 0);
    public static final NavigationAction CONSTRAIN_AS_ACTION = new NavigationAction(1, 1);
    public static final NavigationAction CONSTRAIN_AS_END_ACTION = new NavigationAction(1, 2);
    public static final NavigationAction NAVIGATE_ACTION = new NavigationAction(1, 3);
    public static final NavigationAction NAVIGATE_ACTION_ALT = new NavigationAction(1, 4);
    public static final NavigationAction NAVIGATE_ACTION_LAST = new NavigationAction(1, 5);
    public static final NavigationAction TAB_PAGE_ACTION = new NavigationAction(1, 6);
    public static final NavigationAction TAB_PAGE_DEFAULT_ACTION = new NavigationAction(1, 7);
    public final int $actionId;

    /**
     * The first argument is the arity handed to Lambda and the second is the action id; any id
     * above 6 runs the default branch.
     */
    public NavigationAction(int i, int i2) {
        super(i);
        this.$actionId = i2;
    }

    @Override
    public final Object invoke(Object p1) {
        switch ($actionId) {
            case 0:
                // The argument is cast first and checked second, so a value of another type throws
                // ClassCastException, a null throws from the check, and anything else does
                // nothing.
                Intrinsics.checkNotNullParameter((BirthdayEvent) p1, "yunoEventBirthday");
                return Unit.INSTANCE;
            case 1: {
                m1.f_2 scope = (m1.f_2) p1;
                Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
                // The parent's e anchor is paired with the scope's g field, its b anchor with d,
                // and its d anchor with f, each pair through a helper call; then scope.b and
                // scope.a each receive a new m1.t_2 wrapping m1.s_2.b and m1.s_2.d respectively.
                m1.g_2 parent = scope.c;
                m1.i_2 topAnchor = parent.e;
                Mg.F_2.n0(scope.g, topAnchor);
                m1.j_2 startAnchor = parent.b;
                i.a_2.V(scope.d, startAnchor);
                m1.j_2 endAnchor = parent.d;
                i.a_2.V(scope.f, endAnchor);
                scope.b(new m1.t_2(m1.s_2.b));
                scope.a(new m1.t_2(m1.s_2.d));
                return Unit.INSTANCE;
            }
            case 2: {
                // This wiring matches id 1 step for step, so elements given either constant are
                // placed against their parents in the same way.
                m1.f_2 scope = (m1.f_2) p1;
                Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
                m1.g_2 parent = scope.c;
                m1.i_2 topAnchor = parent.e;
                Mg.F_2.n0(scope.g, topAnchor);
                m1.j_2 startAnchor = parent.b;
                i.a_2.V(scope.d, startAnchor);
                m1.j_2 endAnchor = parent.d;
                i.a_2.V(scope.f, endAnchor);
                scope.b(new m1.t_2(m1.s_2.b));
                scope.a(new m1.t_2(m1.s_2.d));
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.navigation.NavOptionsBuilder builder = (androidx.navigation.NavOptionsBuilder) p1;
                Intrinsics.checkNotNullParameter(builder, "$this$navigate");
                // Ids 3, 4 and 5 each set only this b field to true and leave every other builder
                // option as it was.
                builder.b = true;
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.navigation.NavOptionsBuilder builder = (androidx.navigation.NavOptionsBuilder) p1;
                Intrinsics.checkNotNullParameter(builder, "$this$navigate");
                builder.b = true;
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.navigation.NavOptionsBuilder builder = (androidx.navigation.NavOptionsBuilder) p1;
                Intrinsics.checkNotNullParameter(builder, "$this$navigate");
                builder.b = true;
                return Unit.INSTANCE;
            }
            case 6:
                // Ids 6 and 7 accept a NavRoute and do nothing beyond the null check.
                Intrinsics.checkNotNullParameter((NavRoute) p1, "tabPage");
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((NavRoute) p1, "tabPage");
                return Unit.INSTANCE;
        }
    }
}
