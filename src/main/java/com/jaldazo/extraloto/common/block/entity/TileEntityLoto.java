/*
 * Backs a lottery block whose 20-slot inventory holds five configured reward types and, for each
 * type, three stock slots of matching items. Owner, price, per-type win counts, the creative flag,
 * spin state and both slot arrays are written to one NBT layout, which serves both saving and the
 * update packet that clients load. A spin is finished either by finishSpin, which needs the live
 * pendingPlayer, or by forceFinishSpin from the tick when a spin is marked running but no spinTask
 * exists. Either path pays out the type slot's stack, takes that amount from the linked stock
 * unless creative, counts the win and clears the spin fields.
 */
package com.jaldazo.extraloto.common.block.entity;

import com.jaldazo.extraloto.common.proxy.Proxy;
import com.jaldazo.extraloto.server.util.TaskTimer;

import java.util.Arrays;
import java.util.UUID;

import javax.annotation.Nullable;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.World;

/**
 * Inventory indices 0 to 4 are typeSlots and 5 to 19 map to realSlots[index - 5]; index 12, for
 * example, is realSlots[7], which belongs to type (12 - 5) / 3 = 2.
 */
public class TileEntityLoto extends TileEntity implements ISidedInventory {
    @Getter
    @Nullable
    private UUID ownerUUID;
    @Getter
    @Nullable
    private String ownerName;
    @Getter
    private int price = 0;
    /**
     * One win counter per type slot, indexed 0 to 4 like typeSlots and raised by one on each
     * payout through addStat.
     */
    @Getter
    private int[] stats = new int[5];
    @Getter
    @Setter
    private boolean spinning = false;
    @Getter
    private boolean creative = false;
    /**
     * Each stack here is both the template that stock must match and the payout: its stack size is
     * how many items one win takes from stock and gives to the winner.
     */
    @Getter
    private final ItemStack[] typeSlots = new ItemStack[5];
    @Getter
    private final ItemStack[] realSlots = new ItemStack[15];
    /**
     * Transient, so it is null after the tile is loaded from NBT; the tick treats spinning with no
     * task as a spin to finish at once.
     */
    @Setter
    private transient TaskTimer spinTask = null;
    /**
     * Holds a type slot index from 0 to 4 while a spin is pending; -1 means none, and both finish
     * methods return early on it.
     */
    @Setter
    @Getter
    private int pendingRewardSlot = -1;
    /**
     * Only the UUID below is saved; after a reload this is null, so finishSpin does nothing and
     * the tick path finds the player by UUID instead.
     */
    @Getter
    @Setter
    private transient EntityPlayerMP pendingPlayer = null;
    @Getter
    @Setter
    private UUID pendingPlayerUUID = null;

    private static final int TYPE_COUNT = 5;
    private static final int SLOTS_PER_TYPE = 3;
    /**
     * Type slots are one per type, so there are 5 of them and 5 * 3 = 15 stock slots.
     */
    private static final int TOTAL_TYPE_SLOTS = TYPE_COUNT;
    private static final int TOTAL_REAL_SLOTS = TYPE_COUNT * SLOTS_PER_TYPE;

    /**
     * No bounds check: index must be 0 to 4 or the array access throws.
     */
    public int getStat(int index) {
        return this.stats[index];
    }

    public void setOwner(EntityPlayer player) {
        this.ownerUUID = player.func_110124_au();
        this.ownerName = player.func_70005_c_();
    }

    public void setPrice(int price) {
        this.price = price;
        // The same func_147471_g call at this block's coordinates follows every change to price,
        // stats and creative.
        this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    public void addStat(int stat, int amount) {
        this.stats[stat] += amount;
        this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
        this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    /**
     * The packet carries the full func_145841_b output, items included, with action 1;
     * onDataPacket reads it back through func_145839_a, so client and save use one tag layout.
     */
    public Packet func_145844_m() {
        NBTTagCompound tagCompound = new NBTTagCompound();
        this.func_145841_b(tagCompound);

        this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, tagCompound);
    }

    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
        this.func_145839_a(pkt.func_148857_g());
    }

    @Override
    public void func_145841_b(NBTTagCompound tagCompound) {
        super.func_145841_b(tagCompound);

        // The owner UUID is stored as two long tags and rebuilt only when both are present.
        if (this.ownerUUID != null) {
            tagCompound.func_74772_a("OwnerMost", this.ownerUUID.getMostSignificantBits());
            tagCompound.func_74772_a("OwnerLeast", this.ownerUUID.getLeastSignificantBits());
        }

        if (this.ownerName != null) {
            tagCompound.func_74778_a("OwnerName", this.ownerName);
        }

        tagCompound.func_74768_a("Price", this.price);
        tagCompound.func_74783_a("Stats", this.stats);
        tagCompound.func_74757_a("Creative", this.creative);
        tagCompound.func_74757_a("Spinning", this.spinning);
        tagCompound.func_74768_a("PendingSlot", this.pendingRewardSlot);

        if (this.pendingPlayerUUID != null) {
            tagCompound.func_74778_a("PendingPlayerUUID", this.pendingPlayerUUID.toString());
        }

        writeItemListToNBT("TypeSlots", this.typeSlots, tagCompound);
        writeItemListToNBT("RealSlots", this.realSlots, tagCompound);
    }

    @Override
    public void func_145839_a(NBTTagCompound tagCompound) {
        super.func_145839_a(tagCompound);

        if (tagCompound.func_74764_b("OwnerMost") && tagCompound.func_74764_b("OwnerLeast")) {
            this.ownerUUID = new UUID(tagCompound.func_74763_f("OwnerMost"), tagCompound.func_74763_f("OwnerLeast"));
        }

        if (tagCompound.func_74764_b("OwnerName")) {
            this.ownerName = tagCompound.func_74779_i("OwnerName");
        }

        // Price, stats and creative are read unconditionally, while the spin fields below are read
        // only when their tags exist, so tags without them leave those fields as they were.
        this.price = tagCompound.func_74762_e("Price");
        this.stats = tagCompound.func_74759_k("Stats");
        this.creative = tagCompound.func_74767_n("Creative");

        if (tagCompound.func_74764_b("Spinning")) {
            this.spinning = tagCompound.func_74767_n("Spinning");
        }

        if (tagCompound.func_74764_b("PendingSlot")) {
            this.pendingRewardSlot = tagCompound.func_74762_e("PendingSlot");
        }

        if (tagCompound.func_74764_b("PendingPlayerUUID")) {
            this.pendingPlayerUUID = UUID.fromString(tagCompound.func_74779_i("PendingPlayerUUID"));
        }

        readItemListFromNBT("TypeSlots", this.typeSlots, tagCompound);
        readItemListFromNBT("RealSlots", this.realSlots, tagCompound);
    }

    /**
     * Only non-null stacks are written, each tagged with its array index as a byte so empty slots
     * take no space and positions survive the round trip.
     */
    private void writeItemListToNBT(String key, ItemStack[] stacks, NBTTagCompound tagCompound) {
        NBTTagList nbtTagList = new NBTTagList();

        for (int i = 0; i < stacks.length; ++i) {
            if (stacks[i] != null) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Slot", (byte) i);
                stacks[i].func_77955_b(tag);
                nbtTagList.func_74742_a(tag);
            }
        }

        tagCompound.func_74782_a(key, nbtTagList);
    }

    private void readItemListFromNBT(String key, ItemStack[] stacks, NBTTagCompound tagCompound) {
        // 10 is the NBT type ID for compound tags, so only compound entries of the list are
        // returned.
        NBTTagList nbtTagList = tagCompound.func_150295_c(key, 10);
        // Slots absent from the list are empty, so a description packet clears emptied slots too.
        Arrays.fill(stacks, null);

        for (int i = 0; i < nbtTagList.func_74745_c(); ++i) {
            NBTTagCompound tag = nbtTagList.func_150305_b(i);
            // The mask turns the signed byte into 0 to 255, and the check below drops any index
            // past this array's length.
            int slot = tag.func_74771_c("Slot") & 255;

            if (slot >= 0 && slot < stacks.length) {
                stacks[slot] = ItemStack.func_77949_a(tag);
            }
        }
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();
        // Runs only when the world's field_72995_K flag is false; a spin saved mid-run comes back
        // with spinTask null and is paid out on the first tick after loading.
        if (!this.field_145850_b.field_72995_K && this.spinning && this.spinTask == null) {
            forceFinishSpin();
        }
    }

    @Override
    public int func_70302_i_() {
        return TOTAL_TYPE_SLOTS + TOTAL_REAL_SLOTS;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        // Out-of-range indices read as an empty slot instead of throwing.
        if (index < 0 || index >= this.func_70302_i_()) {
            return null;
        }
        if (index < TOTAL_TYPE_SLOTS) {
            return this.typeSlots[index];
        } else {
            return this.realSlots[index - TOTAL_TYPE_SLOTS];
        }
    }

    @Override
    public ItemStack func_70298_a(int index, int amount) {
        // Unlike func_70301_a this has no range check, so the index must be 0 to 19.
        ItemStack[] targetArray = index < TOTAL_TYPE_SLOTS ? this.typeSlots : this.realSlots;
        int arrayIndex = index < TOTAL_TYPE_SLOTS ? index : index - TOTAL_TYPE_SLOTS;

        if (targetArray[arrayIndex] != null) {
            // func_77979_a takes up to amount off the stored stack; if that empties it, the slot
            // is set to null so no zero-size stack stays behind.
            ItemStack itemstack = targetArray[arrayIndex].func_77979_a(amount);

            if (targetArray[arrayIndex].field_77994_a <= 0) {
                targetArray[arrayIndex] = null;
            }

            this.func_70296_d();
            return itemstack;
        } else {
            return null;
        }
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack itemstack = this.func_70301_a(index);
        this.func_70299_a(index, null);
        return itemstack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index < TOTAL_TYPE_SLOTS) {
            this.typeSlots[index] = stack;
        } else {
            this.realSlots[index - TOTAL_TYPE_SLOTS] = stack;
        }

        // Stacks larger than func_70297_j_ (64) are cut down in place before the slot is marked
        // changed.
        if (stack != null && stack.field_77994_a > this.func_70297_j_()) {
            stack.field_77994_a = this.func_70297_j_();
        }

        this.func_70296_d();
    }

    /**
     * Starts at TOTAL_TYPE_SLOTS, so only stock is dropped and the five configuration stacks are
     * not; each whole stack is taken out of inv and spawned at the block centre.
     */
    public void drops(World world, int x, int y, int z, IInventory inv) {
        for (int i = TOTAL_TYPE_SLOTS; i < inv.func_70302_i_(); ++i) {
            ItemStack stackInSlot = inv.func_70301_a(i);

            if (stackInSlot != null && stackInSlot.field_77994_a > 0) {
                ItemStack toDrop = inv.func_70298_a(i, stackInSlot.field_77994_a);

                if (toDrop != null && toDrop.field_77994_a > 0) {
                    EntityItem entityItem = new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, toDrop);
                    world.func_72838_d(entityItem);
                }
            }
        }
    }

    public String func_145825_b() {
        return "container.lotoblock";
    }

    public boolean func_145818_k_() {
        return false;
    }

    public int func_70297_j_() {
        return 64;
    }

    public boolean func_70300_a(EntityPlayer player) {
        // Usable only while this tile is still the one at its position and the player's
        // func_70092_e value to the block centre is at most 64.0.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this
                && player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public double func_145833_n() {
        return 256.0D;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    public boolean func_94041_b(int index, ItemStack stack) {
        // Any stack may go into a type slot; a stock slot accepts only stacks matching its type's
        // item, func_77960_j value and ItemStack.func_77970_a, and nothing while the type slot is
        // empty.
        if (index < TOTAL_TYPE_SLOTS) {
            return true;
        }

        // Maps the stock index to its type: index 9 gives (9 - 5) / 3 = 1.
        ItemStack type = this.typeSlots[(index - TOTAL_TYPE_SLOTS) / SLOTS_PER_TYPE];
        return type != null && type.func_77973_b() == stack.func_77973_b() &&
                type.func_77960_j() == stack.func_77960_j() &&
                ItemStack.func_77970_a(type, stack);
    }

    /**
     * Проверка возможности запуска. Возвращает ключ ошибки для локализации или null, если всё ок.
     */
    public String checkStartError() {
        // Checks types in order and reports the first failure, so an unconfigured type 1 is
        // reported even if type 0 lacks stock.
        for (int i = 0; i < TOTAL_TYPE_SLOTS; i++) {
            ItemStack required = this.func_70301_a(i);
            if (required == null || required.func_77973_b() == null) {
                return "gui.loto.error.not_configured";
            }
            int foundAmount = 0;
            // Sums matching stock over the type's three slots: for i = 2 that is indices 11 to 13,
            // and stacks of other items there are not counted.
            for (int j = TOTAL_TYPE_SLOTS + i * SLOTS_PER_TYPE; j < TOTAL_TYPE_SLOTS + (i + 1) * SLOTS_PER_TYPE; j++) {
                ItemStack stored = this.func_70301_a(j);
                if (stored != null && stored.func_77973_b() != null && stored.func_77969_a(required) && ItemStack.func_77970_a(stored, required)) {
                    foundAmount += stored.field_77994_a;
                }
            }
            if (foundAmount < required.field_77994_a) {
                return "gui.loto.error.no_items";
            }
        }
        return null;
    }

    /**
     * Same test as checkStartError, returning true exactly when that method would return null.
     */
    public boolean hasAllRequiredItems() {
        for (int i = 0; i < TOTAL_TYPE_SLOTS; i++) {
            ItemStack required = this.func_70301_a(i);
            if (required == null || required.func_77973_b() == null) {
                return false;
            }

            int foundAmount = 0;
            for (int j = TOTAL_TYPE_SLOTS + i * SLOTS_PER_TYPE;
                 j < TOTAL_TYPE_SLOTS + (i + 1) * SLOTS_PER_TYPE; j++) {
                ItemStack stored = this.func_70301_a(j);
                if (stored != null && stored.func_77973_b() != null) {
                    if (stored.func_77969_a(required) && ItemStack.func_77970_a(stored, required)) {
                        foundAmount += stored.field_77994_a;
                    }
                }
            }

            if (foundAmount < required.field_77994_a) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when all five type slots hold a stack, whatever their stock.
     */
    public boolean hasFullTypeItem() {
        for (int i = 0; i < TOTAL_TYPE_SLOTS; i++) {
            ItemStack required = this.func_70301_a(i);
            if (required == null || required.func_77973_b() == null) {
                return false;
            }
        }
        return true;
    }

    public void giveItemToPlayer(EntityPlayer player, ItemStack stack) {
        if (stack == null || player == null) {
            return;
        }

        // The copy, not stack itself, goes to the player, so the caller's stack (a type slot stack
        // in the spin paths) keeps its item and size.
        ItemStack toGive = stack.func_77946_l();

        boolean added = player.field_71071_by.func_70441_a(toGive);
        // When func_70441_a returns false the copy is spawned one block above the player, with
        // field_145804_b set to 60 and func_145799_b given the player's name.
        if (!added) {
            EntityItem entityItem = new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u + 1.0D, player.field_70161_v, toGive);
            entityItem.field_145804_b = 60;
            entityItem.func_145799_b(player.func_70005_c_());
            player.field_70170_p.func_72838_d(entityItem);
        }

        this.func_70296_d();
    }

    /**
     * Returns inventory indices, 5 + 3 * typeSlotId through the next two; 5 passes the range check
     * but falls through to an empty array.
     */
    public int[] getLinkedRealSlots(int typeSlotId) {
        if (typeSlotId < 0 || typeSlotId > TOTAL_TYPE_SLOTS) {
            return new int[0];
        } else {
            if (typeSlotId == 0) {
                return new int[]{5, 6, 7};
            } else if (typeSlotId == 1) {
                return new int[]{8, 9, 10};
            } else if (typeSlotId == 2) {
                return new int[]{11, 12, 13};
            } else if (typeSlotId == 3) {
                return new int[]{14, 15, 16};
            } else if (typeSlotId == 4) {
                return new int[]{17, 18, 19};
            }
            return new int[0];
        }
    }

    /**
     * Удаляет "требуемое" количество предмета по индексу слота тип-предмета.
     * Списывает со всех связанных ячеек.
     * Возвращает true, если удалось снять нужное кол-во (всё списано), false — если предметов недостаточно.
     */
    public boolean removeItem(int typeSlotId) {
        ItemStack typeStack = this.func_70301_a(typeSlotId);
        if (typeStack == null) return false;

        // The type stack's size is the amount one win costs: with size 10 and linked stock of 4,
        // empty and 8, the total 12 passes, the first slot is emptied to null, the second is
        // skipped and the third drops to 2.
        int toRemove = typeStack.field_77994_a;
        int[] indices = getLinkedRealSlots(typeSlotId);

        // 1. Проверяем, что суммарно ВСЕХ подходящих предметов достаточно. Если нет — возвращаем false.
        int totalFound = 0;
        for (int idx : indices) {
            ItemStack stored = this.func_70301_a(idx);
            if (stored != null && stored.func_77969_a(typeStack) && ItemStack.func_77970_a(stored, typeStack)) {
                totalFound += stored.field_77994_a;
            }
        }
        if (totalFound < toRemove) {
            return false; // Не хватает – ничего не списываем
        }

        // 2. Теперь безопасно списываем со слотов, пока toRemove > 0
        for (int idx : indices) {
            ItemStack stored = this.func_70301_a(idx);
            if (stored != null && stored.func_77969_a(typeStack) && ItemStack.func_77970_a(stored, typeStack)) {
                int removeHere = Math.min(stored.field_77994_a, toRemove);
                stored.field_77994_a -= removeHere;
                toRemove -= removeHere;
                if (stored.field_77994_a <= 0) {
                    // Emptied slots go through func_70299_a so they become null; partly used
                    // stacks are shrunk in place and only marked changed.
                    this.func_70299_a(idx, null);
                } else {
                    this.func_70296_d();
                }
                if (toRemove <= 0) break;
            }
        }

        return toRemove <= 0;
    }

    public void forceFinishSpin() {
        if (!this.spinning || this.pendingRewardSlot == -1) return;

        // pendingRewardSlot is a type slot index here, so the reward is the type template;
        // removeItem takes only stock, so reward is unchanged when given out later.
        ItemStack reward = this.func_70301_a(this.pendingRewardSlot);

        EntityPlayer player = null;
        // pendingPlayer is transient, so the winner is found by UUID among the world's players and
        // may be absent if they are offline or elsewhere.
        if (this.pendingPlayerUUID != null) {
            for (Object obj : this.field_145850_b.field_73010_i) { // world.playerEntities
                if (obj instanceof EntityPlayer) {
                    EntityPlayer entityPlayer = (EntityPlayer) obj;
                    if (entityPlayer.func_110124_au().equals(this.pendingPlayerUUID)) {
                        player = entityPlayer;
                        break;
                    }
                }
            }
        }

        // In creative mode stock is untouched and the win is counted even when no player is found,
        // in which case nothing is given.
        if (this.creative) {
            if (player != null) {
                this.giveItemToPlayer(player, reward);
            }
            this.addStat(this.pendingRewardSlot, 1);
        } else {
            // If stock runs short nothing is paid or counted, but the spin state is still cleared
            // below.
            if (this.removeItem(this.pendingRewardSlot)) {
                if (player != null) {
                    this.giveItemToPlayer(player, reward);
                } else {
                    // With no player found, a copy of the reward is spawned one block above the
                    // block's centre instead.
                    ItemStack drop = reward.func_77946_l();
                    EntityItem entityItem = new EntityItem(this.field_145850_b, this.field_145851_c + 0.5D, this.field_145848_d + 1.0D, this.field_145849_e + 0.5D, drop);
                    this.field_145850_b.func_72838_d(entityItem);
                }
                this.addStat(this.pendingRewardSlot, 1);

                // A win on type slot 4 is announced to all players with the winner's display name,
                // the reward's func_151000_E text and the owner name; this path skips the
                // announcement when no player was found.
                if (this.pendingRewardSlot == 4 && player != null) {
                    MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(
                            new ChatComponentTranslation("message.loto.info.arcana", player.getDisplayName(), reward.func_151000_E(), this.ownerName)
                    );
                }
            }
        }

        // Reset happens on every path past the guard, so a spin is settled once whatever the
        // outcome; spinTask is left as it is.
        this.spinning = false;
        this.pendingPlayer = null;
        this.pendingPlayerUUID = null;
        this.pendingRewardSlot = -1;
        this.func_70296_d();
    }


    public void finishSpin() {
        // Needs the live pendingPlayer, so after a reload only forceFinishSpin can settle the
        // spin.
        if (!this.spinning || this.pendingPlayer == null || this.pendingRewardSlot == -1) {
            return;
        }

        ItemStack reward = this.func_70301_a(this.pendingRewardSlot);

        if (this.creative) {
            this.giveItemToPlayer(this.pendingPlayer, reward);
            this.addStat(this.pendingRewardSlot, 1);
        } else {
            boolean success = this.removeItem(this.pendingRewardSlot);

            if (success) {
                this.giveItemToPlayer(this.pendingPlayer, reward);
                this.addStat(this.pendingRewardSlot, 1);

                if (this.pendingRewardSlot == 4) {
                    MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(
                            new ChatComponentTranslation("message.loto.info.arcana",
                                    this.pendingPlayer.getDisplayName(), reward.func_151000_E(), this.ownerName)
                    );
                }
            }
        }

        // Сброс состояния
        this.spinning = false;
        this.pendingPlayer = null;
        this.pendingPlayerUUID = null;
        this.pendingRewardSlot = -1;
        // Cancelling and clearing the task stops a scheduled finish from running again for a spin
        // already settled here.
        if (this.spinTask != null) {
            this.spinTask.cancel();
            this.spinTask = null;
        }
        this.func_70296_d();
    }

    public boolean func_102007_a(int index, ItemStack stack, int side) {
        // Insertion ignores index and stack: it is allowed only outside creative mode, while
        // field_72995_K is false and the config's isAutomize is on.
        return !this.creative && !this.field_145850_b.field_72995_K && Proxy.getConfig().isAutomize();
    }

    public boolean func_102008_b(int index, ItemStack stack, int side) {
        // Extraction is refused on every side.
        return false;
    }

    public int[] func_94128_d(int side) {
        // Every side reaches the same 15 stock slots; type slots are never exposed.
        return new int[]{5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19};
    }
}
