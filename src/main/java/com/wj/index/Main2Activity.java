/*
 * Home screen with three bottom icons that switch between a record fragment, a map fragment and a
 * "mine" fragment inside one FrameLayout. onCreate binds the views, resets the map and sign flags
 * in SharedPreferences, reads the cached staff object, wires the icons, shows the map and fetches
 * the server time. Fragments are created on first use and afterwards only hidden or shown, so each
 * keeps its state. loadSignRecord draws fetched records on the map fragment as a line plus
 * clustered markers. The IS_MAP preference follows which tab state is selected.
 */
package com.wj.index;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.sd.core.common.CacheManager;
import com.sd.core.common.parse.JsonMananger;
import com.sd.core.network.MyRespondBO;
import com.sd.core.network.OkHttpClientManager;
import com.sd.core.utils.me.DateUtil;
import com.sd.core.utils.me.L;
import com.sd.core.utils.me.SPUtils;
import com.squareup.okhttp.Request;
import com.wj.app.AppBaseActivity;
import com.wj.map.MapFragment;
import com.wj.map.MapPaintUtils;
import com.wj.mine.MineFragment;
import com.wj.myhometrail.R;
import com.wj.net.RequestUrl;
import com.wj.record.RecordBO;
import com.wj.record.RecordFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Main2Activity extends AppBaseActivity {
    @Bind(R.id.frame_layout)
    FrameLayout mFrameLayout;
    @Bind(R.id.index_record_iv)
    ImageView mIndexRecordIv;
    @Bind(R.id.index_sign_iv)
    ImageView mIndexSignIv;
    @Bind(R.id.index_mine_iv)
    ImageView mIndexMineIv;
    @Bind(R.id.activity_titlebar_title)
    TextView mActivityTitlebarTitle;
    /**
     * Not bound by ButterKnife; onCreate looks it up by id.
     */
    TextView mActivityTitlebarRightText;
    /**
     * loadSignRecord needs this to be non-null, because it reads the personnel id from it.
     */
    StaffBO mStaffBO;
    /**
     * Replaced with a new instance on each successful loadSignRecord response.
     */
    MapPaintUtils mMapPaintUtils;
    RelativeLayout mMainactivityTitlebarRelayout;
    private Context mContext;
    private FragmentManager mFragmentManager;
    private MapFragment mMapFragment;
    private MineFragment mMineFragment;
    private RecordFragment mRecordFragment;
    private String Imei;

    /**
     * SharedPreferences keys written through SPUtils. IS_MAP is true after onCreate and while tab
     * state 1 is selected, and false for states 0 and 2.
     */
    public String IS_SIGN = "issign";
    public String IS_MAP = "ismap";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_three);
        ButterKnife.bind(this);
        mActivityTitlebarRightText = findViewById(R.id.activity_titlebar_RightText);
        mContext = this;
        mFragmentManager = getFragmentManager();
        // Written on every creation, so values left from an earlier run do not carry over.
        SPUtils.put(mContext, IS_MAP, true);
        SPUtils.put(mContext, IS_SIGN, false);
        TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        // Needs phone-state permission; without it getDeviceId throws SecurityException.
        Imei = tm.getDeviceId();

        // If nothing is cached under "StaffBO", this is null and a later loadSignRecord fails on
        // getPersonnelId.
        mStaffBO = (StaffBO) CacheManager.readObject("StaffBO");
        addListener();
        // Shows the map first. setTabBtn is not called here, so the title and icons keep their
        // layout defaults until an icon is tapped.
        pageFragment(1);
        // Paired with unregister in onDestroy; String events posted to the bus reach
        // onEventMainThread on the main thread.
        EventBus.getDefault().register(this);
        loadServerTime();

        mActivityTitlebarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog();
            }
        });
    }

    /**
     * Confirming clears every CacheManager entry, including the cached StaffBO, and then finishes
     * the activity; cancelling only dismisses the dialog.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您确认要退出么？");
        builder.setTitle("提示！");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                CacheManager.clearAll();
                Main2Activity.this.finish();

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }


    public void loadSignRecord(int page, int count) {

        // The query window runs from DateUtil's time with the 30L argument up to now; page and
        // count go straight into the request URL.
        String startDate = DateUtil.getTime(System.currentTimeMillis(), 30L);
        String endDate = DateUtil.getTime(System.currentTimeMillis());
        OkHttpClientManager.getAsyn(RequestUrl.loadSignRecord(mStaffBO.getPersonnelId(), startDate, endDate, page, count), new OkHttpClientManager.ResultCallback<MyRespondBO>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(MyRespondBO response) {
                // Only responses of kind 7307 are drawn; other kinds and network errors leave the
                // map unchanged.
                if (response.getKind() == 7307) {
                    List<RecordBO> mRecordBOList = JsonMananger.jsonToList(response.getData(), RecordBO.class);
                    // Relies on RecordBO's natural ordering, which sets the order in which addLine
                    // joins the points.
                    Collections.sort(mRecordBOList);//把list重新排序

                    // Needs mMapFragment to exist; onCreate ensures this by calling
                    // pageFragment(1) before any request.
                    mMapPaintUtils = new MapPaintUtils(mMapFragment.mBaiduMap, Main2Activity.this);
                    try {
                        // A failure while drawing the line is printed and does not stop the
                        // markers from being added.
                        mMapPaintUtils.addLine(mRecordBOList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    addMarkers(mRecordBOList);
                }
            }
        });

    }


    /**
     * Turns each record's latitude and longitude into one cluster item and hands them all to
     * MapFragment's static cluster manager in one call; an empty list adds nothing.
     */
    public void addMarkers(List<RecordBO> mRecordBOList) {
        List<MyItem> items = new ArrayList<>();
        for (RecordBO r : mRecordBOList) {
            LatLng l = new LatLng(r.getLatitude(), r.getLongitude());
            items.add(new MyItem(l));
        }
        MapFragment.mClusterManager.addItems(items);

    }


    /**
     * TAB按钮触发
     */
    public void setTabBtn(int state) {
        // Every icon is reset to off first, then the switch turns one on. A state outside 0 to 2
        // leaves all icons off and the title unchanged.
        mIndexRecordIv.setImageResource(R.drawable.index_record_off_iv);
        mIndexSignIv.setImageResource(R.drawable.index_sign_off_iv);
        mIndexMineIv.setImageResource(R.drawable.index_mine_off_iv);
        switch (state) {
            case 0:
                SPUtils.put(mContext, IS_MAP, false);
                mActivityTitlebarTitle.setText("巡更记录");
                mActivityTitlebarRightText.setVisibility(View.GONE);
                mIndexRecordIv.setImageResource(R.drawable.index_record_on_iv);
                break;
            case 1:
                mActivityTitlebarTitle.setText("我家巡更");
                mActivityTitlebarRightText.setVisibility(View.GONE);
                mIndexSignIv.setImageResource(R.drawable.index_sign_on_iv);
                SPUtils.put(mContext, IS_MAP, true);
                break;
            case 2:
                SPUtils.put(mContext, IS_MAP, false);
                mActivityTitlebarTitle.setText("我的");
                // The right text opens the exit dialog and is visible only in state 2.
                mActivityTitlebarRightText.setVisibility(View.VISIBLE);
                mIndexMineIv.setImageResource(R.drawable.index_mine_on_iv);
                break;
        }
    }

    public static String TIME_DIFFERENCE = "time_difference";

    public void loadServerTime() {
        OkHttpClientManager.getAsyn(RequestUrl.loadServerTime(), new OkHttpClientManager.ResultCallback<MyRespondBO>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(MyRespondBO response) {
                if (response.getKind() == 7334) {
                    // The data is read as epoch milliseconds and must be a plain decimal number,
                    // or parseLong throws. The stored offset is server minus local: a server time
                    // of 1,000,500 against a local time of 1,000,000 stores 500, so local time
                    // plus the offset gives server time.
                    long l = Long.parseLong(response.getData());
                    SPUtils.put(mContext, TIME_DIFFERENCE, l - System.currentTimeMillis());
                }
            }
        });
    }

    public void onEventMainThread(String event) {
        if ("toast sorry".equals(event)) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, the bus would keep a reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }

    public void addListener() {
        // This icon shows fragment index 2 (MineFragment) and sets tab state 0.
        mIndexRecordIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageFragment(2);
                setTabBtn(0);
            }
        });

        mIndexSignIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // IS_SIGN, read with a default of true, is only logged and does not affect which
                // page opens.
                boolean b = (boolean) SPUtils.get(mContext, IS_SIGN, true);
                L.getInstance().testerror(b + "=bbb");
                setTabBtn(1);
                pageFragment(1);
            }
        });

        mIndexMineIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This icon shows fragment index 0 (RecordFragment) and sets tab state 2.
                pageFragment(0);
                setTabBtn(2);
            }
        });
    }

    /**
     * Indices 0, 1 and 2 map to RecordFragment, MapFragment and MineFragment; any other index just
     * hides everything. Hiding, adding or showing all happen in one transaction, so only the
     * chosen fragment remains visible.
     */
    public void pageFragment(int page) {
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(mFragmentTransaction);
        switch (page) {
            case 0: {
                if (mRecordFragment == null) {
                    mRecordFragment = new RecordFragment();
                    mFragmentTransaction.add(R.id.frame_layout, mRecordFragment);

                } else {
                    mFragmentTransaction.show(mRecordFragment);
                }
                break;
            }
            case 1: {
                if (mMapFragment == null) {
                    mMapFragment = new MapFragment();
                    mFragmentTransaction.add(R.id.frame_layout, mMapFragment);
                } else {
                    mFragmentTransaction.show(mMapFragment);
                }
                break;
            }
            case 2: {
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    mFragmentTransaction.add(R.id.frame_layout, mMineFragment);
                } else {
                    mFragmentTransaction.show(mMineFragment);
                }
                break;
            }
        }
        // commit is asynchronous; the change takes effect on a later pass of the main thread.
        mFragmentTransaction.commit();
    }

    /**
     * Fragments not yet created are null and are skipped.
     */
    private void hideFragment(FragmentTransaction mFragmentTransaction) {
        if (mMineFragment != null) {
            mFragmentTransaction.hide(mMineFragment);
        }
        if (mRecordFragment != null) {
            mFragmentTransaction.hide(mRecordFragment);
        }
        if (mMapFragment != null) {
            mFragmentTransaction.hide(mMapFragment);
        }
    }
}
