/*
 * Marker annotation kept at runtime so reflection can find it on annotated elements.
 */
package com.taldaro.ces.api.response.data

@Retention(AnnotationRetention.RUNTIME)
annotation class Role
