/*
 * Lists the status images found in a messaging app's statuses folder in a RecyclerView, and opens
 * a tapped image in SaveImageOpen. loadStatus shows the loading layout and picks a folder from a
 * stored preference: a storage-access tree URI on API 30 and above, or a plain file path below it.
 * It then launches a scan on the IO dispatcher, which fills the list it already returned. Each
 * scan launches an update task on the main dispatcher. The update task gives that list to the
 * adapter, switches between the recycler, the empty-state layout and the message text, and hides
 * the loading layout. Every step reads the binding set in onCreateView, so loadStatus must not run
 * before it; onViewCreated and onResume both call it.
 */
package app.statusimage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import adapters.StatusImageAdapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import shared.FragmentStatusImageBinding;
import shared.LayoutEmptyStateBinding;

import com.syrito.unssenwhatsappstatus.StatusSaver.SaveGallery.SaveImageOpen;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import layouts.LayoutLoadingBinding;

import models.StatusImageItem;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

public final class StatusImageFragment extends Fragment implements StatusImageAdapter.OnImageActionListener {

    private LinkedHashMap statusCache;
    /**
     * Set in onViewCreated and read by both update tasks, which skip the adapter call while it is
     * still null.
     */
    private StatusImageAdapter adapter;
    private FragmentStatusImageBinding binding;

    public StatusImageFragment() {
        this.statusCache = new LinkedHashMap();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The fragment's own inflater is used, created on demand.
        LayoutInflater layoutInflater = getLayoutInflater();
        // The binding is kept for the update tasks, which read it with null checks. When the
        // fragment has no inflater yet, onGetLayoutInflater(null) supplies one.
        binding = FragmentStatusImageBinding.inflate(layoutInflater == null ? onGetLayoutInflater(null) : layoutInflater, container);
        // The cast needs the inflated root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        ConstraintLayout root = (ConstraintLayout) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding!!.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // loadStatus runs here because the binding now exists. The list it returns is still empty
        // and is filled later by the background scan. The update tasks are dispatched to the main
        // thread, so they run only after this method has finished and this assignment has been
        // made.
        adapter = new StatusImageAdapter(requireActivity(), loadStatus(), (StatusImageAdapter.OnImageActionListener) this);

        // If the binding were null, the lookup gives null and checkNotNull throws before the
        // adapter is attached.
        RecyclerView recyclerView = binding != null ? binding.recyclerView : null;
        Intrinsics.checkNotNull(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Empties statusCache.
        statusCache.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The reload runs only when isAdded() is true. Any exception from it is printed and not
        // rethrown.
        if (isAdded()) {
            try {
                // Each loadStatus call shows the loading view and starts its own scan, so two
                // scans are launched here. The views are refreshed from the lists the scans pass
                // to the update tasks, not from these return values.
                loadStatus().clear();
                loadStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onImageClick(String caption, Uri uri) {
        // The caption must contain a "."; if it does not, lastIndexOf returns -1 and substring(-1)
        // throws. Example: "IMG.1.jpg" has its last "." at index 5, so format is ".jpg" and the
        // viewer opens. The match is case-sensitive, so "a.JPG" gives ".JPG" and nothing happens.
        Intrinsics.checkNotNull(caption);
        // The extension is cut from the caption at its last ".". Only an
        // exact ".jpg" or ".jpeg" opens the viewer; any other caption does nothing.
        String format = caption.substring(StringsKt.lastIndexOf(caption, ".", StringsKt.getLastIndex(caption), false));
        Intrinsics.checkNotNullExpressionValue(format, "this as java.lang.String).substring(startIndex)");
        if (Intrinsics.areEqual(format, ".jpg") || Intrinsics.areEqual(format, ".jpeg")) {
            Intent intent = new Intent(getActivity(), SaveImageOpen.class);
            // The URI travels as a string under "keybitmap"; String.valueOf turns a null uri into
            // the text "null".
            intent.putExtra("keybitmap", String.valueOf(uri));
            startActivity(intent);
        }
    }

    @Override
    public final void onImageSelected(Uri imageUri) {
        // imageUri is only checked for null; nothing else is done with it here.
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
    }

    // Method to load status images:
    public final ArrayList<StatusImageItem> loadStatus() {
        // This list is returned at once, while it is still empty. The background task adds entries
        // to this same instance and passes it on to an update task.
        ArrayList<StatusImageItem> items = new ArrayList<>();
        // Holds the statuses folder path for the background tasks.
        Ref.ObjectRef<String> pathHolder = new Ref.ObjectRef<>();
        LayoutLoadingBinding loading;
        // The binding must already be inflated, so loadStatus may only run after onCreateView.
        // Otherwise checkNotNull receives a null loading view.
        RelativeLayout loadingView = (binding != null && (loading = binding.loading) != null) ? loading.layout : null;
        Intrinsics.checkNotNull(loadingView);
        // The loading view stays visible until an update task hides it.
        loadingView.setVisibility(View.VISIBLE);
        // Only the API 30+ branch uses this value; the legacy branch builds its own path inside
        // its task.
        String path = "";
        int apiLevel = Build.VERSION.SDK_INT;
        // SDK_INT above 29 means API 30 or later, where the folder is read through a DocumentFile
        // tree; lower levels read it with java.io.File.
        if (apiLevel > 29) {
            // Only the exact value "com.whatsapp.w4b" under the "package" key selects the business
            // tree. A missing key, or any other value, falls back to the default tree.
            if (Intrinsics.areEqual(PreferenceManager.getDefaultSharedPreferences(requireActivity()).getString("package", "com.whatsapp"), "com.whatsapp.w4b")) {
                path = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses%2F";
            } else {
                path = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses%2F";
            }
            pathHolder.element = path;

            // Task: Loading Status For Android 11 and above.
            class LoadStatusApi29Task extends SuspendLambda implements Function2<Object, Object, Object> {
                /**
                 * Builds a fresh task with the given continuation and runs invokeSuspend directly
                 * on the calling thread, returning Unit; the scope argument is ignored.
                 */
                @Override
                public final Unit invoke(Object scope, Object completion) {
                    Continuation continuation = (Continuation) completion;
                    LoadStatusApi29Task task = new LoadStatusApi29Task(continuation);
                    Unit unit = Unit.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }

                @Override
                public final Object invokeSuspend(Object o) {
                    // throwOnFailure rethrows if the incoming result is a failure; the Unit passed
                    // by invoke or a launch start passes through.
                    ResultKt.throwOnFailure(o);
                    // Each entry is kept or dropped by its URI string. Its display name is read
                    // from getName(), and checkNotNull is applied to that name before it is used.
                    ArrayList<DocumentFile> elements = ArraysKt.toCollection(DocumentFile.fromTreeUri(requireContext(), Uri.parse(pathHolder.element)).listFiles(), new ArrayList<DocumentFile>());
                    // An empty listing skips the loop, but the update task below is still
                    // launched, so the loading view is still hidden and the empty state appears.
                    if (!elements.isEmpty()) {
                        for (final DocumentFile index : elements) {
                            String name = index.getUri().toString();
                            Intrinsics.checkNotNullExpressionValue(name, "index.uri.toString()");
                            // The match is case-sensitive and applies to the whole URI string. For
                            // example, a URI ending "…%2Fa.jpeg" is kept, and one ending "a.JPG"
                            // is dropped.
                            if (StringsKt.endsWith(name, ".jpg", false) || StringsKt.endsWith(index.getUri().toString(), ".jpeg", false)) {
                                Uri entryUri = index.getUri();
                                String entryName = index.getName();
                                Intrinsics.checkNotNull(entryName);
                                items.add(new StatusImageItem(entryUri, entryName));
                            }
                        }
                    }
                    // The update runs on the main dispatcher because it touches views. It is
                    // launched in a new scope with the same list instance that was just filled.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateStatusViewTask(StatusImageFragment.this, items, null));
                    return Unit.INSTANCE;
                }

                @Override
                public final Continuation create(Object value, Continuation completion) {
                    // Called by the coroutine machinery when the task is started; the value
                    // argument is not used.
                    return new LoadStatusApi29Task(completion);
                }

                LoadStatusApi29Task(Continuation completion) {
                    // The arity 2 matches the two-argument Function2 invoke.
                    super(2, completion);
                }
            }
            // A new scope is created for each call with no parent job, and nothing in this class
            // cancels it, so the scan can outlive the view.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadStatusApi29Task(null));
        }
        else {
            // Task: Loading Status For Below Android 11.
            class LoadStatusLegacyTask extends SuspendLambda implements Function2<Object, Object, Object> {
                @Override
                public final Unit invoke(Object scope, Object completion) {
                    Continuation continuation = (Continuation) completion;
                    LoadStatusLegacyTask task = new LoadStatusLegacyTask(continuation);
                    Unit unit = Unit.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }

                @Override
                public final Object invokeSuspend(Object o) {
                    ResultKt.throwOnFailure(o);
                    // This branch reads the "whatsappname" key, not the "package" key used on API
                    // 30+. pathHolder.element is set only when the stored value equals one of the
                    // two compared strings.
                    if (Intrinsics.areEqual(PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("whatsappname", "com.whatsapp"), "com.whatsapp")) {
                        pathHolder.element = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses/";
                    }
                    else if (Intrinsics.areEqual(PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("whatsappname", "com.whatsapp"), "com.whatsapp.w4b")) {
                        pathHolder.element = Environment.getExternalStorageDirectory().toString() + "/WhatsApp Business/Media/.Statuses/";
                    }

                    // Logged at error level on every legacy load.
                    Log.e("current_path", "Path: " + pathHolder.element);
                    File file = new File(pathHolder.element);
                    // A missing folder skips the listing. The update task below then gets an empty
                    // list and shows the empty state.
                    if (file.exists()) {
                        try {
                            Log.e("current_path", "Path is Exists =============");
                            // listFiles returns null when the path cannot be listed, and the null
                            // check below then adds nothing.
                            final File[] statusFiles = file.listFiles();
                            int i = 0;

                            if (statusFiles != null) {
                                while (i < statusFiles.length) {
                                    // pathHolder.element always ends with "/", so appending the name
                                    // gives a full path. For example,
                                    // ".../WhatsApp/Media/.Statuses/" + "a.jpg".
                                    File actualStatusFile = new File(pathHolder.element + statusFiles[i].getName());
                                    // The rebuilt path is checked again, so an entry removed since
                                    // the listing is skipped.
                                    if (actualStatusFile.exists()) {
                                        String filename1 = statusFiles[i].getName();
                                        Intrinsics.checkNotNullExpressionValue(filename1, "filename1");
                                        // Only names ending in a lowercase ".jpg" are kept here;
                                        // unlike the tree branch, ".jpeg" names are not.
                                        if (StringsKt.endsWith(filename1, ".jpg", false)) {
                                            Uri fileUri = Uri.fromFile(actualStatusFile);
                                            Intrinsics.checkNotNullExpressionValue(fileUri, "fromFile(this)");
                                            String fileName = statusFiles[i].getName();
                                            Intrinsics.checkNotNullExpressionValue(fileName, "files[i].name");
                                            items.add(new StatusImageItem(fileUri, fileName));
                                        }
                                    }
                                    i += 1;
                                }
                            }
                            // A failed listing adds no entries; the update below shows the empty
                            // state.
                        }
                        catch (NullPointerException e) {
                            e.printStackTrace();
                            // Returning here launches no update task, so the loading view shown by
                            // loadStatus stays visible.
                            return Unit.INSTANCE;
                        }
                    }
                    // Launched whether or not the folder existed. Note that this task takes the
                    // list before the fragment, the reverse of UpdateStatusViewTask.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateLegacyStatusViewTask(items, StatusImageFragment.this, null));
                    return Unit.INSTANCE;
                }

                @Override
                public final Continuation create(Object value, Continuation completion) {
                    return new LoadStatusLegacyTask(completion);
                }

                LoadStatusLegacyTask(Continuation completion) {
                    super(2, completion);
                }
            }
            // Same launch pattern as the API 30+ branch: a fresh IO-dispatcher scope with a null
            // completion.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadStatusLegacyTask(null));
        }
        return items;
    }

    // Task to update Status View.
    public final class UpdateStatusViewTask extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * statusList is the same instance that loadStatus returned and the scan filled. fragment
         * is used for its binding, its adapter and the detach check.
         */
        private ArrayList<StatusImageItem> statusList;
        private StatusImageFragment fragment;

        @Override
        public final Unit invoke(Object scope, Object completion) {
            Continuation continuation = (Continuation) completion;
            UpdateStatusViewTask task = new UpdateStatusViewTask(this.fragment, this.statusList, continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object o) {
            ResultKt.throwOnFailure(o);
            // When the fragment is detached, the views are left untouched.
            if (!fragment.isDetached()) {
                Log.e("data_load", "Load_Status: " + statusList.size());
                // A size can never be negative, so this branch is the empty case.
                if (statusList.size() <= 0) {
                    RecyclerView recyclerView;
                    // Each view lookup here is guarded, so the recycler and message steps are
                    // skipped when the binding is null. The empty and loading layouts below go
                    // through checkNotNull, which throws in that case.
                    if (fragment.binding != null) {
                        recyclerView = fragment.binding.recyclerView;
                    } else {
                        recyclerView = null;
                    }

                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }

                    if (fragment.binding != null) {
                        TextView messageText = fragment.binding.messageText;
                        if (messageText != null) {
                            messageText.setText(com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R.string.no_downloaded_status_image_found);
                        }
                    }

                    TextView messageView;
                    if (fragment.binding != null) {
                        messageView = fragment.binding.messageText;
                    } else {
                        messageView = null;
                    }

                    if (messageView != null) {
                        messageView.setVisibility(View.VISIBLE);
                    }

                    LayoutEmptyStateBinding emptyState;
                    RelativeLayout emptyView;
                    if (fragment.binding != null && (emptyState = fragment.binding.emptyState) != null) {
                        emptyView = emptyState.layout;
                    } else {
                        emptyView = null;
                    }

                    // The empty-state layout is required, and a null one throws here before the
                    // loading view is hidden.
                    Intrinsics.checkNotNull(emptyView);
                    emptyView.setVisibility(View.VISIBLE);

                    RelativeLayout loadingView = null;
                    if (fragment.binding != null) {
                        LayoutLoadingBinding loading = fragment.binding.loading;
                        if (loading != null) {
                            loadingView = loading.layout;
                        }
                    }

                    Intrinsics.checkNotNull(loadingView);
                    loadingView.setVisibility(View.GONE);
                } else {
                    // Non-empty case: the adapter gets the scanned list, and the empty and loading
                    // layouts are hidden. The message text is not touched in this branch, so a
                    // message shown by an earlier empty load stays visible.
                    StatusImageAdapter statusAdapter = fragment.adapter;
                    if (statusAdapter != null) {
                        statusAdapter.updateList(statusList);
                    }

                    LayoutEmptyStateBinding emptyState;
                    RelativeLayout emptyView;
                    if (fragment.binding != null && (emptyState = fragment.binding.emptyState) != null) {
                        emptyView = emptyState.layout;
                    } else {
                        emptyView = null;
                    }

                    Intrinsics.checkNotNull(emptyView);
                    emptyView.setVisibility(View.GONE);

                    LayoutLoadingBinding loading;
                    RelativeLayout loadingView;
                    if (fragment.binding != null && (loading = fragment.binding.loading) != null) {
                        loadingView = loading.layout;
                    } else {
                        loadingView = null;
                    }

                    Intrinsics.checkNotNull(loadingView);
                    loadingView.setVisibility(View.GONE);

                    RecyclerView recyclerView;
                    if (fragment.binding != null) {
                        recyclerView = fragment.binding.recyclerView;
                    } else {
                        recyclerView = null;
                    }

                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            // Copies the fragment and list into a new task for the coroutine machinery; value is
            // unused.
            return new UpdateStatusViewTask(this.fragment, this.statusList, completion);
        }

        UpdateStatusViewTask(StatusImageFragment outer, ArrayList<StatusImageItem> statusList, Continuation completion) {
            // The arity 2 matches Function2; completion is null when launched from loadStatus.
            super(2, completion);
            this.fragment = outer;
            this.statusList = statusList;
        }
    }

    // Task to update Status View (For Below Android 11).
    public final class UpdateLegacyStatusViewTask extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * As in UpdateStatusViewTask, the list is the one the legacy scan filled and the fragment
         * supplies the views and adapter.
         */
        private ArrayList<StatusImageItem> statusList;
        private StatusImageFragment fragment;

        @Override
        public final Unit invoke(Object scope, Object completion) {
            Continuation continuation = (Continuation) completion;
            UpdateLegacyStatusViewTask task = new UpdateLegacyStatusViewTask(this.statusList, this.fragment, continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object o) {
            // Rethrows a failure result; a normal Unit start passes through.
            ResultKt.throwOnFailure(o);
            // This log runs before the isDetached check, so it is written even when the views are left
            // untouched.
            Log.e("data_load", "Load_Status: " + statusList.size());
            if (!fragment.isDetached()) {
                // The adapter gets the list before the size check, so an empty scan also hands it
                // the empty list.
                StatusImageAdapter statusAdapter = fragment.adapter;
                if (statusAdapter != null) {
                    statusAdapter.updateList(statusList);
                }

                // Empty case: hide the recycler, set and show the message, show the empty state
                // and hide loading. The checkNotNull calls below throw if the binding is null.
                if (statusList.size() == 0) {
                    RecyclerView recyclerView;
                    if (fragment.binding != null) {
                        recyclerView = fragment.binding.recyclerView;
                    } else {
                        recyclerView = null;
                    }

                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }

                    if (fragment.binding != null) {
                        TextView messageText = fragment.binding.messageText;
                        if (messageText != null) {
                            messageText.setText(com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R.string.no_downloaded_status_image_found);
                        }
                    }

                    TextView messageView;
                    if (fragment.binding != null) {
                        messageView = fragment.binding.messageText;
                    } else {
                        messageView = null;
                    }

                    if (messageView != null) {
                        messageView.setVisibility(View.VISIBLE);
                    }

                    LayoutEmptyStateBinding emptyState;
                    RelativeLayout emptyView;
                    if (fragment.binding != null && (emptyState = fragment.binding.emptyState) != null) {
                        emptyView = emptyState.layout;
                    } else {
                        emptyView = null;
                    }

                    Intrinsics.checkNotNull(emptyView);
                    emptyView.setVisibility(View.VISIBLE);

                    RelativeLayout loadingView = null;
                    if (fragment.binding != null) {
                        LayoutLoadingBinding loading = fragment.binding.loading;
                        if (loading != null) {
                            loadingView = loading.layout;
                        }
                    }

                    Intrinsics.checkNotNull(loadingView);
                    loadingView.setVisibility(View.GONE);
                } else {
                    // The non-empty list is given to the adapter a second time here, after the
                    // call above the size check.
                    StatusImageAdapter listAdapter = fragment.adapter;
                    if (listAdapter != null) {
                        listAdapter.updateList(statusList);
                    }

                    // Unlike UpdateStatusViewTask, this branch also hides the message text, so a
                    // message left by an earlier empty load is cleared.
                    TextView messageView;
                    if (fragment.binding != null) {
                        messageView = fragment.binding.messageText;
                    } else {
                        messageView = null;
                    }

                    if (messageView != null) {
                        messageView.setVisibility(View.GONE);
                    }

                    LayoutEmptyStateBinding emptyState;
                    RelativeLayout emptyView;
                    if (fragment.binding != null && (emptyState = fragment.binding.emptyState) != null) {
                        emptyView = emptyState.layout;
                    } else {
                        emptyView = null;
                    }

                    Intrinsics.checkNotNull(emptyView);
                    emptyView.setVisibility(View.GONE);

                    LayoutLoadingBinding loading;
                    RelativeLayout loadingView;
                    if (fragment.binding != null && (loading = fragment.binding.loading) != null) {
                        loadingView = loading.layout;
                    } else {
                        loadingView = null;
                    }

                    // The loading layout must exist; checkNotNull throws if the binding or its
                    // loading include is null.
                    Intrinsics.checkNotNull(loadingView);
                    loadingView.setVisibility(View.GONE);

                    RecyclerView recyclerView;
                    if (fragment.binding != null) {
                        recyclerView = fragment.binding.recyclerView;
                    } else {
                        recyclerView = null;
                    }

                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            // Keeps the list-then-fragment argument order of this class's constructor; value is
            // unused.
            return new UpdateLegacyStatusViewTask(this.statusList, this.fragment, completion);
        }

        /**
         * The parameter order is list, fragment, completion, the reverse of UpdateStatusViewTask's
         * first two arguments. Swapping them would not compile, because the types differ.
         */
        UpdateLegacyStatusViewTask(ArrayList<StatusImageItem> statusList, StatusImageFragment outer, Continuation completion) {
            super(2, completion);
            this.statusList = statusList;
            this.fragment = outer;
        }
    }
}
