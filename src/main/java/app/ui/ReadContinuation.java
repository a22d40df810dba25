package app.ui;

public final class ReadContinuation extends j8.c_2 {
    public int label;
    public final WearDataPublisher owner;
    public Object result;

    public ReadContinuation(WearDataPublisher repository, j8.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    /**
     * The sign bit makes publishWallet resume from saved state instead of starting over.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 1 << 31;
        return owner.publishWallet(null, this);
    }
}
