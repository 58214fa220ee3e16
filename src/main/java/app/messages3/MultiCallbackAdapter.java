/*
 * Bundles four unrelated callbacks on one object, and each one casts target to the type it needs.
 * A long press on a ConversationFragment opens a delete confirmation. A folder-picker result on
 * PermissionScopeStorageActivity keeps read access and updates the screen. A success on
 * FirebaseMessaging may start a topic sync. An old-purchase result on BillingManager grants
 * premium and acknowledges purchases. A callback used with a target of another type throws
 * ClassCastException at its first line.
 */
package app.messages3;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.syrito.unssenwhatsappstatus.Permission.PermissionScopeStorageActivity;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import java.util.List;

import com.google.firebase.messaging.TopicsSubscriber;

import org.json.JSONObject;

import w2.k_2;
import w2.p;
import w2.q_2;

import app.adapter.ChatAdapter;
import app.billing.BillingManager;
import app.binding.PermissionViews;
import model.ChatMessage;
import app.purchases.PurchaseResponder;

public final class MultiCallbackAdapter implements ChatAdapter.DeleteListener, ActivityResultCallback, OnSuccessListener {
	/**
	 * Its type must match the callback that will be invoked, as each method casts it without a
	 * check.
	 */
	public final Object target;

	public MultiCallbackAdapter(Object target) {
		this.target = target;
	}

	@Override
	public void onMessageLongClick(final ChatMessage message) {
		ConversationFragment fragment = (ConversationFragment) target;
		// requireContext throws if the fragment is not attached.
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
		builder.setMessage("Are You sure you want to delete this Conversation");
		builder.setCancelable(true);
		builder.setPositiveButton("Yes", new DeleteConversationListener(fragment, message));
		builder.setNegativeButton("No", DismissConversationDialogListener.instance);
		builder.create().show();
	}

	@Override
	public void onActivityResult(final Object o) {
		PermissionScopeStorageActivity activity = (PermissionScopeStorageActivity) target;
		ActivityResult result = (ActivityResult) o;
		// Any result other than RESULT_OK is ignored.
		if (result.getResultCode() == Activity.RESULT_OK) {
			Intent intent = result.getData();
			ContentResolver contentResolver = activity.getContentResolver();
			TextView nextText = null;
			Uri data;
			if (intent != null) {
				data = intent.getData();
			} else {
				data = null;
			}
			// With no intent or no URI this throws before any permission is taken or path saved.
			Intrinsics.checkNotNull(data);
			// Persisting read access keeps it for
			// the chosen location after a restart.
			contentResolver.takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION);
			SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
			// The intent is non-null here, because data was read from it above.
			Uri data1 = intent.getData();
			Intrinsics.checkNotNull(data1);
			String path = data1.toString();
			// apply updates the in-memory preferences at once, so the read on the next line sees
			// the new path.
			defaultSharedPreferences.edit().putString("WHATSAPP_D_PATH", path).apply();
			if (!Intrinsics.areEqual(PreferenceManager.getDefaultSharedPreferences(activity).getString("WHATSAPP_D_PATH", ""), "")) {
				// Each view is null-checked separately, because the binding or any single view may
				// be missing.
				PermissionViews views = activity.binding;
				if (views != null) {
					AppCompatImageView statusIcon = views.statusIcon;
					if (statusIcon != null) {
						statusIcon.setBackgroundResource(R.drawable.ic_thumbsup);
					}
				}
				PermissionViews views1 = activity.binding;
				TextView titleText;
				if (views1 != null) {
					titleText = views1.titleText;
				} else {
					titleText = null;
				}
				if (titleText != null) {
					titleText.setText(activity.getString(R.string.scope_title_done_txt));
				}
				PermissionViews views2 = activity.binding;
				TextView detailText;
				if (views2 != null) {
					detailText = views2.detailText;
				} else {
					detailText = null;
				}
				if (detailText != null) {
					detailText.setText(activity.getString(R.string.scope_detail_done_txt));
				}
				PermissionViews views3 = activity.binding;
				if (views3 != null) {
					nextText = views3.nextText;
				}
				if (nextText != null) {
					nextText.setText("Go For Next");
				}
			}
		}
	}

	@Override
	public void onSuccess(final Object o) {
		FirebaseMessaging messaging = (FirebaseMessaging) target;
		TopicsSubscriber subscriber = (TopicsSubscriber) o;
		// Nothing happens unless auto-init is on and the subscriber's store has a pending topic
		// operation.
		if (messaging.autoInit.isEnabled() && subscriber.store.getNextTopicOperation() != null) {
			boolean syncRunning;
			// The running flag is read under the subscriber's lock. syncWithDelaySecondsInternal(0L) is called only when that
			// flag is false.
			synchronized (subscriber) {
				syncRunning = subscriber.syncScheduledOrRunning;
			}
			if (!syncRunning) {
				// A delay of 0 starts the sync right away.
				subscriber.syncWithDelaySecondsInternal(0L);
			}
		}
	}

	public void onOldPurchasesResult(final w2.d_2 billingResult, final List list) {
		BillingManager manager = (BillingManager) target;
		Log.i("BillingTag", "getOldPurchases: in Listener");
		// In Play Billing, 0 is OK and 1 is USER_CANCELED. Other codes, or a null list, take the
		// logging branch.
		int responseCode = billingResult.a;
		if (responseCode == 0 && list != null) {
			for (Purchase purchase : (List<Purchase>) list) {
				PurchaseResponder responder = PurchaseResponder.INSTANCE;
				// Only purchased items (not pending) are handled
				if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
					for (String product : purchase.a()) {
						String lifeTime = manager.lifeTime;
						// A match sets the static isPremium flag and stores "inApp" true in
						// default preferences.
						if (Intrinsics.areEqual(product, lifeTime)) {
							BillingManager.isPremium = true;
							PreferenceManager.getDefaultSharedPreferences(manager).edit().putBoolean("inApp", true).apply();
							Log.i("BillingTag", "getOldPurchases: premium");
						}
					}
					// A missing "acknowledged" field defaults to true, so only purchases marked
					// unacknowledged are processed.
					if (!purchase.c.optBoolean("acknowledged", true)) {
						JSONObject json = purchase.c;
						// Takes "token" first and falls back to "purchaseToken".
						String token = json.optString("token", json.optString("purchaseToken"));
						if (token == null) {
							throw new IllegalArgumentException("Purchase token must be set");
						}
						w2.a_2 params = new w2.a_2();
						params.a = token;
						com.android.billingclient.api.b_2 client = manager.billingClient;
						w2.d_2 result;
						if (!client.a()) {
							result = k_2.l;
						} else if (TextUtils.isEmpty(params.a)) {
							h6.a_2.f("BillingClient", "Please provide a valid purchase token.");
							result = k_2.i;
						} else if (!client.k) {
							result = k_2.b;
						} else {
							if (client.f(new q_2(client, params), 30000L, new p(responder, 0), client.c()) != null) {
								// When client.f returns non-null, the loop moves to the next
								// purchase without calling responder.a.
								continue;
							}
							result = client.e();
						}
						// Every other branch above ends here, with the result it chose.
						responder.a(result);
					}
				}
			}
		} else {
			// A null list with code 0 also lands here and is logged as "Other Error".
			Log.i("BillingTag", responseCode == 1 ? "getOldPurchases: User Cancelled" : "getOldPurchases: Other Error");
		}
	}
}
