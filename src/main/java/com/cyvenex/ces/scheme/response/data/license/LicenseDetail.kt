/*
 * Wraps the standard concurrency limits attached to a license.
 */
package com.cyvenex.ces.scheme.response.data.license

data class LicenseDetail(val oupStandardConcurrencyLicenseData: Concurrency)
