/*
 * Generic envelope that pairs an int result code and a note string with a detail payload of type
 * T. Unlike the other entity classes here, it has a setter for each of its three fields.
 */
package com.work.mine.entity;

import java.io.Serializable;

/**
 * Json实体基类 (表示一条Json数据的固定格式)
 */
public class ResultVo<T> implements Serializable {
    /**
     * Defaults to 0. resultNote and detail stay null until set.
     */
    public int result;
    public String resultNote;
    public T detail;


    /**
     * 服务端返回操作结果
     */
    public int getResult() {
        return result;
    }


    /**
     * 服务端返回操作结果信息
     */
    public String getResultNote() {
        return resultNote;
    }


    /**
     * 服务端返回具体数据实体
     */
    public T getDetail() {
        return detail;
    }


    public void setResult(int result) {
        this.result = result;
    }


    public void setResultNote(String resultNote) {
        this.resultNote = resultNote;
    }

    public void setDetail(T detail) {
        this.detail = detail;
    }
}
