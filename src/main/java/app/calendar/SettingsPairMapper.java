/*
 * A four-argument suspending function that packs two ints and a third value into a Triple. invoke
 * unboxes its first two arguments through Number, copies them and the third argument into a fresh
 * instance with the same mode, and runs invokeSuspend at once. Mode 0 expects AccountSettings as
 * the third value, and any other mode expects an Integer. A value of the wrong type throws
 * ClassCastException in invoke.
 */
package app.calendar;

import kotlin.Triple;

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class SettingsPairMapper extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public int first;
    public int second;
    public Object third;
    public final int mode;

    public SettingsPairMapper(int arity, int mode, Continuation continuation) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int mode = this.mode;
        // Going through Number accepts any boxed numeric type, and intValue truncates, so a Long 5
        // or a Double 5.9 both become 5.
        int first = ((Number) obj).intValue();
        int second = ((Number) obj2).intValue();
        if (mode == 0) {
            AccountSettings accountSettings = (AccountSettings) obj3;
            // The arity is always 4, which matches the four parameters of invoke.
            SettingsPairMapper settingsPairMapper = new SettingsPairMapper(4, 0, (Continuation) obj4);
            settingsPairMapper.first = first;
            settingsPairMapper.second = second;
            settingsPairMapper.third = accountSettings;
            return settingsPairMapper.invokeSuspend(Unit.INSTANCE);
        }
        Integer num = (Integer) obj3;
        SettingsPairMapper settingsPairMapper2 = new SettingsPairMapper(4, 1, (Continuation) obj4);
        settingsPairMapper2.first = first;
        settingsPairMapper2.second = second;
        settingsPairMapper2.third = num;
        return settingsPairMapper2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        if (mode == 0) {
            CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            return new Triple(Boxing.boxInt(this.first), Boxing.boxInt(this.second), (AccountSettings) this.third);
        }
        CoroutineSingletons coroutineState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // For example, the arguments 2, 9 and 12 in mode 1 give Triple(2, 9, 12).
        return new Triple(Boxing.boxInt(this.first), Boxing.boxInt(this.second), (Integer) this.third);
    }
}
