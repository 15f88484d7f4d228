/*
 * Converts quiz answers to and from delimited strings, and maps a label engine key to the labels
 * shown for each option. The encoders write the formats that the parsers read back. encodeWords
 * writes records for parseTriples, and encodeMultiChoice writes one pair in the shape
 * parseCheckboxAnswer splits. Every member is static and stateless apart from the label table,
 * which is filled once when the class loads. Several outputs are comma-separated with no spaces.
 * formatChoices is the exception: it writes display text joined by ", ".
 */
package com.taldaro.viewer.quiz.util;

import app.ui.extras.DDQDot;
import app.ui.extras.StartDot;

import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.taldaro.viewer.quiz.CrosswordCell;
import com.taldaro.viewer.quiz.OptionCheckBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import androidx.annotation.Keep;

import lib.xmlparser.LObject;

public class AnswerSerializer {

    /**
     * Engine key to option labels, where position i is the label for option i. The m0 to m7 keys
     * each hold six labels. The s keys hold two, three or four labels each (s2 and s4 hold three,
     * s5 holds four).
     */
    private static final Map<String, String[]> CHOICE_LABELS = new HashMap<>();

    static {
        CHOICE_LABELS.put("m0", new String[] {"1", "2", "3", "4", "5", "6"});
        CHOICE_LABELS.put("m1", new String[] {"1", "2", "3", "4", "5", "6"});
        CHOICE_LABELS.put("m2", new String[] {"\u2474", "\u2475", "\u2476", "\u2477", "\u2478", "\u2479"});
        CHOICE_LABELS.put("m3", new String[] {"a", "b", "c", "d", "e", "f"});
        CHOICE_LABELS.put("m4", new String[] {"\u249C", "\u249D", "\u249E", "\u249F", "\u24A0", "\u24A1"});
        CHOICE_LABELS.put("m5", new String[] {"\u3260", "\u3261", "\u3262", "\u3263", "\u3264", "\u3265"});
        CHOICE_LABELS.put("m6", new String[] {"\u3200", "\u3201", "\u3202", "\u3203", "\u3204", "\u3205"});
        CHOICE_LABELS.put("m7", new String[] {"\uAC00", "\uB098", "\uB2E4", "\uB77C", "\uB9C8", "\uBC14"});
        CHOICE_LABELS.put("s0", new String[] {"O", "X"});
        CHOICE_LABELS.put("s1", new String[] {"O", "\u25B3"});
        CHOICE_LABELS.put("s2", new String[] {"O", "X", "\u25B3"});
        CHOICE_LABELS.put("s3", new String[] {">", "<"});
        CHOICE_LABELS.put("s4", new String[] {">", "<", "="});
        CHOICE_LABELS.put("s5", new String[] {"+", "-", "\u00D7", "\u00F7"});
        CHOICE_LABELS.put("s6", new String[] {"\u222A", "\u2229"});
        CHOICE_LABELS.put("s7", new String[] {"T", "F"});
        CHOICE_LABELS.put("s8", new String[] {"\u2713", "\u2717"});
    }

    private static final String LINE_SEPARATOR = "\n";

    public static final String PAIR_SEPARATOR = "|";
    /**
     * The char form of PAIR_SEPARATOR, used with removeTrailing, which compares a single char.
     */
    public static final char PAIR_SEPARATOR_CHAR = '|';
    public static final String VALUE_SEPARATOR = ",";
    /**
     * parseTriples reads this through StringTokenizer, which treats each '|' as a delimiter and
     * skips empty tokens, so "||" and "|" both split records there.
     */
    public static final String TRIPLE_SEPARATOR = "||";
    public static final String FIELD_SEPARATOR = "::";

    /**
     * Builds display text from the selected positions. For example, engine "m3" with {true, false,
     * true} gives "a, c". A null array gives "", and so does an array with nothing selected.
     */
    public static String formatChoices(String engine, boolean[] selected) {
        StringBuilder sb = new StringBuilder();

        if (selected != null) {
            for (int i = 0, l = selected.length; i < l; i++) {
                if (selected[i]) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }

                    sb.append(CHOICE_LABELS.get(engine)[i]);
                }
            }
        }

        return sb.toString();
    }

    /**
     * Removes at most one final character, and only when it equals c. The value "1,2,," becomes
     * "1,2,".
     */
    public static void removeTrailing(StringBuilder str, char c) {
        if (str != null && str.length() > 0 && str.charAt(str.length() - 1) == c) {
            str.deleteCharAt(str.length() - 1);
        }
    }

    //  36:0,4|38:1|40:0,2,3
    public static Map<Integer, SparseBooleanArray> parseCheckboxAnswer(String answer) {
        Map<Integer, SparseBooleanArray> set = new HashMap<>();

        StringTokenizer pair = new StringTokenizer(answer, PAIR_SEPARATOR);
        while (pair.hasMoreTokens()) {
            String[] parts = pair.nextToken().split(":");
            if (parts != null && parts.length == 2) {
                try {
                    final Integer key = Integer.valueOf(parts[0]);
                    String[] values = parts[1].split(",");

                    SparseBooleanArray answers = new SparseBooleanArray();
                    for (String value : values) {
                        answers.put(Integer.valueOf(value), true);
                    }

                    set.put(key, answers);
                } catch (NumberFormatException err) {
                    err.printStackTrace();
                }
            }
        }
        return set;
    }

    /**
     * For example, "3::ab::true||5::c::false" gives ["3","ab","true"] and ["5","c","false"]. A
     * record that does not have exactly three "::" fields is dropped.
     */
    public static List<String[]> parseTriples(String answer) {
        final StringTokenizer st = new StringTokenizer(answer, AnswerSerializer.TRIPLE_SEPARATOR);
        List<String[]> triples = new ArrayList<>();
        while (st.hasMoreTokens()) {
            String[] triple = st.nextToken().split(FIELD_SEPARATOR);
            if (triple != null && triple.length == 3) {
                triples.add(triple);
            }
        }
        return triples;
    }

    public static String[] splitAnswer(final String answer) {
        return answer.split(VALUE_SEPARATOR);
    }

    /**
     * Reads the "Answer" field as comma-separated integers and skips tokens that are not numbers,
     * so "2,5,x" gives [2, 5]. When there are no tokens, the result is an empty list.
     */
    public static List<Integer> parseIndices(LObject data) {
        String answer = data.getValue("Answer");
        final StringTokenizer options = new StringTokenizer(answer, VALUE_SEPARATOR);
        int count = options.countTokens();
        List<Integer> indices = new ArrayList<>();

        if (count > 0) {
            indices = new ArrayList<>();
            while (options.hasMoreTokens()) {
                try {
                    indices.add(Integer.valueOf(options.nextToken()));
                } catch (NumberFormatException err) {
                    err.printStackTrace();
                }
            }
        }

        return indices;
    }

    /** The end-dot indices a start dot of a connect-the-dots quiz must be joined to ("Answer"). */
    public static List<Integer> getCDQCorrectAnswer(LObject dot) {
        return dot == null || TextUtils.isEmpty(dot.getValue("Answer")) ? new ArrayList<>() : parseIndices(dot);
    }

    public static String[] getChoiceLabels(String engine) {
        return CHOICE_LABELS.get(engine);
    }

    /**
     * Puts a newline between entries and none after the last. ["a", "b"] gives "a\nb", and null
     * gives "".
     */
    public static String joinLines(List<String> entries) {
        StringBuilder sb = new StringBuilder();
        if (null != entries) {
            for (int i = 0, l = entries.size(); i < l; i++) {
                sb.append(entries.get(i));
                if (i + 1 != entries.size()) {
                    sb.append(LINE_SEPARATOR);
                }
            }
        }
        return sb.toString();
    }

    // ex) 1:true,2:false,3:true
    public static String encodeCheckboxes(OptionCheckBox[] options) {
        StringBuilder sb = new StringBuilder();

        if (options != null) {
            for (int i = 0, l = options.length; i < l; i++) {
                sb.append(options[i].getIndex());
                sb.append(":");
                sb.append(options[i].isChecked());
                if (i + 1 < options.length) {
                    sb.append(VALUE_SEPARATOR);
                }
            }
        }

        return sb.toString();
    }

    /**
     * Writes 1-based positions of the true entries, each followed by a comma. {false, true, true}
     * gives "2,3,".
     */
    public static String encodeSelected(boolean[] selected) {
        StringBuilder sb = new StringBuilder();

        if (selected != null) {
            for (int i = 0, l = selected.length; i < l; i++) {
                if (selected[i]) {
                    sb.append(i + 1);
                    sb.append(VALUE_SEPARATOR);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Joins the non-empty answers of the start dots with "|" and removes the separator after the
     * last one. Answers "1:2", "" and "3:4" give "1:2|3:4". A null or empty list gives "".
     */
    public static String joinAnswers(List<StartDot> dots) {
        StringBuilder str = new StringBuilder();

        if (dots != null && dots.size() > 0) {
            for (StartDot dot : dots) {
                String answer = dot.getAnswer();
                if (!TextUtils.isEmpty(answer)) {
                    str.append(answer);
                    str.append(PAIR_SEPARATOR);
                }
            }
        }

        removeTrailing(str, PAIR_SEPARATOR_CHAR);
        return str.toString();
    }

    // ex) 1:0,1,2
    public static String encodeMultiChoice(int index, SparseBooleanArray answers) {
        StringBuilder str = new StringBuilder();
        if (answers != null && answers.size() > 0) {
            str.append(index);
            str.append(":");
            for (int i = 0; i < answers.size(); i++) {
                int comma = answers.keyAt(i);
                if (answers.get(comma)) {
                    str.append(comma);
                    str.append(VALUE_SEPARATOR);
                }
            }

            removeTrailing(str, ',');
        }

        return str.toString();
    }

    /**
     * Skips cells whose typed text is empty. Each remaining cell becomes "index::typed::checked",
     * and records are joined by "||". Cells 3 "ab" checked, 4 empty, and 5 "c" unchecked give
     * "3::ab::true||5::c::false".
     */
    public static String encodeWords(final CrosswordCell[] options) {
        StringBuilder str = new StringBuilder();

        for (final CrosswordCell option : options) {
            String typed = option.getTyped();
            if (!TextUtils.isEmpty(typed)) {
                if (str.length() > 0) {
                    str.append(TRIPLE_SEPARATOR);
                }
                str.append(option.getIndex());
                str.append(FIELD_SEPARATOR);
                str.append(typed);
                str.append(FIELD_SEPARATOR);
                str.append(option.isChecked());
            }
        }
        return str.toString();
    }

    /**
     * The dot indices in list order, separated by commas. An empty list gives "".
     */
    @Keep public static String encodeDots(List<DDQDot> dots) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < dots.size(); i++) {
            sb.append(dots.get(i).getIndex());
            if (i + 1 < dots.size()) {
                sb.append(VALUE_SEPARATOR);
            }
        }
        return sb.toString();
    }
}
