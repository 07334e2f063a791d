// Stand-in for net.minecraft.server.Main, not the real class: the dedicated server with a console.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public class Main {
    /** Loads the mods as a dedicated server, ticks 20 times a second and runs each console line as a command; "stop" ends it. */
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.DEDICATED_SERVER);
        MinecraftServer server = new MinecraftServer();
        ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
        thread.submit(server::start).get();
        thread.scheduleAtFixedRate(server::tick, 50, 50, TimeUnit.MILLISECONDS);
        System.out.println("Done! Type a command, or \"stop\" to end.");
        CommandSourceStack console = new CommandSourceStack(server, 4, message -> System.out.println(message.getString()));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Here "stop" ends the loop before it reaches the dispatcher, while the real server runs
        // it as a registered command.
        for (String line; (line = input.readLine()) != null && !line.trim().equals("stop"); ) {
            String command = line.trim();
            if (!command.isEmpty()) thread.submit(() -> server.m_129892_().m_230957_(console, command)).get();
        }
        thread.submit(server::stop).get();
        thread.shutdown();
        System.out.println("Stopping the server");
    }
}
