package com.taldaro.olb.bookshelf.view;

import l5.l_2;

/**
 * Holds a message constant and has no other members.
 */
public final class InfoTextConstants {
	@l_2
	private static final String infoMessage = "You can find more information here";
}
