/*
 * Maps each selected index to a PagerSuccessState built around the page list captured at
 * construction. The body never suspends, so the state is returned directly.
 */
package app.scaffold;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PageListSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int I$0;
    public final List $pageList;

    public PageListSuspendLambda(List list, Continuation continuation) {
        super(2, continuation);
        this.$pageList = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PageListSuspendLambda pageListSuspendLambda = new PageListSuspendLambda(this.$pageList, continuation);
        pageListSuspendLambda.I$0 = ((Number) obj).intValue();
        return pageListSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        int intValue = ((Number) obj).intValue();
        Continuation completion = (Continuation) continuation;
        // invoke routes through create, so repeated calls never overwrite one another's index.
        return ((PageListSuspendLambda) create(Integer.valueOf(intValue), completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The index is passed on as is, with no bounds check against the list size.
        int selectedIndex = this.I$0;
        return new PagerSuccessState(new InteractivePagerScrollableTabRowUiData(selectedIndex, this.$pageList));
    }
}
