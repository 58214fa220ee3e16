/*
 * Builds the WhatsApp conversation list from the view model's messages each time that LiveData
 * emits. Every emission is reduced to one row per sender, sorted, and set as a fresh ChatAdapter.
 * A tap on a row opens the detail screen, and a long press goes to a MultiCallbackAdapter.
 */
package app.messages3;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import app.adapter.ChatAdapter;
import model.ChatMessage;
import viewmodels.MessageViewModel;

/**
 * The WhatsApp tab: stored messages of type 1, one row per sender (its latest message), newest first.
 */
public class ConversationFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView emptyText;
    public ChatAdapter adapter;
    public MessageViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_whatsapp, container, false);
        recyclerView = view.findViewById(R.id.recycler_view_whatsapp);
        emptyText = view.findViewById(R.id.txt_waiting_whatsapp);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Observing with the view lifecycle stops updates once the view is destroyed.
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        viewModel.messages.observe(getViewLifecycleOwner(), this::showConversations);
        return view;
    }

    void showConversations(List<ChatMessage> messages) {
        // Keyed by sender: a later message replaces an earlier one but keeps the first position,
        // so [A1, B1, A2] gives rows A2 and B1 before sorting.
        LinkedHashMap<String, ChatMessage> latest = new LinkedHashMap<>();
        for (ChatMessage message : messages) {
            // Only type 1 messages are kept here.
            if (message.appType == 1) {
                latest.put(message.sendingName, message);
            }
        }
        ArrayList<ChatMessage> rows = new ArrayList<>(latest.values());
        // Sorted by a MessageDateComparator given this date pattern.
        Collections.sort(rows, new MessageDateComparator(new SimpleDateFormat("yyyy MM dd',' HH:mm:ss")));
        // A new adapter replaces the old one on each emission.
        adapter = new ChatAdapter(requireContext(), rows);
        adapter.itemClickListener = (view, position, message) -> {
            Intent intent = new Intent(requireContext(), UnseenMessageDetailActivity.class);
            intent.putExtra("mName", message.sendingName);
            intent.putExtra("colorText", message.userColor);
            intent.putExtra("imageByte", message.iconBytes);
            intent.putExtra("type", 1);
            // The sender is selected on the view model before the detail screen opens with type 1.
            viewModel.selectChat(message.sendingName);
            startActivity(intent);
        };
        adapter.deleteListener = new MultiCallbackAdapter(this);
        recyclerView.setAdapter(adapter);
        // The waiting text shows only when there are no rows.
        emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
