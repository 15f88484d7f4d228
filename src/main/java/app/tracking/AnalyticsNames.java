package app.tracking;

import androidx.annotation.Keep;
import metadata.Checksum;

public final class AnalyticsNames {
    
    /**
     * Values are written with spaces, such as "Reading Diary"; CategoryLabels spells the same
     * words without spaces, so the two sets are not interchangeable.
     */
    public static final class ScreenNames {
        
        @Keep
        public static final String landingScreen = "Landing";
        
        @Keep
        public static final String bookshelfScreenName = "Bookshelf";
        @Keep
        public static final String viewerScreenName = "Viewer";
        @Keep
        public static final String bookshopScreenName = "Bookshop";
        @Keep
        public static final String bookshopDetailScreen = "Bookshop Detail";
        @Keep
        public static final String bookshopSearchScreen = "Bookshop Search";
        @Keep
        public static final String redeemScreen = "Redeem";
        @Keep
        public static final String redeemSuccessScreen = "Redeem Success";
        @Keep
        public static final String albeVioScreenName = "Reading Diary";
        @Keep
        public static final String certificateScreenName = "Certificate";
        @Keep
        public static final String helpScreenName = "Help";
        
        /**
         * Sole instance, since the constructor is private; the other groups repeat this pattern.
         */
        @Keep
        public static final ScreenNames instance = new ScreenNames();
        private ScreenNames() {
        }
        
        public static final class ScreenNameHash {

            @Keep
            public static final ScreenNameHash instance = new ScreenNameHash();
            
            private ScreenNameHash() {
            }

            /**
             * Not inlined into callers, so reading it initializes ScreenNameHash, and a changed
             * value reaches callers without recompiling them.
             */
            @Checksum
            public static final int hash;

            // Assigned in a static initializer, so it is not a compile-time constant
            static {
                hash = -1851021892;
            }
        }
    }
    
    /**
     * CamelCase labels without spaces; TOC is the only all-caps one.
     */
    public static final class ActionLabels {
        
        @Keep
        public static final String searchLabel = "Search";
        @Keep
        public static final String viewModeLabel = "ViewMode";
        @Keep
        public static final String sortLabel = "Sort";
        @Keep
        public static final String tabLabel = "Tab";
        @Keep
        public static final String openLabel = "Open";
        @Keep
        public static final String awardLabel = "Award";
        @Keep
        public static final String buyLabel = "Buy";
        @Keep
        public static final String selectCategoryLabel = "SelectCategory";
        @Keep
        public static final String sceneLabel = "Scene";
        @Keep
        public static final String arrowLabel = "Arrow";
        @Keep
        public static final String downloadLabel = "Download";
        
        @Keep
        public static final String selectLabel = "Select";
        @Keep
        public static final String logoutLabel = "Logout";
        @Keep
        public static final String closeLabel = "Close";
        /**
         * Same text as StatLabels.readValue; the strings alone cannot tell the two apart, only the
         * field used.
         */
        @Keep
        public static final String readLabel = "Read";
        @Keep
        public static final String saveLabel = "Save";
        
        @Keep
        public static final String tocLabel = "TOC";
        /**
         * Same text as ValueLabels.noteValue.
         */
        @Keep
        public static final String noteLabel = "Note";
        @Keep
        public static final String resetAnswerLabel = "ResetAnswer";
        @Keep
        public static final String bookmarkLabel = "Bookmark";
        @Keep
        public static final String pageJumpLabel = "PageJump";
        @Keep
        public static final String playAudioLabel = "PlayAudio";
        @Keep
        public static final String playVideoLabel = "PlayVideo";
        @Keep
        public static final String rotateLabel = "Rotate";
        
        @Keep
        public static final ActionLabels instance = new ActionLabels();
        private ActionLabels() {
        }
    }
    
    /**
     * Bookshelf and Bookshop equal their screen names; the others differ, e.g. AlbeVio versus
     * "Reading Diary".
     */
    public static final class CategoryLabels {
        
        @Keep
        public static final String bookshelfCategory = "Bookshelf";
        @Keep
        public static final String bookshopCategory = "Bookshop";
        @Keep
        public static final String albeVioCategory = "AlbeVio";
        @Keep
        public static final String certificateCategory = "Certificate";
        @Keep
        public static final String helpCategory = "Help";
        @Keep
        public static final String userCategory = "User";
        @Keep
        public static final String viewerCategory = "Viewer";
        
        @Keep
        public static final CategoryLabels instance = new CategoryLabels();
        private CategoryLabels() {
        }
    }
    
    public static final class ViewModeIds {
        
        public static final int modeOne = 1;
        public static final int modeTwo = 2;
        public static final int modeThree = 3;
        public static final int modeFour = 4;
        
        @Keep
        public static final ViewModeIds instance = new ViewModeIds();
        private ViewModeIds() {
        }
    }
    
    /**
     * Blank lines separate groups of alternative values; "Last opened" is the only one containing
     * a space.
     */
    public static final class ValueLabels {
        
        @Keep
        public static final String listValue = "List";
        @Keep
        public static final String gridValue = "Grid";
        
        @Keep
        public static final String lastOpenedValue = "Last opened";
        @Keep
        public static final String alphabeticalValue = "Alphabetical";
        @Keep
        public static final String newestValue = "Newest";
        @Keep
        public static final String deviceValue = "Device";
        @Keep
        public static final String cloudValue = "Cloud";
        
        @Keep
        public static final String medalValue = "Medal";
        @Keep
        public static final String starValue = "Star";
        
        @Keep
        public static final String leftValue = "Left";
        @Keep
        public static final String rightValue = "Right";
        
        @Keep
        public static final String csvValue = "CSV";
        @Keep
        public static final String pdfValue = "PDF";
        
        @Keep
        public static final String normalValue = "Normal";
        @Keep
        public static final String backgroundValue = "Background";
        
        @Keep
        public static final String audioNoteValue = "AudioNote";
        @Keep
        public static final String audioValue = "Audio";
        @Keep
        public static final String textValue = "Text";
        
        @Keep
        public static final String bookValue = "Book";
        @Keep
        public static final String noteValue = "Note";
        @Keep
        public static final String dictionaryValue = "Dictionary";
        
        @Keep
        public static final String portraitValue = "Portrait";
        @Keep
        public static final String landscapeValue = "Landscape";
        
        @Keep
        public static final ValueLabels instance = new ValueLabels();
        private ValueLabels() {
        }
    }
    
    /**
     * readValue repeats ActionLabels.readLabel; only the enclosing class separates them.
     */
    public static final class StatLabels {
        
        @Keep
        public static final String readValue = "Read";
        
        @Keep
        public static final String averageReadingTimeValue = "AverageReadingTime";
        
        @Keep
        public static final StatLabels instance = new StatLabels();
        private StatLabels() {
        }
    }
}
