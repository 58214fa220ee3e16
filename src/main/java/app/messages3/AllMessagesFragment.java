/*
 * Shows stored chat messages in a RecyclerView backed by MessageViewModel. onCreate sets up the
 * preference store and an empty list. onCreateView then inflates the layout, observes the view
 * model's allMessages with a MainResultObserver bound to this fragment, and may run a one-time
 * purge of messages older than a day. As a MessagesCallback, the fragment takes loaded lists in
 * onMessagesLoaded, which rebuilds the adapter through showMessages, and takes failures in
 * onDatabaseError. onPause and onResume share lastScrollPosition to keep the list position.
 * LoadMessagesTask reduces a list to one message per sender, sorted newest first, and reports to a
 * MessagesCallback.
 */
package app.messages3;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import java.lang.ref.WeakReference;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.joda.time.DateTime;

import app.adapter.ChatAdapter;
import app.callbacks.MessagesCallback;
import app.eventstore.MainResultObserver;
import model.ChatMessage;
import prefs.PreferenceStore;
import app.ui.listeners.ConfirmDeleteCallback;
import app.ui.listeners.MessageListObserver;
import viewmodels.MessageViewModel;

public final class AllMessagesFragment extends Fragment implements MessagesCallback {
	public RecyclerView recyclerView;
	public ArrayList<ChatMessage> messages;
	public TextView waitingText;
	/**
	 * First visible row saved by onPause and restored by onResume. It stays 0 until the first
	 * pause.
	 */
	public int lastScrollPosition;
	/**
	 * Set in onCreateView and null before it, which is why onPause and the purge check it.
	 */
	public MessageViewModel viewModel;
	/**
	 * Replaced on every showMessages call. The delete listeners read it to call
	 * notifyDataSetChanged.
	 */
	public ChatAdapter adapter;
	public PreferenceStore prefs;
	/**
	 * Maps a view id to a found view. It is cleared in onDestroyView() so views from a discarded layout are
	 * never returned.
	 */
	public LinkedHashMap viewCache;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.fragment_all_messages2, group, false);
		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		waitingText = (TextView) view.findViewById(R.id.txt_waiting);
		// ViewModelProvider(this) scopes the model to this fragment, so a recreated view gets the
		// same instance while the fragment lives.
		MessageViewModel model = new ViewModelProvider(this).get(MessageViewModel.class);
		this.viewModel = model;
		Intrinsics.checkNotNull(model);
		LiveData allMessages = model.allMessages;
		LifecycleOwner owner = getViewLifecycleOwner();
		if (owner == null) {
			throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
		}
		// Tying the observer to the view lifecycle removes it at onDestroyView, so observers do
		// not stack when the view is recreated.
		allMessages.observe(owner, new MainResultObserver(this));
		StringBuilder builder = new StringBuilder().append("onCreateView:       ");
		PreferenceStore prefs = this.prefs;
		List<ChatMessage> list = null;
		Log.d("getDetelethree",
				builder.append(prefs != null ? Boolean.valueOf(prefs.preferences.getBoolean("alreadydele", false)) : null).toString());
		// Removes messages older than one day, only once while the option is on
		// "detelethree" defaults to on and "alreadydele" to off. The first old message sets
		// "alreadydele", so later calls skip this pass. The current pass still deletes every old
		// message.
		if (prefs != null && prefs.preferences.getBoolean("detelethree", true)) {
			if (!prefs.preferences.getBoolean("alreadydele", false)) {
				try {
					// Current time text, written as "alreadydeleDate" whenever a message is
					// purged.
					String today = new DateTime().toString();
					MessageViewModel model1 = this.viewModel;
					if (model1 != null) {
						// Reads the DAO directly on the thread running onCreateView. If the view
						// model is null, list stays null and checkNotNull throws into the catch
						// below.
						list = model1.repository.dao.getAll();
					}
					Intrinsics.checkNotNull(list);
					for (ChatMessage message : list) {
						// A message with no date or an unparseable one is kept, and the pass goes
						// on with the rest.
						Date date = message.sendingDate == null ? null : new SimpleDateFormat("yyyy MM dd, HH:mm:ss").parse(message.sendingDate, new ParsePosition(0));
						if (date != null) {
							DateTime messageTime = new DateTime(date);
							DateTime now = new DateTime();
							// If now is 10:00, dayAgo is 10:00 the previous day. A message sent at
							// 09:59 that day is purged, and one at 10:01 is kept.
							long dayAgo = now.minusDays(1).getMillis();
							if (messageTime.getMillis() < dayAgo) {
								Log.d("onBilAonBisoisAfterr", "isAfterisAfterisAfterisAfter");
								SharedPreferences.Editor editor = prefs.preferences.edit();
								editor.putBoolean("alreadydele", true);
								editor.apply();
								editor = (prefs.preferences = prefs.context.getSharedPreferences("TodoPrefrences",
										0)).edit();
								editor.putString("alreadydeleDate", today);
								editor.apply();
								MessageViewModel model2 = this.viewModel;
								if (model2 != null) {
									model2.delete(message);
								}
							}
						}
					}
				} catch (Exception e) {
					// Any failure, such as a null list or a failing delete, ends the pass and
					// skips the remaining messages.
					e.printStackTrace();
					Log.d("khGaleryRoomModels", "onCrea khGaleryRoomModelsteView:        " + kotlin.Unit.INSTANCE);
				}
			}
		}
		return view;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		viewCache.clear();
	}

	@Override
	public final void onPause() {
		// Saves the list's scroll position for onResume() to restore. No layout manager exists until
		// showMessages has run.
		try {
			RecyclerView recyclerView = this.recyclerView;
			// Before onCreateView the field is null. checkNotNull then throws, and the catch below
			// absorbs it.
			Intrinsics.checkNotNull(recyclerView);
			if (recyclerView.getLayoutManager() != null) {
				LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				Intrinsics.checkNotNull(layoutManager);
				// Returns -1 (RecyclerView.NO_POSITION) when no row is visible.
				lastScrollPosition = layoutManager.findFirstVisibleItemPosition();
				Log.d("asdlastFirstion", "onPause:          " + lastScrollPosition);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		StringBuilder builder = new StringBuilder().append("onPause:             ");
		MessageViewModel model = this.viewModel;
		LiveData allMessages;
		Boolean hasObservers;
		// hasObservers is read only for the log line, and it is null when there is no model.
		if (model != null && (allMessages = model.allMessages) != null) {
			hasObservers = allMessages.hasObservers();
		} else {
			hasObservers = null;
		}
		Log.d("mainViewModelasd", builder.append(hasObservers).toString());
		super.onPause();
	}

	// Only the progress bar is looked up through this cache
	public final View findCachedView(int id) {
		// The cache key is always R.id.pb_chck, whatever id is passed. A miss searches the current
		// root view and caches only a non-null result.
		LinkedHashMap viewCache = this.viewCache;
		Integer key = R.id.pb_chck;
		View view = (View) viewCache.get(key);
		if (view == null) {
			View root = getView();
			if (root != null) {
				view = root.findViewById(R.id.pb_chck);
				if (view != null) {
					viewCache.put(key, view);
					return view;
				}
			}
			// No root or no view gives null, and nothing is cached, so the next call searches
			// again.
			view = null;
		}
		return view;
	}

	public final void showMessages(ArrayList<ChatMessage> array) {
		((ProgressBar) findCachedView(R.id.pb_chck)).setVisibility(View.GONE);
		// A fresh layout manager on each delivery drops any scroll state. onResume restores it
		// from lastScrollPosition.
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		RecyclerView recyclerView = this.recyclerView;
		Intrinsics.checkNotNull(recyclerView);
		recyclerView.setLayoutManager(manager);
		FragmentActivity activity = getActivity();
		ChatAdapter chatAdapter = new ChatAdapter(activity, array);
		adapter = chatAdapter;
		chatAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
		chatAdapter.itemClickListener = new MessageListObserver(this);
		chatAdapter.deleteListener = new ConfirmDeleteCallback(this);
		// This replaces the policy set above, so the adapter ends up with PREVENT.
		chatAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);
		recyclerView.setAdapter(chatAdapter);
	}

	public AllMessagesFragment() {
		// Created in the constructor, so the cache exists before any lifecycle call reads or
		// clears it.
		viewCache = new LinkedHashMap<>();
	}

	@Override
	public final void onCreate(Bundle bundle) {
		// Runs before onCreateView, so prefs and messages are non-null there. PreferenceStore
		// takes the host activity from getActivity().
		prefs = new PreferenceStore(getActivity());
		messages = new ArrayList<>();
		super.onCreate(bundle);
	}

	@Override
	public final void onResume() {
		try {
			RecyclerView recyclerView = this.recyclerView;
			Intrinsics.checkNotNull(recyclerView);
			if (recyclerView.getLayoutManager() != null) {
				LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				Intrinsics.checkNotNull(layoutManager);
				// Restores the position saved in onPause(). The catch repeats the same restore once.
				layoutManager.scrollToPosition(lastScrollPosition);
			}
		} catch (Exception e) {
			e.printStackTrace();
			RecyclerView recyclerView = this.recyclerView;
			Intrinsics.checkNotNull(recyclerView);
			if (recyclerView.getLayoutManager() != null) {
				LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				Intrinsics.checkNotNull(layoutManager);
				layoutManager.scrollToPosition(lastScrollPosition);
			}
		}
		super.onResume();
	}

	@Override
	public final void onMessagesLoaded(ArrayList<ChatMessage> list) {
		try {
			// A null delivery throws here and is logged. The waiting text below is still updated.
			Intrinsics.checkNotNull(list);
			showMessages(list);
		} catch (Exception e) {
			Log.d("arrayLgetAllMesasd", "onChanged: " + e);
			e.printStackTrace();
		}
		ArrayList<ChatMessage> messages = this.messages;
		Intrinsics.checkNotNull(messages);
		View text;
		int visibility;
		// Visibility follows this.messages, not the list just delivered. The waiting text shows
		// when that field is empty and hides otherwise.
		if (messages.size() > 0) {
			text = this.waitingText;
			Intrinsics.checkNotNull(text);
			visibility = View.GONE;
		} else {
			text = this.waitingText;
			Intrinsics.checkNotNull(text);
			visibility = View.VISIBLE;
		}
		text.setVisibility(visibility);
	}

	@Override
	public final void onDatabaseError() {
		// Uses getActivity() as the toast context, so the fragment has to be attached.
		Toast.makeText(getActivity(), "Database cannot be loaded", Toast.LENGTH_SHORT).show();
	}

	// Keeps one message per sender and sorts them by date, newest first
	public static final class LoadMessagesTask extends AsyncTask {
		/**
		 * May be null, in which case onCancelled and onPostExecute report nothing.
		 */
		public final MessagesCallback callback;
		public ArrayList<ChatMessage> messages;

		@Override
		public final Object doInBackground(Object[] params) {
			ArrayList source = messages;
			// The quoted comma matches a literal comma, so this pattern parses the same text shape
			// as the one used in the purge.
			SimpleDateFormat format = new SimpleDateFormat("yyyy MM dd',' HH:mm:ss");
			LinkedHashMap map = new LinkedHashMap<>();
			int size = source.size();
			for (int i = 0; i < size; i++) {
				ChatMessage message = (ChatMessage) source.get(i);
				// Every message with a sender is kept.
				if (message.sendingName != null) {
					String name = ((ChatMessage) source.get(i)).sendingName;
					// put replaces any earlier entry for the same name, but the key keeps its
					// first insertion slot. With sender A at index 0 and 2, the map holds index 2
					// in A's first position.
					map.put(name, source.get(i));
				}
			}
			// Copying the values lets the sort reorder a plain list instead of the map.
			ArrayList list = new ArrayList<>(map.values());
			// Dates that fail to parse count as the epoch and sort to the end.
			java.util.Collections.sort(list, new SenderDateComparator(format));
			// AsyncTask hands this list to onPostExecute on the main thread.
			return list;
		}

		public LoadMessagesTask(MessagesCallback callback, AllMessagesFragment fragment, ArrayList<ChatMessage> messages) {
			this.callback = callback;
			new WeakReference<>(fragment);
			this.messages = messages;
		}

		@Override
		public final void onCancelled() {
			MessagesCallback callback = this.callback;
			if (callback != null) {
				// A cancelled load is reported the same way as a database failure.
				callback.onDatabaseError();
			}
			super.onCancelled();
		}

		@Override
		public final void onPostExecute(Object o) {
			ArrayList list = (ArrayList) o;
			MessagesCallback callback = this.callback;
			if (callback != null) {
				// Forwards the sorted list, which the fragment's implementation shows through
				// showMessages.
				callback.onMessagesLoaded(list);
			}
			super.onPostExecute(list);
		}
	}
}
