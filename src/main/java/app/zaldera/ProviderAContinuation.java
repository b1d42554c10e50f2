package app.zaldera;

/**
 * Continuation state for CompilationStore.updateCompilationApps.
 */
public final class ProviderAContinuation extends jc.c_2 {

    public final CompilationStore source;
    public int label;
    public Object result;

    public ProviderAContinuation(CompilationStore source, jc.c_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells updateCompilationApps this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.source.updateCompilationApps(null, null, this);
    }
}
