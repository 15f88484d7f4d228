package auth

/**
 * Outcome of an ID-token renewal: Expired means the refresh token was refused (HTTP 403).
 */
enum class RenewStatus { Succeed, Expired, Failed }
