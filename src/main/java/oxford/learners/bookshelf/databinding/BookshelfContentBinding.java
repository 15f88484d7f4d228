/*
 * Data-binding base class for the fragment_reading_diary layout. It holds final references to the
 * toolbar include, two RecyclerViews, the ViewPager, the shadow views, the left and right buttons,
 * the total-read text and the loading views, plus a bindable AlbeVioViewModel variable. Every
 * inflate and bind overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. Overloads that take no component use DataBindingUtil's default component.
 * setDiaryItem is abstract, so the concrete binding subclass supplies how the variable is stored
 * and applied.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taldaro.olb.diary.AlbeVioViewModel;

import oxford.learners.bookshelf.R;

public abstract class BookshelfContentBinding extends ViewDataBinding {
  /**
   * Starts null because the constructor never sets it; getDiaryItem returns whatever the subclass
   * last stored here.
   */
  @androidx.databinding.Bindable
  protected AlbeVioViewModel diaryItem;

  @androidx.annotation.NonNull
  public final AlbeVioBoardBinding toolbarLayout;

  @androidx.annotation.NonNull
  public final RecyclerView topList;

  @androidx.annotation.NonNull
  public final RecyclerView bottomList;

  @androidx.annotation.NonNull
  public final ViewPager diaryRewards;

  @androidx.annotation.NonNull
  public final View topShadow;

  @androidx.annotation.NonNull
  public final ImageButton leftButton;

  @androidx.annotation.NonNull
  public final View bottomShadow;

  @androidx.annotation.NonNull
  public final ImageButton rightButton;

  @androidx.annotation.NonNull
  public final AppCompatTextView totalReadText;

  @androidx.annotation.NonNull
  public final LinearLayout loadingView;

  @androidx.annotation.NonNull
  public final ImageView loadingIcon;

  @androidx.annotation.NonNull
  public final AppCompatTextView loadingText;

  /**
   * The caller passes views already found in the inflated layout; this constructor only stores
   * them and does no lookup or null check of its own.
   */
  protected BookshelfContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlbeVioBoardBinding toolbarLayout, RecyclerView topList, RecyclerView bottomList,
      ViewPager diaryRewards, View topShadow, ImageButton leftButton, View bottomShadow,
      ImageButton rightButton, AppCompatTextView totalReadText, LinearLayout loadingView,
      ImageView loadingIcon, AppCompatTextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.topList = topList;
    this.bottomList = bottomList;
    this.diaryRewards = diaryRewards;
    this.topShadow = topShadow;
    this.leftButton = leftButton;
    this.bottomShadow = bottomShadow;
    this.rightButton = rightButton;
    this.totalReadText = totalReadText;
    this.loadingView = loadingView;
    this.loadingIcon = loadingIcon;
    this.loadingText = loadingText;
  }

  public abstract void setDiaryItem(@androidx.annotation.Nullable AlbeVioViewModel diaryItem);

  @androidx.annotation.Nullable
  public AlbeVioViewModel getDiaryItem() {
    return diaryItem;
  }

  @androidx.annotation.NonNull
  public static BookshelfContentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null root and attachToRoot
    // false, so the returned binding's view is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static BookshelfContentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static BookshelfContentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root; the binding found for this
    // layout id is returned as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reading_diary, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static BookshelfContentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reading_diary, null, false, component);
  }

  public static BookshelfContentBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookshelfContentBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast requires the binding that ViewDataBinding.bind produces for fragment_reading_diary
    // to be a BookshelfContentBinding; if it is another type, a ClassCastException is thrown here.
    return (BookshelfContentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_reading_diary);
  }
}
