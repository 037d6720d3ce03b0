/*
 * Represents one message: title, content, an int id and int state, a String time, and a list of
 * file Strings. Each value is a public field with a getter and setter.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class MessageEntity implements Serializable {
    public String content;
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    /**
     * Stays null, not an empty list, until something assigns it. Callers iterating attachments
     * must null-check first.
     */
    public List<String> fileList;
    public List<String> getFileList() { return fileList; }
    public void setFileList(List<String> fileList) { this.fileList = fileList; }
    public int id;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    /**
     * Mktime is kept as a String, so ordering or formatting by time needs parsing.
     */
    public String mktime;
    public String getMktime() { return mktime; }
    public void setMktime(String mktime) { this.mktime = mktime; }
    public int state;
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
