/*
 * Mutable holder of text layout fields whose hash mixes key, label, width, offset, count, height
 * and flags, ignoring the rest.
 */
package app.model;

import hashing.StringHash;

import android.graphics.PointF;

import arithmetic.IntHash;

public final class TextStyle {

    public String label;
    public String key;
    public PointF anchor;
    public PointF origin;
    public float scale;
    public float width;
    public float height;
    public float radius;
    public int index;
    public int offset;
    public int count;
    public int flags;
    public boolean visible;

    @Override
    public int hashCode() {
        // key must be non-null or hashCode throws; width is added as a float, and the cast
        // truncates the sum toward zero before multiplying by 31.
        int result = (int) (StringHash.combine(key.hashCode() * 31, 31, label) + width) * 31;
        result = IntHash.combine(offset, result, 31) + count;
        // the raw bits are sign-extended to long before both halves are folded together
        long heightBits = Float.floatToRawIntBits(height);
        return (result * 31 + (int) (heightBits ^ heightBits >>> 32)) * 31 + flags;
    }
}
