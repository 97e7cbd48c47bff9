// Stand-in for the maker's common library (com.tanzhou.common, served by no registry): the JSON body of a POST.
package com.tanzhou.common.beans;

/** {"data": params}. */
public class RequestJsonBean<T> {
    public T data;

    public RequestJsonBean(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
