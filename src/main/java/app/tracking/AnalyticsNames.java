/*
 * Holds fixed text labels and small integer ids, grouped by kind into six holder classes nested in
 * an outer class that has no fields or methods of its own. Each holder pairs a private constructor
 * with one public static instance, created when the holder is first initialized, and each value is
 * a static field read directly through the holder's name. The String and int values are
 * compile-time constants, so javac copies them into every class that reads them, and an edit
 * reaches those readers only after they are recompiled. ScreenNameHash.hash is the only value read
 * at run time instead.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.JvmField;

public final class AnalyticsNames {
    
    /**
     * Screen display names. Unlike the action labels, they may contain spaces, as in "Bookshop
     * Detail", so any comparison must match case and spacing exactly.
     */
    public static final class ScreenNames {
        
        @NotNull
        public static final String landingScreen = "Landing";
        
        @NotNull
        public static final String bookshelfScreenName = "Bookshelf";
        @NotNull
        public static final String viewerScreenName = "Viewer";
        @NotNull
        public static final String bookshopScreenName = "Bookshop";
        @NotNull
        public static final String bookshopDetailScreen = "Bookshop Detail";
        @NotNull
        public static final String bookshopSearchScreen = "Bookshop Search";
        @NotNull
        public static final String redeemScreen = "Redeem";
        @NotNull
        public static final String redeemSuccessScreen = "Redeem Success";
        @NotNull
        public static final String albeVioScreenName = "Reading Diary";
        @NotNull
        public static final String certificateScreenName = "Certificate";
        @NotNull
        public static final String helpScreenName = "Help";
        
        /**
         * Shared instance. Every member of this holder is static, so the instance carries no
         * state, and the private constructor below stops a second one being made from outside the
         * class.
         */
        @NotNull
        public static final ScreenNames instance = new ScreenNames();
        private ScreenNames() {
        }
        
        /**
         * Its hash is not inlined into readers. Each read goes through this class, which runs its
         * static initializer on first access and sees an edited value without the readers being
         * recompiled.
         */
        public static final class ScreenNameHash {

            @NotNull
            public static final ScreenNameHash instance = new ScreenNameHash();
            
            private ScreenNameHash() {
            }

            @JvmField
            public static final int hash;

            // Assigned in a static initializer, so it is not a compile-time constant
            static {
                hash = -1851021892;
            }
        }
    }
    
    /**
     * Action names, none containing a space. Some share their text with other holders: "Read" with
     * StatLabels.readValue and "Note" with ValueLabels.noteValue. The text alone therefore does
     * not show which holder a value came from.
     */
    public static final class ActionLabels {
        
        @NotNull
        public static final String searchLabel = "Search";
        @NotNull
        public static final String viewModeLabel = "ViewMode";
        @NotNull
        public static final String sortLabel = "Sort";
        @NotNull
        public static final String tabLabel = "Tab";
        @NotNull
        public static final String openLabel = "Open";
        @NotNull
        public static final String awardLabel = "Award";
        @NotNull
        public static final String buyLabel = "Buy";
        @NotNull
        public static final String selectCategoryLabel = "SelectCategory";
        @NotNull
        public static final String sceneLabel = "Scene";
        @NotNull
        public static final String arrowLabel = "Arrow";
        @NotNull
        public static final String downloadLabel = "Download";
        
        @NotNull
        public static final String selectLabel = "Select";
        @NotNull
        public static final String logoutLabel = "Logout";
        @NotNull
        public static final String closeLabel = "Close";
        @NotNull
        public static final String readLabel = "Read";
        @NotNull
        public static final String saveLabel = "Save";
        
        @NotNull
        public static final String tocLabel = "TOC";
        @NotNull
        public static final String noteLabel = "Note";
        @NotNull
        public static final String resetAnswerLabel = "ResetAnswer";
        @NotNull
        public static final String bookmarkLabel = "Bookmark";
        @NotNull
        public static final String pageJumpLabel = "PageJump";
        @NotNull
        public static final String playAudioLabel = "PlayAudio";
        @NotNull
        public static final String playVideoLabel = "PlayVideo";
        @NotNull
        public static final String rotateLabel = "Rotate";
        
        @NotNull
        public static final ActionLabels instance = new ActionLabels();
        private ActionLabels() {
        }
    }
    
    /**
     * Bookshelf and Bookshop equal their screen names; the others differ, e.g. AlbeVio versus
     * "Reading Diary".
     */
    public static final class CategoryLabels {
        
        @NotNull
        public static final String bookshelfCategory = "Bookshelf";
        @NotNull
        public static final String bookshopCategory = "Bookshop";
        @NotNull
        public static final String albeVioCategory = "AlbeVio";
        @NotNull
        public static final String certificateCategory = "Certificate";
        @NotNull
        public static final String helpCategory = "Help";
        /**
         * Besides AlbeVio, User is the only category with no ScreenNames value of the same text.
         */
        @NotNull
        public static final String userCategory = "User";
        @NotNull
        public static final String viewerCategory = "Viewer";
        
        @NotNull
        public static final CategoryLabels instance = new CategoryLabels();
        private CategoryLabels() {
        }
    }
    
    /**
     * Ids run from 1 to 4 with no value for 0, so an int left at its default of 0 matches none of
     * them. They are separate from the List and Grid strings in ValueLabels.
     */
    public static final class ViewModeIds {
        
        public static final int modeOne = 1;
        public static final int modeTwo = 2;
        public static final int modeThree = 3;
        public static final int modeFour = 4;
        
        @NotNull
        public static final ViewModeIds instance = new ViewModeIds();
        private ViewModeIds() {
        }
    }
    
    /**
     * Values are grouped by blank lines into sets of alternatives, such as List and Grid, Left and
     * Right, or Portrait and Landscape.
     */
    public static final class ValueLabels {
        
        @NotNull
        public static final String listValue = "List";
        @NotNull
        public static final String gridValue = "Grid";
        
        /**
         * This is the only value in the file with a lower-case word after a space, so a match must
         * keep that exact form.
         */
        @NotNull
        public static final String lastOpenedValue = "Last opened";
        @NotNull
        public static final String alphabeticalValue = "Alphabetical";
        @NotNull
        public static final String newestValue = "Newest";
        @NotNull
        public static final String deviceValue = "Device";
        @NotNull
        public static final String cloudValue = "Cloud";
        
        @NotNull
        public static final String medalValue = "Medal";
        @NotNull
        public static final String starValue = "Star";
        
        @NotNull
        public static final String leftValue = "Left";
        @NotNull
        public static final String rightValue = "Right";
        
        @NotNull
        public static final String csvValue = "CSV";
        @NotNull
        public static final String pdfValue = "PDF";
        
        @NotNull
        public static final String normalValue = "Normal";
        @NotNull
        public static final String backgroundValue = "Background";
        
        @NotNull
        public static final String audioNoteValue = "AudioNote";
        @NotNull
        public static final String audioValue = "Audio";
        @NotNull
        public static final String textValue = "Text";
        
        @NotNull
        public static final String bookValue = "Book";
        @NotNull
        public static final String noteValue = "Note";
        @NotNull
        public static final String dictionaryValue = "Dictionary";
        
        @NotNull
        public static final String portraitValue = "Portrait";
        @NotNull
        public static final String landscapeValue = "Landscape";
        
        @NotNull
        public static final ValueLabels instance = new ValueLabels();
        private ValueLabels() {
        }
    }
    
    /**
     * Two statistic labels, with the same holder shape as the classes above: a private constructor
     * and one shared instance.
     */
    public static final class StatLabels {
        
        @NotNull
        public static final String readValue = "Read";
        
        @NotNull
        public static final String averageReadingTimeValue = "AverageReadingTime";
        
        @NotNull
        public static final StatLabels instance = new StatLabels();
        private StatLabels() {
        }
    }
}
