/*
 * Shows one sender's messages, each with its text, time and a marker when nextDeleted is set, and
 * drives the detail screen's selection through that screen's own fields and methods. The adapter
 * keeps the very lists it is given, so the rows and the selection it draws are the activity's own.
 * The activity's toggleSelection changes the selection, and each bind reads the activated state
 * back from selectedItems.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import java.util.ArrayList;

import model.ChatMessage;

/**
 * The messages of one sender on the detail screen. A long press starts the screen's selection mode;
 * while it is on, a tap selects or deselects a message.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
    /** Set by the detail screen; deleting runs through the selection mode. */
    public interface ConfirmDeleteListener {
    }

    /** Set by the detail screen. */
    public interface DetailListener {
    }

    public final UnseenMessageDetailActivity activity;
    /**
     * Held by reference, not copied, so a change made to the list through the activity is seen on
     * the next bind.
     */
    public ArrayList<ChatMessage> items;
    public ArrayList<ChatMessage> selectedItems;
    public ConfirmDeleteListener deleteListener;
    public DetailListener detailListener;

    public MessageAdapter(UnseenMessageDetailActivity activity, ArrayList<ChatMessage> items,
                          ArrayList<ChatMessage> selectedItems) {
        this.activity = activity;
        this.items = items;
        this.selectedItems = selectedItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ChatMessage message = items.get(position);
        holder.text.setText(message.sendingText);
        holder.time.setText(message.sendingTime);
        holder.nextDeleted.setVisibility(message.nextDeleted ? View.VISIBLE : View.GONE);
        // Rows are reused, so the activated state is set on every bind, both on and off; contains
        // depends on how ChatMessage compares.
        holder.itemView.setActivated(selectedItems.contains(message));
        holder.itemView.setOnLongClickListener(v -> {
            // Only the first long press starts the action mode with the activity's callback and
            // sets inActionMode; while actionMode is non-null, further long presses just toggle.
            if (activity.actionMode == null) {
                activity.actionMode = activity.startActionMode(activity.actionModeCallback);
                activity.inActionMode = true;
            }
            // The position is read when the press happens, not captured at bind time, so it stays
            // right after rows move.
            activity.toggleSelection(holder.getAdapterPosition());
            return true;
        });
        holder.itemView.setOnClickListener(v -> {
            // A plain tap does nothing outside selection mode.
            if (activity.inActionMode) {
                activity.toggleSelection(holder.getAdapterPosition());
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;
        final TextView time;
        final TextView nextDeleted;

        Holder(View view) {
            super(view);
            text = view.findViewById(R.id.txt_text);
            time = view.findViewById(R.id.txt_time);
            nextDeleted = view.findViewById(R.id.txt_next_deleted);
        }
    }
}
