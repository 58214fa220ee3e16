/*
 * Lists conversations from MessageViewModel whose appType is 8, one row per sendingName, newest
 * first. onCreate makes the conversations list, onCreateView inflates the layout and subscribes to
 * viewModel.messages, and onViewCreated installs a placeholder adapter with no rows and a click
 * listener that does nothing. Each update from the view model refills conversations, deduplicates
 * and sorts a new list, then builds a fresh adapter wired to GroupingCursorHandler and
 * ChatDeleteHandler and toggles the empty view. onPause saves the first visible row in scrollState
 * and onResume scrolls back to it.
 */
package app.messages2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.eventstore.GroupingCursorHandler;

import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import app.adapter.ChatAdapter;
import model.ChatMessage;
import viewmodels.MessageViewModel;

public class ChatListFragment extends Fragment {

    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public ChatAdapter adapter;
    public MessageViewModel viewModel;
    public ArrayList<ChatMessage> conversations;
    /**
     * Never filled here, so the adapter built from it in onViewCreated shows no rows.
     */
    public final ArrayList<ChatMessage> pendingConversations = new ArrayList<>();
    public static final int ZERO_VALUE = 0;

    // creating scroll state.
    public int scrollState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.codo_signalr_fragment, container, false);
        recyclerView = view.findViewById(R.id.recycler_view_messenger);
        emptyView = view.findViewById(R.id.not_found_messenger);

        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // Bound to the view lifecycle, so updates stop when the view is destroyed and the latest
        // value is delivered again when a new view starts observing.
        viewModel.messages.observe(getViewLifecycleOwner(), new Observer<List<ChatMessage>>() {
            @Override
            public void onChanged(List<ChatMessage> models) {
                // A null list changes nothing; the current adapter and empty view stay as they
                // are.
                if (models != null) {
                    // conversations is created in onCreate, which must run before the observer receives
                    // data.
                    conversations.clear();
                    for (ChatMessage conversation : models) {
                        // Messages with any other appType are dropped here.
                        if (conversation.appType == 8) {
                            ChatMessage conversation1 = new ChatMessage(
                                    conversation.id,
                                    conversation.sendingName,
                                    conversation.sendingDate,
                                    conversation.sendingName,
                                    conversation.sendingText,
                                    conversation.sendingTime,
                                    conversation.appType,
                                    conversation.isRead
                            );
                            conversations.add(conversation1);
                        }
                    }
                    // Same list object as conversations, not a copy, until it is reassigned below.
                    ArrayList<ChatMessage> sortedChatMessage =
                            conversations;

                    // The pattern must match the sendingDate strings; a date it cannot parse makes
                    // that message sort last.
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy MM dd',' HH:mm:ss");

                    // keeps one entry per title, the last one seen
                    LinkedHashMap map = new LinkedHashMap();
                    for (int i = 0; i < sortedChatMessage.size(); i++) {
                        // For two messages from the same sendingName, the later one in list order
                        // replaces the earlier value but keeps the earlier one's position, since
                        // LinkedHashMap keeps the first insertion order on re-put.
                        map.put(sortedChatMessage.get(i).sendingName, sortedChatMessage.get(i));

                    }
                    // A new list, so conversations still holds every kept message, duplicates
                    // included.
                    sortedChatMessage = new ArrayList<ChatMessage>(map.values());
                    Collections.sort(sortedChatMessage, new ChatDateComparator(fmt));

                    // A new layout manager and adapter are created on every change, replacing
                    // those set in onViewCreated.
                    recyclerView.setHasFixedSize(true);
                    LinearLayoutManager linearLayoutManager =
                            new LinearLayoutManager(getActivity());
                    recyclerView.setLayoutManager(linearLayoutManager);
                    adapter = new ChatAdapter(getActivity(), sortedChatMessage);
                    // Clicks here go to GroupingCursorHandler, long presses to onViewCreated's delete handler.
                    adapter.itemClickListener = new GroupingCursorHandler(ChatListFragment.this);
                    adapter.deleteListener = new ChatDeleteHandler(ChatListFragment.this);

                    recyclerView.setAdapter(adapter);

                    // Checks the undeduplicated list; it is empty exactly when the sorted list is.
                    if (conversations.size() > 0) {

                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The observer only receives data once the view lifecycle is started, after this method
        // returns, so this adapter is what shows until the first update.
        adapter = new ChatAdapter(getActivity(), pendingConversations);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Row clicks do nothing until an update installs GroupingCursorHandler.
        adapter.itemClickListener = new NoOpItemListener();
        adapter.deleteListener = new ChatDeleteHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created once per fragment instance and cleared, not replaced, on each update.
        conversations = new ArrayList<>();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // setting recyclers scroll state.
        try {
            // Restores the position saved in onPause; if this throws, the LinearLayoutManager call is
            // tried instead.
            if (recyclerView.getLayoutManager() != null)
                recyclerView.getLayoutManager().scrollToPosition(scrollState);
        } catch (Exception e) {
            e.printStackTrace();
            if (recyclerView.getLayoutManager() != null)
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(scrollState);
        }
    }

    @Override
    public void onPause() {
        // getting the recyclers scroll position.
        try {
            // Saved here, restored in onResume.
            if (recyclerView.getLayoutManager() != null)
                scrollState = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }
}
