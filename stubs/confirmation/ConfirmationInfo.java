// Stand-in for the review info a review request returns.
package confirmation;

public interface ConfirmationInfo {
}
