/*
 * Holds a chat message's text plus a list of segments, each a start and end index that marks where
 * an at-mention sits in that text. Both classes implement Serializable, so a whole instance,
 * nested segments included, can be passed in an Intent or Bundle.
 */
package com.velveria.oc.m01.chat.bean;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 在线客服用户艾特部分的bean
 * </P>
 */
public class ChatAitBean implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<Segment> segments;

    private String text;

    public List<Segment> getSegments() {
        return segments;
    }

    public String getText() {
        return text;
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class Segment implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        //@符号的坐标
        private int end;
        /**
         * start and end are plain ints with no range check here, so nothing in this class ensures
         * start <= end or that both lie within text.
         */
        private int start;

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setStart(int start) {
            this.start = start;
        }
    }

}
