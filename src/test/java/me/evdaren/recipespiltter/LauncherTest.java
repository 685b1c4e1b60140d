package me.evdaren.recipespiltter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_2596;
import net.minecraft.class_2788;

import org.junit.Test;

public class LauncherTest {
    @Test
    public void startRunsTheMainEntrypoint() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Captures standard output so the startup message printed by the mod's entrypoint can be
        // checked.
        System.setOut(new PrintStream(out));
        Launcher.main(new String[0]);
        assertTrue(out.toString().contains("Starting recipe splitter"));
    }

    @Test
    public void recipesAreSplitThenMergedInOrder() throws Exception {
        String[] ids = new String[25];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = "minecraft:r" + i;
        }
        var recipes = Launcher.recipes(ids);
        var packets = Launcher.send(new class_2788(recipes)).sent;
        // 25 recipes go out as 14 packets: one empty packet, then twelve packets of two recipes,
        // then one packet of one recipe (0 + 12×2 + 1 = 25).
        assertEquals(14, packets.size());
        for (int i = 0; i < packets.size(); i++) {
            assertEquals(i == 0 ? 0 : i < 13 ? 2 : 1, ((class_2788) packets.get(i)).method_11998().size());
        }
        // A second send, r1 to r24, is appended after the first. The merged result holds only this
        // later batch, in order, so r0 is gone.
        packets.addAll(Launcher.send(new class_2788(recipes.subList(1, 25))).sent);
        assertEquals(recipes.subList(1, 25), List.copyOf(Launcher.receive(packets).values()));
    }

    @Test
    public void otherPacketGoesOnUnchanged() throws Exception {
        // A packet that is not a recipe packet must go out unchanged, as the only packet sent.
        class_2596<?> packet = new class_2596<>() {};
        assertEquals(List.of(packet), Launcher.send(packet).sent);
    }

    @Test(expected = IllegalStateException.class)
    public void duplicateIdInLaterPacketIsRefused() throws Exception {
        // Two recipes with the same id in one send must make receive throw IllegalStateException.
        Launcher.receive(Launcher.send(new class_2788(Launcher.recipes("minecraft:torch", "minecraft:torch"))).sent);
    }
}
