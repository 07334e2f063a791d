// Stand-in for net.minecraftforge.network.NetworkEvent, not the real class.
package net.minecraftforge.network;

import java.util.function.Consumer;

public class NetworkEvent {
    /** What a handler gets with its message: the receiving side's queue for main-thread work. */
    public static class Context {
        private final Consumer<Runnable> mainThread;

        public Context(Consumer<Runnable> mainThread) { this.mainThread = mainThread; }

        /**
         * Returns nothing, whereas Forge's enqueueWork returns a CompletableFuture.
         */
        public void enqueueWork(Runnable work) { mainThread.accept(work); }
        /** Nothing waits for an answer in the same JVM. */
        public void setPacketHandled(boolean handled) { }
    }
}
