package app.fragment;

import androidx.fragment.app.FragmentManager;

/**
 * Common base of the fragment requests: the fragment manager the request is for and its tag.
 */
public abstract class FragmentRequest {
    public final FragmentManager fragmentManager;
    public final String tag;

    public FragmentRequest(FragmentManager fragmentManager, String str) {
        this.fragmentManager = fragmentManager;
        this.tag = str;
    }
}
