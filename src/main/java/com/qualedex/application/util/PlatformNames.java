package com.qualedex.application.util;

/**
 * The sign-in platforms by the names the sign-in service knows them.
 */
public class PlatformNames {

    public static final String WEIXIN = "Wechat";

    public static final String QQ = "QQ";
}
