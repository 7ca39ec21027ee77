/*
 * Builds a plain Dialog whose only content is a ProgressBar and returns it unshown, so the caller
 * must call show.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * The loading dialog: a spinner that the user can't dismiss. Principal's hideLoading dismisses it.
 */
public class LoadingDialog {

    public static Dialog create(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        return dialog;
    }
}
