package com.evvador.overforge;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only: tints the first layer of the heated ingot item icons with a fixed warm color.
 * Other layers stay untinted.
 */
@Mod.EventBusSubscriber(modid = OverForgeMod.ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class HeatedClient {

    private static final int HEATED_TINT = 0xFFFFBF2A;

    private static final int NO_TINT = 0xFFFFFFFF;

    private HeatedClient() {
    }

    @SubscribeEvent
    public static void onItemColors(RegisterColorHandlersEvent.Item event) {
        List<Item> items = HeatedIngotGen.heatedItems();
        // Without heated items there is nothing to register, so the handler is skipped.
        if (items.isEmpty()) {
            return;
        }
        // Colors are ARGB multipliers: layer 0 gets the warm tint, and every other layer gets
        // opaque white, which leaves its texture unchanged.
        event.register((stack, layer) -> layer == 0
                ? HEATED_TINT : NO_TINT,
                items.toArray(new Item[0]));
    }
}
