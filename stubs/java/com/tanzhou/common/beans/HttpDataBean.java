// Stand-in for the maker's common library (com.tanzhou.common, served by no registry): the envelope of every backend reply.
package com.tanzhou.common.beans;

/**
 * {"code": "200", "msg": "...", "data": ...}. Any code but "200" is an error code, such as "V108"
 * for an invalid session.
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
