/*
 * Immutable snapshot of one unit of work: its id and state, output, timing and backoff settings,
 * constraints, counters, generation, stop reason, tags and progress. The constructor checks the
 * id, state and backoffPolicy before storing anything, then keeps every argument as given. equals
 * and hashCode both cover all seventeen fields, so snapshots are equal only when every field
 * matches, and equal snapshots hash equally. toString prints every field, formatting state and
 * backoffPolicy through helper calls instead of as raw ints.
 */
package work.model;

import java.util.ArrayList;
import java.util.List;

import Fg.m_2;

public final class WorkInfoPojo {
    public final String workId;
    public final int state;
    public final k3.g_2 output;
    public final long initialDelay;
    public final long intervalDuration;
    public final long flexDuration;
    public final k3.d_2 constraints;
    public final int runAttemptCount;
    public final int backoffPolicy;
    public final long backoffDelayDuration;
    public final long lastEnqueueTime;
    public final int periodCount;
    public final int generation;
    public final long nextScheduleTimeOverride;
    public final int stopReason;
    public final List<String> tags;
    public final List<k3.g_2> progress;

    public WorkInfoPojo(String id, int state, k3.g_2 output, long initialDelay, long intervalDuration, long flexDuration, k3.d_2 constraints, int runAttemptCount, int backoffPolicy, long backoffDelayDuration, long lastEnqueueTime, int periodCount, int generation, long nextScheduleTimeOverride, int stopReason, ArrayList tags, ArrayList progress) {
        // Only id, state and backoffPolicy go through checks. The tags and progress lists are
        // stored by reference, so later changes by the caller alter equals and hashCode.
        m_2.f(id, "id");
        G2.a_2.v(state, "state");
        G2.a_2.v(backoffPolicy, "backoffPolicy");
        this.workId = id;
        this.state = state;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.stopReason = stopReason;
        this.tags = tags;
        this.progress = progress;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkInfoPojo)) {
            return false;
        }
        WorkInfoPojo other = (WorkInfoPojo) obj;
        // Fields are compared in declaration order and the first mismatch returns false. Reference
        // fields go through m_2.a and primitives through !=.
        if (!m_2.a(this.workId, other.workId)) {
            return false;
        }
        if (this.state != other.state) {
            return false;
        }
        if (!m_2.a(this.output, other.output)) {
            return false;
        }
        if (this.initialDelay != other.initialDelay) {
            return false;
        }
        if (this.intervalDuration != other.intervalDuration) {
            return false;
        }
        if (this.flexDuration != other.flexDuration) {
            return false;
        }
        if (!m_2.a(this.constraints, other.constraints)) {
            return false;
        }
        if (this.runAttemptCount != other.runAttemptCount) {
            return false;
        }
        if (this.backoffPolicy != other.backoffPolicy) {
            return false;
        }
        if (this.backoffDelayDuration != other.backoffDelayDuration) {
            return false;
        }
        if (this.lastEnqueueTime != other.lastEnqueueTime) {
            return false;
        }
        if (this.periodCount != other.periodCount) {
            return false;
        }
        if (this.generation != other.generation) {
            return false;
        }
        if (this.nextScheduleTimeOverride != other.nextScheduleTimeOverride) {
            return false;
        }
        if (this.stopReason != other.stopReason) {
            return false;
        }
        if (!m_2.a(this.tags, other.tags)) {
            return false;
        }
        if (!m_2.a(this.progress, other.progress)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts the 31-multiplier chain from workId's hash and mixes state in through y.j_2.e.
        int stateHash = y.j_2.e(this.state, this.workId.hashCode() * 31, 31);
        // output is dereferenced directly, as are constraints and progress below, so a null in any
        // of them makes hashCode throw.
        int hashCode = (this.output.hashCode() + stateHash) * 31;
        long first = this.initialDelay;
        long second = this.intervalDuration;
        long third = this.flexDuration;
        // Each long is folded to an int as (int)(v ^ (v >>> 32)). For v = 0x100000002, the high
        // word 1 xor the low word 2 gives 3. The three durations enter in order, then constraints.
        hashCode = ((this.constraints.hashCode() + (((((hashCode + ((int) (first ^ (first >>> 32)))) * 31) + ((int) (second ^ (second >>> 32)))) * 31) + ((int) (third ^ (third >>> 32)))) * 31)) * 31;
        int backoffHash = y.j_2.e(this.backoffPolicy, ((hashCode + this.runAttemptCount) * 31), 31);
        first = this.backoffDelayDuration;
        second = this.lastEnqueueTime;
        // Each step multiplies the running value by 31 before adding the next field, so swapping
        // the values of two fields changes the hash.
        hashCode = ((((((backoffHash + ((int) (first ^ (first >>> 32)))) * 31) + ((int) (second ^ (second >>> 32)))) * 31) + this.periodCount) * 31) + this.generation;
        first = this.nextScheduleTimeOverride;
        // The last long, stopReason and tags are folded through xc.e_2.b, and the hash of progress
        // is added last.
        return this.progress.hashCode() + xc.e_2.b((((((hashCode * 31) + ((int) (first ^ (first >>> 32)))) * 31) + this.stopReason) * 31), 31, this.tags);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("WorkInfoPojo(id=");
        stringBuilder.append(this.workId);
        stringBuilder.append(", state=");
        stringBuilder.append(com.huawei.openalliance.ad.ppskit.a_2.K(this.state));
        stringBuilder.append(", output=");
        stringBuilder.append(this.output);
        stringBuilder.append(", initialDelay=");
        stringBuilder.append(this.initialDelay);
        stringBuilder.append(", intervalDuration=");
        stringBuilder.append(this.intervalDuration);
        stringBuilder.append(", flexDuration=");
        stringBuilder.append(this.flexDuration);
        stringBuilder.append(", constraints=");
        stringBuilder.append(this.constraints);
        stringBuilder.append(", runAttemptCount=");
        stringBuilder.append(this.runAttemptCount);
        stringBuilder.append(", backoffPolicy=");
        // Like state above, backoffPolicy prints through a helper conversion. Every other field is
        // appended directly.
        stringBuilder.append(com.huawei.openalliance.ad.ppskit.a_2.I(this.backoffPolicy));
        stringBuilder.append(", backoffDelayDuration=");
        stringBuilder.append(this.backoffDelayDuration);
        stringBuilder.append(", lastEnqueueTime=");
        stringBuilder.append(this.lastEnqueueTime);
        stringBuilder.append(", periodCount=");
        stringBuilder.append(this.periodCount);
        stringBuilder.append(", generation=");
        stringBuilder.append(this.generation);
        stringBuilder.append(", nextScheduleTimeOverride=");
        stringBuilder.append(this.nextScheduleTimeOverride);
        stringBuilder.append(", stopReason=");
        stringBuilder.append(this.stopReason);
        stringBuilder.append(", tags=");
        stringBuilder.append(this.tags);
        stringBuilder.append(", progress=");
        stringBuilder.append(this.progress);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
