/*
 * Draws a button from one of two textures, using the hover image whenever func_146116_c returns
 * true for the mouse position. The 320 by 80 texture is scaled to a quarter, so it shows as 80 by
 * 20 at the button's position.
 */
package com.jaldazo.extraloto.client.gui.button;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class AcceptButton extends GuiButton
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("extraloto", "textures/gui/buttons/accept.png");
    private static final ResourceLocation TEXTURE_HOVER = new ResourceLocation("extraloto", "textures/gui/buttons/accept_hover.png");

    public AcceptButton(int idButton, int x, int y, int width, int height, String buttonText)
    {
        super(idButton, x, y, width, height, buttonText);
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
    {
        // When field_146125_m is false the button draws nothing at all.
        if (!this.field_146125_m)
        {
            return;
        }

        ResourceLocation textureToUse = TEXTURE;

        if (this.func_146116_c(mc, mouseX, mouseY))
        {
            textureToUse = TEXTURE_HOVER;
        }

        mc.func_110434_K().func_110577_a(textureToUse);
        // Colour is reset to opaque white so an earlier tint does not carry into the texture.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPushMatrix();
        RenderHelper.func_74518_a();
        float size = 0.25F;
        // Translating before scaling keeps the button's corner at field_146128_h, field_146129_i.
        // The 0.25 scale then shrinks the 320 by 80 draw at the origin to 80 by 20, and the width
        // and height given to the constructor play no part in that size.
        GL11.glTranslatef(this.field_146128_h, this.field_146129_i, 0.0F);
        GL11.glScalef(size, size, 1.0F);
        func_146110_a(0, 0, 0.0F, 0.0F, 320, 80, 320.0F, 80.0F);
        // Popping undoes the push above so the quarter scale does not leak into later drawing.
        GL11.glPopMatrix();
    }
}
