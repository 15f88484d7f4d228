/*
 * Holds two private date pattern strings: year-month-day and day, full month name, year.
 */
package com.taldaro.olb.bookshelf.view;

import org.jetbrains.annotations.NotNull;

public final class DateFormatConstants {
	@NotNull
	private static final String isoDatePattern = "yyyy-MM-dd";

	@NotNull
	private static final String displayDatePattern = "dd MMMM yyyy";
}
