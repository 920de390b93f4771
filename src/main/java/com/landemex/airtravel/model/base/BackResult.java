package com.landemex.airtravel.model.base;

/**
 * 接口返回的统一外层：code 为 6000 时 data 有效，否则 msg 为提示
 */
public class BackResult<T> {
    private String code;
    private String msg;
    private T data;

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
