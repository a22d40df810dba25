/*
 * Continuation for CourierOnboardingRepository.uploadDocument. invokeSuspend saves the resumed
 * result, sets the sign bit of label and calls uploadDocument again with two null arguments and
 * this object. The source and token fields are mutable slots alongside label.
 */
package app.repository;

public final class TokenContinuation extends j8.c_2 {
    public CourierOnboardingRepository source;
    public String token;
    public Object result;
    public int label;
    public final CourierOnboardingRepository repository;

    public TokenContinuation(CourierOnboardingRepository repo, j8.c_2 c) {
        super(c);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.repository.uploadDocument(null, null, this);
    }
}
