/*
 * Resolves this module's two data-binding layouts to their generated binding classes and lists
 * other modules' mappers for all other layouts. LAYOUT_IDS turns a resource layout id into a local
 * code of 1 or 2. getDataBinder then checks the root view's tag against the expected string before
 * it builds the binding. InnerLayoutIdLookup maps tags back to layout ids, and AttributeNames maps
 * binding attribute ids to names. Each public method first asks the patch hook and returns its
 * result when isSupported.
 */
package com.velveria.oc.m01.business.community;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.business.community.databinding.ActivityQuestionBindingImpl;
import com.velveria.oc.m01.business.community.databinding.CommunityItemQuestionVideoBindingImpl;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, and 0 is read
   * below as not one of this module's layouts.
   */
  private static final int LAYOUT_ACTIVITYQUESTION = 1;

  private static final int LAYOUT_ITEMQUESTIONVIDEO = 2;

  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.community_activity_question, LAYOUT_ACTIVITYQUESTION);
    LAYOUT_IDS.put(R.layout.community_item_question_vidoe, LAYOUT_ITEMQUESTIONVIDEO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, DataBinderMapperImpl.this, changeQuickRedirect, false, 5000663, new Class[]{}, List.class);
    if (patchProxyResult.isSupported) {
      return (List<DataBinderMapper>) patchProxyResult.result;
    }
    // The capacity of 7 matches the seven mappers added. These mappers handle the layouts that
    // this class does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.business.usercomponent.DataBinderMapperImpl());
    result.add(new com.velveria.oc.m01.DataBinderMapperImpl());
    result.add(new com.velveria.oc.m01.common.DataBinderMapperImpl());
    result.add(new com.velveria.oc.m01.patch.DataBinderMapperImpl());
    result.add(new com.velveria.oc.rn.DataBinderMapperImpl());
    result.add(new com.prilania.android.view.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{localizedId}, DataBinderMapperImpl.this, changeQuickRedirect, false, 5000662, new Class[]{int.class}, String.class);
    if (patchProxyResult.isSupported) {
      return (String)patchProxyResult.result;
    }
    // SparseArray.get gives null for any id outside 0 to 18.
    return AttributeNames.ATTRIBUTE_NAMES.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bindingComponent, view, layoutId}, DataBinderMapperImpl.this, changeQuickRedirect, false, 5000659, new Class[]{DataBindingComponent.class, View.class, int.class}, ViewDataBinding.class);
    if (patchProxyResult.isSupported) {
      return (ViewDataBinding)patchProxyResult.result;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Zero means the layout id is not one of the two in LAYOUT_IDS, so the method falls through to
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag ties the view to the layout it was inflated from, and the binding cannot be
      // matched without it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  (LAYOUT_ACTIVITYQUESTION): {
          // The tag must equal the layout path string with the suffix _0 exactly. A different tag
          // throws instead of building a binding on the wrong view tree.
          if ("layout/community_activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for community_activity_question is invalid. Received: " + tag);
        }
        case  (LAYOUT_ITEMQUESTIONVIDEO): {
          if ("layout/community_item_question_vidoe_0".equals(tag)) {
            return new CommunityItemQuestionVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for community_item_question_vidoe is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bindingComponent, views, layoutId}, DataBinderMapperImpl.this, changeQuickRedirect, false, 5000660, new Class[]{DataBindingComponent.class, View[].class, int.class}, ViewDataBinding.class);
    if (patchProxyResult.isSupported) {
      return (ViewDataBinding)patchProxyResult.result;
    }
    // With no views there is nothing to check, so null is returned before any tag lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // For a known layout this only requires the first view to carry a tag. Both paths return null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tag}, DataBinderMapperImpl.this, changeQuickRedirect, false, 5000661, new Class[]{String.class}, int.class);
    if (patchProxyResult.isSupported) {
      return (int) patchProxyResult.result;
    }
    // A null tag, or one not in sKeys, gives 0, the same value used for no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    /**
     * This is the reverse of the tag checks in getDataBinder: it maps a tag string to its resource
     * layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/community_activity_question_0", R.layout.community_activity_question);
      sKeys.put("layout/community_item_question_vidoe_0", R.layout.community_item_question_vidoe);
    }

    private InnerLayoutIdLookup() {}
  }

  public static class AttributeNames {
    /**
     * Holds the names that convertBrIdToString looks up by id. Id 0 is "_all".
     */
    static final SparseArray<String> ATTRIBUTE_NAMES = new SparseArray(19);

    static {
      ATTRIBUTE_NAMES.put(0, "_all");
      ATTRIBUTE_NAMES.put(1, "action");
      ATTRIBUTE_NAMES.put(2, "click");
      ATTRIBUTE_NAMES.put(3, "eventId");
      ATTRIBUTE_NAMES.put(4, "icon");
      ATTRIBUTE_NAMES.put(5, "imRouter");
      ATTRIBUTE_NAMES.put(6, "item");
      ATTRIBUTE_NAMES.put(7, "msgmodel");
      ATTRIBUTE_NAMES.put(8, "phoneRouter");
      ATTRIBUTE_NAMES.put(9, "presenter");
      ATTRIBUTE_NAMES.put(10, "reddot");
      ATTRIBUTE_NAMES.put(11, "role");
      ATTRIBUTE_NAMES.put(12, "router");
      ATTRIBUTE_NAMES.put(13, "self");
      ATTRIBUTE_NAMES.put(14, "showReddot");
      ATTRIBUTE_NAMES.put(15, "subTitle");
      ATTRIBUTE_NAMES.put(16, "targetVersion");
      ATTRIBUTE_NAMES.put(17, "title");
      ATTRIBUTE_NAMES.put(18, "vm");
    }

    private AttributeNames() {}
  }
}
