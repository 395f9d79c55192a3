/*
 * Shows short or long Android toasts from either text or a string resource id, each call creating
 * and showing a new Toast.
 */
package com.sd.core.utils.me;

import android.content.Context;
import android.widget.Toast;

/**
 * Description: Toast统一管理类
 */
public class ToastUtil {

    //调试用的toast
    public static final void ShowDebugToast(Context context, CharSequence text){
        // Identical to showLongToast(Context, CharSequence): nothing here restricts it to debug
        // builds.
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static final void showShortToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The id is resolved through the given context's resources, so it must name a string resource.
     */
    public static final void showShortToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static final void showLongToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static final void showLongToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
