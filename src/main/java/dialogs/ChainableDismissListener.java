package dialogs;

import android.content.DialogInterface;

/** A dialog's dismiss listener that another listener runs first (see ChainedDismissListener). */
public interface ChainableDismissListener extends DialogInterface.OnDismissListener {
}
