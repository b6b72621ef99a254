// Stand-in for an input field callback type; no methods are called.
package inputfield;

public interface InputFieldCallback {
}
