/*
 * BaseFragmentRequest subclass that only forwards its FragmentManager and string upward.
 */
package app.fragment;

import androidx.fragment.app.FragmentManager;

public final class DialogFragmentRequest extends BaseFragmentRequest {
    public DialogFragmentRequest(FragmentManager fragmentManager, String str) {
        super(fragmentManager, str);
    }
}
