/*
 * Drives purchase restoring through the application's billingManager and topic sync through
 * MultiCallbackAdapter under Robolectric. Billing tests set owned purchases on the billing client
 * and idle the main looper so the posted callbacks run. They then check the static isPremium flag,
 * the "inApp" preference and whether the purchase was acknowledged. The topic test calls onSuccess
 * three times with different enabled and syncing states.
 */
package app.messages3;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.android.billingclient.api.Purchase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.syrito.unssenwhatsappstatus.UnseenApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.billing.BillingManager;
import com.google.firebase.messaging.TopicsSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The callbacks MultiCallbackAdapter serves for billing (restore at app start) and messaging (topic sync). */
@RunWith(RobolectricTestRunner.class)
public class BillingAndTopicSyncTest {

    @After
    public void resetPremium() {
        // isPremium is static and would otherwise carry into the next test.
        BillingManager.isPremium = false;
    }

    private static UnseenApplication app() {
        return (UnseenApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void ownedLifetimePurchaseIsRestoredAndAcknowledged() throws Exception {
        // A purchased (state 1), unacknowledged "lifetime" product is expected to set premium,
        // store "inApp" as true and get acknowledged.
        Purchase lifetime = new Purchase("{\"productId\":\"lifetime\",\"purchaseState\":1,\"acknowledged\":false,"
                + "\"purchaseToken\":\"token-1\"}", "signature");
        app().billingManager.billingClient.setOwnedPurchases(List.of(lifetime));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(BillingManager.isPremium);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("inApp", false));
        assertTrue(lifetime.c.getBoolean("acknowledged"));
    }

    @Test
    public void pendingOrOtherPurchasesChangeNothing() throws Exception {
        // Neither state 4 nor the "coins" product turns premium on, writes an "inApp" key or
        // acknowledges anything.
        Purchase pending = new Purchase("{\"productId\":\"lifetime\",\"purchaseState\":4,\"purchaseToken\":\"t\"}", "s");
        Purchase other = new Purchase("{\"productId\":\"coins\",\"purchaseState\":1,\"acknowledged\":true}", "s");
        app().billingManager.billingClient.setOwnedPurchases(List.of(pending, other));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(BillingManager.isPremium);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app()).contains("inApp"));
        assertFalse(pending.c.has("acknowledged"));
    }

    @Test
    public void topicSyncRunsOnlyWhenEnabledAndNotAlreadySyncing() {
        TopicsSubscriber subscriber = new TopicsSubscriber();
        subscriber.store.addTopicOperation("S!news");
        // With the messaging flag false, the queued "S!news" operation does not run.
        new MultiCallbackAdapter(new FirebaseMessaging(false)).onSuccess(subscriber);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(subscriber.subscribedTopics.isEmpty());

        // A sync that is already scheduled or running also blocks it.
        subscriber.syncScheduledOrRunning = true;
        new MultiCallbackAdapter(new FirebaseMessaging(true)).onSuccess(subscriber);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(subscriber.subscribedTopics.isEmpty());

        subscriber.syncScheduledOrRunning = false;
        // Once enabled and idle, the operation subscribes to topic "news" and clears the syncing
        // flag afterwards.
        new MultiCallbackAdapter(new FirebaseMessaging(true)).onSuccess(subscriber);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("news"), List.copyOf(subscriber.subscribedTopics));
        assertFalse(subscriber.syncScheduledOrRunning);
    }
}
