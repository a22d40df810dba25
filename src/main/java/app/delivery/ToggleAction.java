package app.delivery;

/**
 * Action with no arguments that reports the opposite of the captured enabled value to the change
 * callback; tags 0 and 1 do the same thing.
 */
public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ int $tag;
    public final /* synthetic */ kotlin.jvm.functions.Function1 $onChange;
    public final /* synthetic */ boolean $enabled;

    public ToggleAction(int tag, boolean enabled, kotlin.jvm.functions.Function1 onChange) {
        this.$tag = tag;
        this.$onChange = onChange;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                // The value is fixed at construction: with enabled true, each call passes false
                // until a new ToggleAction is created.
                this.$onChange.invoke(Boolean.valueOf(!this.$enabled));
                return kotlin.Unit.INSTANCE;
            default:
                this.$onChange.invoke(Boolean.valueOf(!this.$enabled));
                return kotlin.Unit.INSTANCE;
        }
    }
}
