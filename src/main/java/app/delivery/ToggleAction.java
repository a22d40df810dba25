package app.delivery;

/**
 * Calls $onChange with the opposite of $enabled, e.g. false when $enabled is true.
 */
public final class ToggleAction implements s8.a_2 {
    public final /* synthetic */ int $tag;
    public final /* synthetic */ s8.c_2 $onChange;
    public final /* synthetic */ boolean $enabled;

    public ToggleAction(int tag, boolean enabled, s8.c_2 onChange) {
        this.$tag = tag;
        this.$onChange = onChange;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so $tag does not change the result.
        switch (this.$tag) {
            case 0:
                this.$onChange.invoke(Boolean.valueOf(!this.$enabled));
                return d8.c0_2.a;
            default:
                this.$onChange.invoke(Boolean.valueOf(!this.$enabled));
                return d8.c0_2.a;
        }
    }
}
