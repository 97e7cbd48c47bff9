/*
 * Adapts PromptDialog to a two-callback listener: the constructor wraps the caller's
 * OnDialogClickListener in PromptDialog's OnClickListener, and the two setters pass straight
 * through to PromptDialog's setContent and setButtons.
 */
package shared.classroom.core.dialog;

import android.content.Context;

import app.classroom.core.dialog.PromptDialog;

/** A message with cancel and confirm buttons; confirm calls onClick(1). */
public class ConfirmDialog extends PromptDialog {

    public ConfirmDialog(Context context, int themeResId, final OnDialogClickListener listener) {
        // The anonymous adapter keeps the caller's listener and forwards both confirm and cancel
        // to it.
        super(context, themeResId, new OnClickListener() {
            @Override
            public void onConfirm(int action) {
                listener.onClick(action);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    public void setContent(String content) {
        // Passes null as the first argument, so only the content text is given.
        setContent(null, content);
    }

    public void setButtonText(String cancelText, String okText, boolean hideCancel) {
        setButtons(cancelText, okText, hideCancel);
    }

    public interface OnDialogClickListener {
        void onClick(int type);

        void onCancel();
    }
}
