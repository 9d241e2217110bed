package app.ads.collect

import calendar.viewmodel.tasks.AdsInvalidatorStub
import calendar.ui.reorder.ReorderDialogHidden
import kotlin.jvm.internal.FunctionReference

/**
 * The notes list's one-argument references on its view model (the notes panel's year row and pager):
 * [case] 15 onYearClick, 16 onPageScrolledTo.
 */
class IntFunctionRef(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int, val case: Int) :
    FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Case 15 calls onYearClick and any other case calls onPageScrolledTo. The argument must be a
     * Number.
     */
    override fun invoke(p1: Any?): Any? {
        val vm = boundReceiver as AdsInvalidatorStub
        if (case == 15) vm.onYearClick((p1 as Number).toInt()) else vm.onPageScrolledTo((p1 as Number).toInt())
        return Unit
    }
}

/**
 * The notes list's references without arguments: [case] 27 and 28 onDismissNotesReorderDialog (the
 * reorder dialog closes), else onSyncClick, DispatchLambda's default case (the data reset behind a
 * loading dialog, ResetDataTask), after which the list is read again.
 */
class NoArgFunctionRef(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int, val case: Int) :
    FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        val vm = boundReceiver as AdsInvalidatorStub
        when (case) {
            27, 28 -> vm._uiState.value = ReorderDialogHidden
            else -> {
                // The reload runs only after the dispatch call returns, on the same receiver.
                // Cases 27 and 28 never reload.
                DispatchLambda(arity, vm, AdsInvalidatorStub::class.java, name, signature, 0, case).invoke()
                vm.reload()
            }
        }
        return Unit
    }
}
