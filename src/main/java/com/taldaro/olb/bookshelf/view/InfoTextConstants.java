/*
 * Holds a single private constant with an informational message.
 */
package com.taldaro.olb.bookshelf.view;

import org.jetbrains.annotations.NotNull;

public final class InfoTextConstants {
	@NotNull
	private static final String infoMessage = "You can find more information here";
}
