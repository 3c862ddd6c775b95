package formatting;

import com.velveria.oc.m01.view.widget.expandabletextView.app.LinkType;

import java.util.ArrayList;
import java.util.List;

/**
 * Display text with its marked segments (links, emoji, search hits): each covers [start, end) of the
 * text and carries its content (url, emoji code, tag) and its LinkType.
 */
public class FormattedText {
    private String text;
    private List<Segment> segments = new ArrayList<>();

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments;
    }

    public static class Segment {
        private final int start;
        private int end;
        private final String content;
        private final LinkType type;

        public Segment(int start, int end, String content, LinkType type) {
            this.start = start;
            this.end = end;
            this.content = content;
            this.type = type;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public String getContent() {
            return content;
        }

        public LinkType getType() {
            return type;
        }
    }
}
