/*
 * Shows one row per sender for appType 2 messages, newest first. onCreate makes the messages list.
 * onCreateView binds the views and observes MessageViewModel.messages through the view lifecycle.
 * onViewCreated installs a placeholder adapter over an empty list. Each non-null update filters
 * rows into messages, merges them by sendingName, sorts them by date and swaps in a new adapter
 * wired to MessengerItemListener and MessengerDeleteHandler. onPause saves the first visible row
 * and onResume scrolls back to it.
 */
package app.messages2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import app.adapter.ChatAdapter;
import app.listeners.MessengerItemListener;
import model.ChatMessage;
import viewmodels.MessageViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessengerChatFragment extends Fragment {
    /**
     * Rows of the latest update, cleared and refilled on every change; onCreate creates it before
     * the observer can run.
     */
    public ArrayList<ChatMessage> messages;
    public static final int DEFAULT_POSITION = 0;
    /**
     * First visible row, saved by onPause and restored by onResume; 0 until the first pause.
     */
    public int scrollPosition;
    public RecyclerView recyclerView;
    /**
     * Shown only while the latest update holds no appType 2 row.
     */
    public TextView emptyText;

    public ChatAdapter adapter;

    public MessageViewModel viewModel;

    /**
     * Backs the placeholder adapter set up in onViewCreated. Nothing in this class adds to it.
     */
    public final ArrayList<ChatMessage> pendingMessages = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messanger, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_messenger);
        this.emptyText = (TextView) view.findViewById(R.id.txt_waiting_messenger);
        // ViewModelProvider(this) ties the view model to this fragment's own store, so it outlives
        // a configuration change of the fragment.
        this.viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // Using the view lifecycle owner removes this observer when the view is destroyed, so a
        // recreated view registers only its own.
        this.viewModel.messages.observe(getViewLifecycleOwner(), new Observer<List<ChatMessage>>() {
            @Override
            public final void onChanged(List<ChatMessage> arColumnsIndex) {

                // A null value changes nothing; an empty list clears messages and shows emptyText.
                if (arColumnsIndex != null) {
                    MessengerChatFragment dbPresentersFragment = MessengerChatFragment.this;
                    MessengerChatFragment.this.messages.clear();
                    for (int i = 0; i < arColumnsIndex.size(); i++) {
                        // Logs every incoming row, whatever its appType, before the filter below.
                        Log.d("clogx_daoMain", "onChanged: " + arColumnsIndex.get(i).sendingName + "     " + arColumnsIndex.get(i).id + "         " + arColumnsIndex.get(i).sendingDate + "         " + arColumnsIndex.get(i).sendingName + "       " + arColumnsIndex.get(i).sendingText + "            " + arColumnsIndex.get(i).sendingNumber);
                        Log.d("clogx_daoMain", "onChanged:            " + arColumnsIndex.get(i));
                        // Only appType 2 rows pass; each is copied into a new ChatMessage, with
                        // sendingName passed twice.
                        if (arColumnsIndex.get(i).appType == 2) {
                            ChatMessage chatMessage = new ChatMessage(arColumnsIndex.get(i).id,
                                    arColumnsIndex.get(i).sendingName,
                                    arColumnsIndex.get(i).sendingDate,
                                    arColumnsIndex.get(i).sendingName,
                                    arColumnsIndex.get(i).sendingText, arColumnsIndex.get(i).sendingTime,
                                    arColumnsIndex.get(i).appType, arColumnsIndex.get(i).isRead);
                            dbPresentersFragment.messages.add(chatMessage);
                        }
                    }

                    ArrayList<ChatMessage> arrList = MessengerChatFragment.this.messages;
                    // One formatter per update serves every comparison of this sort; a sendingDate
                    // that does not match the pattern keeps the comparator's epoch default.
                    ArrayList<ChatMessage> uniqueMessages = MessengerChatFragment.this.clearListFromDuplicateFirstName(arrList, new SimpleDateFormat("yyyy MM dd',' HH:mm:ss"));

                    MessengerChatFragment.this.recyclerView.setHasFixedSize(true);
                    // A new layout manager on every update starts the list at its first row; the
                    // saved scrollPosition is applied only in onResume.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MessengerChatFragment.this.getActivity());
                    MessengerChatFragment.this.recyclerView.setLayoutManager(linearLayoutManager);
                    MessengerChatFragment.this.adapter = new ChatAdapter(MessengerChatFragment.this.getActivity(), uniqueMessages);
                    ChatAdapter chatAdapter = MessengerChatFragment.this.adapter;
                    dbPresentersFragment = MessengerChatFragment.this;
                    // The replacing adapter gets the click listener and onViewCreated's delete listener.
                    chatAdapter.itemClickListener = new MessengerItemListener(dbPresentersFragment);
                    chatAdapter.deleteListener = new MessengerDeleteHandler(dbPresentersFragment);

                    MessengerChatFragment.this.recyclerView.setAdapter(MessengerChatFragment.this.adapter);
                    // The test uses the unmerged count, which gives the same answer because
                    // merging a non-empty list leaves at least one row.
                    if (MessengerChatFragment.this.messages.size() > 0) {
                        MessengerChatFragment.this.emptyText.setVisibility(View.GONE);
                    } else {
                        MessengerChatFragment.this.emptyText.setVisibility(View.VISIBLE);
                    }
                    Log.d("clearListasdtName", "onChanged:            " + MessengerChatFragment.this.messages.size());
                }
            }
        });
        return view;
    }


    @Override
    public final void onResume() {
        super.onResume();
        try {
            // On the first resume scrollPosition is still 0, so the list starts at its top row.
            if (this.recyclerView.getLayoutManager() != null) {
                this.recyclerView.getLayoutManager().scrollToPosition(this.scrollPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.recyclerView.getLayoutManager() != null) {
                ((LinearLayoutManager) this.recyclerView.getLayoutManager()).scrollToPosition(this.scrollPosition);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Placeholder so the RecyclerView has an adapter and layout manager before any update
        // arrives; the first non-null update replaces both.
        this.adapter = new ChatAdapter(getActivity(), this.pendingMessages);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.itemClickListener = new MessengerEmptyItemClickListener();
        this.adapter.deleteListener = new MessengerDeleteHandler(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before onCreateView, whose observer clears and fills this list.
        this.messages = new ArrayList();
        super.onCreate(savedInstanceState);
    }


    // Keeps one message per key and sorts the result by date, newest first.
    private ArrayList<ChatMessage> clearListFromDuplicateFirstName(ArrayList<ChatMessage> chatList, SimpleDateFormat simpleDateFormat) {

        // Each name keeps its first position but the value of its last row: rows A1, B1, A2 give A
        // to A2 and B to B1. All rows with a null sendingName share one entry.
        Map<String, ChatMessage> map = new LinkedHashMap<>();
        for (int i = 0; i < chatList.size(); i++) {
            map.put(chatList.get(i).sendingName, chatList.get(i));
        }
        ArrayList<ChatMessage> list = new ArrayList(map.values());
        Log.d("listlistad2", "clearListFromDuplicateFirstName: " + list.size());

        // Collections.sort is stable, so rows with equal dates keep the map's first-seen order.
        Collections.sort(list, new MessengerDateComparator(simpleDateFormat));

        return list;

    }

    @Override
    public final void onPause() {
        try {
            if (this.recyclerView.getLayoutManager() != null) {
                // When no row is visible this stores -1, RecyclerView.NO_POSITION.
                this.scrollPosition = ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }
}
