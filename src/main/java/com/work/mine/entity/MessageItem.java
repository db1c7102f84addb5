package com.work.mine.entity;

import java.io.Serializable;

/**
 * One message or notice (getmymessagebyid/getnoticebyid, and the items of the two list
 * commands). Nothing reads it yet; the fields follow the server's notice object as
 * MainMessage.NoticeObj receives it.
 */
public class MessageItem implements Serializable {

    public String id;
    public String title;
    public String message;
    public String createtime;
    public String status;
}
