/*
 * Builds a two-button prompt from one layout and passes its clicks to a caller's OnClickListener.
 * The setters return the dialog, so content, buttons and cancel behavior can be chained before
 * show. Confirm dismisses the dialog and reports to onConfirm. The cancel button, the back key and
 * outside touches all go through cancel() and reach onCancel through the cancel listener.
 */
package app.classroom.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvoza.classroom.R;

/** A title/content dialog with cancel and confirm buttons; confirm reports action 1. */
public class PromptDialog extends Dialog {
    /**
     * topImage and versionView are protected because they are bound here but only filled in by
     * subclasses such as UpdateDialog.
     */
    protected final ImageView topImage;
    protected final TextView titleView;
    protected final TextView versionView;
    protected final TextView contentView;
    private final TextView cancelView;
    private final TextView confirmView;

    /**
     * listener must not be null, since every confirm and every cancel calls it.
     */
    public PromptDialog(Context context, int themeResId, final OnClickListener listener) {
        super(context, themeResId);
        setContentView(R.layout.dialog_prompt);
        topImage = findViewById(R.id.iv_top);
        titleView = findViewById(R.id.tv_title);
        versionView = findViewById(R.id.tv_version);
        contentView = findViewById(R.id.tv_content);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView.setOnClickListener(v -> cancel());
        confirmView.setOnClickListener(v -> {
            // dismiss() does not fire the cancel listener, so a confirm never also reports
            // onCancel.
            dismiss();
            listener.onConfirm(1);
        });
        setOnCancelListener(d -> listener.onCancel());
    }

    public PromptDialog setCancelOptions(boolean cancelable, boolean canceledOnTouchOutside) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // This runs after setCanceledOnTouchOutside because passing true there also turns
        // cancelable on; calling setCancelable last lets cancelable=false stand.
        setCancelable(cancelable);
        return this;
    }

    public PromptDialog setContent(String title, String content) {
        titleView.setText(title);
        // A null or empty title hides the title row, while the content view stays visible either
        // way.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        return this;
    }

    public PromptDialog setButtons(String cancelText, String confirmText, boolean hideCancel) {
        cancelView.setText(cancelText);
        confirmView.setText(confirmText);
        // Only the cancel button can be hidden; the confirm button is always shown.
        cancelView.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
        return this;
    }

    public interface OnClickListener {
        void onConfirm(int action);

        void onCancel();
    }
}
