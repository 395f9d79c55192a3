/*
 * Wraps android.util.Log behind one shared instance that drops messages below a minimum level.
 * Each method logs only when the instance's level is at or below that method's own threshold
 * constant, and the one-argument forms always use the fixed tag "flag".
 */
package com.sd.core.utils.me;

import android.util.Log;

public class L {

    /**
     * Not read by any method shown here; filtering depends only on level.
     */
    public static final boolean isDebug = true;
    public  final  int VERBOSE=0;
    public  final  int DEGUB=1;
    public  final  int INFO=2;
    public  final  int WARN=3;
    public  final  int ERROR=4;
    /**
     * The default VERBOSE lets every call through; setting level to INFO (2), for example,
     * silences verbose and debug but still logs info, warm and error.
     */
    public int level=VERBOSE;
    private final String tag="flag";
    private static L sLogUtil;

    private L() {
    }

    /**
     * Creates the instance lazily on first call, rechecking inside the lock so two threads
     * arriving together still get one instance.
     */
    public static L getInstance() {
        if (sLogUtil == null) {
            synchronized (L.class) {
                if (sLogUtil == null) {
                    sLogUtil = new L();
                }
            }
        }
        return sLogUtil;
    }

    public void  verbose(String msg){
        //录入本地log 错误log等级
        if(level<=VERBOSE){
            Log.v(tag, msg);
        }
    }

    /**
     * The tag parameter shadows the field, so this form logs under the caller's tag.
     */
    public void  verbose(String tag,String msg){
        //录入本地log 错误log等级
        if(level<=VERBOSE){
            Log.v(tag, msg);
        }

    }

    public void debug(String msg) {
        if (level<=DEGUB) {
            Log.d(tag, msg);
        }
    }
    public void debug(String tag,String msg) {
        if (level<=DEGUB) {
            Log.d(tag, msg);
        }
    }
    public void info(String msg) {
        //录入本地log 错误log等级
        if(level<=INFO){
            Log.i(tag, msg);
        }
    }
    public void info(String tag,String msg) {
        //录入本地log 错误log等级
        if(level<=INFO){
            Log.i(tag, msg);
        }
    }
    public void warm(String msg) {
        //录入本地log 错误log等级
        if(level<=WARN){
            Log.w(tag, msg);
        }
    }
    public void warm(String tag,String msg) {
        //录入本地log 错误log等级
        if(level<=WARN){
            Log.w(tag, msg);
        }
    }


    public void error(String msg) {
        //录入本地log 错误log等级
        if(level<=ERROR){
            Log.e(tag, msg);
        }
    }
    /**
     * Same behavior as error(String): both log at error level under the fixed tag.
     */
    public void testerror(String msg) {
        //录入本地log 错误log等级
        if(level<=ERROR){
            Log.e(tag, msg);
        }
    }
    public void showerror(String msg) {
        //录入本地log 错误log等级
        if(level<=ERROR){
            Log.e(tag, msg);
        }
    }
    public void error(String tag,String msg) {
        //录入本地log 错误log等级
        if(level<=ERROR){
            Log.e(tag, msg);
        }
    }


}
