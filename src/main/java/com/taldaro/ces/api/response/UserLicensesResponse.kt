/*
 * Holds a private error code string visible only within this file.
 */
package com.taldaro.ces.api.response

private const val ERR_CODE_NO_LICENCES = "2027"
