/*
 * Immutable key naming one generation of a work spec. Two keys are equal only when both the id and
 * the generation match, so generations of the same spec are distinct keys.
 */
package work.model;

import kotlin.jvm.internal.Intrinsics;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        // The not-null check throws on a null workSpecId. Since the field is final, hashCode never
        // meets a null id.
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId workGenerationalId = (WorkGenerationalId) obj;
        if (!Intrinsics.areEqual(this.workSpecId, workGenerationalId.workSpecId)) {
            return false;
        }
        return this.generation == workGenerationalId.generation;
    }

    public final int hashCode() {
        // Example: an id hash of 1 with generation 2 gives 1*31+2 = 33, and generation 3 gives 34,
        // so generations of one spec land on nearby hashes.
        return (this.workSpecId.hashCode() * 31) + this.generation;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("WorkGenerationalId(workSpecId=");
        stringBuilder.append(this.workSpecId);
        stringBuilder.append(", generation=");
        return com.huawei.openalliance.ad.ppskit.a_2.s(stringBuilder, this.generation, ')');
    }
}
