/*
 * Fully qualified activity class names, used with AppBaseActivity.navigatorTo, which loads them by
 * reflection.
 */
package com.wj.app;

public class ActivityNameConstants {
    public final static String MainActivity = "com.wj.notused.MainActivity";
    public final static String MainActivity2 = "com.wj.index.Main2Activity";
    public final static String SignRecordActivity = "com.wj.notused.SignRecordActivity";

}
