/*
 * Lists fifteen event kinds, each with an int code from 1 to 15 that equals ordinal() + 1.
 */
package com.jalsania.data.bean;

public enum EventStateType {
    Attenton(1),
    Collention(2),
    DelProduct(3),
    Favor(4),
    AddComment(5),
    DelComment(6),
    SHARE(7),
    BlackList(8),
    Answer(9),
    EditPic(10),
    VideoDownload(11),
    OperationPostion(12),
    SetCommend(13),
    FeedBack(14),
    VideoPosition(15);
    /**
     * The code is stored per constant, so reordering the constants changes ordinal() but not
     * getEventType().
     */
    int eventType;

    EventStateType(int type) {
        this.eventType = type;
    }

    /**
     * Package-private, so only code in com.jalsania.data.bean can read the code.
     */
    int getEventType() {
        return eventType;
    }
}
