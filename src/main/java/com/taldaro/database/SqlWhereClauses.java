/*
 * Builds SQL WHERE clause strings by concatenation for the DAOs in this package. String values go
 * through literal(), which quotes and escapes them, while ints and longs are appended as digits,
 * some bare and some inside quotes. The clauses carry no bind arguments, and the callers shown
 * pass them with null selection args.
 */
package com.taldaro.database;

public class SqlWhereClauses {

    /**
     * Wraps the value in single quotes and doubles any inner quote, so it's becomes 'it''s'. A
     * null becomes the text 'null' through String.valueOf; that is a string literal rather than
     * SQL NULL, so it never matches a NULL column.
     */
    private static String literal(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Used by ReadingLogDao.getLogsByUser; whereUidSelection builds the same text.
     */
    public static String whereUid(String uid) {
        return "uid="+literal(uid);
    }

    public static String whereBookTermSearch(String bid, String term, int type) {
        // The term goes through DatabaseSchema.escapeSql rather than literal() and sits between %
        // wildcards, so it matches anywhere in note_text.
        return "bid="+literal(bid)+" AND note_type="+type+" AND note_text LIKE '%"+DatabaseSchema.escapeSql(term)+"%'";
    }

    /**
     * Same as whereBookTermSearch, with a leading uid condition.
     */
    public static String whereUserBookTermSearch(String uid, String bid, String term, int type) {
        return "uid="+literal(uid)+" AND bid="+literal(bid)+" AND note_type="+type+" AND note_text LIKE '%"+DatabaseSchema.escapeSql(term)+"%'";
    }

    public static String whereStatus(int status) {
        return  "status="+status;
    }

    public static String whereUserStatus(String uid, int status) {
        return "uid="+literal(uid)+" AND status="+status;
    }

    /**
     * action and stage are quoted as text, so action 2 and stage 1 give action='2' AND stage='1';
     * how that compares with stored integers depends on the column's declared affinity in SQLite.
     */
    public static String whereUserBookActionStage(String uid, String bid, int action, int stage) {
        return "uid="+literal(uid)+" AND bid="+literal(bid)+" AND action='"+action+"' AND stage='"+stage+"'";
    }

    /**
     * Produces the same text as whereUserBookTypeSyncedNotes.
     */
    public static String whereUserBookTypeSynced(String uid, String bid, int type) {
        return "uid=" + literal(uid) + " AND bid=" + literal(bid) + " AND note_type=" + type + " AND record_synced=1";
    }

    public static String whereType(String type) {
        return "type="+literal(type);
    }

    public static String whereUidSelection(String uid) {
        return "uid="+literal(uid);
    }

    /**
     * NotesDao.countSyncedNotes uses this form when no user is logged in.
     */
    public static String whereBookTypeSynced(String bid, int type) {
        return "bid="+literal(bid)+" AND note_type="+type+" AND record_synced=1";
    }

    public static String whereBookNoteType(String bid, int type, long noteId) {
        return "bid="+literal(bid)+" AND note_id="+noteId+" AND note_type="+type;
    }

    /**
     * NotesDao.countSyncedNotes uses this form for logged-in users.
     */
    public static String whereUserBookTypeSyncedNotes(String uid, String bid, int type) {
        return "uid="+literal(uid)+" AND bid="+literal(bid)+" AND note_type="+type+" AND record_synced=1";
    }

    public static String whereUserBookNoteType(String uid, String bid, int type, long noteId) {
        return "uid="+literal(uid)+" AND bid="+literal(bid)+" AND note_id="+noteId+" AND note_type="+type;
    }

    public static String whereBookPageAnswer(String bid, int page, int answerNoteId) {
        return "bid="+literal(bid) + " AND page="+page+" AND answer_note_id="+answerNoteId;
    }

    public static String whereUserBookPageAnswer(String uid, String bid, int page, int answerNoteId) {
        return "uid="+literal(uid)+" AND bid="+literal(bid) + " AND page="+page+" AND answer_note_id="+answerNoteId;
    }

    public static String whereBook(String bid) {
        return "bid="+literal(bid);
    }

    public static String whereUserBook(String uid, String bid) {
        return "uid="+literal(uid)+" AND bid="+literal(bid);
    }

    public static String whereUserExercise(String uid, String exerciseId) {
        return "uid="+literal(uid)+" AND exercise_id="+literal(exerciseId);
    }

    /**
     * The timestamp is quoted, so 42 gives timestamp='42'.
     */
    public static String whereUserExerciseTime(String uid, String exerciseId, long timestamp) {
        return "uid="+literal(uid)+" AND exercise_id="+literal(exerciseId)+" AND timestamp='"+timestamp+"'";
    }

    /**
     * The type is quoted, so 3 gives statement_type='3'.
     */
    public static String whereUserStatementType(String uid, int type) {
        return "uid="+literal(uid)+" AND statement_type='"+type+"'";
    }

    public static String whereTypeId(String type, String id) {
        return "type="+literal(type)+" AND id="+literal(id);
    }

    public static String whereGameAssetType(String assetType) {
        return "game_asset_type="+literal(assetType);
    }

    public static String whereGameAsset(String assetType, String assetId) {
        return "game_asset_type="+literal(assetType)+" AND game_asset_id="+literal(assetId);
    }

    public static String whereBookNote(String bid, long noteId) {
        return "bid="+literal(bid)+" AND note_id="+noteId;
    }

    public static String whereUserBookNote(String uid, String bid, long noteId) {
        return "uid="+literal(uid)+" AND bid="+literal(bid)+" AND note_id="+noteId;
    }

    /**
     * Joins the values with commas, so {1,4,7} gives "1,4,7". Null or empty input gives an empty
     * string, and the IN lists below then read IN ().
     */
    public static String joinTypes(int[] types) {
        StringBuilder delimitedTypes = new StringBuilder();
        if(types!=null && types.length>0) {
            for(int t : types) {
                if(delimitedTypes.length()>0) {
                    delimitedTypes.append(",");
                }
                delimitedTypes.append(t);
            }
        }
        return delimitedTypes.toString();
    }

    public static String whereUserBookType(String uid, String bid, int type) {
        return "uid="+literal(uid)+" AND bid="+literal(bid)+" AND note_type="+type;
    }

    /**
     * Used by NotesDao.getPagesWithTypes for logged-in users; whereBookTypes is the book-only
     * form.
     */
    public static String whereUserBookTypes(String uid, String bid, int[] types) {
        String delimitedTypes = joinTypes(types);
        return "uid="+literal(uid)+" AND bid="+literal(bid)+" AND note_type IN ("+delimitedTypes+")";
    }

    public static String whereBookTypes(String bid, int[] types) {
        String delimitedTypes = joinTypes(types);
        return "bid="+literal(bid)+" AND note_type IN ("+delimitedTypes+")";
    }

    public static String whereBookPage(String bid, int page) {
        return "bid="+literal(bid)+" AND page="+page;
    }

    public static String whereUserBookPage(String uid, String bid, int page) {
        return "uid="+literal(uid)+" AND bid="+literal(bid)+" AND page="+page;
    }

    /**
     * The type is quoted here, as in whereUserStatementType.
     */
    public static String whereUserProductStatement(String uid, String productId, int type) {
        return "uid="+literal(uid)+" AND product_id="+literal(productId)+" AND statement_type='"+type+"'";
    }

    public static String whereBookPageQuiz(String bid, int page, int quizIndex) {
        return "bid="+literal(bid)+" AND page="+page+" AND quiz_index="+quizIndex;
    }

    public static String whereUserBookPageQuiz(String uid, String bid, int page, int quizIndex) {
        return "uid="+literal(uid)+" AND bid="+literal(bid)+" AND page="+page+" AND quiz_index="+quizIndex;
    }

    /**
     * Every value is quoted here: apiType 2, page 5 and readTime t give api_type='2' AND page='5'
     * AND read_time='t'.
     */
    public static String whereApiTypePageTime(int apiType, int page, String readTime) {
        return "api_type='"+apiType + "' AND page='"+page + "' AND read_time="+literal(readTime);
    }

    public static String whereUserApiType(String uid, int apiType) {
        return "uid="+literal(uid)+" AND api_type='"+apiType+"'";
    }

    /**
     * Produces the same text as whereUserBook.
     */
    public static String whereUserBookOnly(String uid, String bid) {
        return "uid="+literal(uid)+" AND bid="+literal(bid);
    }

    /**
     * Used by ReadingLogDao.getLogsByUserBookType; api_type is quoted as in whereUserApiType.
     */
    public static String whereUserBookApiType(String uid, String bid, int apiType) {
        return "uid="+literal(uid)+" AND bid="+literal(bid)+" AND api_type='"+apiType+"'";
    }

    /**
     * Produces the same text as whereBook.
     */
    public static String whereBookOnly(String bid) {
        return "bid="+literal(bid);
    }

}
