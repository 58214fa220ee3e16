/*
 * Handles a click in one of two ways, chosen by kind. Kind 0 launches an external app by its
 * package name from the detail screen. Every other kind shares SaveImageOpen's image. It turns
 * imagePath into a shareable uri, then checks which of the two hard-coded packages are installed.
 * When both are installed, a bottom sheet offers one button for each. When exactly one is
 * installed, a chooser opens limited to that package. When neither is installed, nothing opens.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;
import com.syrito.unssenwhatsappstatus.StatusSaver.SaveGallery.SaveImageOpen;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import java.io.File;
import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;
import share.ShareToBusinessListener;
import share.ShareToWhatsAppListener;

public final class WhatsAppShareClickListener implements View.OnClickListener {
    /**
     * 0 means launch, and any other value means share the current image.
     */
    public final int kind;
    public final AppCompatActivity owner;

    public WhatsAppShareClickListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                UnseenMessageDetailActivity detailActivity = (UnseenMessageDetailActivity) owner;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                try {
                    // An uninstalled package makes the launch intent null, so startActivity
                    // throws. The throw is printed and the click has no effect.
                    detailActivity.startActivity(detailActivity.getPackageManager().getLaunchIntentForPackage("org.thoughtcrime.securesms"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                SaveImageOpen imageActivity = (SaveImageOpen) owner;
                Intrinsics.checkNotNullParameter(imageActivity, "this$0");
                Context applicationContext = imageActivity.getApplicationContext();
                Objects.requireNonNull(applicationContext);
                File returnFile = new File(Uri.parse(imageActivity.imagePath).getPath());
                // The uri rule is the same as in the image share listener. "content:" paths are
                // used as they are, and other paths go through FileProvider with the package name
                // plus ".provider". That throws for files outside the provider's configured paths.
                Uri U = imageActivity.imagePath.startsWith("content:") ? Uri.parse(imageActivity.imagePath) : FileProvider.getUriForFile(applicationContext, applicationContext.getPackageName() + ".provider", returnFile);
                Intrinsics.checkNotNullExpressionValue(U, "uri");
                PackageManager packageManager = imageActivity.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
                boolean app_installed1 = false;
                try {
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed, which leaves the flag false. Only whether the call throws matters
                    // here.
                    packageManager.getPackageInfo("com.whatsapp", 1);
                    app_installed1 = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                PackageManager packageManager2 = imageActivity.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager2, "context.packageManager");
                boolean app_installed2 = false;
                try {
                    // The second package is probed the same way, on its own, so both flags can be
                    // true at once.
                    packageManager2.getPackageInfo("com.whatsapp.w4b", 1);
                    app_installed2 = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }if (app_installed1 && app_installed2) {
                    // With both packages present, the bottom sheet's two buttons get the same send
                    // intent, uri and activity. Each button's listener handles its own send.
                    final BottomSheetDialog dialog = new BottomSheetDialog(imageActivity);
                    dialog.setContentView(R.layout.bottom_share_dialog);
                    final View whatsappShare = dialog.findViewById(R.id.whatsapp);
                    final View whatsappb = dialog.findViewById(R.id.whatsappb);
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("image/*");
                    // Both ids must exist in bottom_share_dialog, or findViewById returns null and
                    // this throws before the sheet shows.
                    Intrinsics.checkNotNull(whatsappShare);
                    whatsappShare.setOnClickListener(new ShareToWhatsAppListener(shareIntent, U, imageActivity));
                    Intrinsics.checkNotNull(whatsappb);
                    whatsappb.setOnClickListener(new ShareToBusinessListener(shareIntent, U, imageActivity));
                    dialog.show();
                } else {
                    // The first package wins when it is the only one found. Its block breaks out
                    // of the switch whether the chooser starts or throws, so the second block runs
                    // only when the first package is absent. For example, with false, true the
                    // flow skips to the second block.
                    if (app_installed1) {
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("image/*");
                        // setPackage limits the chooser to this one package.
                        shareIntent.setPackage("com.whatsapp");
                        shareIntent.putExtra("android.intent.extra.STREAM", U);
                        try {
                            imageActivity.startActivity(Intent.createChooser(shareIntent, "Share image using"));
                            break;
                        } catch (ActivityNotFoundException e1) {
                            e1.printStackTrace();
                            break;
                        }
                    }
                    // Reached only when the first package is missing. If this flag is also false,
                    // the click ends with no dialog and no chooser.
                    if (app_installed2) {
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("image/*");
                        shareIntent.setPackage("com.whatsapp.w4b");
                        shareIntent.putExtra("android.intent.extra.STREAM", U);
                        try {

                            // An ActivityNotFoundException here is printed, and the click ends.
                            imageActivity.startActivity(Intent.createChooser(shareIntent, "Share image using"));
                        } catch (ActivityNotFoundException e2) {
                            e2.printStackTrace();
                        }
                    }
                }

                break;
            }
        }
    }
}
