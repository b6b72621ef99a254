package widget.text;

import C0.g;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import E1.a_2;

import androidx.appcompat.widget.AppCompatTextView;

import com.quarira.pin.lock.screen.wallpaper.R;

/**
 * TextView that applies the line height of its text appearance.
 */
public final class LineHeightTextView extends AppCompatTextView {
    /**
     * Two-argument form, the one layout inflation calls; uses the default text view style.
     */
    public LineHeightTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Three-argument form, with an explicit default style.
     */
    public LineHeightTextView(
            final Context context, final AttributeSet attrs, final int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Resolves a dimension from the given indices of the given {@link TypedArray}.
     * The indices must represent either a reference to a value in a style or a dimension.
     * The first value that is found is returned. Retrieved values are discarded afterwards.
     */
    public static int resolveLineHeight(
            final Context context,
            final TypedArray attr,
            final int... indices
    ) {
        // -1 means "not found". The loop stops at the first index that yields a non-negative pixel
        // size, so later indices act only as fallbacks.
        int result = -1;
        for (int i = 0; i < indices.length && result < 0; i++) {
            final int index = indices[i];
            final TypedValue value = new TypedValue();
            // A theme-attribute reference holds the attribute id in data, so it has to be resolved
            // against the current theme before a dimension can be read.
            if (attr.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                final TypedArray a = context.getTheme().obtainStyledAttributes(
                        new int[]{value.data}
                );
                // Single-entry array, so index 0 is the referenced attribute; -1 when the theme
                // does not define it.
                result = a.getDimensionPixelSize(/* index */ 0, -1);
                a.recycle();
            } else {
                result = attr.getDimensionPixelSize(index, -1);
            }
        }
        return result;
    }

    @Override
    public final void setTextAppearance(final Context context, final int textAppearanceStyleResId) {
        super.setTextAppearance(context, textAppearanceStyleResId);

        // We account for the extra line spacing if the opt-in flag is enabled
        if (g.n0(
                context,
                R.attr.textAppearanceLineHeightEnabled,
                true
        )) {
            final TypedArray appearance = context.getTheme().obtainStyledAttributes(
                    textAppearanceStyleResId, a_2.q
            );
            final int lineHeight = resolveLineHeight(
                    getContext(),
                    appearance,
                    1,
                    2
            );
            appearance.recycle();
            // Negative means no index resolved; the line height from the superclass stays in
            // place.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
