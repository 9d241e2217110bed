package sorting;

import com.velrobex.calendardatamodel.model.CalMonth;
import java.util.Comparator;

/** Orders by a key; kind 12 is the calendar month (1..12) of CalMonth. */
public final class KeyComparator implements Comparator<Object> {
    public final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Both arguments must be CalMonth, or a ClassCastException is thrown. Integer.compare
        // avoids subtraction overflow.
        return Integer.compare(((CalMonth) first).getMonth(), ((CalMonth) second).getMonth());
    }
}
