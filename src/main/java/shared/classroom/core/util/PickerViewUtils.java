package shared.classroom.core.util;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.view.OptionsPickerView;

public class PickerViewUtils {

    /**
     * Places the picker's dialog (e.g. at the bottom with a slide animation), optionally full
     * width, and sets whether a touch outside closes it.
     */
    public static void setDialogStyle(OptionsPickerView<?> pickerView, int gravity, int animStyle,
                                      boolean matchWidth, boolean cancelOutside) {
        Dialog dialog = pickerView.getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setWindowAnimations(animStyle);
            if (matchWidth) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.setCanceledOnTouchOutside(cancelOutside);
    }
}
