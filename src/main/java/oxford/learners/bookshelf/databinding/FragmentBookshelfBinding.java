/*
 * Data binding for the bookshelf fragment layout, built on BookshelfContentBinding. It maps 16
 * view slots, which include a reading diary board (slot 4, inside slot 2) and a footer (slot 5,
 * inside slot 1), and it keeps the total-read text in step with the diary item. setDiaryItem
 * stores the model, sets a dirty bit and requests a rebind. executeBindings then takes and clears
 * the bits under the lock, registers the model's total-read LiveData in observer slot 1 and writes
 * its value to totalReadText. Changes to observed values come back through onFieldChange as new
 * dirty bits. Invalidation, lifecycle owner and pending-binding checks are also forwarded to the
 * two contained bindings.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public class FragmentBookshelfBinding extends BookshelfContentBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each setIncludes call names the parent slot, the included layout's name, the slot the
        // included binding fills, and that layout's id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[]{"fragment_bookshelf_footer"}, new int[]{5}, new int[]{oxford.learners.bookshelf.R.layout.fragment_bookshelf_footer});
        sIncludes.setIncludes(2, new String[]{"reading_diary_board"}, new int[]{4}, new int[]{oxford.learners.bookshelf.R.layout.reading_diary_board});
        // Maps tagless views with ids to the slots they fill in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.info_panel, 6);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.img_dropdown, 7);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.txt_title, 8);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.stat, 9);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.btn_rate, 10);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.divider, 11);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.btn_chart, 12);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.tip_panel, 13);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.pager_popular, 14);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.pager_shelf, 15);
    }
    @androidx.annotation.NonNull
    private final LinearLayout rootPanel;
    @androidx.annotation.NonNull
    private final LinearLayout shelfPanel;
    @androidx.annotation.NonNull
    private final LinearLayout tipPanel;
    @androidx.annotation.Nullable
    private final FragmentBookshelfFooterBinding footer;

    // Bits: 0x1 diary board, 0x2 total read, 0x4 diary item, 0x8 rebind everything.
    private long mDirtyFlags = -1L;

    public FragmentBookshelfBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree and returns a 16-entry array indexed by slot, which the
        // private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentBookshelfBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 for the diary board binding and slot 1 for the total-read
        // LiveData; the casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 2
            , (oxford.learners.bookshelf.databinding.AlbeVioBoardBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.ImageButton) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.ImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Links the included board binding to this one as its container.
        setContainedBinding(this.toolbarLayout);
        // Clears the tag that marked this view for slot mapping.
        this.totalReadText.setTag(null);
        this.rootPanel = (android.widget.LinearLayout) bindings[0];
        this.rootPanel.setTag(null);
        this.shelfPanel = (android.widget.LinearLayout) bindings[1];
        this.shelfPanel.setTag(null);
        this.footer = (oxford.learners.bookshelf.databinding.FragmentBookshelfFooterBinding) bindings[5];
        setContainedBinding(this.footer);
        this.tipPanel = (android.widget.LinearLayout) bindings[2];
        this.tipPanel.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every bound value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are read under the lock; the contained bindings are
            // queried after it is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 8 drops earlier bits, but 8 lies inside the 0xe mask used in
            // executeBindings, so the next pass still rewrites the total-read text.
            mDirtyFlags = 8L;
        }
        toolbarLayout.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the diary item variable, the same id that setDiaryItem reports through
        // notifyPropertyChanged; any other id is rejected with false.
        if (3 == variableId) {
            setDiaryItem((com.taldaro.olb.diary.AlbeVioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the observable slots: 0 is the diary board, and 1 is the LiveData
        // that executeBindings registers. A true return reports that the change dirtied this
        // binding.
        switch (localFieldId) {
            case 0 :
                return onDiaryChanged((oxford.learners.bookshelf.databinding.AlbeVioBoardBinding) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.lifecycle.LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onDiaryChanged(oxford.learners.bookshelf.databinding.AlbeVioBoardBinding object, int fieldId) {
        // Only field id 0 sets the bit; any other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so LiveData observers inside the included layouts follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> diaryTotalReadNotNull = null;
        String diaryTotalReadNotNullToString = null;
        com.taldaro.olb.diary.AlbeVioViewModel diaryItem = this.diaryItem;

        // The 0xe mask covers total read, diary item and full rebind. With only bit 0x1 set (a
        // diary board change), 1 & 0xe is 0, so the text is left alone but the nested bindings
        // still run.
        if ((dirtyFlags & 0xeL) != 0) {
            if (diaryItem != null) {
                diaryTotalReadNotNull = diaryItem.getTotalRead();
            }
            // Runs even when the model is null, so slot 1 then holds null instead of still
            // observing an old model's LiveData.
            updateLiveDataRegistration(1, diaryTotalReadNotNull);


            if (diaryTotalReadNotNull != null) {
                // Reads the value held at this moment; later emissions arrive through
                // onTitleChanged and another pass.
                diaryTotalReadNotNullToString = diaryTotalReadNotNull.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Show the diary's total read value
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalReadText, diaryTotalReadNotNullToString);
        }
        // Contained bindings are executed on every pass, whatever this binding's own bits are.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
        ViewDataBinding.executeBindingsOn(this.footer);
    }

    @Override
    public void setDiaryItem(@androidx.annotation.Nullable com.taldaro.olb.diary.AlbeVioViewModel DiaryItem) {
        // The field is written before the dirty bit is set and the rebind is requested, so the
        // pass that follows reads the new model.
        this.diaryItem = DiaryItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
