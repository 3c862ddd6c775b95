// Stand-in for Honor's card-manager SDK: builds a CardDisplayRequestArg.
package com.hihonor.assistant.cardmgrsdk.model;

import android.widget.RemoteViews;

import java.util.List;

public class CardDispReqBuilder {
    private final CardDisplayRequestArg arg = new CardDisplayRequestArg();

    public CardDispReqBuilder(String business, String cardId) {
        arg.business = business;
        arg.cardId = cardId;
    }

    public CardDispReqBuilder endTime(long endTime) { arg.endTime = endTime; return this; }
    public CardDispReqBuilder type(String type) { arg.type = type; return this; }
    public CardDispReqBuilder imageEntities(List<? extends ImageEntity> images) { arg.images.addAll(images); return this; }
    public CardDispReqBuilder widgetPackage(String pkg) { arg.widgetPackage = pkg; return this; }
    public CardDispReqBuilder setWidgetClass(String cls) { arg.widgetClass = cls; return this; }
    public CardDispReqBuilder versionCode(long versionCode) { arg.versionCode = versionCode; return this; }
    public CardDispReqBuilder cardRemoteViews(RemoteViews views) { arg.remoteViews = views; return this; }
    public CardDispReqBuilder clickPendingIntents(List<ClickPendingIntent> clicks) { arg.clicks.addAll(clicks); return this; }
    public CardDisplayRequestArg build() { return arg; }
}
