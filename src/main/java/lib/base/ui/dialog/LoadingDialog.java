/*
 * A Dialog whose whole content is one padded TextView built in code, with no layout resource.
 */
package lib.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * A small non-cancelable dialog with a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        messageView = new TextView(context);
        // Converts 24dp to pixels by screen density; for example 24 × 2.0 = 48px, and the cast
        // truncates any fraction.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, padding);
        setContentView(messageView);
    }

    public void show(String message) {
        // A null message falls back to the default loading text.
        messageView.setText(message == null ? "加载中..." : message);
        show();
    }

    public void dismissLoading() {
        // The isShowing check lets this be called when the dialog is already hidden.
        if (isShowing()) {
            dismiss();
        }
    }
}
