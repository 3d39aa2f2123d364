/*
 * Maps a layout id and a root view to the binding object for one of 21 dialog, menu and row
 * layouts. getDataBinder turns the incoming R.layout constant into a local number from 1 to 21
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the expected
 * "layout/<name>_0" string and constructs the matching binding with the given component and view.
 * getLayoutId runs the other way, turning such a tag back into the R.layout constant through
 * InnerLayoutIdLookup. convertBrIdToString names the one BR id. The two tables and the switch must
 * stay in step, or a layout is either never bound or never found from its tag.
 */
package saldo.utils;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import saldo.utils.databinding.DialogSystemAlertBindingImpl;
import saldo.utils.databinding.FloatingActionMenuBindingImpl;
import saldo.utils.databinding.ViewOneLineActionRowBindingImpl;
import saldo.utils.databinding.ViewOneLineEditRowBindingImpl;
import saldo.utils.databinding.ViewOneLineEditRowWithPercentageBindingImpl;
import saldo.utils.databinding.ViewOneLineRowBindingImpl;
import saldo.utils.databinding.ViewOneLineRowImageBindingImpl;
import saldo.utils.databinding.ViewOneLineRowWithEditTextBindingImpl;
import saldo.utils.databinding.ViewRowWithAmountBindingImpl;
import saldo.utils.databinding.ViewRowWithDoubleBindingImpl;
import saldo.utils.databinding.ViewRowWithLongBindingImpl;
import saldo.utils.databinding.ViewRowWithPercentageBindingImpl;
import saldo.utils.databinding.ViewRowWithPriceBindingImpl;
import saldo.utils.databinding.ViewRowWithTotalsBindingImpl;
import saldo.utils.databinding.ViewRowWithValueBindingImpl;
import saldo.utils.databinding.ViewTwoLineRowBindingImpl;
import saldo.utils.databinding.ViewTwoLineRowImageBindingImpl;
import saldo.utils.databinding.ViewTwoLineRowSimpleBindingImpl;
import saldo.utils.databinding.ViewTwoLineRowSwitchBindingImpl;
import saldo.utils.databinding.ViewTwoLineRowWithButtonBindingImpl;
import saldo.utils.databinding.ViewTwoLineRowWithErrorBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * to mean "not one of these layouts". Each of the 21 constants must be distinct and positive and
   * must have its own case in getDataBinder.
   */
  private static final int LAYOUT_DIALOGSYSTEMALERT = 1;

  private static final int LAYOUT_FLOATINGACTIONMENU = 2;

  private static final int LAYOUT_VIEWONELINEACTIONROW = 3;

  private static final int LAYOUT_VIEWONELINEEDITROW = 4;

  private static final int LAYOUT_VIEWONELINEEDITROWWITHPERCENTAGE = 5;

  private static final int LAYOUT_VIEWONELINEROW = 6;

  private static final int LAYOUT_VIEWONELINEROWIMAGE = 7;

  private static final int LAYOUT_VIEWONELINEROWWITHEDITTEXT = 8;

  private static final int LAYOUT_VIEWROWWITHAMOUNT = 9;

  private static final int LAYOUT_VIEWROWWITHDOUBLE = 10;

  private static final int LAYOUT_VIEWROWWITHLONG = 11;

  private static final int LAYOUT_VIEWROWWITHPERCENTAGE = 12;

  private static final int LAYOUT_VIEWROWWITHPRICE = 13;

  private static final int LAYOUT_VIEWROWWITHTOTALS = 14;

  private static final int LAYOUT_VIEWROWWITHVALUE = 15;

  private static final int LAYOUT_VIEWTWOLINEROW = 16;

  private static final int LAYOUT_VIEWTWOLINEROWIMAGE = 17;

  private static final int LAYOUT_VIEWTWOLINEROWSIMPLE = 18;

  private static final int LAYOUT_VIEWTWOLINEROWSWITCH = 19;

  private static final int LAYOUT_VIEWTWOLINEROWWITHBUTTON = 20;

  private static final int LAYOUT_VIEWTWOLINEROWWITHERROR = 21;

  /**
   * Keyed by R.layout constant and valued by the local numbers above. It is filled once by the
   * static block when the class is initialized and only read afterwards; the capacity of 21
   * matches the number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each put pairs one layout with its local number. Adding a layout needs an entry here, a case
    // in getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_system_alert, LAYOUT_DIALOGSYSTEMALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_action_menu, LAYOUT_FLOATINGACTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_line_action_row, LAYOUT_VIEWONELINEACTIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_line_edit_row, LAYOUT_VIEWONELINEEDITROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_line_edit_row_with_percentage, LAYOUT_VIEWONELINEEDITROWWITHPERCENTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_line_row, LAYOUT_VIEWONELINEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_line_row_image, LAYOUT_VIEWONELINEROWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_line_row_with_edit_text, LAYOUT_VIEWONELINEROWWITHEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_with_amount, LAYOUT_VIEWROWWITHAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_with_double, LAYOUT_VIEWROWWITHDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_with_long, LAYOUT_VIEWROWWITHLONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_with_percentage, LAYOUT_VIEWROWWITHPERCENTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_with_price, LAYOUT_VIEWROWWITHPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_with_totals, LAYOUT_VIEWROWWITHTOTALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_with_value, LAYOUT_VIEWROWWITHVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_two_line_row, LAYOUT_VIEWTWOLINEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_two_line_row_image, LAYOUT_VIEWTWOLINEROWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_two_line_row_simple, LAYOUT_VIEWTWOLINEROWSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_two_line_row_switch, LAYOUT_VIEWTWOLINEROWSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_two_line_row_with_button, LAYOUT_VIEWTWOLINEROWWITHBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_two_line_row_with_error, LAYOUT_VIEWTWOLINEROWWITHERROR);
  }

  /**
   * Builds the binding for a single root view. For example, a layoutId equal to
   * R.layout.view_row_with_price looks up to 13, the view's tag must then equal
   * "layout/view_row_with_price_0", and a new ViewRowWithPriceBindingImpl is returned. A layout id
   * not in the table returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id is not in the table, so the tag is never read and control falls through to
    // the final return null.
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so any known layout whose root has no tag fails with
      // RuntimeException, whichever case it would reach.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGSYSTEMALERT: {
          // Calling equals on the literal means a tag of another type, or a string with a
          // different name or suffix, is rejected without a cast. The IllegalArgumentException
          // then quotes the tag received. Every case below follows this same check-then-construct
          // pattern, each with its own tag string and binding class.
          if ("layout/dialog_system_alert_0".equals(tag)) {
            return new DialogSystemAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_system_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATINGACTIONMENU: {
          if ("layout/floating_action_menu_0".equals(tag)) {
            return new FloatingActionMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for floating_action_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONELINEACTIONROW: {
          if ("layout/view_one_line_action_row_0".equals(tag)) {
            return new ViewOneLineActionRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_one_line_action_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONELINEEDITROW: {
          if ("layout/view_one_line_edit_row_0".equals(tag)) {
            return new ViewOneLineEditRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_one_line_edit_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONELINEEDITROWWITHPERCENTAGE: {
          if ("layout/view_one_line_edit_row_with_percentage_0".equals(tag)) {
            return new ViewOneLineEditRowWithPercentageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_one_line_edit_row_with_percentage is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONELINEROW: {
          if ("layout/view_one_line_row_0".equals(tag)) {
            return new ViewOneLineRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_one_line_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONELINEROWIMAGE: {
          if ("layout/view_one_line_row_image_0".equals(tag)) {
            return new ViewOneLineRowImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_one_line_row_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONELINEROWWITHEDITTEXT: {
          if ("layout/view_one_line_row_with_edit_text_0".equals(tag)) {
            return new ViewOneLineRowWithEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_one_line_row_with_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWWITHAMOUNT: {
          if ("layout/view_row_with_amount_0".equals(tag)) {
            return new ViewRowWithAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_with_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWWITHDOUBLE: {
          if ("layout/view_row_with_double_0".equals(tag)) {
            return new ViewRowWithDoubleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_with_double is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWWITHLONG: {
          if ("layout/view_row_with_long_0".equals(tag)) {
            return new ViewRowWithLongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_with_long is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWWITHPERCENTAGE: {
          if ("layout/view_row_with_percentage_0".equals(tag)) {
            return new ViewRowWithPercentageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_with_percentage is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWWITHPRICE: {
          if ("layout/view_row_with_price_0".equals(tag)) {
            return new ViewRowWithPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_with_price is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWWITHTOTALS: {
          if ("layout/view_row_with_totals_0".equals(tag)) {
            return new ViewRowWithTotalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_with_totals is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWWITHVALUE: {
          if ("layout/view_row_with_value_0".equals(tag)) {
            return new ViewRowWithValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_with_value is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTWOLINEROW: {
          if ("layout/view_two_line_row_0".equals(tag)) {
            return new ViewTwoLineRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_two_line_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTWOLINEROWIMAGE: {
          if ("layout/view_two_line_row_image_0".equals(tag)) {
            return new ViewTwoLineRowImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_two_line_row_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTWOLINEROWSIMPLE: {
          if ("layout/view_two_line_row_simple_0".equals(tag)) {
            return new ViewTwoLineRowSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_two_line_row_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTWOLINEROWSWITCH: {
          if ("layout/view_two_line_row_switch_0".equals(tag)) {
            return new ViewTwoLineRowSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_two_line_row_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTWOLINEROWWITHBUTTON: {
          if ("layout/view_two_line_row_with_button_0".equals(tag)) {
            return new ViewTwoLineRowWithButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_two_line_row_with_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTWOLINEROWWITHERROR: {
          if ("layout/view_two_line_row_with_error_0".equals(tag)) {
            return new ViewTwoLineRowWithErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_two_line_row_with_error is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, since every local number from 1 to 21 has a case
    // that either returns or throws.
    return null;
  }

  /**
   * Overload for a layout spread over several root views. A null or empty array returns null at
   * once. For a known layout it throws if the first view has no tag. Every path ends in null,
   * because no layout here has a case that builds a binding from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout id. "layout/view_two_line_row_0" gives
   * R.layout.view_two_line_row. A null tag, an unknown name, or a different suffix such as "_1"
   * gives 0, the same "not found" value the local numbers avoid.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a null tag returns 0 without forcing InnerLayoutIdLookup to load.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, so the Integer is tested before unboxing;
    // otherwise an unknown tag would throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its name through InnerBrLookup. Id 0 gives "_all", matching BR._all. Any
   * other id gives null, because SparseArray.get returns null for a key it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call, holding a fresh instance of the androidx
   * base-adapters mapper. Nothing is cached, so repeated calls build separate lists and mapper
   * instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built the first time convertBrIdToString reads sKeys, not when
   * DataBinderMapperImpl itself is initialized.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so the capacity of 1 is never exceeded.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class whose map is built on the first getLayoutId call with a non-null tag. Each key
   * must equal the literal checked in the matching getDataBinder case; otherwise getLayoutId and
   * getDataBinder disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Every key ends in "_0", the same suffix getDataBinder requires of the root view's tag, and
      // maps to the same R.layout constant used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/dialog_system_alert_0", R.layout.dialog_system_alert);
      sKeys.put("layout/floating_action_menu_0", R.layout.floating_action_menu);
      sKeys.put("layout/view_one_line_action_row_0", R.layout.view_one_line_action_row);
      sKeys.put("layout/view_one_line_edit_row_0", R.layout.view_one_line_edit_row);
      sKeys.put("layout/view_one_line_edit_row_with_percentage_0", R.layout.view_one_line_edit_row_with_percentage);
      sKeys.put("layout/view_one_line_row_0", R.layout.view_one_line_row);
      sKeys.put("layout/view_one_line_row_image_0", R.layout.view_one_line_row_image);
      sKeys.put("layout/view_one_line_row_with_edit_text_0", R.layout.view_one_line_row_with_edit_text);
      sKeys.put("layout/view_row_with_amount_0", R.layout.view_row_with_amount);
      sKeys.put("layout/view_row_with_double_0", R.layout.view_row_with_double);
      sKeys.put("layout/view_row_with_long_0", R.layout.view_row_with_long);
      sKeys.put("layout/view_row_with_percentage_0", R.layout.view_row_with_percentage);
      sKeys.put("layout/view_row_with_price_0", R.layout.view_row_with_price);
      sKeys.put("layout/view_row_with_totals_0", R.layout.view_row_with_totals);
      sKeys.put("layout/view_row_with_value_0", R.layout.view_row_with_value);
      sKeys.put("layout/view_two_line_row_0", R.layout.view_two_line_row);
      sKeys.put("layout/view_two_line_row_image_0", R.layout.view_two_line_row_image);
      sKeys.put("layout/view_two_line_row_simple_0", R.layout.view_two_line_row_simple);
      sKeys.put("layout/view_two_line_row_switch_0", R.layout.view_two_line_row_switch);
      sKeys.put("layout/view_two_line_row_with_button_0", R.layout.view_two_line_row_with_button);
      sKeys.put("layout/view_two_line_row_with_error_0", R.layout.view_two_line_row_with_error);
    }
  }
}
