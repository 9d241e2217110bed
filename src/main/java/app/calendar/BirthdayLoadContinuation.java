/*
 * Suspended state for NotesRepository.loadBirthdays; unlike the other continuations here, its
 * owner is a NotesRepository, and it keeps only the result and label.
 */
package app.calendar;

public final class BirthdayLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final NotesRepository owner;

    public BirthdayLoadContinuation(NotesRepository notesRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = notesRepository;
    }

    /**
     * Re-enters loadBirthdays with a null first argument and this continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadBirthdays(null, this);
    }
}
