/*
 * Connects the diary board layout to an AlbeVioViewModel. The constructor maps tagged views into
 * an 11-slot array, hands ten text views to AlbeVioBoardBinding, and schedules a full first bind.
 * setDiary and changes to the observed LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, re-registers the LiveData
 * returned by getReadTime, and writes its value into titleText, the only view these bindings
 * write.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.taldaro.olb.diary.AlbeVioViewModel;

import oxford.learners.bookshelf.R;

public class DiaryEntryBinding extends AlbeVioBoardBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the nine views found by id to slots 2 to 10 of the bindings array; slots 0 and 1 are
     * not listed here and are filled from the views' binding tags.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.diary_board_summary, 2);
        sViewsWithIds.put(R.id.diary_board_status, 3);
        sViewsWithIds.put(R.id.diary_board_note, 4);
        sViewsWithIds.put(R.id.diary_board_label, 5);
        sViewsWithIds.put(R.id.diary_board_hint, 6);
        sViewsWithIds.put(R.id.diary_board_header, 7);
        sViewsWithIds.put(R.id.diary_board_footer, 8);
        sViewsWithIds.put(R.id.diary_board_detail, 9);
        sViewsWithIds.put(R.id.diary_board_caption, 10);
    }

    @androidx.annotation.NonNull
    private final LinearLayout diaryLayout;

    // Bit 1: title changed, bit 2: diary set, bit 4: full rebind.
    private long mDirtyFlags = -1;

    public DiaryEntryBinding(
            @androidx.annotation.Nullable DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root
    ) {
        this(
                bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)
        );
    }

    private DiaryEntryBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slots are passed out of order, slot 1 first and then 10 down to 2. The superclass
        // parameter order decides which field each view lands in, so reordering the ids above or
        // these arguments moves views between fields.
        super(
                bindingComponent, root, 1,
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clearing the tags removes the markers mapBindings used. setRootTag then links this
        // binding to root, and invalidateAll schedules the first executeBindings.
        this.titleText.setTag(null);
        this.diaryLayout = (LinearLayout) bindings[0];
        this.diaryLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them; 4 alone still passes the 7L mask in
            // executeBindings, so the next pass rebinds everything.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean handled = true;
        // Id 3 is the one setDiary reports to notifyPropertyChanged. Any other id returns false so
        // the caller knows it was not consumed, and a non-null variable of another type throws
        // ClassCastException.
        if (3 == variableId) {
            setDiary((AlbeVioViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setDiary(@androidx.annotation.Nullable AlbeVioViewModel diary) {
        this.diary = diary;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object field, int fieldId) {
        // Slot 0 is the LiveData registered in executeBindings; returning true tells the base
        // class that the change needs a rebind.
        if (index == 0) {
            return onChangeTitle((androidx.lifecycle.LiveData<String>) field, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(androidx.lifecycle.LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so a change that arrives while
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlbeVioViewModel diary = this.diary;

        String titleText = null;
        // 7L covers all three bits. For example, after only setDiary the flags are 2, and 2 & 7 =
        // 2, so the LiveData is re-registered and the text refreshed; flags of 0 skip both blocks.
        long wordsCountInt = dirtyFlags & 7L;
        LiveData<String> titleValue = null;

        if (wordsCountInt != 0) {
            if (diary != null) {
                titleValue = diary.getReadTime();
            }
            // Called even when titleValue is null, which drops observation of a LiveData from an
            // earlier diary; registration in slot 0 is what routes later value changes to
            // onFieldChange.
            updateLiveDataRegistration(0, titleValue);

            if (titleValue != null) {
                titleText = titleValue.getValue();
            }
        }

        if (wordsCountInt != 0) {
            // titleText stays null when the diary, its LiveData or the current value is null, and
            // that null is passed to the adapter unchanged.
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }
}
