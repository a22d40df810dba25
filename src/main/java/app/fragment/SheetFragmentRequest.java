/*
 * BaseFragmentRequest subclass that only forwards its FragmentManager and string upward.
 */
package app.fragment;

import androidx.fragment.app.FragmentManager;

public final class SheetFragmentRequest extends BaseFragmentRequest {
    public SheetFragmentRequest(FragmentManager fragmentManager, String str) {
        super(fragmentManager, str);
    }
}
