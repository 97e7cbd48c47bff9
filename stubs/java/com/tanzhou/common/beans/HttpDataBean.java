package com.tanzhou.common.beans;

/**
 * Stand-in for the maker's common library (not served by any registry): the envelope of every
 * backend reply, {"code": "200", "msg": "...", "data": ...}. Any code but "200" is an error code,
 * such as "V108" for an invalid session.
 */
public class HttpDataBean<T> {
    public static final String SUCCESS = "200";

    public String code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
