// Stand-in for Fabric Loader and the game: starts the mod and runs its mixins.
package net.fabricmc.loader;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.evdaren.recipespiltter.mixin.RecipeManagerMixin;
import me.evdaren.recipespiltter.mixin.ServerGamePacketListenerImplMixin;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1860;
import net.minecraft.class_2535;
import net.minecraft.class_2596;
import net.minecraft.class_2788;
import net.minecraft.class_2960;
import net.minecraft.class_3956;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Launcher {
    public static void main(String[] args) throws Exception {
        var mod = new JsonParser().parse(new InputStreamReader(
                Launcher.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        // Only plain string entries are read; Fabric Loader also accepts objects naming a language
        // adapter, which would fail here.
        for (var entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        System.out.println(receive(send(new class_2788(recipes(args))).sent).keySet());
    }

    public static List<class_1860<?>> recipes(String... ids) {
        class_3956<?> type = new class_3956<>() {};
        List<class_1860<?>> recipes = new ArrayList<>();
        for (String id : ids) {
            recipes.add(new class_1860<>(new class_2960(id), type));
        }
        return recipes;
    }

    public static class_2535 send(class_2596<?> packet) throws Exception {
        var connection = new class_2535();
        // The mixin runs as its own instance with shadow fields set by reflection, not merged into
        // the target class.
        var listener = new ServerGamePacketListenerImplMixin();
        shadow(listener, "field_14127").set(listener, connection);
        var ci = new CallbackInfo("send", true);
        listener.onSend(packet, null, ci);
        if (!ci.isCancelled()) {
            connection.method_10743(packet);
        }
        return connection;
    }

    public static Map<?, ?> receive(List<class_2596<?>> packets) throws Exception {
        var manager = new RecipeManagerMixin();
        shadow(manager, "field_9023").set(manager, Map.of());
        var byId = shadow(manager, "field_36308");
        byId.set(manager, Map.of());
        for (class_2596<?> packet : packets) {
            manager.onReplaceRecipes(((class_2788) packet).method_11998(), new CallbackInfo("replaceRecipes", true));
        }
        return (Map<?, ?>) byId.get(manager);
    }

    private static Field shadow(Object mixin, String name) throws NoSuchFieldException {
        Field field = mixin.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
