/*
 * Keeps raw resource ids as non-final statics in the nested raw class; CertificateResources reads
 * them when it initializes.
 */
package ru.telvolin.analytics.sdk;

public final class AppResources {

    private AppResources() {
    }

    public static final class raw {

        public static int class2root = 2131820545;
        public static int gosu = 2131820549;
        public static int tls_external = 2131820557;
        public static int winca = 2131820558;

        private raw() {
        }
    }
}
