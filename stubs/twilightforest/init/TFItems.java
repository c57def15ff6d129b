// Stand-in for Twilight Forest's TFItems: the naga items the mod checks for.
package twilightforest.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TFItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "twilightforest");

    public static final RegistryObject<Item> NAGA_SCALE = ITEMS.register("naga_scale", () -> new Item(new Item.Properties()));
    /**
     * Plain items with a stack size of 1 in this stub, unlike Twilight Forest, where these naga
     * pieces are armor.
     */
    public static final RegistryObject<Item> NAGA_CHESTPLATE = ITEMS.register("naga_chestplate", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> NAGA_LEGGINGS = ITEMS.register("naga_leggings", () -> new Item(new Item.Properties().m_41487_(1)));
}
