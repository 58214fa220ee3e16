/*
 * Stateless "cancel the dialog" handler, exposed as one shared instance for any dialog button.
 */
package app.messages3;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
	public static final DismissDialogListener instance = new DismissDialogListener();

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		dialogInterface.cancel();
	}
}
