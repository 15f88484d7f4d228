package com.taldaro.olb.bookshelf.view;

import l5.l_2;

/**
 * Two date patterns: an ISO-style one, for example 2024-03-05, and a display one, for example 05
 * March 2024.
 */
public final class DateFormatConstants {
	@l_2
	private static final String isoDatePattern = "yyyy-MM-dd";

	@l_2
	private static final String displayDatePattern = "dd MMMM yyyy";
}
