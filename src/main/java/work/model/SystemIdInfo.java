/*
 * Immutable record of a work spec id, its generation and a system id, compared and hashed on all
 * three fields.
 */
package work.model;

import kotlin.jvm.internal.Intrinsics;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    /**
     * The not-null check throws on a null workSpecId before any field is set, so hashCode never
     * meets a null id.
     */
    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo systemIdInfo = (SystemIdInfo) obj;
        if (!Intrinsics.areEqual(this.workSpecId, systemIdInfo.workSpecId)) {
            return false;
        }
        if (this.generation != systemIdInfo.generation) {
            return false;
        }
        return this.systemId == systemIdInfo.systemId;
    }

    public final int hashCode() {
        // Worked example: a workSpecId hash of 1, generation 2 and systemId 3 give (1*31+2)*31+3 =
        // 1026. Int overflow in the chain simply wraps.
        return (((this.workSpecId.hashCode() * 31) + this.generation) * 31) + this.systemId;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SystemIdInfo(workSpecId=");
        stringBuilder.append(this.workSpecId);
        stringBuilder.append(", generation=");
        stringBuilder.append(this.generation);
        stringBuilder.append(", systemId=");
        // The text ends through a_2.s, which receives the builder, systemId and the closing
        // parenthesis.
        return com.huawei.openalliance.ad.ppskit.a_2.s(stringBuilder, this.systemId, ')');
    }
}
