/*
 * Applies the File-based loader's list to the fragment's views on the main dispatcher, doing
 * nothing while the fragment is detached. The adapter receives the list before the size test. An
 * empty list hides the list view, sets and shows the no-status message, shows the empty-state
 * layout and hides the loading view. A non-empty one hides the empty state and loading view and
 * shows the list. The binding is read again before each step.
 */
package app.statusimage;

import kotlin.jvm.internal.Intrinsics;

import shared.FragmentStatusImageBinding;
import shared.LayoutEmptyStateBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import adapters.StatusImageAdapter;

import models.StatusImageItem;

import layouts.LayoutLoadingBinding;

import kotlin.ResultKt;

@DebugMetadata(
   f = "StatusVideo.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.syrito.unssenwhatsappstatus.StatusSaver.Fragments.StatusVideo$loadStatus$2$1"
)
public final class UpdateLegacyVideoListUi extends SuspendLambda implements Function2<Object, Object, Object> {
   // The binding and adapter are read from it at each step rather than kept locally.
   public final StatusVideoFragment fragment;
   // The same list object loadStatus returned and the loader filled.
   public final ArrayList<StatusImageItem> items;

   public UpdateLegacyVideoListUi(StatusVideoFragment fragment, ArrayList<StatusImageItem> items, Continuation<Object> completion) {
      super(2, completion);
      this.fragment = fragment;
      this.items = items;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Copies both fields into a new instance and runs its body at once; the body's result is
      // dropped and Unit returned.
      UpdateLegacyVideoListUi next = new UpdateLegacyVideoListUi(this.fragment, this.items, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      next.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      StatusVideoFragment owner = this.fragment;
      // Does nothing while the fragment is detached, so neither the adapter nor any view is
      // touched.
      if (!owner.isDetached()) {
         StatusImageAdapter adapter = owner.adapter;
         if (adapter != null) {
            // Given before the size test, so an empty result reaches the adapter too.
            adapter.setItems(this.items);
         }

         int size = this.items.size();
         if (size == 0) {
            FragmentStatusImageBinding binding = this.fragment.binding;
            RecyclerView recyclerView = binding == null ? null : binding.recyclerView;
            if (recyclerView != null) {
               recyclerView.setVisibility(View.GONE);
            }

            binding = this.fragment.binding;
            if (binding != null) {
               TextView messageText = binding.messageText;
               if (messageText != null) {
                  // Same string resource as the other update class uses for its empty case.
                  messageText.setText(com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R.string.no_downloaded_status_image_found);
               }
            }

            binding = this.fragment.binding;
            TextView messageView = binding == null ? null : binding.messageText;
            if (messageView != null) {
               // The message is shown with the empty state for an empty result.
               messageView.setVisibility(View.VISIBLE);
            }

            binding = this.fragment.binding;
            LayoutEmptyStateBinding emptyState;
            RelativeLayout emptyLayout;
            if (binding != null && (emptyState = binding.emptyState) != null) {
               emptyLayout = emptyState.layout;
            } else {
               emptyLayout = null;
            }
            // Throws if the binding or its empty-state part is null, ending this update before the
            // loading view below is hidden.
            Intrinsics.checkNotNull(emptyLayout);
            // The empty-state layout is shown when no items were found.
            emptyLayout.setVisibility(View.VISIBLE);

            binding = this.fragment.binding;
            RelativeLayout loadingLayout = null;
            if (binding != null) {
               LayoutLoadingBinding loading = binding.loading;
               if (loading != null) {
                  loadingLayout = loading.layout;
               }
            }
            Intrinsics.checkNotNull(loadingLayout);
            // Undoes the VISIBLE that loadStatus set.
            loadingLayout.setVisibility(View.GONE);
         } else {
            StatusImageAdapter currentAdapter = this.fragment.adapter;
            if (currentAdapter != null) {
               // Repeats the setItems call made before the size test, with the same list.
               currentAdapter.setItems(this.items);
            }

            FragmentStatusImageBinding binding = this.fragment.binding;
            LayoutEmptyStateBinding emptyState;
            RelativeLayout emptyLayout;
            if (binding != null && (emptyState = binding.emptyState) != null) {
               emptyLayout = emptyState.layout;
            } else {
               emptyLayout = null;
            }
            Intrinsics.checkNotNull(emptyLayout);
            // Hidden here because an earlier empty result may have left it showing.
            emptyLayout.setVisibility(View.GONE);

            binding = this.fragment.binding;
            LayoutLoadingBinding loading;
            RelativeLayout loadingLayout;
            if (binding != null && (loading = binding.loading) != null) {
               loadingLayout = loading.layout;
            } else {
               loadingLayout = null;
            }
            Intrinsics.checkNotNull(loadingLayout);
            loadingLayout.setVisibility(View.GONE);

            binding = this.fragment.binding;
            RecyclerView recyclerView = binding == null ? null : binding.recyclerView;
            if (recyclerView != null) {
               // The message view keeps whatever visibility an earlier empty result gave it; only
               // the list is shown here.
               recyclerView.setVisibility(View.VISIBLE);
            }
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Called by launch to build the running instance with the real continuation, keeping the
      // same fragment and list.
      return (Continuation<Unit>) (Continuation) new UpdateLegacyVideoListUi(this.fragment, this.items, (Continuation) completion);
   }
}
