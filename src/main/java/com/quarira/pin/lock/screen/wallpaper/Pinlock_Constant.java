package com.quarira.pin.lock.screen.wallpaper;

// Values shared by the lock screen and the set-PIN screen.
public final class Pinlock_Constant {
    /** True on the lock screen (PIN is checked), false on the set-PIN screen (PIN is stored). */
    public static boolean lockScreenMode;
    /** Lock screen backgrounds; the "bg_image" preference indexes this array. */
    public static final int[] backgrounds = {
            R.drawable.bg_blue, R.drawable.bg_purple, R.drawable.bg_teal, R.drawable.bg_orange};
}
