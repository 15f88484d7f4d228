package events

/**
 * Sign-in events posted on the EventBus.
 */
sealed class AuthEvent {
    /** Result of the SDK login: 200 on success, otherwise the error's status code. */
    class LoginResult(val code: Int) : AuthEvent()

    /** The sign-in page returned (code and the PKCE verifier kept for it). */
    class SignInResult(val success: Boolean, val code: String?, val state: String?) : AuthEvent()

    /** Registration finished and the user is signed in. */
    class LoginSuccessEvent : AuthEvent()
}
