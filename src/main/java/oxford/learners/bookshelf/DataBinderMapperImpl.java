/*
 * Converts between three keys: R.layout ids, small local codes used as switch labels, and
 * root-view tag strings. getDataBinder goes from layout id to local code, checks the tag, then
 * builds a new binding. getLayoutId goes from a tag back to an R.layout id, convertBrIdToString
 * answers variable-name lookups, and collectDependencies names one further mapper. All tables are
 * static and filled once, so adding a layout means updating the code constants, the static block,
 * the switch and InnerLayoutIdLookup together.
 */
package oxford.learners.bookshelf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app module's data-binding layouts to their bindings after checking the root tag
 * ("layout/<name>_0"); layouts it does not know are answered with null or 0. Written in the
 * pattern of the viewer module's mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes only have to be distinct and above zero: SparseIntArray.get returns 0 for an
   * unknown layout id, and getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_BOOKSHELF_SECTION = 1;
  private static final int LAYOUT_CES_INVITATION_ACCEPTED = 2;
  private static final int LAYOUT_CES_INVITATION_DECLINE = 3;
  private static final int LAYOUT_CES_INVITATION_ERROR = 4;
  private static final int LAYOUT_CES_PROFILE_POPUP_FINDOUT_BANNER = 5;
  private static final int LAYOUT_CONFIRM_DIALOG = 6;
  private static final int LAYOUT_CONTENT_FRAME = 7;
  private static final int LAYOUT_FRAGMENT_BOOKSHELF_FOOTER = 8;
  /**
   * The values need not follow declaration order or be contiguous; 40 to 43 work as well as 1 to
   * 8, because only equality in the switch matters.
   */
  private static final int LAYOUT_FRAGMENT_BOOKSHELF_HEADER = 40;
  private static final int LAYOUT_FRAGMENT_BOOKSHELF = 41;
  private static final int LAYOUT_CES_INVITATION = 42;
  private static final int LAYOUT_CONTAINER_MENUS = 43;
  /**
   * Codes 9 to 14 continue the first block after the four higher values declared above them.
   */
  private static final int LAYOUT_INVITATION_ACTIONS = 9;
  private static final int LAYOUT_LIBRARY_FRAGMENT = 10;
  private static final int LAYOUT_PAGER_TABS = 11;
  private static final int LAYOUT_PRODUCT = 12;
  private static final int LAYOUT_RECYCLER = 13;
  private static final int LAYOUT_SEARCH = 14;
  private static final int LAYOUT_CERTIFICATE_ITEM = 20;
  private static final int LAYOUT_FRAGMENT_READING_DIARY = 21;
  private static final int LAYOUT_READING_DIARY_BOARD = 22;
  private static final int LAYOUT_CES_CONTENT_POPUP = 23;
  private static final int LAYOUT_LANDING_PAGE = 24;
  private static final int LAYOUT_READER_DRAWER = 25;
  private static final int LAYOUT_REDEEM = 26;
  private static final int LAYOUT_REGISTER_FORM = 27;
  /**
   * This is the highest code of its block; 15 to 19 and 29 to 39 are never assigned, which is
   * harmless because codes only ever come out of this table.
   */
  private static final int LAYOUT_PROFILE_DIALOG = 28;

  /**
   * Keyed by R.layout id; the 14 is only an initial capacity, and the array grows as the static
   * block adds its entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Every layout put here needs a matching case in getDataBinder, or its code would run off the
    // end of the switch and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookshelf_section, LAYOUT_BOOKSHELF_SECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ces_invitation_accepted, LAYOUT_CES_INVITATION_ACCEPTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ces_invitation_decline, LAYOUT_CES_INVITATION_DECLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ces_invitation_error, LAYOUT_CES_INVITATION_ERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ces_profile_popup_findout_banner, LAYOUT_CES_PROFILE_POPUP_FINDOUT_BANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_dialog, LAYOUT_CONFIRM_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_frame, LAYOUT_CONTENT_FRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookshelf_footer, LAYOUT_FRAGMENT_BOOKSHELF_FOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookshelf_header, LAYOUT_FRAGMENT_BOOKSHELF_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookshelf, LAYOUT_FRAGMENT_BOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ces_invitation, LAYOUT_CES_INVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_menus, LAYOUT_CONTAINER_MENUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invitation_actions, LAYOUT_INVITATION_ACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_fragment, LAYOUT_LIBRARY_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_tabs, LAYOUT_PAGER_TABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product, LAYOUT_PRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler, LAYOUT_RECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search, LAYOUT_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.certificate_item, LAYOUT_CERTIFICATE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_diary, LAYOUT_FRAGMENT_READING_DIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_diary_board, LAYOUT_READING_DIARY_BOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ces_content_popup, LAYOUT_CES_CONTENT_POPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landing_page, LAYOUT_LANDING_PAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_drawer, LAYOUT_READER_DRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redeem, LAYOUT_REDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_form, LAYOUT_REGISTER_FORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_dialog, LAYOUT_PROFILE_DIALOG);
  }

  /**
   * Works in three steps: translate layoutId to a local code, require a tag on the root view, then
   * accept the binding only when the tag string is exactly the one that layout's root carries. An
   * id missing from the table returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id missing from INTERNAL_LAYOUT_ID_LOOKUP gives 0, skips the block below and
    // ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any positive code means the layout belongs to this module, so from here on the view is
    // expected to be that layout's root.
    if (localizedLayoutId > 0) {
      // The tag is the only check made on the view before a binding is constructed.
      Object tag = view.getTag();
      // A known layout whose root has no tag throws at once, before any case is examined.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default: every code placed in the lookup table has a case, and each case
      // either returns a binding or throws.
      switch (localizedLayoutId) {
        case LAYOUT_BOOKSHELF_SECTION: {
          // The literal comes first in equals, so a tag that is not a String fails the comparison
          // and reaches the throw instead of causing a ClassCastException.
          if ("layout/bookshelf_section_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.BookshelfSectionBindingImpl(component, view);
          }
          // A tag from a different layout is treated as an error rather than a null answer, and
          // the message includes the received tag for diagnosis.
          throw new IllegalArgumentException("The tag for bookshelf_section is invalid. Received: " + tag);
        }
        case LAYOUT_CES_INVITATION_ACCEPTED: {
          if ("layout/ces_invitation_accepted_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.InvitationAcceptedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ces_invitation_accepted is invalid. Received: " + tag);
        }
        case LAYOUT_CES_INVITATION_DECLINE: {
          if ("layout/ces_invitation_decline_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.SettingsPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ces_invitation_decline is invalid. Received: " + tag);
        }
        case LAYOUT_CES_INVITATION_ERROR: {
          if ("layout/ces_invitation_error_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.ActivityHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ces_invitation_error is invalid. Received: " + tag);
        }
        case LAYOUT_CES_PROFILE_POPUP_FINDOUT_BANNER: {
          if ("layout/ces_profile_popup_findout_banner_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.BookshelfHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ces_profile_popup_findout_banner is invalid. Received: " + tag);
        }
        case LAYOUT_CONFIRM_DIALOG: {
          if ("layout/confirm_dialog_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.ConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_CONTENT_FRAME: {
          if ("layout/content_frame_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.FrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_frame is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENT_BOOKSHELF_FOOTER: {
          if ("layout/fragment_bookshelf_footer_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.FragmentBookshelfFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf_footer is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENT_BOOKSHELF_HEADER: {
          if ("layout/fragment_bookshelf_header_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.SearchBarBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf_header is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENT_BOOKSHELF: {
          if ("layout/fragment_bookshelf_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.FragmentBookshelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf is invalid. Received: " + tag);
        }
        case LAYOUT_CES_INVITATION: {
          if ("layout/ces_invitation_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.InvitationBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ces_invitation is invalid. Received: " + tag);
        }
        case LAYOUT_CONTAINER_MENUS: {
          if ("layout/container_menus_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.ContainerMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_menus is invalid. Received: " + tag);
        }
        case LAYOUT_INVITATION_ACTIONS: {
          if ("layout/invitation_actions_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.InvitationActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invitation_actions is invalid. Received: " + tag);
        }
        case LAYOUT_LIBRARY_FRAGMENT: {
          if ("layout/library_fragment_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.ShelfBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for library_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_PAGER_TABS: {
          if ("layout/pager_tabs_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.PagerTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_tabs is invalid. Received: " + tag);
        }
        case LAYOUT_PRODUCT: {
          if ("layout/product_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.ProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product is invalid. Received: " + tag);
        }
        case LAYOUT_RECYCLER: {
          if ("layout/recycler_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler is invalid. Received: " + tag);
        }
        case LAYOUT_SEARCH: {
          if ("layout/search_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.SearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search is invalid. Received: " + tag);
        }
        case LAYOUT_CERTIFICATE_ITEM: {
          if ("layout/certificate_item_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.CertificateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for certificate_item is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENT_READING_DIARY: {
          if ("layout/fragment_reading_diary_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.FragmentBookshelfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reading_diary is invalid. Received: " + tag);
        }
        case LAYOUT_READING_DIARY_BOARD: {
          if ("layout/reading_diary_board_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.DiaryEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_diary_board is invalid. Received: " + tag);
        }
        case LAYOUT_CES_CONTENT_POPUP: {
          if ("layout/ces_content_popup_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.CesContentPopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ces_content_popup is invalid. Received: " + tag);
        }
        // The only layout with two variants: the default tag is tried first, then the sw600dp one,
        // and each variant gets its own binding class.
        case LAYOUT_LANDING_PAGE: {
          if ("layout/landing_page_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.LandingPageBindingImpl(component, view);
          }
          // Example: a root inflated from the layout-sw600dp variant carries this tag and gets the
          // Sw600dp binding, even though both variants share R.layout.landing_page.
          if ("layout-sw600dp/landing_page_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.LandingPageBindingSw600dpImpl(component, view);
          }
          // Any other tag, including one from a different screen qualifier, throws.
          throw new IllegalArgumentException("The tag for landing_page is invalid. Received: " + tag);
        }
        case LAYOUT_READER_DRAWER: {
          if ("layout/reader_drawer_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.ReaderDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reader_drawer is invalid. Received: " + tag);
        }
        case LAYOUT_REDEEM: {
          if ("layout/redeem_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.RedeemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for redeem is invalid. Received: " + tag);
        }
        case LAYOUT_REGISTER_FORM: {
          if ("layout/register_form_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.RegisterFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_form is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_DIALOG: {
          if ("layout/profile_dialog_0".equals(tag)) {
            return new oxford.learners.bookshelf.databinding.ProfileDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId had no local code, since every case returns or throws.
    return null;
  }

  /**
   * Returns null whatever layoutId is, so a caller asking for a binding over several root views
   * always gets none from this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has more than one root.
    return null;
  }

  /**
   * A reverse lookup that turns a root tag into its layout id; both a null tag and an unknown tag
   * fall back to 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map value is boxed; testing for null before unboxing avoids a NullPointerException on an
    // unknown tag, which yields 0 instead.
    Integer id = InnerLayoutIdLookup.sKeys.get(tag);
    // Example: both landing_page tags return R.layout.landing_page, so getLayoutId cannot tell the
    // two variants apart.
    return id == null ? 0 : id;
  }

  /**
   * Only id 0 is known, answered with _all; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The returned mappers are asked about layouts this one does not know. The 2 is only an initial
   * capacity, and exactly one mapper is added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // A new mapper and list are created on every call, so no caller shares them with another.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the table in a nested class means Java builds it only when convertBrIdToString first
   * touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is data binding's _all id, the one used when every property is notified at once.
      sKeys.put(0, "_all");
    }
  }

  /**
   * The same lazy holder arrangement: the tag table is filled the first time getLayoutId reads it,
   * not when the mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact root-tag strings the switch compares against, and each value is an
     * R.layout id; the 14 is only an initial capacity.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // These entries mirror the tags tested in getDataBinder, string for string; a tag present
      // there but absent here would bind but never map back to its layout.
      sKeys.put("layout/bookshelf_section_0", R.layout.bookshelf_section);
      sKeys.put("layout/ces_invitation_accepted_0", R.layout.ces_invitation_accepted);
      sKeys.put("layout/ces_invitation_decline_0", R.layout.ces_invitation_decline);
      sKeys.put("layout/ces_invitation_error_0", R.layout.ces_invitation_error);
      sKeys.put("layout/ces_profile_popup_findout_banner_0", R.layout.ces_profile_popup_findout_banner);
      sKeys.put("layout/confirm_dialog_0", R.layout.confirm_dialog);
      sKeys.put("layout/content_frame_0", R.layout.content_frame);
      sKeys.put("layout/fragment_bookshelf_footer_0", R.layout.fragment_bookshelf_footer);
      sKeys.put("layout/fragment_bookshelf_header_0", R.layout.fragment_bookshelf_header);
      sKeys.put("layout/fragment_bookshelf_0", R.layout.fragment_bookshelf);
      sKeys.put("layout/ces_invitation_0", R.layout.ces_invitation);
      sKeys.put("layout/container_menus_0", R.layout.container_menus);
      sKeys.put("layout/invitation_actions_0", R.layout.invitation_actions);
      sKeys.put("layout/library_fragment_0", R.layout.library_fragment);
      sKeys.put("layout/pager_tabs_0", R.layout.pager_tabs);
      sKeys.put("layout/product_0", R.layout.product);
      sKeys.put("layout/recycler_0", R.layout.recycler);
      sKeys.put("layout/search_0", R.layout.search);
      sKeys.put("layout/certificate_item_0", R.layout.certificate_item);
      sKeys.put("layout/fragment_reading_diary_0", R.layout.fragment_reading_diary);
      sKeys.put("layout/reading_diary_board_0", R.layout.reading_diary_board);
      sKeys.put("layout/ces_content_popup_0", R.layout.ces_content_popup);
      sKeys.put("layout/landing_page_0", R.layout.landing_page);
      // Two keys map to one value here, so this table has one more entry than
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout-sw600dp/landing_page_0", R.layout.landing_page);
      sKeys.put("layout/reader_drawer_0", R.layout.reader_drawer);
      sKeys.put("layout/redeem_0", R.layout.redeem);
      sKeys.put("layout/register_form_0", R.layout.register_form);
      sKeys.put("layout/profile_dialog_0", R.layout.profile_dialog);
    }
  }
}
