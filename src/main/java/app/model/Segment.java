/*
 * Holds a list of items, a separator, a weight, a title and a tag, all fixed at construction, with
 * a hash built from separator, tag and title alone.
 */
package app.model;

import hashing.StringHash;

import java.util.ArrayList;
import java.util.List;

public final class Segment {

    public final List items;
    public final char separator;
    public final double weight;
    public final String title;
    public final String tag;

    public Segment(ArrayList items, char separator, double weight, String title, String tag) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.title = title;
        this.tag = tag;
    }

    @Override
    public int hashCode() {
        // items and weight are left out, so segments differing only in those hash alike.
        return computeHash(separator, tag, title);
    }

    /**
     * Example: separator ',' (44) gives the seed 44 * 31 = 1364 passed with tag to
     * StringHash.combine; title.hashCode() is then added, so a null title throws
     * NullPointerException.
     */
    public static int computeHash(char separator, String tag, String title) {
        int result = StringHash.combine(separator * 31, 31, tag);
        return title.hashCode() + result;
    }
}
