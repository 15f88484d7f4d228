/*
 * Concrete binding for fragment_bookshelf that keeps the empty-state text and shelf list
 * visibility in step with the view model's search results. A 64-bit dirty-flag mask records what
 * changed: setViewModel and observer callbacks set bits, and invalidateAll sets a full-refresh
 * bit. executeBindings copies and clears the mask under the lock, rereads the results LiveData,
 * re-registers it as observed field 3 and applies the visibilities. The bindings of the three
 * included layouts are contained: invalidation, lifecycle owner, pending checks and execution are
 * all passed on to them after this binding's own work.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import oxford.learners.bookshelf.R;

public class FragmentBookshelfBindingImpl extends FragmentBookshelfBinding2  {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 20 is the size of the array mapBindings fills. Index 0 is the root, 1 and 2 are tagged
        // views, 3 to 5 are the included layouts and 6 to 19 are views found by id.
        sIncludes = new IncludedLayouts(20);
        // The includes sit under bindings index 0, the root, and fill slots 3, 4 and 5 in header,
        // footer, invitation order.
        sIncludes.setIncludes(0, new String[] {"fragment_bookshelf_header", "fragment_bookshelf_footer", "ces_invitation"},
            new int[] {3, 4, 5},
            new int[] {R.layout.fragment_bookshelf_header, R.layout.fragment_bookshelf_footer,
                R.layout.ces_invitation});
        // Maps each view id to its slot in the bindings array. The constructor casts those slots
        // to field types, so a slot number and its cast must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_group, 6);
        sViewsWithIds.put(R.id.cloud_radio, 7);
        sViewsWithIds.put(R.id.device_radio, 8);
        sViewsWithIds.put(R.id.device_tab, 9);
        sViewsWithIds.put(R.id.cloud_list, 10);
        sViewsWithIds.put(R.id.cloud_tab, 11);
        sViewsWithIds.put(R.id.book_list, 12);
        sViewsWithIds.put(R.id.search_tab, 13);
        sViewsWithIds.put(R.id.game_update_status, 14);
        sViewsWithIds.put(R.id.empty_icon, 15);
        sViewsWithIds.put(R.id.bookshelf_title, 16);
        sViewsWithIds.put(R.id.sync_signal, 17);
        sViewsWithIds.put(R.id.header_icon, 18);
        sViewsWithIds.put(R.id.sort_label, 19);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;
    
    public FragmentBookshelfBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree and returns the 20-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentBookshelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable local fields: slots 0 to 2 are the included bindings and slot 3 is the
        // search results LiveData, matching the switch in onFieldChange.
        super(bindingComponent, root, 4
            , (com.taldaro.olb.bookshelf.CloudTab) bindings[11]
            , (com.taldaro.olb.bookshelf.DeviceTab) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (com.taldaro.olb.bookshelf.BookshelfSearchTab) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.taldaro.olb.bookshelf.component.SyncSignal) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (oxford.learners.bookshelf.databinding.FragmentBookshelfFooterBinding) bindings[4]
            , (com.taldaro.olb.game.view.GameUpdateStatusView) bindings[14]
            , (oxford.learners.bookshelf.databinding.SearchBarBinding2) bindings[3]
            , (oxford.learners.bookshelf.databinding.InvitationBannerBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Views located by tag during mapBindings have their tags cleared once they are held in
        // fields.
        this.emptyText.setTag(null);
        // Registers the included bindings as children of this one so their changes and rebinding
        // are tied to it.
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        setContainedBinding(this.cesInvitation);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shelfList.setTag(null);
        // Links the root view back to this binding so a later lookup on the same view finds it.
        setRootTag(root);
        // Forces the first full bind. Although mDirtyFlags already starts at -1, this call also
        // invalidates the included bindings and requests a rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It lies inside the 0x38 mask that executeBindings
                // tests, so visibilities are recomputed even when nothing else is dirty.
                mDirtyFlags = 0x20L;
        }
        header.invalidateAll();
        footer.invalidateAll();
        cesInvitation.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included bindings observe their own LiveData on the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        cesInvitation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any included binding counts, and the first one
            // found ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (cesInvitation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the viewModel variable id, the same id notified in setViewModel. Any other id is
        // reported as not set.
        if (3 == variableId) {
            setViewModel((com.taldaro.olb.bookshelf.BookshelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under. Each handler sets its bit only
        // for field id 0, a change to the whole object, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((oxford.learners.bookshelf.databinding.SearchBarBinding2) object, fieldId);
            case 1 :
                return onChangeCesInvitation((oxford.learners.bookshelf.databinding.InvitationBannerBinding) object, fieldId);
            case 2 :
                return onChangeFooter((oxford.learners.bookshelf.databinding.FragmentBookshelfFooterBinding) object, fieldId);
            case 3 :
                return onChangeBookList((androidx.lifecycle.LiveData<java.util.List<library.BookSearchResult>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(oxford.learners.bookshelf.databinding.SearchBarBinding2 Header, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeCesInvitation(oxford.learners.bookshelf.databinding.InvitationBannerBinding CesInvitation, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeFooter(FragmentBookshelfFooterBinding footer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeBookList(androidx.lifecycle.LiveData<java.util.List<library.BookSearchResult>> bookList, int fieldId) {
        // A whole-value change of the results LiveData sets 0x8. That bit is inside the 0x38 mask,
        // so the visibilities are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.taldaro.olb.bookshelf.BookshelfViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies inside the 0x38 mask, so the next executeBindings rereads
            // searchResultsLiveData from the new model.
            mDirtyFlags |= 0x10L;
        }
        // Observers of the bindable viewModel property are notified before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<library.BookSearchResult>> viewModelSearchResultsLiveData = null;
        java.util.List<library.BookSearchResult> bookListGetValue = null;
        // BookshelfViewModel.searchResultsLiveData.getValue().size() > 0 ? View.VISIBLE : View.GONE
        int androidDatabindingViewDataBindingSafeUnboxBookListGetValueSizeGt0ViewVISIBLEViewGONE = 0;
        // BookshelfViewModel.searchResultsLiveData.getValue().isEmpty() ? View.VISIBLE : View.GONE
        int androidDatabindingViewDataBindingSafeUnboxBookListGetValueIsEmptyViewVISIBLEViewGONE = 0;
        com.taldaro.olb.bookshelf.BookshelfViewModel viewModel = this.viewModel;
        // 0x38 covers the bookList, viewModel and full-refresh bits. Changes touching only the
        // included bindings (0x1 to 0x4) skip straight to executing those bindings.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read BookshelfViewModel.searchResultsLiveData
                    viewModelSearchResultsLiveData = viewModel.getSearchResultsLiveData();
                }
                // Called even with a null LiveData, so a results source observed before, such as
                // one from an earlier view model, is unregistered from slot 3.
                updateLiveDataRegistration(3, viewModelSearchResultsLiveData);

                if (viewModelSearchResultsLiveData != null) {
                    // read BookshelfViewModel.searchResultsLiveData.getValue()
                    bookListGetValue = viewModelSearchResultsLiveData.getValue();
                }

            // read BookshelfViewModel.searchResultsLiveData.getValue().isEmpty()
            boolean androidDatabindingViewDataBindingSafeUnboxBookListGetValueIsEmpty = false;
            // read BookshelfViewModel.searchResultsLiveData.getValue().size()
            int bookListGetValueSize = 0;
            // read BookshelfViewModel.searchResultsLiveData.getValue().size() > 0
            boolean androidDatabindingViewDataBindingSafeUnboxBookListGetValueSizeGt0 = false;

            // A null model, LiveData or list leaves size 0 and isEmpty false, so both views end up
            // GONE. An empty list makes emptyText VISIBLE and shelfList GONE; a list of 3 makes
            // emptyText GONE and shelfList VISIBLE.
            if (bookListGetValue != null) {
                bookListGetValueSize = bookListGetValue.size();
                androidDatabindingViewDataBindingSafeUnboxBookListGetValueIsEmpty = bookListGetValue.isEmpty();
            }
            androidDatabindingViewDataBindingSafeUnboxBookListGetValueSizeGt0 = bookListGetValueSize > 0;
            if((dirtyFlags & 0x38L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxBookListGetValueIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxBookListGetValueSizeGt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                androidDatabindingViewDataBindingSafeUnboxBookListGetValueIsEmptyViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxBookListGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                androidDatabindingViewDataBindingSafeUnboxBookListGetValueSizeGt0ViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxBookListGetValueSizeGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Visibility is applied only when a relevant bit was dirty, so a rebind caused by an
            // included layout alone leaves these views untouched.
            this.emptyText.setVisibility(androidDatabindingViewDataBindingSafeUnboxBookListGetValueIsEmptyViewVISIBLEViewGONE);
            this.shelfList.setVisibility(androidDatabindingViewDataBindingSafeUnboxBookListGetValueSizeGt0ViewVISIBLEViewGONE);
        }
        // The included bindings run their pending bindings after this one, in header, footer,
        // invitation order.
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(footer);
        ViewDataBinding.executeBindingsOn(cesInvitation);
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): cesInvitation
        flag 2 (0x4L): footer
        flag 3 (0x8L): bookList
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): BookshelfViewModel.searchResultsLiveData.getValue().size() > 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): BookshelfViewModel.searchResultsLiveData.getValue().size() > 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): BookshelfViewModel.searchResultsLiveData.getValue().isEmpty() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): BookshelfViewModel.searchResultsLiveData.getValue().isEmpty() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
