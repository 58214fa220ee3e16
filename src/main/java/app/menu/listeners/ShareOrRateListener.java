package app.menu.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;
import com.syrito.unssenwhatsappstatus.StatusSaver.SaveGallery.SaveVideoOpen;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import java.io.File;
import java.util.Objects;

import share.ShareToBusinessListener;
import share.ShareToWhatsAppListener;

import kotlin.jvm.internal.Intrinsics;

public final class ShareOrRateListener implements View.OnClickListener
{
    /**
     * Picks the branch and the class that host is cast to; any value other than 0 takes the share
     * branch.
     */
    public final int kind;
    public final AppCompatActivity host;

    public ShareOrRateListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AppMainMenuActivity activity = (AppMainMenuActivity) host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppCompatDialog rateDialog = activity.rateDialog;
                // The dialog is dismissed before leaving, whether or not the store opens.
                if (rateDialog != null) {
                    rateDialog.dismiss();
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                StringBuilder marketUri = new StringBuilder("market://details?id=");
                marketUri.append(activity.getPackageName());
                intent.setData(Uri.parse(marketUri.toString()));
                try {
                    activity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                SaveVideoOpen activity = (SaveVideoOpen) host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Context applicationContext = activity.getApplicationContext();
                // Throws NullPointerException on a null application context before any URI is
                // built.
                Objects.requireNonNull(applicationContext);
                // A tree document is shared by its own content URI, a file by the FileProvider's.
                Uri uri = activity.Vidname.startsWith("content:") ? Uri.parse(activity.Vidname) : FileProvider.getUriForFile(applicationContext, applicationContext.getPackageName() + ".provider", new File(Uri.parse(activity.Vidname).getPath()));
                // For a plain path, the URI above uses the authority of the package name plus
                // ".provider", for example com.example.app.provider. getUriForFile throws
                // IllegalArgumentException when no matching provider covers the file.
                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                PackageManager packageManager = activity.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
                // getPackageInfo throws NameNotFoundException for an absent package, so the flag
                // becomes true only if the call returns. The next block runs the same probe for
                // com.whatsapp.w4b.
                boolean hasWhatsApp = false;
                try {
                    packageManager.getPackageInfo("com.whatsapp", 1);
                    hasWhatsApp = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                PackageManager businessPackageManager = activity.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(businessPackageManager, "context.packageManager");
                boolean hasBusiness = false;
                try {
                    businessPackageManager.getPackageInfo("com.whatsapp.w4b", 1);
                    hasBusiness = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // Both apps installed: let the user pick one in a bottom sheet
                if (hasWhatsApp && hasBusiness) {
                    com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
                    dialog.setContentView(R.layout.bottom_share_dialog);
                    View whatsAppButton = dialog.findViewById(R.id.whatsapp);
                    View businessButton = dialog.findViewById(R.id.whatsappb);
                    // Only the action and type are set here; each button listener receives this
                    // intent together with the URI and the activity.
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("image/*");
                    // findViewById returns null if the layout lacks the id, and checkNotNull then
                    // throws NullPointerException.
                    Intrinsics.checkNotNull(whatsAppButton);
                    whatsAppButton.setOnClickListener(new ShareToWhatsAppListener(shareIntent, uri, activity));
                    Intrinsics.checkNotNull(businessButton);
                    businessButton.setOnClickListener(new ShareToBusinessListener(shareIntent, uri, activity));
                    dialog.show();
                    return;
                }
                try {
                    // com.whatsapp is tried first. With neither package present, no branch runs
                    // and the click ends without feedback.
                    if (hasWhatsApp) {
                        Intent whatsAppIntent = new Intent("android.intent.action.SEND");
                        whatsAppIntent.setType("image/*");
                        whatsAppIntent.setPackage("com.whatsapp");
                        whatsAppIntent.putExtra("android.intent.extra.STREAM", uri);
                        activity.startActivity(Intent.createChooser(whatsAppIntent, "Share Video using"));
                    } else if (hasBusiness) {
                        Intent businessIntent = new Intent("android.intent.action.SEND");
                        businessIntent.setType("image/*");
                        businessIntent.setPackage("com.whatsapp.w4b");
                        businessIntent.putExtra("android.intent.extra.STREAM", uri);
                        activity.startActivity(Intent.createChooser(businessIntent, "Share Video using"));
                    }
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
