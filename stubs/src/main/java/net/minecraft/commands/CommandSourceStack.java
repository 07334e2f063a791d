// Stand-in for net.minecraft.commands.CommandSourceStack, not the real class: who runs a command and where its feedback goes.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final int permissionLevel;
    private final Consumer<Component> output;

    public CommandSourceStack(MinecraftServer server, int permissionLevel, Consumer<Component> output) {
        this.server = server;
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    public boolean m_6761_(int level) { return permissionLevel >= level; }
    public MinecraftServer m_81377_() { return server; }
    /**
     * broadcastToOps is ignored, so the message only reaches this source's output. The real method
     * also tells operators when it is true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { output.accept(message.get()); }
    public void m_81352_(Component message) { output.accept(message); }
}
