package app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments: inflates getLayoutId() (when non-zero) and hands the root view to
 * onInitView and initViews.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View rootView = inflater.inflate(getLayoutId(), container, false);
        onInitView(rootView);
        initViews(rootView);
        return rootView;
    }

    protected void onInitView(View rootView) {
    }

    protected void initViews(View rootView) {
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** The support library of this build has no Fragment.getContext(); the host activity serves. */
    public Context getContext() {
        return getActivity();
    }
}
