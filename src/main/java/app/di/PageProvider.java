/*
 * Reads values out of an ExternalConfig and its externals; the branch is fixed by the kind given
 * at construction.
 */
package app.di;

import config.DefaultDeeplinkLauncher;
import config.ExternalConfig;

import deeplink.DeeplinkLauncher;

import host.ExternalServices;

import inject.InstanceSource;

public final class PageProvider implements InstanceSource {
    public final int kind;
    public final ExternalConfig config;

    public PageProvider(ExternalConfig externalConfig, int i) {
        this.kind = i;
        this.config = externalConfig;
    }

    @Override
    public final Object get() {
        Object extension = null;
        switch (this.kind) {
            // Kinds 0 and 3 only call getClass on config, which throws NullPointerException when
            // config is null; otherwise they return null.
            case 0:
                Object current = this.config;
                ((ExternalConfig) current).getClass();
                return null;
            // The instanceof test also turns a null externals into a null result, so hostApi is
            // read only from a present ExternalServices.
            case 1:
                ExternalConfig externalConfig = this.config;
                ExternalServices services = externalConfig.externals;
                ExternalServices matched = services instanceof ExternalServices ? (ExternalServices) services : null;
                return matched != null ? matched.hostApi : null;
            // Returns the configured deeplinkLauncher when externals and its launcher are both
            // present. Otherwise it builds a new DefaultDeeplinkLauncher on every call.
            case 2:
                ExternalConfig externalConfig2 = this.config;
                ExternalServices services2 = externalConfig2.externals;
                DeeplinkLauncher deeplinkLauncher = services2 != null ? services2.deeplinkLauncher : null;
                if (deeplinkLauncher != null) {
                    return deeplinkLauncher;
                }
                DefaultDeeplinkLauncher defaultLauncher = new DefaultDeeplinkLauncher();
                return defaultLauncher;
            case 3:
                Object current2 = this.config;
                ((ExternalConfig) current2).getClass();
                return null;
            // Kind 4 and any other value not matched above return externals.extension, or null
            // when externals is absent.
            default:
                ExternalServices services3 = this.config.externals;
                if (services3 == null) {
                    return null;
                }
                extension = services3.extension;
                return extension;
        }
    }
}
