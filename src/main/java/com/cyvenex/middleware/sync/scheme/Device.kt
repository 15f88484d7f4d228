/*
 * Identifies a device by id; os defaults to "Android" unless a constructor call passes another
 * value.
 */
package com.cyvenex.middleware.sync.scheme

data class Device(val os: String = "Android",
                  val id: String)
