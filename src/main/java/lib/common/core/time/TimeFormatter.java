package lib.common.core.time;

public class TimeFormatter {

    /** Remaining validity: whole days, else whole hours (at least 1), or "已过期" when none is left. */
    public static String formatRemainingTime(long ms) {
        if (ms <= 0) return "已过期";
        long hours = ms / 3600000L;
        if (hours >= 24) return "剩余" + hours / 24 + "天";
        return "剩余" + Math.max(1, hours) + "小时";
    }
}
