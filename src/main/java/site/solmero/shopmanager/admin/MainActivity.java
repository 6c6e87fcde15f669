/*
 * Registers a high-importance notification channel for new-order alerts when the activity starts,
 * after the Capacitor bridge setup. The channel vibrates in a long pattern and plays the raw
 * order_alarm sound as an alarm when that resource exists.
 */
package site.solmero.shopmanager.admin;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    /**
     * Notifications get these settings only when posted with this channel id.
     */
    private static final String ORDER_ALARM_CHANNEL = "shop_manager_order_alarm";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        createOrderAlarmChannel();
    }

    private void createOrderAlarmChannel() {
        // Notification channels exist only from Android O (API 26) onward.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;

        // The app cannot change a channel's sound or vibration once it is created, so an existing
        // channel is kept.
        if (manager.getNotificationChannel(ORDER_ALARM_CHANNEL) != null) return;

        NotificationChannel channel = new NotificationChannel(
            ORDER_ALARM_CHANNEL,
            "New Orders",
            NotificationManager.IMPORTANCE_HIGH
        );
        channel.setDescription("Immediate alerts for new customer orders");
        channel.enableVibration(true);
        // This is a 0 ms delay, then ten 500 ms buzzes with 250 ms gaps between them, lasting 7250
        // ms in total.
        channel.setVibrationPattern(new long[] {
            0, 500, 250, 500, 250, 500, 250, 500, 250, 500,
            250, 500, 250, 500, 250, 500, 250, 500, 250, 500
        });
        channel.setShowBadge(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build();

        int soundResId = getResources().getIdentifier("order_alarm", "raw", getPackageName());
        // getIdentifier returns 0 when no such resource exists, so the channel keeps the default
        // sound.
        if (soundResId != 0) {
            channel.setSound(
                Uri.parse("android.resource://" + getPackageName() + "/" + soundResId),
                audioAttributes
            );
        }

        manager.createNotificationChannel(channel);
    }
}
