/*
 * Finds the direct-message screen's views once after inflation and keeps them in final fields;
 * inflate is the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.hbb20.CountryCodePicker;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

/**
 * The direct-message screen's views (layout activity_direct_message).
 */
public final class DirectMessageBinding {
    public final View root;
    public final AppCompatEditText messageInput;
    public final AppCompatEditText numberInput;
    public final CountryCodePicker countryCodePicker;
    public final View sendButton;
    public final View backButton;

    private DirectMessageBinding(View root) {
        this.root = root;
        messageInput = root.findViewById(R.id.et_message);
        numberInput = root.findViewById(R.id.et_number);
        countryCodePicker = root.findViewById(R.id.ccp);
        sendButton = root.findViewById(R.id.btn_send);
        backButton = root.findViewById(R.id.btn_back);
    }

    public static DirectMessageBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must set root as the content
        // view; an id missing from the layout leaves its field null.
        return new DirectMessageBinding(inflater.inflate(R.layout.activity_direct_message, null, false));
    }
}
