/*
 * Adds the two activity routes of the "qa" group to the map passed to loadInto, each keyed by its
 * full path, so a lookup by that exact string finds the destination class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailQuestionImageTextRecyclerViewActivity;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.video.DetailQuestionVideoRecyclerViewActivity;

import java.util.Map;

public class ARouter$$Group$$qa implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument "qa" matches the first path segment, and no parameter type map is given
    // (null).
    atlas.put("/qa/detail/quvideo", RouteMeta.build(RouteType.ACTIVITY, DetailQuestionVideoRecyclerViewActivity.class, "/qa/detail/quvideo", "qa", null, -1, -2147483648));
    atlas.put("/qa/detail/quimagetext", RouteMeta.build(RouteType.ACTIVITY, DetailQuestionImageTextRecyclerViewActivity.class, "/qa/detail/quimagetext", "qa", null, -1, -2147483648));
  }
}
