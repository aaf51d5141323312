/*
 * Draws a button with a fixed 80 by 20 background that switches to a hover texture when
 * func_146116_c returns true. Two text lines go on top: field_146126_j, then a price line built
 * from priceText, price and moneyText. Each line is drawn inside its own push and pop, so its
 * translate and scale apply only to that line.
 */
package com.jaldazo.extraloto.client.gui.button;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class PlayButton extends GuiButton
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("extraloto", "textures/gui/buttons/play.png");
    private static final ResourceLocation TEXTURE_HOVER = new ResourceLocation("extraloto", "textures/gui/buttons/play_hover.png");

    /**
     * The price, its label and the money word are fixed at construction, so showing a different
     * price needs a new button.
     */
    private final int price;
    private final String priceText;
    private final String moneyText;

    public PlayButton(int idButton, int x, int y, int width, int height, String buttonText, String priceText, int price, String moneyText)
    {
        super(idButton, x, y, width, height, buttonText);
        this.price = price;
        this.priceText = priceText;
        this.moneyText = moneyText;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
    {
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
        // The background is always drawn at 80 by 20, while the text below is centred using
        // field_146120_f, so the two line up only when that value is 80.
        func_146110_a(this.field_146128_h, this.field_146129_i, 0.0F, 0.0F, 80, 20, 80.0F, 20.0F);
        GL11.glPushMatrix();
        // Moves the origin to half of field_146120_f past the left edge and 3 pixels down, so the
        // text is drawn at 0,0 in the moved space.
        GL11.glTranslatef(this.field_146128_h + this.field_146120_f / 2F, this.field_146129_i + 3, 0.0F);
        float scale = 0.8F;
        // Scaling after the translate shrinks the label to 80 percent around that origin without
        // shifting it.
        GL11.glScalef(scale, scale, 1.0F);

        this.func_73732_a(mc.field_71466_p, this.field_146126_j, 0, 0, 0xFFFFFF);

        GL11.glPopMatrix();
        GL11.glPushMatrix();
        // The second line starts 11 pixels below the top and uses a slightly smaller 0.73 scale.
        GL11.glTranslatef(this.field_146128_h + this.field_146120_f / 2F, this.field_146129_i + 11, 0.0F);
        float priceScale = 0.73F;
        GL11.glScalef(priceScale, priceScale, 1.0F);

        // With priceText "Price", price 50 and moneyText "coins", this line reads "Price 50
        // coins".
        this.func_73732_a(mc.field_71466_p, this.priceText + " " + this.price + " " + this.moneyText, 0, 0, 0xFFFFFF);

        GL11.glPopMatrix();
    }
}
