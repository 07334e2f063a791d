// Stand-in for net.minecraft.client.Minecraft, not the real class: the integrated client, with no window.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public final Options f_91066_ = new Options();
    public final ForgeGui f_91065_ = new ForgeGui();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final MinecraftServer server;

    private Minecraft(MinecraftServer server) { this.server = server; }

    public static Minecraft m_91087_() { return instance; }

    /** Starts the client and connects it to the integrated server as one player; answers that player on the server. */
    public static ServerPlayer connect(MinecraftServer server) {
        instance = new Minecraft(server);
        ServerPlayer player = new ServerPlayer(server, server.m_129783_());
        instance.f_91073_ = new ClientLevel(server.m_129783_().m_6042_());
        instance.f_91074_ = new LocalPlayer(instance.f_91073_);
        instance.f_91074_.m_20084_(player.m_20148_());
        server.m_6846_().placeNewPlayer(player);
        return player;
    }

    /** Runs the task on the client's next tick. */
    public void tell(Runnable task) { tasks.add(task); }

    /** The level takes the server's time, queued work runs, then ClientTickEvent START and END. */
    public void tick() {
        f_91073_.gameTime = server.m_129783_().m_46467_();
        f_91073_.dayTime = server.m_129783_().m_46468_();
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
