/*
 * Carries one EventBus refresh event: a type string telling subscribers what changed, plus an
 * optional text or Uri payload. The string constants are the type values used across the app.
 */
package com.sd.core.utils.me;

import android.net.Uri;

/**
 * Description: EventBus 刷新消息
 *
 */
public class MyMessage {
    public final static String CLOSE_APP = "close_app";
    public final static String CLOSE_SELECT_CELL = "close_select_cell";
    public final static String UPDATE_INTEREST = "update_interest";
    public final static String UPDATE_NICK = "update_nick";
    public final static String UPDATE_REPAIR = "update_repair";
    public final static String UPDATE_NOTICE = "update_notice";
    public final static String UPDATE_SHARE = "update_share";
    public final static String UPDATE_ICON = "update_icon";
    public final static String UPDATE_DISCOVER = "update_discover";
    public final static String UPDATE_OCCUPATION = "update_occupation";
    public final static String UPDATE_SEND_AREA_ID = "update_send_area_id";
    public final static String UPDATE_REGISTER_TIME = "update_register_time";
    public final static String UPDATE_SET_LOGIN_USERNAME = "update_set_login_username";
    /**
     * Null unless set by the Uri constructor or setUri.
     */
    private Uri uri;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * Both payloads stay null; subscribers must check type before reading data or uri.
     */
    public MyMessage(String type) {
        this.type = type;
    }

    public MyMessage(String type, String data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Leaves data null, so a message built here carries only the Uri payload.
     */
    public MyMessage(String type, Uri uri) {
        this.type = type;
        this.uri = uri;
    }

    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
