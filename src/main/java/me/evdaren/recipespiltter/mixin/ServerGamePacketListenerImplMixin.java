/*
 * Intercepts packets sent by the patched listener and splits each recipe update into smaller ones.
 * The matching packet is cancelled. An empty update is sent first, then the recipes in order, in
 * batches of about a tenth of the list, all through the same connection field. The empty update
 * pairs with the reset-then-merge behaviour in the recipe manager mixin.
 */
package me.evdaren.recipespiltter.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1860;
import net.minecraft.class_2535;
import net.minecraft.class_2596;
import net.minecraft.class_2788;
import net.minecraft.class_3244;
import net.minecraft.class_7648;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public class ServerGamePacketListenerImplMixin {
    @Shadow
    @Final
    private class_2535 field_14127;

    // Replaces a single recipe update packet with an empty one, then several smaller ones.
    @Inject(method = "send(Lnet/minecraft/network/protocol/Packet;Lnet/minecraft/network/PacketSendListener;)V", at = @At("HEAD"), cancellable = true)
    public void onSend(class_2596<?> packet, class_7648 packetSendListener, CallbackInfo ci) {
        // Other packets fall through and are sent normally.
        if(packet instanceof class_2788 original) {
            ci.cancel();
            System.out.println("Splitting recipes into 10 packets");
            List<class_1860<?>> originalRecipes = original.method_11998();
            List<class_2788> packets = new ArrayList<>();
            // The leading empty packet triggers the reset on the receiving side before any batch
            // arrives.
            packets.add(new class_2788(List.of()));
            List<class_1860<?>> batch = new ArrayList<>();

            // Example: 95 recipes give 95 / 10 = 9 per batch, so 10 full batches plus one of 5, 12
            // packets in total. Fewer than 10 recipes give 0, which is raised to 1 so that each
            // recipe gets its own packet.
            final int batchSize = Math.max(1, originalRecipes.size() / 10);
            for (class_1860<?> originalRecipe : originalRecipes) {
                batch.add(originalRecipe);
                if (batch.size() >= batchSize) {
                    // A copy is needed because the batch list is cleared and reused.
                    packets.add(new class_2788(new ArrayList<>(batch)));
                    batch.clear();
                }
            }
            if (!batch.isEmpty()) {
                packets.add(new class_2788(batch));
            }

            // Sends in list order, so the empty packet always goes first.
            packets.forEach(field_14127::method_10743);
        }
    }
}
