/*
 * Maps three outcomes to integer codes 1000, 1001 and 1002 in code.
 */
package com.galvibex.generatemaster.bean;

public enum HttpResponseState {

    Success(1000),
    NetworkError(1001),
    Failure(1002),
    ;

    public int code;

    HttpResponseState(int code) {
        this.code = code;
    }

}
