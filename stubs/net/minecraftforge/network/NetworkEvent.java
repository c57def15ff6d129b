// Stand-in for Forge's NetworkEvent.Context: the receiving side runs enqueued work at once.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        /**
         * Runs work at once on the calling thread; Forge hands it to the main thread when called
         * off it.
         */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
