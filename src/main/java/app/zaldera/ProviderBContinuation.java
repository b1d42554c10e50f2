package app.zaldera;

/**
 * Continuation state for CompilationStore.getCompilation.
 */
public final class ProviderBContinuation extends jc.c_2 {

    public final CompilationStore source;
    public int label;
    public Object result;

    public ProviderBContinuation(CompilationStore source, jc.c_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells getCompilation this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.source.getCompilation(null, this);
    }
}
