/*
 * Checks that LineHeightTextView takes its line height from a text appearance only while the theme
 * allows it, and that an inflater can build it by class name.
 */
package widget.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.quarira.pin.lock.screen.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {
    @Test
    public void textAppearanceLineHeightFollowsThemeFlag() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // 28 sp converted to pixels with the display's scaling, rounded because getLineHeight
        // returns whole pixels.
        int lineHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28,
                context.getResources().getDisplayMetrics()));
        LineHeightTextView view = new LineHeightTextView(context, null, 0);
        view.setTextAppearance(context, R.style.TextAppearance_PinLock);
        assertEquals(lineHeight, view.getLineHeight());

        // force true overrides attributes the theme already holds, so the overlay's flag wins for
        // views built afterwards.
        context.getTheme().applyStyle(R.style.ThemeOverlay_PinLock_KeepLineHeight, true);
        view = new LineHeightTextView(context, null, 0);
        view.setTextAppearance(context, R.style.TextAppearance_PinLock);
        assertNotEquals(lineHeight, view.getLineHeight());
    }

    @Test
    public void inflatesFromLayoutAttributes() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // With a null prefix createView takes the full class name, and the empty attribute set
        // exercises the constructor an inflater calls.
        assertTrue(LayoutInflater.from(context).createView(context, LineHeightTextView.class.getName(), null,
                Robolectric.buildAttributeSet().build()) instanceof LineHeightTextView);
    }
}
