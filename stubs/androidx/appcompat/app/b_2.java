// Stand-in: appcompat's AlertDialog under its shrunk name, with its Builder as b_2.a_2 and the
// builder's AlertParams (message f, cancelable k) as b_2.a_2.a; hands on to AlertDialog.Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public final class b_2 {
    private b_2() {
    }

    public static final class Params {
        public CharSequence f;
        public boolean k;
    }

    public static final class a_2 extends AlertDialog.Builder {
        public final Params a = new Params();

        public a_2(Context context) {
            super(context);
        }

        /** The positive button. */
        public a_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        /** The "No" button. */
        public a_2 b(DialogInterface.OnClickListener listener) {
            setNegativeButton("No", listener);
            return this;
        }

        /** Builds the dialog from the params set on a. */
        public AlertDialog a() {
            setMessage(a.f);
            setCancelable(a.k);
            return create();
        }
    }
}
