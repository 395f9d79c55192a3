/*
 * Global mutable flags that toggle location output and a test mode that skips login.
 */
package com.wj.app;

public class AppConfig {
    public static boolean isOutputLocation = true;//是否输出定位数据
    public static boolean isLoginTest = false;//测试模式,不用登陆
}
