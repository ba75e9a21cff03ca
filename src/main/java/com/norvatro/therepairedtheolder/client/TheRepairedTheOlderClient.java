/*
 * Client entry point whose initializer does nothing.
 */
package com.norvatro.therepairedtheolder.client;

import net.fabricmc.api.ClientModInitializer;

public class TheRepairedTheOlderClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {

    }
}
