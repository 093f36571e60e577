// Stand-in for Minecraft.
package net.minecraft.world.level.gameevent;

public final class GameEvent {
    public static final GameEvent BLOCK_PLACE = new GameEvent();

    private GameEvent() {}
}
