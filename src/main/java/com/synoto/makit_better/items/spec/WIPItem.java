package com.synoto.makit_better.items.spec;

import com.synoto.makit_better.init.MKBItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Marks an item that is still in progress: its tooltip ends with the dark gray WIP line. Items
 * with behaviour of their own extend it, as SoulScepterItem does.
 */
public class WIPItem extends Item {
    public WIPItem(Properties properties) {
        super(properties);
    }

    /**
     * The parent tooltip is added first, so the WIP line always comes last.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(stack, level, list, flag);
        list.add(MKBItems.WIP_TEXT);
    }
}
