// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under their minecraft ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike vanilla, twisting vines, emerald block, cauldron, wheat seeds and redstone are plain
 * Items here rather than block-placing items, and the buckets, flint and steel, glass bottle,
 * potion and fire charge lack their vanilla subclasses, so using them does nothing special.
 */
public class Items {
    // AIR
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    // TWISTING_VINES
    public static final Item f_41908_ = register("twisting_vines", new Item(new Item.Properties()));
    // EMERALD_BLOCK
    public static final Item f_42110_ = register("emerald_block", new Item(new Item.Properties()));
    // WOODEN_SWORD
    public static final Item f_42420_ = register("wooden_sword", new SwordItem(Tiers.WOOD, 3, -2.4F, new Item.Properties()));
    // IRON_SWORD
    public static final Item f_42383_ = register("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties()));
    // FLINT_AND_STEEL
    public static final Item f_42409_ = register("flint_and_steel", new Item(new Item.Properties().m_41503_(64)));
    // BOW
    public static final Item f_42411_ = register("bow", new BowItem(new Item.Properties().m_41503_(384)));
    // ARROW
    public static final Item f_42412_ = register("arrow", new ArrowItem(new Item.Properties()));
    // WHEAT_SEEDS
    public static final Item f_42404_ = register("wheat_seeds", new Item(new Item.Properties()));
    // DIAMOND
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    // IRON_INGOT
    public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
    // GOLD_INGOT
    public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties()));
    // NETHERITE_SCRAP
    public static final Item f_42419_ = register("netherite_scrap", new Item(new Item.Properties().m_41486_()));
    // BUCKET
    public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
    // WATER_BUCKET
    public static final Item f_42447_ = register("water_bucket", new Item(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    // LAVA_BUCKET
    public static final Item f_42448_ = register("lava_bucket", new Item(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    // REDSTONE
    public static final Item f_42451_ = register("redstone", new Item(new Item.Properties()));
    // SUGAR
    public static final Item f_42501_ = register("sugar", new Item(new Item.Properties()));
    // GLOWSTONE_DUST
    public static final Item f_42525_ = register("glowstone_dust", new Item(new Item.Properties()));
    // CAULDRON
    public static final Item f_42544_ = register("cauldron", new Item(new Item.Properties()));
    // GLASS_BOTTLE
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    // POTION
    public static final Item f_42589_ = register("potion", new Item(new Item.Properties().m_41487_(1)));
    // FIRE_CHARGE
    public static final Item f_42613_ = register("fire_charge", new Item(new Item.Properties()));
    // EMERALD
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    // ENCHANTED_BOOK
    public static final Item f_42690_ = register("enchanted_book", new EnchantedBookItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    // PRISMARINE_SHARD
    public static final Item f_42695_ = register("prismarine_shard", new Item(new Item.Properties()));
    // TRIDENT
    public static final Item f_42713_ = register("trident", new TridentItem(new Item.Properties().m_41503_(250)));
    // NAUTILUS_SHELL
    public static final Item f_42715_ = register("nautilus_shell", new Item(new Item.Properties()));
    // HEART_OF_THE_SEA
    public static final Item f_42716_ = register("heart_of_the_sea", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
