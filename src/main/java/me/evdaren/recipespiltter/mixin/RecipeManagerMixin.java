/*
 * Turns each recipe replacement on the patched recipe manager into a merge. Each call copies the
 * current type-to-ID-to-recipe map and ID-to-recipe map into builders, adds the incoming recipes
 * to both, then stores immutable copies. A later call therefore builds on every earlier one. This
 * lets the recipe list arrive spread over several calls, after an empty call that resets the
 * state.
 */
package me.evdaren.recipespiltter.mixin;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_2960;
import net.minecraft.class_3956;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1863.class)
public class RecipeManagerMixin {
    @Shadow
    private Map<class_2960, class_1860<?>> field_36308;

    @Shadow
    private Map<class_3956<?>, Map<class_2960, class_1860<?>>> field_9023;

    // Merges incoming recipes into the existing ones instead of replacing them,
    // so recipes sent in several packets accumulate. An empty packet clears them.
    @Inject(method = "replaceRecipes", at = @At("HEAD"), cancellable = true)
    public void onReplaceRecipes(Iterable<class_1860<?>> recipes, CallbackInfo ci) {
        // Cancelling at HEAD means the original replacement body never runs, so only this merge
        // updates the two maps.
        ci.cancel();
        // After the reset, the method carries on with empty maps and builds empty results.
        if (!recipes.iterator().hasNext()) {
            this.field_9023 = Map.of();
            this.field_36308 = Map.of();
        }
        // The stored inner maps are immutable, so each one is copied into a mutable HashMap before
        // new IDs are added.
        Map<class_3956<?>, Map<class_2960, class_1860<?>>> modifiableRecipes = Maps.newHashMap();
        for (Map.Entry<class_3956<?>, Map<class_2960, class_1860<?>>> entry : this.field_9023.entrySet()) {
            modifiableRecipes.put(entry.getKey(), Maps.newHashMap(entry.getValue()));
        }

        // Seeding the builder with every existing entry keeps recipes from earlier calls in the ID
        // lookup.
        ImmutableMap.Builder<class_2960, class_1860<?>> nameBuilder = ImmutableMap.builder();
        this.field_36308.forEach(nameBuilder::put);
        for (class_1860<?> recipe : recipes) {
            class_2960 id = recipe.method_8114();
            class_3956<?> type = recipe.method_17716();
            // A recipe type not seen yet gets a fresh inner map.
            Map<class_2960, class_1860<?>> typedMap = modifiableRecipes.computeIfAbsent(type, k -> Maps.newHashMap());
            // The check covers IDs from earlier calls too, so the same batch arriving twice
            // without an empty call in between throws.
            if (typedMap.containsKey(id)) {
                throw new IllegalStateException("Duplicate recipe ID: " + id);
            }

            typedMap.put(id, recipe);
            nameBuilder.put(id, recipe);
        }

        this.field_9023 = modifiableRecipes.entrySet().stream()
                .collect(ImmutableMap.toImmutableMap(
                        Map.Entry::getKey, (e) -> ImmutableMap.copyOf(e.getValue())));
        this.field_36308 = nameBuilder.build();
        // Logs the number of recipe types, not recipes.
        System.out.println("Recipes size: " + field_9023.size());
    }
}
