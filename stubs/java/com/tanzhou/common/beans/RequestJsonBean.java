package com.tanzhou.common.beans;

/**
 * Stand-in for the maker's common library (not served by any registry): the JSON body of a POST,
 * {"data": params}.
 */
public class RequestJsonBean<T> {
    public T data;

    public RequestJsonBean(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
