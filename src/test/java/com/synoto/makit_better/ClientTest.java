/*
 * JUnit checks of the mod's client side. Before each test a fresh ClientLevel and LocalPlayer are
 * built and installed on the shared Minecraft instance. The tests then check renderer, model
 * layer, particle and screen registration, bow pull properties, the anvil and armor storage
 * screens, boss bar overlay events, armor models, custom item rendering and block entity
 * rendering. Small helpers open a menu's registered screen, type into its focused edit box through
 * key and character events, and click at offsets from the centred storage screen.
 */
package com.synoto.makit_better;

import com.synoto.makit_better.blocks.entity.ActiveArmorStorageBlockEntity;
import com.synoto.makit_better.blocks.entity.CoralMushBlockEntity;
import com.synoto.makit_better.blocks.entity.PrismarineAltarBlockEntity;
import com.synoto.makit_better.blocks.menu.ActiveArmorStorageMenu;
import com.synoto.makit_better.blocks.menu.TitaniumAnvilMenu;
import com.synoto.makit_better.cilent.models.entity.HeartOfTitaniumModel;
import com.synoto.makit_better.cilent.renderers.item.MKBItemRenderProperties;
import com.synoto.makit_better.config.MKBConfig;
import com.synoto.makit_better.entities.HeartOfTitanium;
import com.synoto.makit_better.init.MKBBlocks;
import com.synoto.makit_better.init.MKBFluids;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.init.MKBMenuTypes;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.joml.Quaternionf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

@SuppressWarnings("unchecked")
class ClientTest {
    /**
     * Runs once before any test in this class.
     */
    @BeforeAll static void load() { TestHost.load(); }

    /**
     * Shared across tests; world() overwrites its level, player and game mode before each test, so
     * one test's world never carries into the next.
     */
    private static final Minecraft MC = Minecraft.m_91087_();
    /**
     * One block above the origin; the placing tests put their blocks here, and the spinning test
     * stacks three more above it.
     */
    private static final BlockPos P = new BlockPos(0, 1, 0);
    private ClientLevel level;
    private LocalPlayer player;
    /**
     * Set by openAnvil; tests read the menu's slots and cost through it after opening the screen.
     */
    private TitaniumAnvilMenu anvil;

    /**
     * Adds the player to the new level before installing both on MC, so screens and renderers that
     * read MC's level or player find this test's world.
     */
    @BeforeEach void world() {
        level = new ClientLevel(1L);
        player = new LocalPlayer(level, "p");
        level.m_7967_(player);
        MC.f_91073_ = level;
        MC.f_91074_ = player;
        MC.f_91072_ = new MultiPlayerGameMode();
    }

    /**
     * Keeps only entries whose key location has the namespace "makit_better" and returns their
     * values in registry iteration order; the list is empty if the mod registered nothing there.
     */
    private static <T> List<T> mine(IForgeRegistry<T> registry) {
        return registry.getEntries().stream().filter(e -> e.getKey().m_135782_().m_135827_().equals("makit_better")).map(Map.Entry::getValue).toList();
    }

    /**
     * Builds the screen with the constructor registered for the menu type, the player's inventory
     * and an empty title, then makes the menu the player's open container before showing the
     * screen.
     */
    private <M extends AbstractContainerMenu> Screen open(RegistryObject<MenuType<M>> type, M menu) {
        var screen = (Screen) MenuScreens.m_96199_(type.get()).m_96214_(menu, player.m_150109_(), Component.m_237119_());
        player.f_36096_ = menu;
        MC.m_91152_(screen);
        return screen;
    }

    /**
     * Expects exactly 18 mod entity types, each with a renderer, and exactly 13 mod layer
     * definitions, each of which bakes; a new entity or layer changes these counts.
     */
    @Test void clientSetup() {
        var renderers = MC.m_91290_().f_114362_;
        // peek runs the per-type assertion while count drains the stream; the type's string is the
        // failure message.
        assertEquals(18, mine(ForgeRegistries.ENTITY_TYPES).stream().peek(t -> assertNotNull(renderers.get(t), t.toString())).count());
        for (var block : List.of(MKBBlocks.CORAL_MUSH_BLOCK, MKBBlocks.PRISMARINE_ALTAR)) {
            // Placing the block creates its block entity at P, which the renderer lookup needs.
            level.m_46597_(P, block.get().m_49966_());
            assertNotNull(MC.m_167982_().m_112265_(level.m_7702_(P)));
        }
        assertEquals(13, ForgeHooksClient.getLayerDefinitions().keySet().stream().filter(l -> l.m_171123_().m_135827_().equals("makit_better"))
                .peek(l -> assertNotNull(MC.m_167973_().m_171103_(l))).count());
        for (var type : mine(ForgeRegistries.PARTICLE_TYPES)) {
            // The casts assume every mod particle type is a SimpleParticleType; any other kind
            // fails here with a ClassCastException.
            var provider = MC.f_91061_.getProvider((ParticleType<SimpleParticleType>) type);
            assertNotNull(provider.m_6966_((SimpleParticleType) type, level, 0, 0, 0, 0, 0, 0));
            // Each particle type also needs a definition file named after its registry path.
            assertNotNull(getClass().getResource("/assets/makit_better/particles/" + ForgeRegistries.PARTICLE_TYPES.getKey(type).m_135815_() + ".json"));
        }
        assertNotNull(MenuScreens.m_96199_(MKBMenuTypes.TITANIUM_ANVIL_MENU.get()));
        assertNotNull(MenuScreens.m_96199_(MKBMenuTypes.ACTIVE_ARMOR_STORAGE_MENU.get()));
        assertNotNull(ItemProperties.m_117829_(MKBItems.CORAL_SHIELD.get(), new ResourceLocation("blocking")));
        // A one-element array lets the lambda keep the extensions that initializeClient hands to
        // it.
        IClientFluidTypeExtensions[] fluid = {null};
        MKBFluids.FluidTypes.MOLTEN_TITANIUM.get().initializeClient(f -> fluid[0] = f);
        assertNotNull(fluid[0].getStillTexture());
    }

    /**
     * After ten ticks of use the pull property must read 0.5 for the stack in hand, and 0 for an
     * equal copy or when no entity is given.
     */
    @Test void bowPullCountsOnlyTheStackInUse() {
        ItemStack bow = new ItemStack(MKBItems.ROSE_TEAR.get());
        player.m_21008_(InteractionHand.MAIN_HAND, bow);
        player.m_6672_(InteractionHand.MAIN_HAND);
        for (int i = 0; i < 10; i++) player.m_8119_();
        var pull = ItemProperties.m_117829_(bow.m_41720_(), new ResourceLocation("pull"));
        assertEquals(0.5F, pull.m_141951_(bow, level, player, 0));
        // A copy holds the same item, so 0 here shows the property compares against the stack
        // actually in use, not an equal one.
        assertEquals(0F, pull.m_141951_(bow.m_41777_(), level, player, 0));
        assertEquals(0F, pull.m_141951_(bow, level, null, 0));
    }

    private Screen openAnvil() {
        anvil = MKBMenuTypes.TITANIUM_ANVIL_MENU.get().m_39985_(0, player.m_150109_());
        return open(MKBMenuTypes.TITANIUM_ANVIL_MENU, anvil);
    }
    /**
     * Clears the focused box with GLFW backspace (259) events until it is empty, then sends each
     * character; the returned text shows what the box accepted.
     */
    private static String type(Screen screen, String text) {
        EditBox box = (EditBox) screen.m_7222_();
        while (!box.m_94155_().isEmpty()) screen.m_7933_(259, 0, 0);
        for (char c : text.toCharArray()) screen.m_5534_(c, 0);
        return box.m_94155_();
    }
    /**
     * The buffer carries P as the menu's extra data, so the menu is bound to the storage block at
     * that position.
     */
    private Screen openStorage() {
        return open(MKBMenuTypes.ACTIVE_ARMOR_STORAGE_MENU,
                new ActiveArmorStorageMenu(1, player.m_150109_(), new FriendlyByteBuf(Unpooled.buffer()).m_130064_(P)));
    }
    /**
     * The screen is 205 by 214 and centred, so x counts from its left edge and y stays 22 below
     * its top; in a window 854 wide the left edge is (854 - 205) / 2 = 324. Returns whether the
     * screen handled the click.
     */
    private static boolean click(Screen screen, int x) {
        return screen.m_6375_((screen.f_96543_ - 205) / 2 + x, (screen.f_96544_ - 214) / 2 + 22, 0);
    }

    @Test void screens() {
        Screen screen = openAnvil();
        // With an item in the left slot the name box accepts text, and the typed name reaches the
        // output slot.
        anvil.m_38853_(0).m_5852_(new ItemStack(Items.f_42383_));
        assertEquals("Edge", type(screen, "Edge"));
        assertEquals("Edge", anvil.m_38853_(2).m_7993_().m_41786_().getString());
        // A rename on its own costs 1.
        assertEquals(1, anvil.getCost());
        // Drawn only to check that rendering does not throw.
        screen.m_88315_(new GuiGraphics(), 0, 0, 0);

        level.m_46597_(P, MKBBlocks.ACTIVE_ARMOR_STORAGE.get().m_49966_());
        var be = (ActiveArmorStorageBlockEntity) level.m_7702_(P);
        // Storage slot 4 and the player's head armor (armor list index 3) each hold a helmet; the
        // click at x 44 is expected to swap them.
        be.m_6836_(4, new ItemStack(MKBItems.TITANIUM_ALLOY_HELMET.get()));
        player.m_150109_().f_35975_.set(3, new ItemStack(MKBItems.NATURE_HELMET.get()));
        Screen storage = openStorage();
        assertTrue(click(storage, 12 + 22 + 10));
        assertTrue(player.m_150109_().f_35975_.get(3).m_150930_(MKBItems.TITANIUM_ALLOY_HELMET.get()));
        assertTrue(be.m_8020_(4).m_150930_(MKBItems.NATURE_HELMET.get()));
        storage.m_88315_(new GuiGraphics(), storage.f_96543_ / 2, storage.f_96544_ / 2, 0);
    }

    /**
     * The bar is at half progress with increment 19; the event is returned so the caller can read
     * what the handlers changed.
     */
    private CustomizeGuiOverlayEvent.BossEventProgress bossBar(UUID id, int y) {
        var event = new CustomizeGuiOverlayEvent.BossEventProgress(MC.m_91268_(), new GuiGraphics(), 0,
                new LerpingBossEvent(id, Component.m_237113_("boss"), 0.5F, BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS), 0, y, 19);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    @Test void clientRendering() {
        UUID boss = UUID.randomUUID();
        // Value 1 for this id makes the handler take over the bar: the event is cancelled and the
        // increment grows to 21, while an unknown id is left alone.
        ClientProxy.bossBarRenderTypes.put(boss, 1);
        var known = bossBar(boss, 12);
        assertTrue(known.isCanceled());
        assertEquals(21, known.getIncrement());
        assertFalse(bossBar(UUID.randomUUID(), 12).isCanceled());

        for (var item : List.of(MKBItems.ANCIENT_HELMET, MKBItems.ABYSS_PRISMARINE_HELMET, MKBItems.AURIFEROMETEORITE_CHESTPLATE, MKBItems.ROSE_GOLD_LEGGINGS, MKBItems.BLOOD_BOOTS)) {
            // Each armor item must return a humanoid model for the head slot even with a null
            // default model.
            HumanoidModel<?> model = IClientItemExtensions.of(item.get()).getHumanoidArmorModel(player, new ItemStack(item.get()), EquipmentSlot.HEAD, null);
            assertNotNull(model, item.getId().toString());
        }
        List<Object> passes = new ArrayList<>();
        var renderer = IClientItemExtensions.of(MKBItems.SOUL_SHIELD.get()).getCustomRenderer();
        assertInstanceOf(MKBItemRenderProperties.BlockEntityRenderer.class, renderer);
        // A null resource manager is passed, so the reload must not read from it.
        renderer.m_6213_(null);
        for (Item item : List.of(MKBItems.SOUL_SHIELD.get(), MKBItems.CORAL_SHIELD.get(), MKBItems.TITANDENT.get(), Items.f_42383_))
            renderer.m_108829_(new ItemStack(item), ItemDisplayContext.NONE, new PoseStack(), t -> { passes.add(t); return new VertexConsumer() {}; }, 0, 0);
        assertEquals(4, passes.size());

        HeartOfTitaniumModel hot = new HeartOfTitaniumModel(0F);
        HeartOfTitanium walker = new HeartOfTitanium(level);
        hot.m_6839_(walker, 1, 1, 0);
        hot.m_6973_(walker, 1, 1, 0, 0, 0);
        // With limb swing 1 and amount 1, the left arm's expected X angle is cos(0.75) * 0.8 -
        // 0.05, about 0.535.
        assertEquals(Math.cos(0.75) * 0.8 - 0.05, hot.leftArm.rotateAngleX, 1e-5, "the arms swing while walking on land");
    }

    /**
     * The name box follows the left slot. It rejects text while the slot is empty and shows the
     * item's own name once an item arrives. Typing that name back leaves no output and a cost of
     * 0, and removing the item empties the box.
     */
    @Test void anvilNameBoxFollowsTheLeftSlot() {
        Screen screen = openAnvil();
        assertEquals("", type(screen, "Edge"));
        ItemStack sword = new ItemStack(Items.f_42383_);
        String own = sword.m_41786_().getString();
        anvil.m_38853_(0).m_5852_(sword);
        assertEquals(own, ((EditBox) screen.m_7222_()).m_94155_());
        type(screen, "Edge");
        type(screen, own);
        assertTrue(anvil.m_38853_(2).m_7993_().m_41619_());
        assertEquals(0, anvil.getCost());
        anvil.m_38853_(0).m_5852_(ItemStack.f_41583_);
        assertEquals("", type(screen, "Edge"));
    }

    @Test void armorStorageIgnoresClicksBetweenButtons() {
        level.m_46597_(P, MKBBlocks.ACTIVE_ARMOR_STORAGE.get().m_49966_());
        ((ActiveArmorStorageBlockEntity) level.m_7702_(P)).m_6836_(0, new ItemStack(MKBItems.TITANIUM_ALLOY_HELMET.get()));
        // x 32 lies between two buttons, so the click is not handled and nothing reaches the
        // player's head slot.
        assertFalse(click(openStorage(), 12 + 20));
        assertTrue(player.m_150109_().f_35975_.get(3).m_41619_());
    }

    @Test void blockItemsSpinEachAtTheirOwnPace() {
        List<Quaternionf> turns = new ArrayList<>();
        // Records every rotation pushed through mulPose so the test can compare spins.
        PoseStack pose = new PoseStack() {
            @Override public void m_252781_(Quaternionf rotation) { turns.add(rotation); super.m_252781_(rotation); }
        };
        // Two identical coral mush blocks and two altars, one of them left empty, placed one above
        // another from P.
        var blocks = List.of(MKBBlocks.CORAL_MUSH_BLOCK, MKBBlocks.CORAL_MUSH_BLOCK, MKBBlocks.PRISMARINE_ALTAR, MKBBlocks.PRISMARINE_ALTAR);
        List<BlockEntity> all = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            level.m_46597_(P.m_6630_(i), blocks.get(i).get().m_49966_());
            all.add(level.m_7702_(P.m_6630_(i)));
        }
        ((CoralMushBlockEntity) all.get(0)).getInventory().setStackInSlot(0, new ItemStack(Items.f_42417_));
        ((CoralMushBlockEntity) all.get(1)).getInventory().setStackInSlot(0, new ItemStack(Items.f_42417_));
        ((PrismarineAltarBlockEntity) all.get(2)).getInventory().setStackInSlot(0, new ItemStack(MKBItems.TITANIUM_BIOMATERIALS.get()));
        for (BlockEntity be : all.subList(0, 2)) MC.m_167982_().m_112265_(be).m_6922_(be, 1F, pose, null, 0, 0);
        // The first two recorded rotations must match at the same partial tick.
        assertEquals(turns.get(0), turns.get(1));
        for (int frame = 0; frame < 50; frame++)
            for (BlockEntity be : all.subList(2, 4)) MC.m_167982_().m_112265_(be).m_6922_(be, 1F, pose, null, 0, 0);
        // After fifty frames the latest recorded rotation must exceed 0.2 radians.
        assertTrue(turns.get(turns.size() - 1).angle() > 0.2F);
    }

    @Test void bossBarKeepsVanillaSpacingLowDownAndWhenTurnedOff() {
        UUID boss = UUID.randomUUID();
        ClientProxy.bossBarRenderTypes.put(boss, 1);
        // A bar a third of the way down the window is still taken over, but its increment stays at
        // the vanilla 19.
        var low = bossBar(boss, MC.m_91268_().m_85446_() / 3);
        assertTrue(low.isCanceled());
        assertEquals(19, low.getIncrement());
        MKBConfig.CustomBossbar = false;
        try {
            assertFalse(bossBar(boss, 12).isCanceled());
        } finally {
            // Restored in finally so later tests see the flag on even if the assertion fails.
            MKBConfig.CustomBossbar = true;
        }
    }
}
