/*
 * Carries a staff or group menu notice: a title, a JSON string of category entries, an icon, shop
 * data, a video flag and display flags. After binding, afterParse turns the entries string into
 * CategoryEntry objects and the shop string into a ShopInfo. It also restores clickable, which is
 * not an annotated field. toJsonObject writes clickable back out for non-database JSON, so the two
 * methods must stay in step on that key.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.CategoryEntry;
import com.qiyukf.JsonField;
import com.qiyukf.JsonUtils;
import com.qiyukf.ShopInfo;
import com.qiyukf.TextAppender;
import com.qiyukf.TextBuilder;
import com.qiyukf.uikit.session.emoji.MoonUtil;
import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * staff info
 */
@CmdId(90)
public class StaffGroupAttachment extends YsfAttachmentBase implements CopyableAttachment {

    // 人工客服标题
    @JsonField("message")
    private String message;

    /**
     * Raw JSON array text; afterParse parses it into categoryList. When it is empty, categoryList
     * stays null.
     */
    @JsonField("entries")
    private String entries;

    // 是否可点击
    private boolean clickable;

    @JsonField("iconurl")
    private String staffIcon;

    @JsonField("shop")
    private String shopString;

    // 视频客服控制信息
    @JsonField("spkf")
    private String spkf;

    // 客服显示标识
    @JsonField("isShown")
    private boolean isShown;

    /**
     * Null unless entries held a parseable array. Array items that are not objects are skipped, so
     * the list can be shorter than the array.
     */
    private List<CategoryEntry> categoryList;

    /**
     * Stays null when the shop string is empty.
     */
    private ShopInfo shopInfo;

    public List<CategoryEntry> getCategoryList() {
        return categoryList;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public String getStaffIcon() {
        return staffIcon;
    }

    public String getMessage() {
        return message;
    }

    public String getSpkf() {
        return spkf;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isShown() {
        return isShown;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setShown(boolean isShown) {
        this.isShown = isShown;
    }

    public void setSpkf(String spkf) {
        this.spkf = spkf;
    }

    @Override
    public String getContent() {
        // Wraps the title in brackets, so "客服" becomes "[客服]".
        return TextAppender.concat(TextBuilder.start("["), message, "]");
    }

    /**
     * Builds the title, then each category label on its own line joined with CRLF. The text goes
     * through MoonUtil.replaceATags before it is returned. A null or empty title with no
     * categories gives an empty string.
     */
    @Override
    public String getCopyText(Context context) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(message)) {
            sb.append(message);
        }
        if (categoryList != null) {
            for (CategoryEntry categoryEntry : categoryList) {
                sb.append("\r\n");
                sb.append(categoryEntry.label);
            }
        }
        return MoonUtil.replaceATags(context, sb.toString(), null).toString();
    }

    @Override
    protected JSONObject toJsonObject(boolean forSaveDb) {
        JSONObject jsonObject = super.toJsonObject(forSaveDb);
        // clickable and isShown are added only when not saving to the database. A stored record
        // therefore lacks "clickable", and afterParse reloads it as true.
        if (!forSaveDb) {
            boolean clickable = this.clickable;
            try {
                jsonObject.put("clickable", clickable);
            } catch (JSONException e) {
            }

            // A failed put is swallowed, so the object is returned even if a key is missing.
            boolean isShown = this.isShown;
            try {
                jsonObject.put("isShown", isShown);
            } catch (JSONException e) {
            }
        }
        return jsonObject;
    }

    @Override
    protected void afterParse(JSONObject jsonObject) {
        // Depends on entries having been bound before this hook runs.
        JSONArray originEntries = TextUtils.isEmpty(entries) ? null : JsonUtils.parseArray(entries);
        if (originEntries != null) {
            categoryList = new ArrayList<CategoryEntry>(originEntries.length());
            for (int i = 0; i < originEntries.length(); i++) {
                CategoryEntry entry = new CategoryEntry();
                JSONObject entryObject = JsonUtils.getObject(originEntries, i);
                if (entryObject != null) {
                    entry.type = JsonUtils.getInt(entryObject, "type");
                    entry.id = JsonUtils.getLong(entryObject, "id");
                    // Only type 1 entries get applyId with their own id. Other types keep just the
                    // id field.
                    if (entry.type == 1) {
                        entry.applyId(entry.id);
                    }
                    entry.label = JsonUtils.getString(entryObject, "label");
                    entry.entryId = JsonUtils.getLong(entryObject, "entryid");
                    categoryList.add(entry);
                }
            }
        }

        if (!TextUtils.isEmpty(shopString)) {
            shopInfo = new ShopInfo();
            shopInfo.parse(shopString);
        }
        // A missing key defaults to clickable = true, which is the case for database-restored and
        // server-sent JSON that omit it.
        if (jsonObject.has("clickable")) {
            clickable = JsonUtils.getBoolean(jsonObject, "clickable");
        } else {
            clickable = true;
        }
    }

    public boolean isOpenVideo() {
        // True only for the exact string "1". The empty check also covers null before equals is
        // called.
        return !TextUtils.isEmpty(getSpkf()) && getSpkf().equals("1");
    }

}
