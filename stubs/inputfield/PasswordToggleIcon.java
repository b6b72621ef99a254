// Stand-in for the input field's password toggle end icon: checked while the text shows.
package inputfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggleIcon {
    public final EditText textView;
    public boolean checked;

    public PasswordToggleIcon(EditText textView) {
        this.textView = textView;
    }

    public void updateIcon() {
        checked = textView != null && !(textView.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
