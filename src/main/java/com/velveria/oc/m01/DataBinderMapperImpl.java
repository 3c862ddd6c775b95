/*
 * Maps this module's Android data-binding layouts to their binding classes and chains to the
 * mappers of other packages. getDataBinder turns a layout resource id into a small internal code
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected layout tag
 * and builds the matching binding. getLayoutId goes the other way, from tag string to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads names from BindingVariableNames.
 * Every public method first hands its arguments to PatchProxy with the shared changeQuickRedirect
 * field and returns the proxy's result whenever it reports supported, so the body below runs only
 * otherwise.
 */
package com.velveria.oc.m01;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.databinding.CheckInMapBinding;
import com.velveria.oc.m01.databinding.AgreementDialogBinding;
import com.velveria.oc.m01.databinding.AgreementDialogBinding2;
import com.velveria.oc.m01.databinding.AgreeDialogBinding;
import com.velveria.oc.m01.databinding.GuideListBinding;
import com.velveria.oc.m01.databinding.ItemRightsBinding;
import com.velveria.oc.m01.databinding.LinearContentBinding;
import com.velveria.oc.m01.databinding.ProposalItemBinding;
import com.velveria.oc.m01.databinding.ProposalListBinding;
import com.velveria.oc.m01.databinding.ProposalStatusBinding;
import com.velveria.oc.m01.databinding.SingleLinearBinding;
import com.velveria.oc.m01.databinding.ToolbarFontCheckBinding;
import com.velveria.oc.m01.databinding.ToolbarFunBinding;
import com.velveria.oc.m01.databinding.WebViewBinding;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * All five overridden methods pass this static field to PatchProxy.proxy; it stays null unless
   * code outside this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Internal codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this mapper does not own; codes must stay unique and above
   * 0.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENT = 1;

  private static final int LAYOUT_ACTIVITYPUNCHINMAP = 2;

  private static final int LAYOUT_APPAGREEMENTDIALOGCOMMON = 3;

  private static final int LAYOUT_ITEMCOMMODITYRIGHTS = 4;

  private static final int LAYOUT_LAYOUTBUYCARGUIDEFRAGMENT = 5;

  private static final int LAYOUT_LAYOUTFEEDBACKWIDGET = 6;

  private static final int LAYOUT_LAYOUTPROPOSALDIALOGALERTBOTTOM = 7;

  private static final int LAYOUT_LAYOUTPROPOSALDIALOGBOTTOMITEM = 8;

  private static final int LAYOUT_USERACTIVITYMINIAPPCONTROL = 9;

  private static final int LAYOUT_USERACTIVITYSETTINGFONT = 10;

  private static final int LAYOUT_USERCOMMONFRAGMENT = 11;

  private static final int LAYOUT_USERDIALOGAGREEMENTUPGRADE = 12;

  private static final int LAYOUT_USERDIALOGPRIVACYREMINDER = 13;

  private static final int LAYOUT_VIEWFRAGMENTWEBVIEW = 14;

  /**
   * Keys are R.layout resource ids and values the internal codes above; the capacity of 14 equals
   * the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_punch_in_map, LAYOUT_ACTIVITYPUNCHINMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_agreement_dialog_common, LAYOUT_APPAGREEMENTDIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commodity_rights, LAYOUT_ITEMCOMMODITYRIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buy_car_guide_fragment, LAYOUT_LAYOUTBUYCARGUIDEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feedback_widget, LAYOUT_LAYOUTFEEDBACKWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_proposal_dialog_alert_bottom, LAYOUT_LAYOUTPROPOSALDIALOGALERTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_proposal_dialog_bottom_item, LAYOUT_LAYOUTPROPOSALDIALOGBOTTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_miniappcontrol, LAYOUT_USERACTIVITYMINIAPPCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_setting_font, LAYOUT_USERACTIVITYSETTINGFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_common_fragment, LAYOUT_USERCOMMONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_agreement_upgrade, LAYOUT_USERDIALOGAGREEMENTUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_privacy_reminder, LAYOUT_USERDIALOGPRIVACYREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fragment_webview, LAYOUT_VIEWFRAGMENTWEBVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // When the proxy reports supported, its result is returned as the list and none of the mappers
    // below are built.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5003436, new Class[]{}, List.class);
    if(proxyResult.isSupported) {
      return (List<DataBinderMapper>)proxyResult.result;
    }
    // Nine mappers from other packages, including the androidx base adapters one, are added, and
    // the initial capacity of 9 equals that count; each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.business.usercomponent.DataBinderMapperImpl());
    result.add(new com.velveria.oc.business.message.DataBinderMapperImpl());
    result.add(new com.velveria.oc.m01.business.unity.DataBinderMapperImpl());
    result.add(new com.velveria.oc.m01.common.DataBinderMapperImpl());
    result.add(new com.velveria.oc.m01.patch.DataBinderMapperImpl());
    result.add(new com.velveria.oc.m01.vehicle.DataBinderMapperImpl());
    result.add(new com.velveria.oc.rn.DataBinderMapperImpl());
    result.add(new com.prilania.android.view.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The int id is boxed into the Object array while int.class describes its type, so the proxy
    // can tell this call's signature apart.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localId}, this, changeQuickRedirect, false, 5003435, new Class[]{int.class}, String.class);
    if(proxyResult.isSupported) {
      return (String)proxyResult.result;
    }
    // SparseArray.get returns null for an id with no entry, so 9 gives "presenter" while 18 or a
    // negative id gives null.
    String tmpVar = BindingVariableNames.variableNamesById.get(localId);
    return tmpVar;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component,view,layoutId}, this, changeQuickRedirect, false, 5003432, new Class[]{DataBindingComponent.class,View.class,int.class}, ViewDataBinding.class);
    if(proxyResult.isSupported) {
      return (ViewDataBinding)proxyResult.result;
    }
    // An unknown layoutId yields 0 here, which skips the tag check and the switch and ends in the
    // null return, so layouts of other modules fall through instead of throwing. For example
    // activity_punch_in_map maps to 2, and its view's tag must then be
    // "layout/activity_punch_in_map_0" to get a CheckInMapBinding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view carries no tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string for its layout, ending in _0, and otherwise
      // throws IllegalArgumentException naming the tag it received. Binding class names do not
      // follow layout names, so activity_agreement builds AgreementDialogBinding while
      // user_dialog_agreement_upgrade builds AgreementDialogBinding2.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if("layout/activity_agreement_0".equals(tag)) {
            return new AgreementDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUNCHINMAP: {
          if("layout/activity_punch_in_map_0".equals(tag)) {
            return new CheckInMapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_punch_in_map is invalid. Received: " + tag);
        }
        case  LAYOUT_APPAGREEMENTDIALOGCOMMON: {
          if("layout/app_agreement_dialog_common_0".equals(tag)) {
            return new LinearContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_agreement_dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMODITYRIGHTS: {
          if("layout/item_commodity_rights_0".equals(tag)) {
            return new ItemRightsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_commodity_rights is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUYCARGUIDEFRAGMENT: {
          if("layout/layout_buy_car_guide_fragment_0".equals(tag)) {
            return new GuideListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_buy_car_guide_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDBACKWIDGET: {
          if("layout/layout_feedback_widget_0".equals(tag)) {
            return new ProposalStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROPOSALDIALOGALERTBOTTOM: {
          if("layout/layout_proposal_dialog_alert_bottom_0".equals(tag)) {
            return new ProposalListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_proposal_dialog_alert_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROPOSALDIALOGBOTTOMITEM: {
          if("layout/layout_proposal_dialog_bottom_item_0".equals(tag)) {
            return new ProposalItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_proposal_dialog_bottom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYMINIAPPCONTROL: {
          if("layout/user_activity_miniappcontrol_0".equals(tag)) {
            return new ToolbarFunBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_miniappcontrol is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSETTINGFONT: {
          if("layout/user_activity_setting_font_0".equals(tag)) {
            return new ToolbarFontCheckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_setting_font is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCOMMONFRAGMENT: {
          if("layout/user_common_fragment_0".equals(tag)) {
            return new SingleLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_common_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGAGREEMENTUPGRADE: {
          if("layout/user_dialog_agreement_upgrade_0".equals(tag)) {
            return new AgreementDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_agreement_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGPRIVACYREMINDER: {
          if("layout/user_dialog_privacy_reminder_0".equals(tag)) {
            return new AgreeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_privacy_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFRAGMENTWEBVIEW: {
          if("layout/view_fragment_webview_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fragment_webview is invalid. Received: " + tag);
        }
      }
    }
    // Every case returns or throws, so this line serves only layout ids that are not in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component,views,layoutId}, this, changeQuickRedirect, false, 5003433, new Class[]{DataBindingComponent.class,View[].class,int.class}, ViewDataBinding.class);
    if(proxyResult.isSupported) {
      return (ViewDataBinding)proxyResult.result;
    }
    // A null or empty array returns null before any lookup, which keeps views[0] below from
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts known here; no case builds a
      // binding from several root views, so after the check the result is null whether or not the
      // layout is known.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 5003434, new Class[]{String.class}, int.class);
    // The cast to int unboxes the proxy's result, so it has to be a non-null Integer whenever
    // isSupported is true.
    if(proxyResult.isSupported) {
      return (int)proxyResult.result;
    }
    // A null tag returns 0 without touching the map, the same value an unknown tag gets below.
    if(tag == null) {
      return 0;
    }
    // The null check guards the unboxing, since HashMap.get returns null for an absent key;
    // "layout/user_common_fragment_0" returns R.layout.user_common_fragment, while any other
    // string returns 0.
    Integer tmpVar = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVar == null ? 0 : tmpVar;
  }

  /**
   * The keys are the same tag strings the switch in getDataBinder compares against, so adding a
   * layout means adding it here, to INTERNAL_LAYOUT_ID_LOOKUP and as a case in that switch.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The private constructor leaves the class as a holder for the static map only.
     */
    private InnerLayoutIdLookup() {
    }

    /**
     * Filled once in the static block when the class is first used; the map is package-private and
     * mutable, so a put from elsewhere in the package would change what getLayoutId returns.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_punch_in_map_0", R.layout.activity_punch_in_map);
      sKeys.put("layout/app_agreement_dialog_common_0", R.layout.app_agreement_dialog_common);
      sKeys.put("layout/item_commodity_rights_0", R.layout.item_commodity_rights);
      sKeys.put("layout/layout_buy_car_guide_fragment_0", R.layout.layout_buy_car_guide_fragment);
      sKeys.put("layout/layout_feedback_widget_0", R.layout.layout_feedback_widget);
      sKeys.put("layout/layout_proposal_dialog_alert_bottom_0", R.layout.layout_proposal_dialog_alert_bottom);
      sKeys.put("layout/layout_proposal_dialog_bottom_item_0", R.layout.layout_proposal_dialog_bottom_item);
      sKeys.put("layout/user_activity_miniappcontrol_0", R.layout.user_activity_miniappcontrol);
      sKeys.put("layout/user_activity_setting_font_0", R.layout.user_activity_setting_font);
      sKeys.put("layout/user_common_fragment_0", R.layout.user_common_fragment);
      sKeys.put("layout/user_dialog_agreement_upgrade_0", R.layout.user_dialog_agreement_upgrade);
      sKeys.put("layout/user_dialog_privacy_reminder_0", R.layout.user_dialog_privacy_reminder);
      sKeys.put("layout/view_fragment_webview_0", R.layout.view_fragment_webview);
    }
  }

  /**
   * Ids run from 0 to 17 with no gaps, and convertBrIdToString returns the name stored under each.
   */
  public static class BindingVariableNames {
    private BindingVariableNames() {
    }

    /**
     * The capacity of 18 equals the number of ids put in the static block below.
     */
    static final SparseArray<String> variableNamesById = new SparseArray<String>(18);

    static {
      // Id 0 holds "_all" and the named variables take ids 1 to 17 in alphabetical order.
      variableNamesById.put(0, "_all");
      variableNamesById.put(1, "action");
      variableNamesById.put(2, "click");
      variableNamesById.put(3, "eventId");
      variableNamesById.put(4, "icon");
      variableNamesById.put(5, "imRouter");
      variableNamesById.put(6, "item");
      variableNamesById.put(7, "msgmodel");
      variableNamesById.put(8, "phoneRouter");
      variableNamesById.put(9, "presenter");
      variableNamesById.put(10, "reddot");
      variableNamesById.put(11, "role");
      variableNamesById.put(12, "router");
      variableNamesById.put(13, "showReddot");
      variableNamesById.put(14, "subTitle");
      variableNamesById.put(15, "targetVersion");
      variableNamesById.put(16, "title");
      variableNamesById.put(17, "vm");
    }
  }
}
