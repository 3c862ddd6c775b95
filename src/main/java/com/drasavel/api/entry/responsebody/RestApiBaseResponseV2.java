/*
 * Generic response wrapper extending ApigatewayBaseResponse, with an int code, a message, a
 * payload typed by the caller, a list of field errors and pagination counts. For example, a
 * RestApiBaseResponseV2<CashierInfoRes> holds that bean in data. The nested ErrorsBean and
 * PaginationBean carry the per-field errors and the page counts.
 */
package com.drasavel.api.entry.responsebody;

import com.jalsania.apigetway.entity.responsebody.ApigatewayBaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Data is a type parameter, not a class, so getData returns whatever type the wrapper was declared
 * with.
 */
public class RestApiBaseResponseV2<Data> extends ApigatewayBaseResponse {
    /**
     * code is a primitive int, so an absent code reads as 0.
     */
    private int code;
    private Data data;
    private List<ErrorsBean> errors;
    private String msg;
    private PaginationBean pagination;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public List<ErrorsBean> getErrors() {
        // A null list is replaced by an empty ArrayList and stored, so getErrors never returns
        // null, and later calls return that same list.
        if (errors == null) {
            errors = new ArrayList<>();
        }
        return errors;
    }

    public String getMsg() {
        return msg;
    }

    public PaginationBean getPagination() {
        // Unlike getErrors, this returns null when no pagination was set.
        return pagination;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setErrors(List<ErrorsBean> errors) {
        // Passing null is allowed; the next getErrors call then creates a fresh empty list.
        this.errors = errors;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }


    public static class PaginationBean {

        /**
         * Both counts are primitive ints and read as 0 when absent.
         */
        private int pageCount;
        private int totalCount;

        public int getPageCount() {
            return pageCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }


    public static class ErrorsBean {

        private String errorCode;
        private String field;
        private String helpUrl;
        private String message;
        private String originalValue;

        public String getErrorCode() {
            return errorCode;
        }

        public String getField() {
            return field;
        }

        public String getHelpUrl() {
            return helpUrl;
        }

        public String getMessage() {
            return message;
        }

        public String getOriginalValue() {
            return originalValue;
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
