// Stand-in for Forge's EventPriority: listeners run in priority order.
package net.minecraftforge.eventbus.api;

/**
 * Only NORMAL here.
 */
public enum EventPriority { NORMAL }
