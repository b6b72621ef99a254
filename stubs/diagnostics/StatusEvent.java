// Stand-in for the consent SDK's error: a label and a message (a String).
package diagnostics;

public final class StatusEvent {
    public final String label;
    public final Object message;

    public StatusEvent(String label, Object message) {
        this.label = label;
        this.message = message;
    }
}
