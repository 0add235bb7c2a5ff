/*
 * A read-only holder with no setters; being Serializable lets the presenters take it out of
 * fragment arguments with getSerializable under "page_obj".
 */
package com.quarelin.shoppingguide.page.tlj.bean;

import java.io.Serializable;

/**
 * 分享内容：文案；图片分享的背景图、二维码链接与提示语
 */
public class ShareInfo implements Serializable {

    private String text;
    private String image;
    private String link;
    private String remind;

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getRemind() {
        return remind;
    }
}
