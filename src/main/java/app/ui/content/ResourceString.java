/*
 * Pairs a string resource id with the format arguments used to fill it.
 */
package app.ui.content;

public final class ResourceString extends TextSource {
    public final Object[] args;
    public final int resId;

    public ResourceString(int i, Object... objArr) {
        this.resId = i;
        this.args = objArr;
    }
}
