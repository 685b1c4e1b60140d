/*
 * Registers a Fabric mod entry point that only logs a startup message.
 */
package me.evdaren.recipespiltter;

import net.fabricmc.api.ModInitializer;

public class RecipeSplitter implements ModInitializer {

    @Override
    public void onInitialize() {
        System.out.println("Starting recipe splitter");
    }
}
