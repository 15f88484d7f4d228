/*
 * Strips a fixed dummy-address wrapper from an email string, returning the captured inner part or
 * the input unchanged.
 */
package util.deeplink

object DummyEmailNormalizer {

    fun String.unwrapDummyEmail(): String {
        val pattern = Regex("^dummysuperviseduser.[a-zA-Z0-9]{5}_(.*)@example.com$")
        return if (pattern.containsMatchIn(this)) {
            pattern.find(this)?.groupValues?.get(1) ?: this
        } else {
            this
        }
    }
}
