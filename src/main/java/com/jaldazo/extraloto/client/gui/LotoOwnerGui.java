/*
 * Draws the owner's screen for a lottery block entity and lets the owner edit its ticket price.
 * The constructor reads the five rarity chance percentages from the config once. The background
 * pass draws the panel, a scaled icon with its chance text for each rarity, a coloured column
 * under each icon and, unless the block is creative, the slot art. The foreground pass draws the
 * money label and field art plus one stat count per rarity. The price field is built on init from
 * the block's price, re-centred on field_147003_i + 132 whenever its text changes, and a click
 * that leaves it with a changed, non-empty value sends a price packet to the server.
 */
package com.jaldazo.extraloto.client.gui;

import com.jaldazo.extraloto.ExtraLoto;
import com.jaldazo.extraloto.client.util.Utils;
import com.jaldazo.extraloto.common.block.entity.TileEntityLoto;
import com.jaldazo.extraloto.common.config.CommonConfig;
import com.jaldazo.extraloto.common.network.packet.C2SSetPriceLotoPacket;
import com.jaldazo.extraloto.common.proxy.Proxy;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class LotoOwnerGui extends GuiContainer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("extraloto", "textures/gui/loto_gui_owner.png");
    private static final ResourceLocation SLOTS_TEXTURE = new ResourceLocation("extraloto", "textures/gui/slots/x3_base.png");
    private static final ResourceLocation MONEY_TEXTURE = new ResourceLocation("economy", "textures/gui/money.png");
    private static final ResourceLocation MONEY_FIELD_TEXTURE = new ResourceLocation("extraloto", "textures/gui/money_field.png");

    /**
     * Index order here is the rarity index used by Utils.getChanceTextForIndex, getColorForType
     * and loto.getStat, and the list size of five sets the count of every per-rarity loop in this
     * class.
     */
    private static final List<ResourceLocation> ICONS_TEXTURE = Arrays.asList(
            new ResourceLocation("extraloto", "textures/gui/slots/common.png"),
            new ResourceLocation("extraloto", "textures/gui/slots/rare.png"),
            new ResourceLocation("extraloto", "textures/gui/slots/mythical.png"),
            new ResourceLocation("extraloto", "textures/gui/slots/legendary.png"),
            new ResourceLocation("extraloto", "textures/gui/slots/arcana.png")
    );

    private final TileEntityLoto loto;
    /**
     * The chances are copied once at construction, so a config change made while the screen is
     * open is not shown until it is opened again.
     */
    private final float commonChance;
    private final float rareChance;
    private final float mythicalChance;
    private final float legendaryChance;
    private final float arcanaChance;
    private GuiTextField moneyField;

    public LotoOwnerGui(TileEntityLoto loto, Container container) {
        super(container);

        this.loto = loto;
        // Panel size 176 by 220, used by the background blit and by the centring maths in
        // drawMoney and drawStats.
        this.field_146999_f = 176;
        this.field_147000_g = 220;

        CommonConfig config = Proxy.getConfig();
        this.commonChance = config.getCommonChancePercent();
        this.rareChance = config.getRareChancePercent();
        this.mythicalChance = config.getMythicalChancePercent();
        this.legendaryChance = config.getLegendaryChancePercent();
        this.arcanaChance = config.getArcanaChancePercent();
    }

    /**
     * moneyField only exists after func_73866_w_ has run, so this must not be called before the
     * screen is initialised. The x keeps the text centred on field_147003_i + 132: with
     * field_147003_i 100 and a text width of 18, x is 100 - 9 + 132 = 223.
     */
    public void setLocalPrice(int newPrice) {
        String newPriceString = String.valueOf(newPrice);

        moneyField.func_146180_a(newPriceString);
        moneyField.field_146209_f = field_147003_i - field_146289_q.func_78256_a(newPriceString) / 2 + 132;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        String priceString = String.valueOf(loto.getPrice());

        moneyField = new GuiTextField(field_146289_q, field_147003_i - field_146289_q.func_78256_a(priceString) / 2 + 132, field_147009_r + 17, 50, 9);
        moneyField.func_146180_a(priceString);
        moneyField.field_146209_f = field_147003_i - field_146289_q.func_78256_a(priceString) / 2 + 132;
        moneyField.func_146193_g(0xFFFFFFFF);
        moneyField.func_146204_h(0xFFFFFFFF);
        moneyField.func_146185_a(false);
        // With at most eight typed digits the text stays at or below 99999999, which fits an int
        // for the parse done on mouse click.
        moneyField.func_146203_f(8);
    }

    @Override
    protected void func_146979_b(int mx, int my) {
        this.drawMoney();
        this.drawStats();
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);

        // The icon row is drawn first, then the columns starting 55 px below the panel top, then
        // the slot art on top of the columns.
        drawIconsUnderItems();
        drawColoredRectanglesUnderIcons();
        if (!this.loto.isCreative()) {
            this.drawSlots();

        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Lighting and blending are switched off after the container is drawn, so the price field
        // is drawn last over it under that state.
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
        moneyField.func_146194_f();
    }

    protected void drawIconsUnderItems() {
        // All attributes are pushed so the lighting, blend, texture and colour changes made here
        // are undone by the pop at the end.
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        int iconWidth = 30;
        int iconHeight = 30;
        // A 256 by 256 texture region drawn at 30/256 scale comes out 30 px square, and icons step
        // 32 px apart, leaving a 2 px gap.
        float scale = 30.0F / 256.0F;
        float textScale = 0.5F;

        for (int i = 0; i < ICONS_TEXTURE.size(); i++) {
            this.field_146297_k.func_110434_K().func_110577_a(ICONS_TEXTURE.get(i));

            int iconX = field_147003_i + 9 + i * 32;
            int iconY = field_147009_r + 20 + 30 - 23;

            GL11.glPushMatrix();
            GL11.glTranslatef(iconX, iconY, 0.0F);
            GL11.glScalef(scale, scale, 1.0F);
            this.func_73729_b(0, 0, 0, 0, 256, 256);
            GL11.glPopMatrix();

            String chance = Utils.getChanceTextForIndex(i, commonChance, rareChance, mythicalChance, legendaryChance, arcanaChance);
            int textWidth = this.field_146297_k.field_71466_p.func_78256_a(chance);

            // Positions are divided by textScale because the text is drawn under a 0.5 scale. For
            // example, iconX 100 and text width 20 give screen x 110, which is 220 in scaled
            // units.
            int centeredTextX = Math.round((iconX + ((iconWidth - textWidth * textScale) / 2.0F)) / textScale);
            // With iconY at 27, the text y is (27 + 30 - 8) / 0.5 = 98 scaled units, which is 49
            // on screen, eight pixels above the icon's bottom edge.
            int textY = Math.round((iconY + iconHeight - 8) / textScale);

            GL11.glPushMatrix();
            GL11.glScalef(textScale, textScale, 1.0F);
            this.field_146297_k.field_71466_p.func_78261_a(chance, centeredTextX, textY, 0xFFFFFF);
            GL11.glPopMatrix();
        }

        GL11.glPopAttrib();
    }

    /**
     * Draws untextured 28 by 80 quads in each rarity colour. No attribute push is used, so state
     * is restored by hand at the end, leaving textures and lighting on, blending off and the
     * colour white.
     */
    protected void drawColoredRectanglesUnderIcons() {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        Tessellator tessellator = Tessellator.field_78398_a;

        for (int i = 0; i < ICONS_TEXTURE.size(); i++) {
            int rectX = field_147003_i + 10 + i * 32;
            int rectY = field_147009_r + 21 + 30 + 4;
            int rectWidth = 28;
            int rectHeight = 80;

            int color = this.getColorForType(i);
            // Splits a 0xRRGGBB colour into 0 to 1 floats; for 0x253193 red is 0x25 = 37, giving
            // 37 / 255 ≈ 0.145.
            float r = (color >> 16 & 0xFF) / 255.0F;
            float g = (color >> 8 & 0xFF) / 255.0F;
            float b = (color & 0xFF) / 255.0F;

            GL11.glColor4f(r, g, b, 1.0F);

            // The four vertices are the bottom-left, bottom-right, top-right and top-left corners
            // of the column.
            tessellator.func_78382_b();
            tessellator.func_78377_a(rectX, rectY + rectHeight, 0.0D);
            tessellator.func_78377_a(rectX + rectWidth, rectY + rectHeight, 0.0D);
            tessellator.func_78377_a(rectX + rectWidth, rectY, 0.0D);
            tessellator.func_78377_a(rectX, rectY, 0.0D);
            tessellator.func_78381_a();
        }

        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * The 36 by 110 slot image is drawn at half scale, so each copy is 18 by 55 px, placed 15 px
     * in plus 32 px per rarity and 59 px below the panel top.
     */
    protected void drawSlots() {
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glDisable(GL11.GL_LIGHTING);

        int slotSpacing = 32;

        this.field_146297_k.func_110434_K().func_110577_a(SLOTS_TEXTURE);

        for (int i = 0; i < ICONS_TEXTURE.size(); i++) {
            int slotX = field_147003_i + 15 + i * slotSpacing;

            GL11.glPushMatrix();
            GL11.glTranslatef(slotX, field_147009_r + 59, 0.0F);
            GL11.glScalef(0.5F, 0.5F, 1.0F);
            this.func_146110_a(0, 0, 0, 0, 36, 110, 36, 110);
            GL11.glPopMatrix();
        }

        GL11.glPopAttrib();
    }

    protected void drawMoney() {
        String moneyString = StatCollector.func_74838_a("gui.loto.loto_money");
        // Despite the name, this is the x that centres the label in the panel; it is then moved 25
        // px left and drawn at 0.85 scale.
        int stringWidth = (this.field_146999_f - this.field_146289_q.func_78256_a(moneyString)) / 2;

        GL11.glPushMatrix();
        GL11.glTranslatef(stringWidth - 25, 17.0f, 0.0f);
        GL11.glScalef(0.85f, 0.85f, 1.0f);
        this.field_146289_q.func_78261_a(moneyString, 0, 0, 0xFFFFFF);
        GL11.glPopMatrix();

        this.field_146297_k.func_110434_K().func_110577_a(MONEY_FIELD_TEXTURE);

        GL11.glPushMatrix();
        // Under this scale the 128 by 20 field image drawn at (field_146999_f + 36, 34) lands near
        // (212 × 0.49, 34 × 0.47) = (103.9, 16.0) and is about 62.7 by 9.4 px.
        GL11.glScalef(0.49f, 0.47f, 1.0f);
        this.func_146110_a(field_146999_f + 36, 34, 0, 0, 128, 20, 128, 20);
        GL11.glPopMatrix();

        this.field_146297_k.func_110434_K().func_110577_a(MONEY_TEXTURE);

        GL11.glPushMatrix();
        GL11.glTranslatef(153.0f, 13.0f, 0.0f);
        // The 256 px coin texture at 0.1 scale is 25.6 px wide, drawn at (153, 13).
        GL11.glScalef(0.1f, 0.1f, 1.0f);
        this.func_73729_b(0, 0, 0, 0, 256, 256);
        GL11.glPopMatrix();
    }

    protected void drawStats() {
        int slotSpacing = 32;
        for (int i = 0; i < ICONS_TEXTURE.size(); i++) {
            String statString = String.valueOf(loto.getStat(i));
            // Each stat is centred using its unscaled width, then shifted 63 px left plus 32 px
            // per rarity; a 6 px wide string at index 0 lands at (176 - 6) / 2 - 63 = 22.
            int stringWidth = (this.field_146999_f - this.field_146289_q.func_78256_a(statString)) / 2 - 63 + i * slotSpacing;

            GL11.glPushMatrix();
            GL11.glTranslatef(stringWidth, 123.0f, 0.0f);
            GL11.glScalef(0.75f, 0.75f, 1.0f);
            this.field_146289_q.func_78261_a(statString, 0, 0, 0xFFFFFF);
            GL11.glPopMatrix();
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        super.func_73869_a(typedChar, keyCode);
        if (Character.isDigit(typedChar) || (typedChar == '\b' && !moneyField.func_146179_b().trim().isEmpty())) {
            moneyField.func_146201_a(typedChar, keyCode);
            moneyField.field_146209_f = field_147003_i - field_146289_q.func_78256_a(moneyField.func_146179_b()) / 2 + 132;
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        moneyField.func_146192_a(mouseX, mouseY, mouseButton);

        String priceString = moneyField.func_146179_b();
        if (!moneyField.func_146206_l() && !priceString.isEmpty() && this.loto.getPrice() != Integer.parseInt(priceString)) {
            ExtraLoto.getInstance().getNetworking().sendToServer(new C2SSetPriceLotoPacket(this.loto.field_145851_c, this.loto.field_145848_d, this.loto.field_145849_e, Integer.parseInt(moneyField.func_146179_b())));
        }
    }

    /**
     * Returns an 0xRRGGBB colour per rarity index in the ICONS_TEXTURE order. Any other index
     * yields 0xFF000000, whose colour bits are all zero.
     */
    private int getColorForType(int typeIndex) {
        switch (typeIndex) {
            case 0:
                return 0x253193;
            case 1:
                return 0x460FA9;
            case 2:
                return 0x932580;
            case 3:
                return 0xAF0B15;
            case 4:
                return 0xEDA800;
            default:
                return 0xFF000000;
        }
    }
}
