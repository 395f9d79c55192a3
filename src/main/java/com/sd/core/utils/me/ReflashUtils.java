package com.sd.core.utils.me;

import de.greenrobot.event.EventBus;

/**
 * Description: 刷新数据
 * 消息队列刷新数据
 */
public class ReflashUtils {

    /**
     * @param MessageType
     * 只发送刷新类型，不带data
     */
    public static void sendFlash(String MessageType) {
        // Posts to the default EventBus with only a type, so data and uri are null.
        EventBus.getDefault().post(new MyMessage(MessageType));

    }

    /**
     * @see {MyMessage}String 为刷新类型
     * @param ms
     * 刷新界面相应区域
     */
    public static void sendFlash( MyMessage ms) {
        EventBus.getDefault().post(ms);

    }
}
