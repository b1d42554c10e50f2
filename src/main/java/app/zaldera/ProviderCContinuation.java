package app.zaldera;

/**
 * Continuation state for CompilationStore.saveCompilationApps.
 */
public final class ProviderCContinuation extends jc.c_2 {

    public final CompilationStore source;
    public int label;
    public Object result;

    public ProviderCContinuation(CompilationStore source, jc.c_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells saveCompilationApps this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.source.saveCompilationApps(null, null, this);
    }
}
