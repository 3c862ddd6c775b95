/*
 * Exercises CommentDraftCache, reached through getInstance() over an MMKV store that each test
 * initialises against the Robolectric application. Each test calls clearCache first so that drafts
 * from another test cannot leak in. Drafts are saved from AddCommentReq objects and read back by
 * article, by request, and as an emoji id.
 */
package com.prilania.preview.helper;

import static org.junit.Assert.assertEquals;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.community.entity.requestbody.AddCommentReq;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Comment drafts as the comment bars keep them: saved per article/parent/addressee, restored, dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommentDraftCacheTest.App.class)
public class CommentDraftCacheTest {

    public static class App extends BaseApplication {
        @Override public void init() { }
    }

    /**
     * Fills only the fields the cache keys on (article, parent, addressee) and stores (text,
     * emoji). When a request is used as a lookup key, its text and emoji are passed empty.
     */
    private static AddCommentReq req(String article, String parent, String to, String text, String emoji) {
        AddCommentReq r = new AddCommentReq();
        r.articleId = article;
        r.parentId = parent;
        r.toAccountId = to;
        r.comment = text;
        r.emojiId = emoji;
        return r;
    }

    @Test
    public void draftsAreRestoredByTheirIdsAndDroppedWhenEmptied() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        CommentDraftCache drafts = CommentDraftCache.getInstance();
        drafts.clearCache();

        drafts.saveComment(req("7", "0", "0", "top-level draft", "e1"));
        drafts.saveComment(req("7", "12", "u2", "reply to u2", ""));

        assertEquals("top-level draft", drafts.getCommentByArticle("7"));
        assertEquals("e1", drafts.getEmojiIdByArticle("7"));
        assertEquals("reply to u2", drafts.getComment(req("7", "12", "u2", "", "")));
        // Addressee "0" matches on article and parent alone.
        assertEquals("reply to u2", drafts.getComment(req("7", "12", "0", "", "")));
        // Addressee u3 has no draft under article 7 and parent 12. A miss reads as the empty
        // string, not null.
        assertEquals("", drafts.getComment(req("7", "12", "u3", "", "")));

        // Emptying the text and emoji deletes the draft.
        drafts.saveComment(req("7", "12", "u2", "", ""));
        assertEquals("", drafts.getComment(req("7", "12", "u2", "", "")));
        assertEquals("top-level draft", drafts.getCommentByArticle("7"));
    }

    @Test
    public void anEmojiOnlyDraftTakesTextTypedLater() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        CommentDraftCache drafts = CommentDraftCache.getInstance();
        drafts.clearCache();

        // The first save has null text and the second a null emoji. The getters return the later
        // text with the earlier emoji, so a null field leaves the stored one as it was.
        drafts.saveComment(req("9", "0", "0", null, "e2"));
        drafts.saveComment(req("9", "0", "0", "now with text", null));

        assertEquals("now with text", drafts.getCommentByArticle("9"));
        assertEquals("e2", drafts.getEmojiIdByArticle("9"));
    }

    @Test
    public void atMostFiftyDraftsAreKeptOldestFirstOut() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        CommentDraftCache drafts = CommentDraftCache.getInstance();
        drafts.clearCache();

        // Fifty-one drafts under distinct articles is one more than the cap. Only article 1, saved
        // first, should be evicted, while articles 2 through 51 remain.
        for (int i = 1; i <= 51; i++) {
            drafts.saveComment(req(String.valueOf(i), "0", "0", "draft " + i, ""));
        }

        assertEquals("", drafts.getCommentByArticle("1"));
        assertEquals("draft 2", drafts.getCommentByArticle("2"));
        assertEquals("draft 51", drafts.getCommentByArticle("51"));
    }
}
