// Stand-in for Jade's IPluginConfig: the player's Jade settings (not read here).
package snownee.jade.api.config;

public interface IPluginConfig {
}
