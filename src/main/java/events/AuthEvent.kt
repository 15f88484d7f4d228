/*
 * Nested classes carry sign-in results over the bus; LoginSuccessEvent has no fields and signals
 * by its type alone.
 */
package events

/** Bus events of sign-in. */
class AuthEvent {
    /** The web sign-in returned: the authorization code and the PKCE verifier. */
    class SignInResult(val success: Boolean, val code: String?, val state: String?)

    /** The native login finished with this status code (200 on success). */
    class LoginResult(val code: Int)

    class LoginSuccessEvent
}
