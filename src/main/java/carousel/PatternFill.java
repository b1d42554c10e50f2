/*
 * ShaderBase variant wrapping one CertificateConfig, fixed at construction.
 */
package carousel;

public final class PatternFill extends ShaderBase {
    public final CertificateConfig inner;

    public PatternFill(CertificateConfig certificateConfig) {
        this.inner = certificateConfig;
    }
}
