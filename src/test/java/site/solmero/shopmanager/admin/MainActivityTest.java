/*
 * Robolectric tests check the order alarm notification channel that starting MainActivity sets up.
 * The second test creates the channel first and then checks that its old name and unset fields
 * survive the activity start.
 */
package site.solmero.shopmanager.admin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String CHANNEL = "shop_manager_order_alarm";

    /**
     * Taken from the same application that Robolectric gives the activity, so it sees channels the
     * activity registers.
     */
    private final NotificationManager manager =
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

    @Test
    public void startRegistersOrderAlarmChannel() {
        Robolectric.buildActivity(MainActivity.class).setup();

        NotificationChannel channel = manager.getNotificationChannel(CHANNEL);
        assertEquals("New Orders", channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        // A 0 ms delay, then ten 500 ms pulses with 250 ms pauses between them, about 7.25 seconds
        // in all.
        assertArrayEquals(new long[] {
            0, 500, 250, 500, 250, 500, 250, 500, 250, 500,
            250, 500, 250, 500, 250, 500, 250, 500, 250, 500
        }, channel.getVibrationPattern());
        assertEquals(Notification.VISIBILITY_PUBLIC, channel.getLockscreenVisibility());
        assertEquals(AudioAttributes.USAGE_ALARM, channel.getAudioAttributes().getUsage());
        // The sound is expected as the package's android.resource URI ending in the id of
        // res/raw/order_alarm.
        assertEquals(Uri.parse("android.resource://site.solmero.shopmanager.admin/" + R.raw.order_alarm),
            channel.getSound());
    }

    @Test
    public void startKeepsExistingChannel() {
        manager.createNotificationChannel(
            new NotificationChannel(CHANNEL, "Old", NotificationManager.IMPORTANCE_LOW));

        Robolectric.buildActivity(MainActivity.class).setup();

        NotificationChannel channel = manager.getNotificationChannel(CHANNEL);
        assertEquals("Old", channel.getName());
        // The null description and vibration show that no new settings were merged into the
        // existing channel.
        assertNull(channel.getDescription());
        assertNull(channel.getVibrationPattern());
    }
}
