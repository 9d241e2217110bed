/*
 * Pairs a work spec id with its progress value; the constructor checks both arguments before
 * storing either.
 */
package work.model;

import Fg.m_2;

public final class WorkProgress {
    public final String workSpecId;
    public final k3.g_2 progress;

    public WorkProgress(String workSpecId, k3.g_2 progress) {
        m_2.f(workSpecId, "workSpecId");
        m_2.f(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
