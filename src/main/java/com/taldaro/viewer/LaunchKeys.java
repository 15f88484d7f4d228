package com.taldaro.viewer;

import l5.l_2;

/**
 * Key names shared between the launcher and the viewer; changing a value breaks callers still
 * using the old string.
 */
public final class LaunchKeys {

	@l_2
	public static final String USER_ID = "user_id";

	@l_2
	public static final String BID = "bid";

	@l_2
	public static final String BOOK_BASE_DIR = "book_base_dir";

	@l_2
	public static final String COLLECTION_NAME = "collection_name";

	@l_2
	public static final String CEFR = "cefr";

	@l_2
	public static final String ORGANIZATION_IDS = "organization_ids";

	@l_2
	public static final String ASSIGNMENT_GROUP_IDS = "assignment_group_ids";

	@l_2
	public static final String ISBN = "isbn";

	@l_2
	public static final String IS_GRADE_READERS = "is_grade_readers";

	@l_2
	public static final String IS_CPT_COURSE_BOOK = "is_cpt_course_book";

	@l_2
	public static final String GRADEBOOK_SUPPORT = "gradebook_support";

	@l_2
	public static final String GRADEBOOK_ANSWER_REVEALABLE =
		"gradebook_answer_revealable";

	@l_2
	public static final String PRODUCT_ID = "product_id";

	@l_2
	public static final String BOOK_RETIREMENT = "book_retirement";
}
