/*
 * Registers an operator-gated /overforge command tree with one scan subcommand when Forge fires
 * its command registration event, logging a marker line first. Running /overforge scan passes the
 * command source to BlueprintLoader.scanAndReport, so the report goes back to whoever ran it.
 */
package com.evvador.overforge;

import com.evvador.overforge.recipe.BlueprintLoader;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = OverForgeMod.ID)
public class CommandRegistry {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        OverForgeMod.LOG.info("!!! FORGE COMMAND REGISTER EVENT FIRED !!!");
        final CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(
            Commands.m_82127_("overforge")
                .requires(source -> source.m_6761_(2)) // SAFETY LOCK: Only OPs can use this
                .then(
                    Commands.m_82127_("scan")
                        .executes(context -> {
                            // This executes the logic inside your BlueprintLoader
                            BlueprintLoader.scanAndReport(context.getSource());
                            // The executes lambda must return an int result, and this one returns
                            // 1 whatever the scan found.
                            return 1; 
                        })
                )
        );
    }
}
