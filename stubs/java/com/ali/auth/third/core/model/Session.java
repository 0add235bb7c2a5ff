// Stand-in for the Alibaba sign-in SDK's Session (not to be had here): the signed-in Taobao user.
package com.ali.auth.third.core.model;

public class Session {

    public String avatarUrl;
}
