/*
 * Shared key names for values handed over when a book is launched: user, book id and base
 * directory, collection, CEFR level, organization and assignment groups, ISBN, reader and course
 * flags, gradebook options, product id and retirement. Each value is the literal key, so changing
 * one changes what is looked up.
 */
package com.taldaro.viewer;

import org.jetbrains.annotations.NotNull;

public final class LaunchKeys {

	@NotNull
	public static final String USER_ID = "user_id";

	@NotNull
	public static final String BID = "bid";

	@NotNull
	public static final String BOOK_BASE_DIR = "book_base_dir";

	@NotNull
	public static final String COLLECTION_NAME = "collection_name";

	@NotNull
	public static final String CEFR = "cefr";

	@NotNull
	public static final String ORGANIZATION_IDS = "organization_ids";

	@NotNull
	public static final String ASSIGNMENT_GROUP_IDS = "assignment_group_ids";

	@NotNull
	public static final String ISBN = "isbn";

	@NotNull
	public static final String IS_GRADE_READERS = "is_grade_readers";

	@NotNull
	public static final String IS_CPT_COURSE_BOOK = "is_cpt_course_book";

	@NotNull
	public static final String GRADEBOOK_SUPPORT = "gradebook_support";

	@NotNull
	public static final String GRADEBOOK_ANSWER_REVEALABLE =
		"gradebook_answer_revealable";

	@NotNull
	public static final String PRODUCT_ID = "product_id";

	@NotNull
	public static final String BOOK_RETIREMENT = "book_retirement";
}
