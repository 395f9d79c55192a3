/*
 * Base activity that gives subclasses a shared title bar and navigation by class name. setTitleBar
 * must run after setContentView, because it looks up the title-bar views in the current layout.
 */
package com.wj.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wj.myhometrail.R;

/**
 * 所有的activity继承这个基类
 */
public class AppBaseActivity extends Activity {
    protected TextView leftText, rightText, titleText;

    /**
     * 初始化顶部
     */
    public void setTitleBar(String title) {
        // The left text acts as a back button; tapping it finishes this activity.
        leftText = findViewById(R.id.activity_titlebar_leftText);
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleText = findViewById(R.id.activity_titlebar_title);
        titleText.setText(title);

        rightText = findViewById(R.id.activity_titlebar_RightText);
        // The right text starts empty with a listener that does nothing, and subclasses can
        // replace both.
        rightText.setText("");
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 跳转到对应的activity
     */
    public void navigatorTo(String activityName, Intent intent) {
        try {
            // A name that fails to load is silently ignored, so a mistyped class name leads to no
            // navigation.
            Class<?> clazz = Class.forName(activityName);
            if (clazz != null) {
                intent.setClass(this, clazz);
                startActivity(intent);
            }
        } catch (ClassNotFoundException ex) {

        }
    }

}
