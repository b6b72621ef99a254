// Stand-in for an input field's end icon action.
package inputfield;

public interface EndIconAction {
    void perform();
}
