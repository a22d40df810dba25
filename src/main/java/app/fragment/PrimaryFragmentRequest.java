/*
 * Extends FragmentRequest directly, unlike the dialog and sheet requests, forwarding both
 * arguments.
 */
package app.fragment;

import androidx.fragment.app.FragmentManager;

public final class PrimaryFragmentRequest extends FragmentRequest {
    public PrimaryFragmentRequest(FragmentManager fragmentManager, String str) {
        super(fragmentManager, str);
    }
}
