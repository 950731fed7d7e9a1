/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves here; an ad service is
 * not rebuilt. It fetches and draws no ad: only the members the app calls, so that its code runs.
 */
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }
}
