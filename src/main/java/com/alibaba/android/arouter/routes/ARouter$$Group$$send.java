/*
 * Adds the "send" group's four activity routes to the given map. Unlike most tables here, the map
 * keys keep mixed case while the path stored in each RouteMeta is lower-cased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velveria.oc.m01.view.gui.send.GaoDeLocationListActivity;
import com.velveria.oc.m01.view.gui.send.SendContentActivity;
import com.velveria.oc.m01.view.gui.send.SendQuestionsActivity;
import com.velveria.oc.m01.view.gui.send.TopicListActivity;

import java.util.Map;

public class ARouter$$Group$$send implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For example, the key is "/send/locationActivity" but the stored path is
    // "/send/locationactivity". Keys match by String.equals, so a lookup must use the key's exact
    // case to find this entry.
    atlas.put("/send/locationActivity", RouteMeta.build(RouteType.ACTIVITY, GaoDeLocationListActivity.class, "/send/locationactivity", "send", null, -1, -2147483648));
    atlas.put("/send/sendContentActivity", RouteMeta.build(RouteType.ACTIVITY, SendContentActivity.class, "/send/sendcontentactivity", "send", null, -1, -2147483648));
    atlas.put("/send/send_QuestionsActivity", RouteMeta.build(RouteType.ACTIVITY, SendQuestionsActivity.class, "/send/send_questionsactivity", "send", null, -1, -2147483648));
    atlas.put("/send/topicActivity", RouteMeta.build(RouteType.ACTIVITY, TopicListActivity.class, "/send/topicactivity", "send", null, -1, -2147483648));
  }
}
