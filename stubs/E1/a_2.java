// Stand-in for the text appearance styleable: text size, framework line height, app line height.
package E1;

import com.quarira.pin.lock.screen.wallpaper.R;

public final class a_2 {
    // Sorted ascending, as obtainStyledAttributes needs.
    public static final int[] q = {android.R.attr.textSize, android.R.attr.lineHeight, R.attr.lineHeight};
}
