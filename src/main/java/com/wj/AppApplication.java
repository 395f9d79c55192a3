/*
 * Application start-up that, after LitePal's own setup, points the cache manager at the app cache
 * directory, initialises the map SDK and starts crash reporting.
 */
package com.wj;

import com.baidu.mapapi.SDKInitializer;
import com.sd.core.common.CacheManager;
import com.tencent.bugly.crashreport.CrashReport;

import org.litepal.LitePalApplication;

public class AppApplication extends LitePalApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        CacheManager.setSysCachePath(getCacheDir().getPath());
        SDKInitializer.initialize(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
