// Stand-in for Honor's card-manager SDK: one card request (business, id, content, clicks).
package com.hihonor.assistant.cardmgrsdk.model;

import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

public class CardDisplayRequestArg {
    String business, cardId, type, widgetPackage, widgetClass;
    long endTime, versionCode;
    RemoteViews remoteViews;
    List<ImageEntity> images = new ArrayList<>();
    List<ClickPendingIntent> clicks = new ArrayList<>();

    public String getBusiness() { return business; }
    public String getCardId() { return cardId; }
    public long getEndTime() { return endTime; }
}
