/*
 * Client screen for a loto block that shows the five rarity odds, a play button, the owner and
 * error messages, and an animated reward roulette. Pressing play only sends a start request to the
 * server; the roll itself begins when startSpin is called with a duration, winning item and
 * rarity. From then on, each tick advances the spinner, plays a tick sound whenever a new slot
 * comes into view and keeps the play button in step with the spin. The background pass draws the
 * roulette in layers: backdrop, scissor-clipped item strip, highlight overlay, then the front
 * frame. Escape or the bound key finishes the spin at once and tells the server to skip.
 */
package com.jaldazo.extraloto.client.gui;

import com.jaldazo.extraloto.ExtraLoto;
import com.jaldazo.extraloto.client.gui.button.PlayButton;
import com.jaldazo.extraloto.client.util.RarityItemStack;
import com.jaldazo.extraloto.client.util.Utils;
import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;
import com.jaldazo.extraloto.common.config.CommonConfig;
import com.jaldazo.extraloto.common.network.packet.C2SSkipLotoPacket;
import com.jaldazo.extraloto.common.network.packet.C2SStartLotoPacket;
import com.jaldazo.extraloto.common.proxy.Proxy;

import java.util.Arrays;
import java.util.List;

import lombok.Setter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import static com.jaldazo.extraloto.ExtraLoto.MOD_ID;

public class LotoGui extends GuiContainer {
    private static final ResourceLocation TEXTURE = new ResourceLocation(MOD_ID, "textures/gui/loto_gui.png");
    private static final ResourceLocation ROULETTE_TEXTURE = new ResourceLocation(MOD_ID, "textures/gui/roulette.png");
    private static final ResourceLocation REWARD_BACKGROUND_ICON_TEXTURE = new ResourceLocation("treasure_chest", "textures/gui/default/rarity-slot.png");
    /**
     * Ordered common to arcana; list index i is both the chance index passed to Utils and the
     * column the icon is drawn in.
     */
    private static final List<ResourceLocation> ICONS_TEXTURES = Arrays.asList(
            new ResourceLocation(MOD_ID, "textures/gui/slots/common.png"),
            new ResourceLocation(MOD_ID, "textures/gui/slots/rare.png"),
            new ResourceLocation(MOD_ID, "textures/gui/slots/mythical.png"),
            new ResourceLocation(MOD_ID, "textures/gui/slots/legendary.png"),
            new ResourceLocation(MOD_ID, "textures/gui/slots/arcana.png")
    );

    private final TileEntityLoto loto;
    private final LotoSpinnerGui spinner = new LotoSpinnerGui();
    /**
     * Index of the slot that last triggered a tick sound; -1 means no slot yet, so the first step
     * after a start always plays.
     */
    private int lastPlayedStep = -1;

    /**
     * Both hold translation keys rather than display text; drawError translates them on every
     * frame.
     */
    @Setter
    private String error;
    @Setter
    private String request;

    /**
     * Read once from the config at construction, so a config change is not seen by a screen that
     * is already open.
     */
    private final float commonChance;
    private final float rareChance;
    private final float mythicalChance;
    private final float legendaryChance;
    private final float arcanaChance;

    public LotoGui(TileEntityLoto tile, Container container) {
        super(container);
        this.loto = tile;
        this.field_146999_f = 176;
        this.field_147000_g = 184;

        CommonConfig config = Proxy.getConfig();
        this.commonChance = config.getCommonChancePercent();
        this.rareChance = config.getRareChancePercent();
        this.mythicalChance = config.getMythicalChancePercent();
        this.legendaryChance = config.getLegendaryChancePercent();
        this.arcanaChance = config.getArcanaChancePercent();
    }

    /**
     * Ignored while a spin is running, so a second start cannot restart the strip halfway.
     * Otherwise it clears the messages, builds the item strip from the odds and the server's
     * result, and resets the step counter before the start sound plays.
     */
    public void startSpin(int spinDuration, ItemStack winItem, int rarity) {
        if (!spinner.isSpinning()) {
            this.error = "";
            this.request = "";

            spinner.prepareItems(loto, winItem, rarity, commonChance, rareChance, mythicalChance, legendaryChance, arcanaChance, spinDuration);
            lastPlayedStep = -1;

            playSpinStartSound();
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Clearing first keeps a resize from stacking duplicate buttons; x is left + 88 - 40, so
        // the 80-wide button is centred on the 176-wide panel.
        this.field_146292_n.clear();
        this.field_146292_n.add(new PlayButton(0, field_147003_i + field_146999_f / 2 - 40, field_147009_r + 58, 80, 20, StatCollector.func_74838_a("gui.loto.open"), StatCollector.func_74838_a("gui.loto.price"), loto.getPrice(), StatCollector.func_74838_a("gui.loto.money")));
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // A creative loto has no owner line; the error lines are always drawn.
        if (!loto.isCreative()) {
            drawOwner();
        }
        drawError();
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);

        drawIconsUnderItems(field_147003_i, field_147009_r);

        if (spinner.isSpinning()) {
            drawSpinner(field_147003_i, field_147009_r, partialTicks);
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // Only sends a request with the block coordinates; nothing spins locally until the
        // server's answer reaches startSpin.
        if (button.field_146127_k == 0) {
            if (!spinner.isSpinning()) {
                ExtraLoto.getInstance().getNetworking().sendToServer(new C2SStartLotoPacket(loto.field_145851_c, loto.field_145848_d, loto.field_145849_e));
            }
        }
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        spinner.update();

        // Truncating division gives the slot under the pointer, e.g. offset 75 with slotSize 24 is
        // step 3. At most one sound plays per tick, even if several slots went by.
        int currentStep = (int) (spinner.getScrollOffset() / spinner.getSlotSize());
        if (spinner.isSpinning() && currentStep != lastPlayedStep) {
            playSpinTickSound();
            lastPlayedStep = currentStep;
        }

        // Re-evaluated every tick, so the button state follows the spinner without a separate
        // callback when the spin ends.
        for (Object object : this.field_146292_n) {
            GuiButton button = (GuiButton) object;
            if (button.field_146127_k == 0) {
                button.field_146125_m = !spinner.isSpinning();
            }
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // While spinning, every other key is swallowed, so super never sees it. keyCode 1 (Escape
        // in LWJGL) or the bound key jumps to the result locally and asks the server to skip as
        // well.
        if (spinner.isSpinning()) {
            if (keyCode == 1 || keyCode == field_146297_k.field_71474_y.field_151445_Q.func_151463_i()) {
                spinner.forceFinish();
                ExtraLoto.getInstance().getNetworking().sendToServer(
                        new C2SSkipLotoPacket(loto.field_145851_c, loto.field_145848_d, loto.field_145849_e)
                );
            }
        } else {
            super.func_73869_a(typedChar, keyCode);
        }
    }

    private void drawIconsUnderItems(int baseX, int baseY) {
        // The attribute push is matched by the pop at the end, so the lighting and colour changes
        // here do not leak into later drawing.
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        RenderHelper.func_74518_a();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1F, 1F, 1F, 1F);

        for (int i = 0; i < ICONS_TEXTURES.size(); i++) {
            field_146297_k.func_110434_K().func_110577_a(ICONS_TEXTURES.get(i));

            // Columns sit 32 px apart from x + 9, e.g. the arcana icon (i = 4) starts at x + 137.
            int iconX = baseX + 9 + i * 32;
            int iconY = baseY + 26;

            GL11.glPushMatrix();
            GL11.glTranslatef(iconX, iconY, 0F);
            // 0.1171875 is 30/256, so the full 256-px texture is drawn as a 30-px square.
            GL11.glScalef(0.1171875F, 0.1171875F, 1F);
            func_73729_b(0, 0, 0, 0, 256, 256);
            GL11.glPopMatrix();

            String text = Utils.getChanceTextForIndex(i, commonChance, rareChance, mythicalChance, legendaryChance, arcanaChance);
            float scale = 0.5F;
            int textWidth = field_146289_q.func_78256_a(text);

            GL11.glPushMatrix();
            GL11.glScalef(scale, scale, 1F);
            // Width and position are worked out in screen units, then divided by the 0.5 scale.
            // For example, iconX 100 and textWidth 20 give (100 + (30 - 10)/2)/0.5 = 220, which
            // centres the text under the 30-px icon.
            int drawX = Math.round((iconX + (30F - textWidth * scale) / 2F) / scale);
            int drawY = Math.round((iconY + 23) / scale);
            field_146289_q.func_78261_a(text, drawX, drawY, 0xFFFFFF);
            GL11.glPopMatrix();
        }

        RenderHelper.func_74519_b();
        GL11.glPopAttrib();
    }

    /**
     * Widths are multiplied by 0.8 to match the draw scale. The pair is then centred and the name
     * starts where the scaled prefix plus a space ends. For example, widths 50 and 30 give startX
     * (176 - 64)/2 = 56.
     */
    protected void drawOwner() {
        String prefix = StatCollector.func_74838_a("gui.loto.loto_owner");
        String name = loto.getOwnerName();
        int prefixWidth = (int) (field_146289_q.func_78256_a(prefix + " ") * 0.8F);
        int nameWidth = (int) (field_146289_q.func_78256_a(name) * 0.8F);
        int totalWidth = prefixWidth + nameWidth;
        int startX = (field_146999_f - totalWidth) / 2;
        GL11.glPushMatrix();
        GL11.glTranslatef(startX, 16F, 0F);
        GL11.glScalef(0.8F, 0.8F, 1F);
        field_146289_q.func_78261_a(prefix, 0, 0, 0xFFFFFF);
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        GL11.glTranslatef(startX + prefixWidth, 16F, 0F);
        GL11.glScalef(0.8F, 0.8F, 1F);
        field_146289_q.func_78261_a(name, 0, 0, 0x41B941);
        GL11.glPopMatrix();
    }

    protected void drawError() {
        String error = StatCollector.func_74838_a(this.error);
        String request = StatCollector.func_74838_a(this.request);

        GL11.glPushMatrix();
        // Each line is centred using its width at 0.75 scale; with a height of 184 the two rows
        // land at y 80 and 88.
        GL11.glTranslatef((float) ((field_146999_f - (field_146289_q.func_78256_a(error) * 0.75d)) / 2.0F), field_147000_g - 104, 0.0F);
        GL11.glScalef(0.75F, 0.75F, 1.0F);
        field_146289_q.func_78261_a(error, 0, 0, 0xFF5555);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef((float) ((field_146999_f - (field_146289_q.func_78256_a(request) * 0.75d)) / 2.0F), field_147000_g - 96, 0.0F);
        GL11.glScalef(0.75F, 0.75F, 1.0F);
        field_146289_q.func_78261_a(request, 0, 0, 0xFF5555);
        GL11.glPopMatrix();
    }

    /**
     * Layer order matters: backdrop, clipped items, highlight strip, then front frame, so each
     * layer covers the one before.
     */
    private void drawSpinner(int guiLeft, int guiTop, float partialTicks) {
        field_146297_k.func_110434_K().func_110577_a(ROULETTE_TEXTURE);

        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glTranslatef(guiLeft + 9, guiTop + 60, 0);
        // These factors are 158/656 and 30/128, so the 656x128 texture region is drawn as 158x30
        // px.
        GL11.glScalef(0.24085365F, 0.234375F, 1);
        this.func_146110_a(0, 0, 0.0F, 0.0F, 656, 128, 656.0F, 256.0F);
        GL11.glPopMatrix();

        int centerX = guiLeft + field_146999_f / 2 + 5;
        int centerY = guiTop + field_147000_g / 2 - 10;
        int visibleCount = 6;
        int slotSize = spinner.getSlotSize();

        List<RarityItemStack> items = spinner.getSpinItems();
        double offset = spinner.getScrollOffset();
        // The whole part picks the strip index and the remainder is the sub-slot shift, e.g.
        // offset 75 with slotSize 24 gives index 3 shifted 3 px.
        int baseIndex = (int) (offset / slotSize);
        double offsetPixels = offset % slotSize;

        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        int scaleFactor = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d).func_78325_e();

        // glScissor takes window pixels with the origin at the bottom left, so GUI coordinates are
        // multiplied by the scale factor and y is measured down from the display height. The extra
        // 8 in the height is not scaled.
        int scissorX = (centerX - slotSize * 2 - 20) * scaleFactor;
        int scissorY = this.field_146297_k.field_71440_d - (centerY + slotSize / 2 - 8) * scaleFactor;
        int scissorWidth = (slotSize * 5 + 30 - 32) * scaleFactor;
        int scissorHeight = slotSize * scaleFactor + 8;

        GL11.glScissor(scissorX, scissorY, scissorWidth, scissorHeight);

        // Draws seven slots, -3 to 3, one more than visibleCount, so that a slot sliding in at the
        // edge is already rendered before the scissor reveals it.
        for (int i = -visibleCount / 2; i <= visibleCount / 2; i++) {
            // Item lighting is turned on per slot and off again afterwards, so the rarity
            // background of the next slot is drawn unlit.
            RenderHelper.func_74520_c();
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_COLOR_MATERIAL);

            // Adding size before the modulo wraps negative positions to the end of the strip, e.g.
            // base 0, i = -3, size 20 gives 17. The list must not be empty.
            int index = (baseIndex + i + items.size()) % items.size();
            RarityItemStack stack = items.get(index);

            // Each slot is centred on its column and moved left by the sub-slot shift so the strip
            // scrolls smoothly; the -8 centres a 16-px item.
            int drawX = centerX + i * slotSize - (int) offsetPixels + slotSize / 2 - 8;
            int drawY = centerY - slotSize / 2;

            // The background is drawn before the item so the item sits on top; a rarity outside 0
            // to 4 gets none.
            IconRegion rarityBg = getRarityBackground(stack.getRarityId());
            if (rarityBg != null) {
                drawIconRegion(rarityBg, drawX - 4, drawY - 4);
            }

            RenderItem.getInstance().func_82406_b(field_146297_k.field_71466_p, field_146297_k.func_110434_K(), stack.getItemStack(), drawX, drawY);
            RenderItem.getInstance().func_77021_b(field_146297_k.field_71466_p, field_146297_k.func_110434_K(), stack.getItemStack(), drawX, drawY);

            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            GL11.glDisable(GL11.GL_COLOR_MATERIAL);
            RenderHelper.func_74518_a();
        }
        GL11.glDisable(GL11.GL_SCISSOR_TEST);

        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1F, 1F, 1F, 1F);
        field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        // The highlight comes from the main texture starting at v = 184, directly below the 184-px
        // panel area, and spans five slots.
        func_73729_b(centerX - slotSize * 2, centerY - slotSize / 2, 0, 184, slotSize * 5, slotSize);
        GL11.glPopMatrix();

        field_146297_k.func_110434_K().func_110577_a(ROULETTE_TEXTURE);
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1F, 1F, 1F, 1F);
        GL11.glTranslatef(guiLeft + 9, guiTop + 60, 0);
        GL11.glScalef(0.24085365F, 0.234375F, 1);
        // Same placement as the backdrop but sampled from v = 128, the lower half of the 256-tall
        // texture, which is drawn over the items.
        this.func_146110_a(0, 0, 0.0F, 128.0F, 656, 128, 656.0F, 256.0F);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    /**
     * Rarities 0 to 4 map to 18x18 cells laid side by side, e.g. rarity 3 starts at x 54.
     */
    private IconRegion getRarityBackground(int index) {
        if (index >= 0 && index < 5) {
            int x = index * 18;
            int y = 0;
            return getIconFromTexture(x, y);
        }

        return null;
    }

    private IconRegion getIconFromTexture(int x, int y) {
        return new IconRegion(REWARD_BACKGROUND_ICON_TEXTURE, x, y, 18, 18);
    }

    private void drawIconRegion(IconRegion icon, int x, int y) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(icon.texture);

        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glTranslatef(x, y, 0.0F);
        // The 1.3 scale makes an 18-px cell about 23.4 px wide; the caller's -4 offset then
        // centres it around the 16-px item.
        GL11.glScalef(1.3F, 1.3F, 1.0F);

        Tessellator tess = Tessellator.field_78398_a;
        tess.func_78382_b();
        tess.func_78374_a(0D, icon.func_94216_b(), 0D, icon.func_94209_e(), icon.func_94210_h());
        tess.func_78374_a(icon.func_94211_a(), icon.func_94216_b(), 0D, icon.func_94212_f(), icon.func_94210_h());
        tess.func_78374_a(icon.func_94211_a(), 0D, 0D, icon.func_94212_f(), icon.func_94206_g());
        tess.func_78374_a(0D, 0D, 0D, icon.func_94209_e(), icon.func_94206_g());
        tess.func_78381_a();

        GL11.glPopMatrix();
    }

    /**
     * Both sounds come from the treasure_chest resource domain, not from this mod's own.
     */
    private void playSpinStartSound() {
        Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147673_a(new ResourceLocation("treasure_chest", "spin_start")));
    }

    private void playSpinTickSound() {
        Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147673_a(new ResourceLocation("treasure_chest", "spin_tick")));
    }

    /**
     * Fixed region of a texture sheet whose UVs assume the sheet is 128x32. For example, x 54 with
     * an 18x18 size gives u 0.421875 to 0.5625 and v 0 to 0.5625.
     */
    public static class IconRegion implements IIcon {
        private final ResourceLocation texture;
        private final int x, y, width, height;

        public IconRegion(ResourceLocation texture, int x, int y, int width, int height) {
            this.texture = texture;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        @Override
        public float func_94209_e() {
            return x / 128.0F;
        }

        @Override
        public float func_94212_f() {
            return (x + width) / 128.0F;
        }

        @Override
        public float func_94206_g() {
            return y / 32.0F;
        }

        @Override
        public float func_94210_h() {
            return (y + height) / 32.0F;
        }

        @Override
        public String func_94215_i() {
            return texture.toString();
        }

        @Override
        public int func_94211_a() {
            return width;
        }

        @Override
        public int func_94216_b() {
            return height;
        }

        @Override
        public float func_94214_a(double u) {
            // Maps 0 to 16 linearly onto the region's u span; 8 gives the midpoint. The v version
            // below works the same way.
            return func_94209_e() + (func_94212_f() - func_94209_e()) * (float) u / 16.0F;
        }

        @Override
        public float func_94207_b(double v) {
            return func_94206_g() + (func_94210_h() - func_94206_g()) * (float) v / 16.0F;
        }
    }
}
