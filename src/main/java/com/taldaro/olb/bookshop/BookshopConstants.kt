/*
 * Declares a file-private integer constant of three, usable only within this file.
 */
package com.taldaro.olb.bookshop

private const val GRID_COLUMNS = 3
