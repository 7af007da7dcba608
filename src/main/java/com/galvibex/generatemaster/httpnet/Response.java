package com.galvibex.generatemaster.httpnet;

/**
 * Envelope of the app server's replies, {"code":int,"msg":string,"result":...}; code 1 is success.
 */
public class Response<T> {

    public int code;

    public String msg;

    public T result;
}
