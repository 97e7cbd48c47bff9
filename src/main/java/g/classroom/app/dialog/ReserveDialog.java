/*
 * Configures PromptDialog's icon, title and content views for a reservation prompt. Each setter
 * returns this, so a caller can chain icon, text, gravity and cancel options before showing the
 * dialog.
 */
package g.classroom.app.dialog;

import android.content.Context;
import android.view.View;

import app.classroom.core.dialog.PromptDialog;

/** Asks to confirm a reservation: icon, title, content and cancel/confirm buttons. */
public class ReserveDialog extends PromptDialog {

    public ReserveDialog(Context context, int themeResId, OnReserveListener listener) {
        super(context, themeResId, listener);
    }

    public ReserveDialog setCancelable(boolean cancelable, boolean canceledOnTouchOutside) {
        setCancelOptions(cancelable, canceledOnTouchOutside);
        return this;
    }

    /**
     * With show false the image is still set, but the view is GONE and takes no layout space.
     */
    public ReserveDialog setIcon(int resId, boolean show) {
        topImage.setImageResource(resId);
        topImage.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Overridden only to return ReserveDialog, so a chain can continue with this class's setters.
     */
    @Override
    public ReserveDialog setContent(String title, String content) {
        super.setContent(title, content);
        return this;
    }

    public ReserveDialog setPosition(int titleGravity, int contentGravity) {
        titleView.setGravity(titleGravity);
        contentView.setGravity(contentGravity);
        return this;
    }

    /**
     * Adds no methods. It gives callers a reservation-specific type wherever
     * PromptDialog.OnClickListener is expected.
     */
    public interface OnReserveListener extends PromptDialog.OnClickListener {
    }
}
