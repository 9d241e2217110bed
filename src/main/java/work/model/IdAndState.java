/*
 * Mutable pair of a work id and an int state whose equality and hash depend on both fields.
 * toString renders the state through a_2.K rather than as a raw number.
 */
package work.model;

import Fg.m_2;

public final class IdAndState {
    public String workId;
    public int state;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdAndState)) {
            return false;
        }
        IdAndState idAndState = (IdAndState) obj;
        if (!m_2.a(this.workId, idAndState.workId)) {
            return false;
        }
        return this.state == idAndState.state;
    }

    /**
     * Both fields are public and mutable. Changing one after the object is stored in a hash set or
     * used as a map key hides it from lookups.
     */
    public final int hashCode() {
        return y.j_2.g(this.state) + (this.workId.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("IdAndState(id=");
        stringBuilder.append(this.workId);
        stringBuilder.append(", state=");
        stringBuilder.append(com.huawei.openalliance.ad.ppskit.a_2.K(this.state));
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
