/*
 * Mutable holder for screen display fields with no behavior of its own. References start as null
 * and flags as false until a caller sets them.
 */
package app.ui.state;

import app.util.SharedUtils;

public final class ScreenState {
    public String title;
    public String subtitle;
    public SharedUtils onClick;
    public StyleMode style;
    public boolean loading;
    public boolean enabled;
    public boolean visible;
    public boolean selected;
    public boolean expanded;
    public boolean dismissible;
}
