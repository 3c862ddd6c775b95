/*
 * Identifies an emoji by a category and a name, and treats two keys as equal when both strings
 * match, with a hash built from the same two fields. getFullPath joins the pair into a slash path.
 * getFullPath and equals first pass their arguments to PatchProxy and return its result when that
 * result is supported; the getters and hashCode do not.
 */
package com.velveria.oc.emoji;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class EmojiKey {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String category;
    private String name;

    public EmojiKey(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public String getCategory() {
        return this.category;
    }

    public String getFullPath() {
        // Without the proxy result, category "faces" and name "smile" give "faces/smile".
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014809, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return this.category + "/" + this.name;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object that) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{that}, this, changeQuickRedirect, false, 5014810, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (that == null || !(that instanceof EmojiKey)) {
            return false;
        }
        EmojiKey thatKey = (EmojiKey) that;
        // Both fields are compared by String content, so two separately built keys holding the
        // same strings are equal.
        if (thatKey.getCategory().equals(this.category) && thatKey.getName().equals(this.name)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0. For category "a" (hash 97) and name "b" (hash 98) the result is
        // 31 * 97 + 98 = 3105. This matches equals, which also uses both fields.
        int h = this.category == null ? 0 : this.category.hashCode();
        return 31 * h + (this.name == null ? 0 : this.name.hashCode());
    }
}
