/*
 * Carries an emoji message: an identifier, accompanying text and a display width and height,
 * stored in a flat JSON object alongside "messageType". packData writes the fields, and parseData
 * reads them back under the same key names once CustomAttachParser has selected this class for
 * code 201.
 */
package com.velveria.oc.m01.yx.custom;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

public class EmojiAttachment extends CustomAttachment {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String mEmojiId;
    private String mEmojiText;

    private int mEmojiWidth;
    private int mEmojiHeight;
    public EmojiAttachment(int type) {
        super(type);
    }

    /**
     * The emoticonName argument is stored as the emoji identifier and serialized under "emojiId".
     */
    public EmojiAttachment(int type, String emoticonName, String text, int width, int height) {
        super(type);

        this.mEmojiId = emoticonName;
        this.mEmojiText = text;
        this.mEmojiWidth = width;
        this.mEmojiHeight = height;
    }

    public int getEmojiHeight() {
        return mEmojiHeight;
    }

    public String getEmojiId() {
        return mEmojiId;
    }

    public String getEmojiText() {
        return mEmojiText;
    }

    public int getEmojiWidth() {
        return mEmojiWidth;
    }

    @Override
    public JSONObject packData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5015030, new Class[]{}, JSONObject.class);
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }
        JSONObject data = new JSONObject();
        try {
            // JSONObject.put drops a key whose value is null, so a null id or text is left out of
            // the output rather than written as null.
            data.put("messageType", messageType);
            data.put("emojiId", mEmojiId);
            data.put("emojiText", mEmojiText);
            data.put("emojiWidth", mEmojiWidth);
            data.put("emojiHeight", mEmojiHeight);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5015029, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Fields are assigned in order, and the first failing getInt stops the rest. If
            // "emojiWidth" is missing, the id and text are set, but width and height keep their
            // earlier values, which are 0 for an instance made by the parser.
            this.messageType = data.getInt("messageType");
            // optString returns an empty string for a missing key, so a null id packed earlier
            // comes back as "" rather than null.
            this.mEmojiId = data.optString("emojiId");
            this.mEmojiText = data.optString("emojiText");
            this.mEmojiWidth = data.getInt("emojiWidth");
            this.mEmojiHeight = data.getInt("emojiHeight");
        } catch (Exception e) {

        }
    }
}
