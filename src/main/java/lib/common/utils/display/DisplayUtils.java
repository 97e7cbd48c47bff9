package lib.common.utils.display;

import com.blankj.utilcode.util.BarUtils;

public class DisplayUtils {

    /** Status bar height in pixels. */
    public static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }
}
