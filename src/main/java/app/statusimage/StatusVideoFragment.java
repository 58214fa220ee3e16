/*
 * Finds status video files and lists them in a fragment, opening a tapped one in a player
 * activity. loadStatus shows the loading view, picks a source by SDK level and launches a loader
 * on the IO dispatcher that fills a list. The loader then launches a main-thread update coroutine
 * that hands that list to the adapter and switches the loading, empty-state and list views.
 * loadStatus returns the same list at once, before it is filled, and onViewCreated builds the
 * adapter with it. loadStatus needs the binding from onCreateView, so it can run only after the
 * view is inflated.
 */
package app.statusimage;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;
import shared.FragmentStatusImageBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syrito.unssenwhatsappstatus.StatusSaver.SaveGallery.SaveVideoOpen;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import adapters.StatusImageAdapter;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;

import kotlin.text.StringsKt;

import models.StatusImageItem;

import layouts.LayoutLoadingBinding;

import kotlin.collections.ArraysKt;

import kotlin.ResultKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.documentfile.provider.DocumentFile;

/**
 * Passed to StatusImageAdapter as its callback, so video clicks and image selections from the list
 * arrive in onVideoClick and onImageSelected.
 */
public final class StatusVideoFragment extends Fragment implements StatusImageAdapter.Callback {
   /**
    * Set in onCreateView and read by loadStatus and both update classes, which fetch each view
    * through it step by step.
    */
   public FragmentStatusImageBinding binding;
   /**
    * Created empty in the constructor and cleared in onDestroyView; no other code here puts
    * anything in it.
    */
   public LinkedHashMap cache;
   /**
    * Created in onViewCreated. The update coroutines skip setItems while it is still null.
    */
   public StatusImageAdapter adapter;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // the fragment's own layout inflater is used, not the one passed in
      LayoutInflater layoutInflater = this.getLayoutInflater();
      FragmentStatusImageBinding inflated = FragmentStatusImageBinding.inflate(layoutInflater == null ? this.onGetLayoutInflater(null) : layoutInflater, container);
      this.binding = inflated;
      ConstraintLayout root = (ConstraintLayout) inflated.root;
      Intrinsics.checkNotNullExpressionValue(root, "binding!!.root");
      return root;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Binding and adapter are not reset here, so an update coroutine that finishes later still
      // finds both fields set.
      this.cache.clear();
   }

   @Override
   public final void onResume() {
      // Reloads only when isAdded() is true. Each loadStatus call shows the loading view and launches
      // its own load, so this starts two. The list from the first call is cleared as soon as it is
      // returned.
      super.onResume();
      if (isAdded()) {
         try {
            this.loadStatus().clear();
            this.loadStatus();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Returns the list before any file is read. The launched loader adds to this same object on the
    * IO thread and later gives it to the update coroutine. A caller that keeps it sees it fill,
    * and one that clears it, as onResume does, empties the list that update will show.
    */
   public final ArrayList<StatusImageItem> loadStatus() {
      ArrayList<StatusImageItem> items = new ArrayList<>();
      // A shared holder because the loader classes assign and read the path from inside their
      // coroutines.
      Ref.ObjectRef<String> pathHolder = new Ref.ObjectRef<>();
      FragmentStatusImageBinding binding = this.binding;
      LayoutLoadingBinding loading;
      RelativeLayout loadingLayout;
      if (binding != null && (loading = binding.loading) != null) {
         loadingLayout = loading.layout;
      } else {
         loadingLayout = null;
      }
      // Throws when the binding or its loading part is null, before anything is launched.
      Intrinsics.checkNotNull(loadingLayout);
      // The update coroutines set it to GONE when they finish.
      loadingLayout.setVisibility(View.VISIBLE);
      CoroutineScope scope;
      Function2 loader;
      // Levels up to 29 take the java.io.File branch. Each branch builds its own IO scope and
      // loader, and the single call at the end launches either one.
      if (Build.VERSION.SDK_INT > 29) {
         // newer Android versions read the statuses through a document tree URI
         pathHolder.element = Intrinsics.areEqual(PreferenceManager.getDefaultSharedPreferences(this.requireActivity()).getString("package", "com.whatsapp"), "com.whatsapp.w4b")
               ? "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses%2F"
               : "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses%2F";
         // A new scope on each call, bound to no fragment lifecycle, so the load continues after
         // the screen is left.
         scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
         // Lists the tree's top-level entries and adds one item per entry whose URI text ends in a
         // video extension, keeping the entry's content URI.
         @DebugMetadata(c = "com.syrito.unssenwhatsappstatus.StatusSaver.Fragments.StatusVideo$loadStatus$1", f = "StatusVideo.kt", l = {}, m = "invokeSuspend")
         final class DocumentTreeStatusLoader extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invoke(Object value, Object completion) {
               // Builds a fresh loader for the given continuation and runs its body directly; the
               // body's result is dropped and Unit returned.
               DocumentTreeStatusLoader next = new DocumentTreeStatusLoader((Continuation) completion);
               Unit unit = Unit.INSTANCE;
               next.invokeSuspend(unit);
               return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
               ResultKt.throwOnFailure(result);
               // fromTreeUri parses the stored string as given, and listFiles returns only the
               // direct children, so videos in subfolders are not found.
               ArrayList<DocumentFile> index = ArraysKt.toCollection(DocumentFile.fromTreeUri(StatusVideoFragment.this.requireContext(), Uri.parse(pathHolder.element)).listFiles(), new ArrayList<DocumentFile>());
               if (!index.isEmpty()) {
                  for (DocumentFile thefile : index) {
                     String uriText = thefile.getUri().toString();
                     Intrinsics.checkNotNullExpressionValue(uriText, "index.uri.toString()");
                     // Case-sensitive test of two spellings only: clip.mp4 and clip.MP4 pass,
                     // while clip.Mp4 reaches the continue below.
                     if (!StringsKt.endsWith(uriText, ".mp4", false)) {
                        String uriText1 = thefile.getUri().toString();
                        Intrinsics.checkNotNullExpressionValue(uriText1, "index.uri.toString()");
                        if (!StringsKt.endsWith(uriText1, ".MP4", false)) {
                           continue;
                        }
                     }
                     Uri uri = thefile.getUri();
                     // The display name comes from the entry's getName(), not from the URI.
                     String thefile1 = thefile.getName();
                     // A null name throws here, ending the loader before the update is launched.
                     Intrinsics.checkNotNull(thefile1);
                     items.add(new StatusImageItem(uri, thefile1));
                  }
               }

               CoroutineScope uiScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
               // Views are changed only on the main dispatcher; the loader launches the update and
               // returns without waiting for it.
               BuildersKt.launch(uiScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateVideoListUi(StatusVideoFragment.this, items, null));
               return Unit.INSTANCE;
            }

            public DocumentTreeStatusLoader(Continuation<Object> completion) {
               super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
               return (Continuation<Unit>) (Continuation) new DocumentTreeStatusLoader((Continuation) completion);
            }
         }
         loader = new DocumentTreeStatusLoader(null);
      } else {
         scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
         // Builds the folder path under the external storage root from a second preference key,
         // not the one the tree branch reads, then lists the folder with java.io.File.
         @DebugMetadata(c = "com.syrito.unssenwhatsappstatus.StatusSaver.Fragments.StatusVideo$loadStatus$2", f = "StatusVideo.kt", l = {}, m = "invokeSuspend")
         final class FileStatusLoader extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invoke(Object value, Object completion) {
               // Returns invokeSuspend's own result, which is Unit on each path through it.
               return new FileStatusLoader((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
               ResultKt.throwOnFailure(result);
               // An unset preference gets the same default that this first test compares against,
               // so it selects the first folder.
               if (Intrinsics.areEqual(PreferenceManager.getDefaultSharedPreferences(StatusVideoFragment.this.requireContext()).getString("whatsappname", "com.whatsapp"), "com.whatsapp")) {
                  StringBuilder builder = new StringBuilder();
                  builder.append(Environment.getExternalStorageDirectory().toString());
                  // The trailing slash matters because file names are appended to this string
                  // directly below.
                  pathHolder.element = builder.append("/WhatsApp/Media/.Statuses/").toString();
               } else if (Intrinsics.areEqual(PreferenceManager.getDefaultSharedPreferences(StatusVideoFragment.this.requireContext()).getString("whatsappname", "com.whatsapp"), "com.whatsapp.w4b")) {
                  StringBuilder builder = new StringBuilder();
                  builder.append(Environment.getExternalStorageDirectory().toString());
                  pathHolder.element = builder.append("/WhatsApp Business/Media/.Statuses/").toString();
               }

               Log.e("current_path", new StringBuilder("Path: ").append(pathHolder.element).toString());
               File statusDir = new File(pathHolder.element);
               // A missing folder adds no items; the update is still launched and shows the empty
               // state.
               if (statusDir.exists()) {
                  try {
                     Log.e("current_path", "Path is Exists =============");
                     File[] files = statusDir.listFiles();
                     // without a listing no entries are added, and the update shows the empty state
                     if (files == null) {
                        files = new File[0];
                     }

                     for (int i = 0; i < files.length; i++) {
                        // The path is rebuilt by concatenation: a folder string ending in
                        // /Media/.Statuses/ plus the name x.mp4 gives .../Media/.Statuses/x.mp4,
                        // which is checked to exist again.
                        String filePath = pathHolder.element + files[i].getName();
                        if (new File(filePath).exists()) {
                           String fileName = files[i].getName();
                           Intrinsics.checkNotNullExpressionValue(fileName, "filename1");
                           // Both .mp4 and .MP4 are accepted, as in the tree branch.
                           if (StringsKt.endsWith(fileName, ".mp4", false) || StringsKt.endsWith(fileName, ".MP4", false)) {
                              // A file: URI, which the player plays and the save button opens.
                              Uri uri = Uri.fromFile(new File(pathHolder.element + files[i].getName()));
                              Intrinsics.checkNotNullExpressionValue(uri, "parse(path + files[i].name)");
                              String name = files[i].getName();
                              Intrinsics.checkNotNullExpressionValue(name, "files[i].name");
                              items.add(new StatusImageItem(uri, name));
                           }
                        }
                     }
                  } catch (NullPointerException e) {
                     // Returns before the update is launched, so the loading view stays as
                     // loadStatus set it.
                     e.printStackTrace();
                     return Unit.INSTANCE;
                  }
               }

               CoroutineScope uiScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
               BuildersKt.launch(uiScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateLegacyVideoListUi(StatusVideoFragment.this, items, null));
               return Unit.INSTANCE;
            }

            public FileStatusLoader(Continuation<Object> completion) {
               super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
               return (Continuation<Unit>) (Continuation) new FileStatusLoader((Continuation) completion);
            }
         }
         loader = new FileStatusLoader(null);
      }
      // launch returns at once, so the list below may still be empty when returned.
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loader);
      return items;
   }

   public StatusVideoFragment() {
      this.cache = new LinkedHashMap();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // The adapter starts from this call's list. After filling that same object, the update
      // coroutine passes it back through setItems.
      this.adapter = new StatusImageAdapter(this.requireActivity(), this.loadStatus(), this);
      FragmentStatusImageBinding binding = this.binding;
      RecyclerView recyclerView = binding == null ? null : binding.recyclerView;
      Intrinsics.checkNotNull(recyclerView);
      recyclerView.setAdapter(this.adapter);
   }

   @Override
   public final void onVideoClick(String url, Uri bitmap) {
      Intrinsics.checkNotNull(url);
      String extension = url.substring(StringsKt.lastIndexOf(url, ".", StringsKt.getLastIndex(url), false));
      Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
      if (Intrinsics.areEqual(extension, ".mp4") || Intrinsics.areEqual(extension, ".MP4")) {
         Intent intent = new Intent(this.getActivity(), SaveVideoOpen.class);
         intent.putExtra("keybitmap", String.valueOf(bitmap));
         this.startActivity(intent);
      }

   }

   @Override
   public final void onImageSelected(Uri imageUri) {
      // Only checks that imageUri is non-null; a selected image causes nothing else here.
      Intrinsics.checkNotNullParameter(imageUri, "imageUri");
   }
}
