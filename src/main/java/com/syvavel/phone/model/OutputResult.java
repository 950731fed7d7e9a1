/*
 * Generic result envelope holding status, msg, an optional stackTrace and typed data, and
 * implementing Serializable. Lombok @Data supplies the getters and setters that the factories and
 * fluent methods call. Static factories build preset results, and message, status and stackTrace
 * change this instance and return it so calls can chain, e.g. error(m).stackTrace(s). The field
 * defaults are status 200 and msg 操作成功.
 */
package com.syvavel.phone.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class OutputResult<T> implements Serializable{
    /**
     * Fixed id, so Java serialization does not derive one from the class shape.
     */
    private static final long serialVersionUID = -769083935130498630L;
    /**
     * 返回状态信息
     */
    private int status = 200;
    /**
     * 具体响应信息
     */
    private String msg = "操作成功";
    /**
     * 异常栈信息
     */
    private String stackTrace;
    /**
     * 具体数据
     */
    private T data;

    /**
     * Keeps the field defaults: status 200, the default msg, and null stackTrace and data.
     */
    public OutputResult() {
    }

    /**
     * Sets only data and keeps the default status and msg.
     */
    public OutputResult(T data) {
        this.data = data;
    }

    public OutputResult(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }


    public OutputResult(int status, String msg, T data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    /**
     * 有响应信息不包含数据
     */
    public static OutputResult<String> success(){
        // Sets status 200 and the default msg, the same values as the field defaults; data stays
        // null.
        OutputResult<String> result = new OutputResult();
        result.setStatus(200);
        result.setMsg("操作成功");
        return result;
    }

    /**
     * 操作错误内容
     */
    public static OutputResult<String> error(){
        // Status 1 with msg 操作失败 and no data.
        OutputResult<String> result = new OutputResult();
        result.setStatus(1);
        result.setMsg("操作失败");
        return result;
    }

    /**
     * 有响应信息和数据
     */
    public static <T> OutputResult<T> success(T data){
        // Stores data, which may be null, then sets status 0 and msg 操作成功.
        OutputResult<T> result = new OutputResult();
        result.setData(data);
        result.setStatus(0);
        result.setMsg("操作成功");
        return result;
    }

    /**
     * Status 300 with msg 操作失败 and no data; alert(data) below sets the same values and adds data.
     */
    public static OutputResult<String> alert(){
        OutputResult<String> result = new OutputResult();
        result.setStatus(300);
        result.setMsg("操作失败");
        return result;
    }

    public static <T> OutputResult<T> alert(T data){
        OutputResult<T> result = new OutputResult();
        result.setData(data);
        result.setStatus(300);
        result.setMsg("操作失败");
        return result;
    }

    /**
     * Status 1 with the caller's message; T is inferred at the call site because data stays null.
     */
    public static <T> OutputResult<T> error(String m){
        OutputResult<T> result = new OutputResult();
        result.setStatus(1);
        result.setMsg(m);
        return result;
    }


    /**
     * Fluent setters: each writes one field and returns this, so the same instance changes in
     * place.
     */
    public OutputResult<T> message(String msg){
        this.setMsg(msg);
        return this;
    }

    /**
     * A null Integer throws NullPointerException here when it is unboxed into the int field.
     */
    public OutputResult<T> status(Integer status){
        this.setStatus(status);
        return this;
    }
    public OutputResult<T> stackTrace(String stackTrace){
        this.setStackTrace(stackTrace);
        return this;
    }

    @Override
    public String toString() {
        return "OutputResult(status=" + getStatus() + ", message=" + getMsg() + ", stackTrace=" + getStackTrace()
                + ", data=" + getData() + ")";
    }

}
