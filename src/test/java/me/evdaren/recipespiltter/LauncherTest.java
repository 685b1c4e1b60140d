package me.evdaren.recipespiltter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1860;
import net.minecraft.class_2596;
import net.minecraft.class_2788;

import org.junit.Test;

public class LauncherTest {
    @Test
    public void startRunsTheMainEntrypoint() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            Launcher.main(new String[0]);
        } finally {
            System.setOut(stdout);
        }
        assertTrue(out.toString().contains("Starting recipe splitter"));
    }

    @Test
    public void recipeUpdateIsSplitInOrder() throws Exception {
        String[] ids = new String[25];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = "minecraft:recipe" + i;
        }
        List<class_1860<?>> recipes = Launcher.recipes(ids);
        List<class_2596<?>> packets = Launcher.send(new class_2788(recipes)).sent;
        assertEquals(13, packets.size());
        List<class_1860<?>> sent = new ArrayList<>();
        for (int i = 0; i < packets.size(); i++) {
            List<class_1860<?>> batch = ((class_2788) packets.get(i)).method_11998();
            assertEquals(i < 12 ? 2 : 1, batch.size());
            sent.addAll(batch);
        }
        assertEquals(recipes, sent);
    }

    @Test
    public void otherPacketGoesOnUnchanged() throws Exception {
        class_2596<?> packet = new class_2596<>() {};
        assertEquals(List.of(packet), Launcher.send(packet).sent);
    }
}
