/*
 * Finds the status tab layout's views once after inflation, including the included empty-state and
 * loading layouts, which get their own small bindings.
 */
package shared;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import layouts.LayoutLoadingBinding;

/**
 * The views of fragment_status_image, the layout both status tabs (images and videos) show.
 */
public final class FragmentStatusImageBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TextView messageText;
    public final LayoutEmptyStateBinding emptyState;
    public final LayoutLoadingBinding loading;

    private FragmentStatusImageBinding(ConstraintLayout root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.messageText = root.findViewById(R.id.messageText);
        // The emptyState and loading ids must name RelativeLayout roots, since both bind methods
        // cast to it.
        this.emptyState = LayoutEmptyStateBinding.bind(root.findViewById(R.id.emptyState));
        this.loading = LayoutLoadingBinding.bind(root.findViewById(R.id.loading));
    }

    public static FragmentStatusImageBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // The container only supplies layout parameters; attachToRoot is false because the
        // fragment manager adds the returned root itself.
        return new FragmentStatusImageBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_status_image, container, false));
    }
}
