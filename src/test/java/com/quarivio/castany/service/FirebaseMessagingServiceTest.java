/*
 * Delivers push messages to FirebaseMessagingService as a started intent and checks the
 * notifications it posts. A message with gcm.notification extras posts one notification on
 * default_channel, titled "FCM: " and the title. Tapping it opens MainActivity with the message's
 * other extras as a TreeMap under "data". A message with data only posts nothing.
 */
package com.quarivio.castany.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.quarivio.castany.TestSupport;
import com.quarivio.castany.ui.activity.MainActivity;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {

    @After
    public void tearDown() {
        TestSupport.stopApp();
    }

    /** Hands a message to the service as the push server's intent brings it, and returns the posted notifications. */
    private static List<Notification> deliver(Intent message) {
        // The messaging action and a "from" sender make the intent look like a push delivery.
        message.setAction("com.google.firebase.MESSAGING_EVENT").putExtra("from", "1234");
        Robolectric.buildService(FirebaseMessagingService.class, message).create().startCommand(0, 1);
        Context app = RuntimeEnvironment.getApplication();
        // Returns the notifications the shadow manager holds, including any from earlier
        // deliveries in the same test.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void notificationMessageIsPostedAndOpensMainWithTheSortedData() {
        List<Notification> posted = deliver(new Intent()
                .putExtra("gcm.notification.title", "Hello")
                .putExtra("gcm.notification.body", "A new video")
                .putExtra("zeta", "2").putExtra("alpha", "1"));
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("default_channel", notification.getChannelId());
        assertEquals("FCM: Hello", shadowOf(notification).getContentTitle().toString());
        assertEquals("A new video", shadowOf(notification).getContentText().toString());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        Map<?, ?> data = (Map<?, ?>) tap.getSerializableExtra("data");
        // A TreeMap keeps the keys sorted, so alpha comes before zeta whatever order they were
        // added in.
        assertTrue(data instanceof TreeMap);
        // Only the message's own data keys are present; the title, body and "from" extras are left
        // out.
        assertEquals("[alpha, zeta]", data.keySet().toString());

        posted = deliver(new Intent().putExtra("gcm.notification.title", "Later").putExtra("beta", "3"));
        // Still one after the second message, so the new notification takes the first one's place
        // rather than adding another.
        assertEquals(1, posted.size());
        data = (Map<?, ?>) shadowOf(posted.get(0).contentIntent).getSavedIntent().getSerializableExtra("data");
        // The data carries only this message's extras, nothing from the first.
        assertEquals("{beta=3}", data.toString());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        assertTrue(deliver(new Intent().putExtra("alpha", "1")).isEmpty());
    }
}
