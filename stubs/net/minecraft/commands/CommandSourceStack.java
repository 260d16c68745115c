// Stand-in for Minecraft.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
    private final Consumer<Component> output;
    private final int permissionLevel;
    private final MinecraftServer server;

    public CommandSourceStack(Consumer<Component> output, int permissionLevel, MinecraftServer server) {
        this.output = output;
        this.permissionLevel = permissionLevel;
        this.server = server;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /**
     * The broadcast flag is ignored here, while Minecraft can also relay the message to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        output.accept(message.get());
    }

    public void m_81352_(Component message) {
        output.accept(message);
    }
}
