/*
 * Keeps one item type and its count for a barrel block, with capacity and display flags set by
 * upgrades. Inserts and extracts are bounded by spaceFor and isEmpty. Each real change calls
 * changed(), which marks the block for saving and, on the server, sends a block update whose tag
 * comes from saveAdditional. The template is held as a one-item copy and is cleared whenever the
 * count reaches zero. Upgrades and wood move between block and item as data components, and
 * removeComponentsFromTag strips those same keys from tag data.
 */
package com.obvizo.simplebarrels.block;

import com.obvizo.simplebarrels.item.BarrelUpgrades;
import com.obvizo.simplebarrels.item.UpgradeItem;
import com.obvizo.simplebarrels.registry.ModContent;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * The barrel's contents: {@code count} of one stored item type. Capacity is {@code
 * BASE_CAPACITY} unless compressor upgrades double it.
 */
public class BarrelBlockEntity extends BlockEntity {

	/** Capacity without compressor upgrades. */
	public static final int BASE_CAPACITY = 4096;

	/**
	 * A one-item copy of the stored stack, or EMPTY; extract and setContentsRaw empty it together
	 * with count.
	 */
	private ItemStack template = ItemStack.EMPTY;
	private int count = 0;
	/**
	 * Raised by doubling in applyUpgrade; setUpgrades clamps it to at least BASE_CAPACITY, while
	 * loading takes the saved value as it is.
	 */
	private int capacity = BASE_CAPACITY;
	private boolean showCount = false;
	private boolean showItem = false;
	/** Planks variant, for modded barrels. */
	private Identifier wood;
	/** Set and used by platform-specific storage code. */
	public Object platformStorage;

	public BarrelBlockEntity(BlockPos pos, BlockState state) {
		super(ModContent.BARREL_BE, pos, state);
	}

	// --- contents ---------------------------------------------------------

	public ItemStack getTemplate() {
		return template;
	}

	public int getCount() {
		return count;
	}

	public int getCapacity() {
		return capacity;
	}

	public boolean showsCount() {
		return showCount;
	}

	public boolean showsItem() {
		return showItem;
	}

	public Identifier getWood() {
		return wood;
	}

	/** Number of capacity doublings above the base capacity. */
	public int compressorTier() {
		// Counts halvings until capacity is at or below the base. For example, 16384 becomes 8192
		// and then 4096, giving 2. A capacity that is not a power-of-two multiple rounds up, so
		// 5000 gives 1.
		int t = 0;
		for (var c = capacity; c > BASE_CAPACITY; c >>= 1)
			t++;
		return t;
	}

	public BarrelUpgrades getUpgrades() {
		return new BarrelUpgrades(showCount, showItem, capacity);
	}

	public void setUpgrades(BarrelUpgrades u) {
		showCount = u.showCount();
		showItem = u.showItem();
		// Clamped so that a component carrying a smaller or zero capacity cannot shrink the barrel
		// below the base.
		capacity = Math.max(BASE_CAPACITY, u.capacity());
	}

	/**
	 * Apply an upgrade; returns false when that module is already installed or, for capacity
	 * upgrades, when the barrel is not at the tier the upgrade starts from.
	 */
	public boolean applyUpgrade(UpgradeItem.Kind kind) {
		switch (kind) {
			case COUNTER -> {
				if (showCount)
					return false;
				showCount = true;
			}
			case FRAME -> {
				if (showItem)
					return false;
				showItem = true;
			}
			default -> {
				// Capacity kinds are indexed by their ordinal distance from MK1: the kind k steps
				// after MK1 starts from BASE_CAPACITY << k. So MK1 takes 4096 to 8192, and the
				// next kind takes 8192 to 16384.
				var from = BASE_CAPACITY << (kind.ordinal() - UpgradeItem.Kind.MK1.ordinal());
				// Tiers must be applied in order; skipping or repeating one returns false without
				// changing anything.
				if (capacity != from)
					return false;
				capacity = from * 2;
			}
		}
		changed();
		return true;
	}

	public boolean isEmpty() {
		// Both a non-positive count and an empty template read as empty.
		return count <= 0 || template.isEmpty();
	}

	public boolean canAccept(ItemStack stack) {
		if (stack.isEmpty())
			return false;
		// Needs the same item and the same components, so stacks that differ only in data are
		// refused.
		return isEmpty() || ItemStack.isSameItemSameComponents(template, stack);
	}

	public int spaceFor(ItemStack stack) {
		// When empty, any leftover count is ignored and the full capacity is free; capacity 4096
		// holding 4000 leaves 96.
		return canAccept(stack) ? capacity - (isEmpty() ? 0 : count) : 0;
	}

	public int insert(ItemStack stack, int amount, boolean simulate) {
		// Moves the smallest of the request, the stack size and the free space; the stack passed
		// in is not modified.
		var n = Math.min(Math.min(amount, stack.getCount()), spaceFor(stack));
		if (n <= 0)
			return 0;
		if (!simulate) {
			// The first insert into an empty barrel fixes the template, and count is reset so no
			// stale value is added to.
			if (isEmpty()) {
				template = stack.copyWithCount(1);
				count = 0;
			}
			count += n;
			changed();
		}
		return n;
	}

	public ItemStack extract(int amount, boolean simulate) {
		if (isEmpty() || amount <= 0)
			return ItemStack.EMPTY;
		// The amount is not capped at a stack size; preRemoveSideEffects caps it itself.
		var n = Math.min(amount, count);
		var out = template.copyWithCount(n);
		if (!simulate) {
			count -= n;
			// Clearing the template at zero lets a different item be inserted next.
			if (count <= 0) {
				count = 0;
				template = ItemStack.EMPTY;
			}
			changed();
		}
		return out;
	}

	/** Direct set without change notification; a negative count is clamped to zero. */
	public void setContentsRaw(ItemStack template, int count) {
		// A zero or negative count discards the template, keeping both fields consistent.
		this.template = count > 0 ? template.copyWithCount(1) : ItemStack.EMPTY;
		this.count = Math.max(0, count);
	}

	/** Mark for saving and, on the server, send the new state to clients. */
	public void changed() {
		setChanged();
		// On the client this only marks the block; the server sends the packet built by
		// getUpdatePacket.
		if (level != null && !level.isClientSide()) {
			var s = getBlockState();
			level.sendBlockUpdated(worldPosition, s, s, Block.UPDATE_CLIENTS);
		}
	}

	/** Drops the stored items when the barrel is removed. */
	public void preRemoveSideEffects(BlockPos pos, BlockState state) {
		if (level == null)
			return;
		// Drops one max-size stack per pass until empty, so 200 items of a 64-stack item drop as
		// 64, 64, 64 and 8.
		while (!isEmpty()) {
			var s = extract(template.getMaxStackSize(), false);
			Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), s);
		}
	}

	// --- persistence ------------------------------------------------------

	@Override
	protected void saveAdditional(ValueOutput out) {
		super.saveAdditional(out);
		// Empty contents and default values are left out, so a plain empty barrel writes no extra
		// keys.
		if (!isEmpty()) {
			out.store("Item", ItemStack.CODEC, template);
			out.putInt("Count", count);
		}
		if (capacity != BASE_CAPACITY)
			out.putInt("Capacity", capacity);
		if (showCount)
			out.putBoolean("ShowCount", true);
		if (showItem)
			out.putBoolean("ShowItem", true);
		if (wood != null)
			out.store("Wood", Identifier.CODEC, wood);
	}

	@Override
	protected void loadAdditional(ValueInput in) {
		super.loadAdditional(in);
		capacity = in.getIntOr("Capacity", BASE_CAPACITY);
		showCount = in.getBooleanOr("ShowCount", false);
		showItem = in.getBooleanOr("ShowItem", false);
		wood = in.read("Wood", Identifier.CODEC).orElse(null);
		var loaded = in.read("Item", ItemStack.CODEC).orElse(ItemStack.EMPTY);
		// A saved Count without an Item loads as empty.
		setContentsRaw(loaded, loaded.isEmpty() ? 0 : in.getIntOr("Count", 0));
	}

	// --- item ↔ block entity (dropping modded barrels, cloning) ------------

	@Override
	protected void collectImplicitComponents(DataComponentMap.Builder b) {
		super.collectImplicitComponents(b);
		// Only non-default upgrades and a set wood become components, so a plain barrel's item
		// carries neither.
		if (!getUpgrades().isNone())
			b.set(ModContent.UPGRADES, getUpgrades());
		if (wood != null)
			b.set(ModContent.WOOD, wood);
	}

	@Override
	protected void applyImplicitComponents(DataComponentGetter in) {
		super.applyImplicitComponents(in);
		// Missing components reset upgrades to none and wood to null, overwriting earlier state.
		setUpgrades(in.getOrDefault(ModContent.UPGRADES, BarrelUpgrades.NONE));
		wood = in.get(ModContent.WOOD);
	}

	@Override
	public void removeComponentsFromTag(ValueOutput out) {
		super.removeComponentsFromTag(out);
		// These keys are carried by the components collected above, so they are dropped from the
		// tag.
		out.discard("Capacity");
		out.discard("ShowCount");
		out.discard("ShowItem");
		out.discard("Wood");
	}

	// --- client sync ------------------------------------------------------

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		// The update tag is the full custom save, so clients receive contents, capacity, flags and
		// wood.
		return saveCustomOnly(registries);
	}

	@Override
	public Packet<ClientGamePacketListener> getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}
}
