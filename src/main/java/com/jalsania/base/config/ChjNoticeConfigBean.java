/*
 * Holds a notice configuration: a list of title and message entries plus a map from string keys to
 * integers. Both are read and written through plain accessors with no checks, so each stays null
 * until set. Its toString first hands the call to PatchProxy and returns the proxy's string when
 * that reports support; otherwise it builds the text from both fields.
 */
package com.jalsania.base.config;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;

public class ChjNoticeConfigBean {

  public static ChangeQuickRedirect changeQuickRedirect;
  private ArrayList<Content> contents;
  private HashMap<String, Integer> pages;

  public ArrayList<Content> getContents() {
    return this.contents;
  }

  public HashMap<String, Integer> getPages() {
    return this.pages;
  }

  public void setContents(ArrayList<Content> contents) {
    this.contents = contents;
  }

  public void setPages(HashMap<String, Integer> pages) {
    this.pages = pages;
  }

  @Override
  public String toString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this,
        changeQuickRedirect, false, 5020101, new Class[0], String.class);
    if (patchProxyResult.isSupported) {
      return (String) patchProxyResult.result;
    }
    // Lists pages before contents; a null field prints as null, and Content has no toString of its
    // own, so each entry prints as default object text.
    return "ChjNoticeConfigBean{pages=" + this.pages + ", contents=" + this.contents + '}';
  }

  public static class Content {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String msg;
    private String title;

    public String getMsg() {
      return this.msg;
    }

    public String getTitle() {
      return this.title;
    }

    public void setMsg(String str) {
      this.msg = str;
    }

    public void setTitle(String str) {
      this.title = str;
    }

    public Content() {
    }
  }
}
