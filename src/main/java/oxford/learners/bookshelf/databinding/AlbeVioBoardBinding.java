/*
 * Abstract data binding for the reading_diary_board layout: it holds ten text views from that
 * layout and a nullable diary view model. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component pass DataBindingUtil's default
 * component. setDiary is abstract, so storing the model and pushing its values into the views is
 * left to a subclass; this class only exposes the stored value through getDiary.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.olb.diary.AlbeVioViewModel;

public abstract class AlbeVioBoardBinding extends ViewDataBinding {

    public final AppCompatTextView authorText;
    public final AppCompatTextView diaryWordCount1;
    public final AppCompatTextView diaryWordCount2;
    public final AppCompatTextView diaryWordCount3;
    public final AppCompatTextView diaryWordCount4;
    public final AppCompatTextView diaryWordCount5;
    public final AppCompatTextView diaryWordCount6;
    public final AppCompatTextView diaryWordCount7;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Bindable property that backs getDiary; nothing in this class assigns it, so it stays null
     * here until something outside this class writes it.
     */
    @Bindable
    protected AlbeVioViewModel diary;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots, and the ten views
     * are stored in the order passed, so callers must keep that argument order.
     */
    protected AlbeVioBoardBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView authorText
        , AppCompatTextView diaryWordCount1
        , AppCompatTextView diaryWordCount2
        , AppCompatTextView diaryWordCount3
        , AppCompatTextView diaryWordCount4
        , AppCompatTextView diaryWordCount5
        , AppCompatTextView diaryWordCount6
        , AppCompatTextView diaryWordCount7
        , AppCompatTextView subtitleText
        , AppCompatTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.authorText = authorText;
        this.diaryWordCount1 = diaryWordCount1;
        this.diaryWordCount2 = diaryWordCount2;
        this.diaryWordCount3 = diaryWordCount3;
        this.diaryWordCount4 = diaryWordCount4;
        this.diaryWordCount5 = diaryWordCount5;
        this.diaryWordCount6 = diaryWordCount6;
        this.diaryWordCount7 = diaryWordCount7;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    /**
     * Null is allowed, so a subclass's implementation has to handle a cleared model.
     */
    public abstract void setDiary(@androidx.annotation.Nullable AlbeVioViewModel diary);

    @androidx.annotation.Nullable
    public AlbeVioViewModel getDiary() {
        return diary;
    }

    @androidx.annotation.NonNull
    public static AlbeVioBoardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root is detached and has no layout
        // params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static AlbeVioBoardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static AlbeVioBoardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast holds only if the layout maps to this binding type; any other binding for that
        // layout id throws ClassCastException here.
        return (AlbeVioBoardBinding)ViewDataBinding.inflateInternal(inflater, oxford.learners.bookshelf.R.layout.reading_diary_board, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static AlbeVioBoardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (AlbeVioBoardBinding)ViewDataBinding.inflateInternal(inflater, oxford.learners.bookshelf.R.layout.reading_diary_board, null, false, component);
    }

    public static AlbeVioBoardBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps a view already inflated from reading_diary_board instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlbeVioBoardBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (AlbeVioBoardBinding)ViewDataBinding.bind(component, view, oxford.learners.bookshelf.R.layout.reading_diary_board);
    }
}
