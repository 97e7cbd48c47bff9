package app.classroom.core.dialog;

import android.content.Context;
import android.view.View;

/** The app update prompt: a PromptDialog with a top image and the new version's name. */
public class UpdateDialog extends PromptDialog {

    public UpdateDialog(Context context, int themeResId, OnClickListener listener) {
        super(context, themeResId, listener);
    }

    @Override
    public UpdateDialog setCancelOptions(boolean cancelable, boolean canceledOnTouchOutside) {
        super.setCancelOptions(cancelable, canceledOnTouchOutside);
        return this;
    }

    public UpdateDialog setTopImage(int resId) {
        topImage.setImageResource(resId);
        topImage.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public UpdateDialog setContent(String title, String content) {
        super.setContent(title, content);
        return this;
    }

    public UpdateDialog setVersion(String version, boolean force) {
        versionView.setText(version);
        versionView.setVisibility(View.VISIBLE);
        if (force) setCancelable(false);
        return this;
    }

    @Override
    public UpdateDialog setButtons(String cancelText, String confirmText, boolean hideCancel) {
        super.setButtons(cancelText, confirmText, hideCancel);
        return this;
    }

    public void showDialog() {
        if (!isShowing()) show();
    }

    public void dismissDialog() {
        if (isShowing()) dismiss();
    }
}
