/*
 * Abstract FragmentRequest subclass that passes both constructor arguments straight through.
 */
package app.fragment;

import androidx.fragment.app.FragmentManager;

public abstract class BaseFragmentRequest extends FragmentRequest {
    public BaseFragmentRequest(FragmentManager fragmentManager, String str) {
        super(fragmentManager, str);
    }
}
