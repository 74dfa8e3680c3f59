/*
 * Builds a modal spinner dialog: createDialog returns a title-less dialog whose only content is an
 * indeterminate ProgressBar, and which the back key cannot cancel, so the caller must dismiss it.
 */
package hg.game.cbswz;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }

    public static CustomProgressDialog createDialog(Context context) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        // This must come before setContentView, because Android throws if a window feature is
        // requested after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        dialog.setContentView(progressBar);
        dialog.setCancelable(false);
        return dialog;
    }
}
