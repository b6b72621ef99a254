// Stand-in for the input field's clear-text end icon: shown only while there is text.
package inputfield;

import android.view.View;
import android.widget.EditText;

public class ClearTextIcon {
    public final EditText editText;
    public final View icon;

    public ClearTextIcon(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
    }

    public void updateIcon() {
        boolean hasText = editText != null && editText.length() > 0;
        icon.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }
}
