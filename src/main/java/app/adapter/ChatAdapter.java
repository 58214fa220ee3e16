/*
 * Lists one row per conversation from a list it shares with its owner, drawing the sender's icon
 * from stored bytes on a colored circle. Clicks and long presses go to two public listener fields
 * the owner may set at any time. Each row reads them when the gesture happens, so a listener set
 * after binding still takes effect. refresh redraws all rows after the owner changes the list.
 */
package app.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;
import model.ChatMessage;

/**
 * One row per conversation: the sender, the latest message and its time. A tap goes to
 * itemClickListener, a long press to deleteListener.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Holder> {
    public interface ItemClickListener {
        void onItemClick(View view, int position, ChatMessage message);
    }

    public interface DeleteListener {
        void onMessageLongClick(ChatMessage message);
    }

    public final Context context;
    public final ArrayList<ChatMessage> items;
    public ItemClickListener itemClickListener;
    public DeleteListener deleteListener;

    public ChatAdapter(Context context, ArrayList<ChatMessage> items) {
        this.context = context;
        this.items = items;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ChatMessage message = items.get(position);
        holder.name.setText(message.sendingName);
        holder.text.setText(message.sendingText);
        // Falls back to sendingDate when sendingTime is null.
        holder.time.setText(message.sendingTime != null ? message.sendingTime : message.sendingDate);
        // Without icon bytes a placeholder drawable is shown, so a reused row never keeps another
        // sender's picture.
        if (message.iconBytes != null) {
            holder.icon.setImageBitmap(BitmapFactory.decodeByteArray(message.iconBytes, 0, message.iconBytes.length));
        } else {
            holder.icon.setImageResource(R.drawable.ic_user_placeholder);
        }
        // userColor is stored without the hash sign, e.g. FF5722 becomes #FF5722; a null or
        // unparsable value makes parseColor throw and the circle falls back to gray.
        try {
            holder.icon.setCircleBackgroundColor(Color.parseColor("#" + message.userColor));
        } catch (RuntimeException e) {
            holder.icon.setCircleBackgroundColor(Color.GRAY);
        }
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read at click time, while the message is the one bound to this
                // row.
                itemClickListener.onItemClick(v, holder.getAdapterPosition(), message);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (deleteListener == null) {
                // Returning false leaves the long press unconsumed when nobody listens.
                return false;
            }
            deleteListener.onMessageLongClick(message);
            return true;
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final CircleImageView icon;
        final TextView name;
        final TextView text;
        final TextView time;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_user);
            name = view.findViewById(R.id.txt_name);
            text = view.findViewById(R.id.txt_message);
            time = view.findViewById(R.id.txt_time);
        }
    }
}
