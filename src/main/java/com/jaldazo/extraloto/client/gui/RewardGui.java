/*
 * Full-screen reward popup showing one won item over a frame chosen by rarity, with a single
 * accept button. The constructor sets the given stack's size to 1 and cuts a 186 by 166 frame from
 * the top-left of a 256 by 256 rarity texture. Init centres the panel and adds the button. Each
 * draw renders the background, the frame, the item at six times size in the middle, and then the
 * button. Escape, key code 1, or the button with id 0 calls func_71053_j on the player.
 */
package com.jaldazo.extraloto.client.gui;

import com.jaldazo.extraloto.client.gui.button.AcceptButton;
import com.jaldazo.extraloto.client.util.Utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Dimension;
import org.rhino.tchest.side.client.gui.utils.RenderUtils;
import org.rhino.tchest.side.client.gui.utils.RewardAtlas;
import org.rhino.tchest.side.client.gui.utils.texture.Icon;
import org.rhino.tchest.side.client.gui.utils.texture.Sprite;
import org.rhino.tchest.side.client.gui.utils.texture.Texture;

public class RewardGui extends GuiScreen {
    private final int guiWidth;
    private final int guiHeight;
    private final ItemStack itemStack;
    private final Icon frame;
    private int guiLeft;
    private int guiTop;

    public RewardGui(ItemStack itemStack, int rarity) {
        this.guiWidth = 186;
        this.guiHeight = 166;

        this.itemStack = itemStack;
        // This changes the stack object passed in, not a separate one.
        this.itemStack.field_77994_a = 1;

        this.frame = Sprite.ofRegion(Texture.ofResource(Utils.getTextureRarity(rarity), new Dimension(256, 256)), 0, 0, this.guiWidth, this.guiHeight).asIcon();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        this.guiLeft = (this.field_146294_l - this.guiWidth) / 2;
        this.guiTop = (this.field_146295_m - this.guiHeight) / 2;
        // Clearing first keeps a repeated init from adding a second button.
        this.field_146292_n.clear();
        // The button is centred horizontally, and its top sits 65 px below the panel centre: with
        // guiHeight 166 that is guiTop + 148, so its 20 px end 2 px past the frame.
        this.field_146292_n.add(new AcceptButton(0, this.guiLeft + this.guiWidth / 2 - 40, this.guiTop + this.guiHeight / 2 + 65, 80, 20, ""));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.frame.draw(Minecraft.func_71410_x(), this.guiLeft, this.guiTop, this.guiWidth, this.guiHeight);

        GL11.glPushMatrix();
        // A 16 px item scaled six times is 96 px, so moving in by (186 - 96) / 2 = 45 and (166 -
        // 96) / 2 = 35 centres it in the frame.
        GL11.glTranslatef(this.guiLeft + (this.guiWidth - 96) / 2.0F, this.guiTop + (this.guiHeight - 96) / 2.0F, 0.0F);
        GL11.glScalef(6.0F, 6.0F, 1.0F);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        RenderHelper.func_74520_c();
        RenderUtils.drawItemStack(RewardAtlas.rewardItemRender, this.field_146297_k.field_71466_p, this.itemStack, 0, 0);
        RenderHelper.func_74518_a();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glPopMatrix();

        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // Key code 1 is handled here and super is then still called with the same key.
        if (keyCode == 1) {
            Minecraft.func_71410_x().field_71439_g.func_71053_j();
        }
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k == 0) {
            Minecraft.func_71410_x().field_71439_g.func_71053_j();
        }
    }
}
