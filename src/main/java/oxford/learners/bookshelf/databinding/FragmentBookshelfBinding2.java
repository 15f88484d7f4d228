/*
 * Declares the typed view fields of the fragment_bookshelf layout and a bindable
 * BookshelfViewModel variable, leaving setViewModel and all rebinding logic to a concrete
 * subclass. Static inflate and bind overloads without a component argument supply
 * DataBindingUtil's default component and forward to the component-taking overloads. Those ask
 * ViewDataBinding to inflate or bind R.layout.fragment_bookshelf and cast the result to this type.
 * Three fields, header, footer and cesInvitation, are bindings of included layouts rather than
 * plain views, so they carry their own child views and binding lifecycle.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldaro.olb.bookshelf.BookshelfSearchTab;
import com.taldaro.olb.bookshelf.BookshelfViewModel;
import com.taldaro.olb.bookshelf.CloudTab;
import com.taldaro.olb.bookshelf.DeviceTab;
import com.taldaro.olb.bookshelf.component.SyncSignal;
import com.taldaro.olb.game.view.GameUpdateStatusView;

import oxford.learners.bookshelf.R;

public abstract class FragmentBookshelfBinding2 extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final CloudTab cloudTab;

  @androidx.annotation.NonNull
  public final DeviceTab deviceTab;

  @androidx.annotation.NonNull
  public final AppCompatTextView titleText;

  @androidx.annotation.NonNull
  public final ImageView emptyIcon;

  @androidx.annotation.NonNull
  public final BookshelfSearchTab searchTab;

  @androidx.annotation.NonNull
  public final AppCompatTextView emptyText;

  @androidx.annotation.NonNull
  public final SyncSignal syncSignal;

  @androidx.annotation.NonNull
  public final AppCompatTextView sortLabel;

  @androidx.annotation.NonNull
  public final ImageView headerIcon;

  @androidx.annotation.NonNull
  public final AppCompatRadioButton cloudRadio;

  @androidx.annotation.NonNull
  public final AppCompatRadioButton deviceRadio;

  @androidx.annotation.NonNull
  public final RadioGroup tabGroup;

  @androidx.annotation.NonNull
  public final RecyclerView bookList;

  @androidx.annotation.NonNull
  public final RecyclerView cloudList;

  /**
   * Binding of an included layout. FragmentBookshelfBindingImpl registers it as a contained
   * binding, so invalidation, lifecycle and execution are passed on to it.
   */
  @androidx.annotation.NonNull
  public final FragmentBookshelfFooterBinding footer;

  @androidx.annotation.NonNull
  public final GameUpdateStatusView gameUpdateStatus;

  @androidx.annotation.NonNull
  public final SearchBarBinding2 header;

  @androidx.annotation.NonNull
  public final InvitationBannerBinding cesInvitation;

  @androidx.annotation.NonNull
  public final RecyclerView shelfList;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as stored, null until a
   * model is set.
   */
  @androidx.databinding.Bindable
  protected BookshelfViewModel viewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. Every view argument comes
   * from the subclass's bindings array and is stored unchanged in the field of the same name.
   */
  protected FragmentBookshelfBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CloudTab cloudTab, DeviceTab deviceTab, AppCompatTextView titleText, ImageView emptyIcon,
      BookshelfSearchTab searchTab, AppCompatTextView emptyText, SyncSignal syncSignal,
      AppCompatTextView sortLabel, ImageView headerIcon, AppCompatRadioButton cloudRadio,
      AppCompatRadioButton deviceRadio, RadioGroup tabGroup, RecyclerView bookList,
      RecyclerView cloudList, FragmentBookshelfFooterBinding footer,
      GameUpdateStatusView gameUpdateStatus, SearchBarBinding2 header,
      InvitationBannerBinding cesInvitation, RecyclerView shelfList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudTab = cloudTab;
    this.deviceTab = deviceTab;
    this.titleText = titleText;
    this.emptyIcon = emptyIcon;
    this.searchTab = searchTab;
    this.emptyText = emptyText;
    this.syncSignal = syncSignal;
    this.sortLabel = sortLabel;
    this.headerIcon = headerIcon;
    this.cloudRadio = cloudRadio;
    this.deviceRadio = deviceRadio;
    this.tabGroup = tabGroup;
    this.bookList = bookList;
    this.cloudList = cloudList;
    this.footer = footer;
    this.gameUpdateStatus = gameUpdateStatus;
    this.header = header;
    this.cesInvitation = cesInvitation;
    this.shelfList = shelfList;
  }

  /**
   * FragmentBookshelfBindingImpl implements this by storing the model, setting its dirty bit,
   * notifying the bindable property and requesting a rebind.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable BookshelfViewModel viewModel);

  @androidx.annotation.Nullable
  public BookshelfViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static FragmentBookshelfBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged; with a null root, LayoutInflater ignores it and
    // the view comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentBookshelfBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBookshelfBinding2 bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentBookshelfBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The returned ViewDataBinding is cast to this type, so R.layout.fragment_bookshelf must
    // resolve to a subclass of it.
    return (FragmentBookshelfBinding2)inflateInternal(inflater, R.layout.fragment_bookshelf, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentBookshelfBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (FragmentBookshelfBinding2)inflateInternal(inflater, R.layout.fragment_bookshelf, null, false, component);
  }

  @Deprecated
  public static FragmentBookshelfBinding2 bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds an existing fragment_bookshelf view tree instead of inflating a new one.
    return (FragmentBookshelfBinding2)ViewDataBinding.bind(component, view, R.layout.fragment_bookshelf);
  }
}
