/*
 * Posts and clears one system notification for incoming chat messages. The notification's title is
 * the app name and its text is the sender's id. onNewMsg always uses the same fixed id, so a newer
 * message replaces the earlier notification instead of stacking. reset cancels that same id;
 * DemoHelper calls it after a successful logout.
 */
package com.torrivio.user.hxChat.chatui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;
import com.torrivio.user.R;
import com.torrivio.user.app.MyApplication;

/**
 * 新消息通知：收到新消息时发一条系统通知（内容为发送者），退出登录时取消。
 */
public class ChatNotifier {
    private static final int NOTIFY_ID = 341;
    private static final String CHANNEL_ID = "chat_message";

    ChatNotifier() {
    }

    public synchronized void onNewMsg(EMMessage message) {
        Context context = MyApplication.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8.0 (API 26) and later drop notifications whose channel does not exist, so the
        // channel is registered before every notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(NOTIFY_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message.getFrom())
                .setAutoCancel(true)
                .build());
    }

    synchronized void reset() {
        NotificationManager manager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFY_ID);
    }
}
