/*
 * Keeps per-plugin state keyed by plugin key. install chains the new configuration block onto
 * earlier ones, and records an install action only the first time a key is seen.
 */
package app.plugins.config

import configs.ConfigChain
import features.CrashData
import installation.PluginInstallAction
import platform.ContentParser

class PluginRegistry {
    val pluginFactories: MutableMap<Any?, Any?> = mutableMapOf()
    val pluginConfigs: MutableMap<Any?, Any?> = mutableMapOf()
    val scopedHandlers: MutableMap<Any?, Any?> = mutableMapOf()

    val defaultScope: PluginInstaller = PluginInstaller.INSTALL_WITH_CLEANUP

    var allowReinstall: Boolean = true
    var failOnDuplicate: Boolean = true
    val developmentMode: Boolean = ContentParser.developmentMode

    fun <TConfig : Any, TPlugin : Any> install(
        plugin: CrashData<TConfig, TPlugin>,
        configure: TConfig.() -> Unit
    ) {
        // Null on the plugin's first install.
        val previousConfig = pluginConfigs[plugin.key] as Function1<*, *>?
        // Chain the new block after any block registered earlier for this plugin
        pluginConfigs[plugin.key] = ConfigChain(previousConfig, configure, 3)
        // Repeat installs of the same key only extend the config chain, and the first
        // PluginInstallAction is kept.
        if (pluginFactories.containsKey(plugin.key)) {
            return
        }

        pluginFactories[plugin.key] = PluginInstallAction(plugin, 29)
    }
}
