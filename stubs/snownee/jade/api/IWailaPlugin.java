// Stand-in for Jade's IWailaPlugin: a mod's Jade plugin, called by Jade at load.
package snownee.jade.api;

public interface IWailaPlugin {
    default void register(IWailaCommonRegistration registration) {
    }

    default void registerClient(IWailaClientRegistration registration) {
    }
}
