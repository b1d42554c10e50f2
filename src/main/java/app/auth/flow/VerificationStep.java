/*
 * Enumerates three verification steps in a fixed ordinal order.
 */
package app.auth.flow;

public enum VerificationStep {
    EmailVerification,
    RestoreSendVerification,
    ResetPassword;

    VerificationStep() {
    }
}
