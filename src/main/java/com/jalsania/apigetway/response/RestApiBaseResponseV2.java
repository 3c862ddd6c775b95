/*
 * Generic response body with code, msg, data, pagination and a list of ErrorsBean entries;
 * isSuccess treats code 0 as success. A new instance already holds one blank ErrorsBean, so
 * callers that fill errors themselves clear the list first. getErrors replaces a null list with a
 * new empty ArrayList, and setErrors stores whatever list it is given.
 */
package com.jalsania.apigetway.response;

import com.jalsania.apigetway.entity.responsebody.ApigatewayBaseResponse;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class RestApiBaseResponseV2<Data> extends ApigatewayBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int code;
    private Data data;
    /**
     * Created here and given its blank entry by the constructor, so a fresh object has one
     * element, not zero.
     */
    private List<ErrorsBean> errors = new ArrayList<>();
    private String msg;
    private PaginationBean pagination;

    public RestApiBaseResponseV2() {
        // Starts with one empty error entry.
        errors.add(new ErrorsBean());
    }

    public int getCode() {
        return this.code;
    }

    public Data getData() {
        return this.data;
    }

    public List<ErrorsBean> getErrors() {
        // When the proxy takes over, its result is returned as is and the null check below is
        // skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5021023, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A null list, e.g. after setErrors(null), is replaced by a new empty one, so callers on
        // this path can add to it without a null check.
        if (this.errors == null) {
            this.errors = new ArrayList<>();
        }
        return this.errors;
    }

    public String getMsg() {
        return this.msg;
    }

    public PaginationBean getPagination() {
        return this.pagination;
    }

    /**
     * Only 0 means success; a body carrying code 200 counts as a failure here.
     */
    public boolean isSuccess() {
        return this.code == 0;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Stores the given list itself, so later changes made through either reference are visible to
     * both.
     */
    public void setErrors(List<ErrorsBean> errors) {
        this.errors = errors;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public static class PaginationBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String cursor;
        private int pageCount;
        private int totalCount;

        /**
         * A null cursor is read back as the empty string, so callers get a non-null value.
         */
        public String getCursor() {
            String cursor = this.cursor;
            return cursor == null ? "" : cursor;
        }

        public int getPageCount() {
            return this.pageCount;
        }

        public int getTotalCount() {
            return this.totalCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }

    /**
     * Plain holder for one error; the listeners in this package store errorCode as text, e.g.
     * "404" or the server's code.
     */
    public static class ErrorsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String errorCode;
        private String field;
        private String helpUrl;
        private String message;
        private String originalValue;

        public String getErrorCode() {
            return this.errorCode;
        }

        public String getField() {
            return this.field;
        }

        public String getHelpUrl() {
            return this.helpUrl;
        }

        public String getMessage() {
            return this.message;
        }

        public String getOriginalValue() {
            return this.originalValue;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setField(String field) {
            this.field = field;
        }

        public void setHelpUrl(String helpUrl) {
            this.helpUrl = helpUrl;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOriginalValue(String originalValue) {
            this.originalValue = originalValue;
        }
    }
}
