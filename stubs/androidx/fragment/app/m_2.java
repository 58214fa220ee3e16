// Stand-in: the app's Fragment under its shrunk name; maps the shrunk members its screens call and
// override onto the real androidx.fragment 1.4.1 Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m_2 extends Fragment {
    /** Set by overrides where the real member would have called through to Fragment. */
    public boolean K;

    /** The fragment's view between onViewCreated and onDestroyView. */
    public View M;

    public final FragmentActivity q() {
        return getActivity();
    }

    public final FragmentManager s() {
        return getChildFragmentManager();
    }

    public final Context f0() {
        return requireContext();
    }

    public final void p0(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        K(savedInstanceState);
    }

    public void K(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return L(inflater, container, savedInstanceState);
    }

    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        M = view;
        W(view);
    }

    public void W(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        S();
    }

    public void S() {
        K = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        R();
    }

    public void R() {
        K = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        N();
        M = null;
    }

    public void N() {
        K = true;
    }
}
