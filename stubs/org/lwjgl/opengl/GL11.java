// Stand-in for LWJGL 2's GL11: OpenGL calls of the renderer, which draw nothing here.
package org.lwjgl.opengl;

/**
 * Every method body is empty, so no matrix, attribute or capability state changes, unlike OpenGL.
 */
public class GL11 {
    public static final int GL_BLEND = 3042;
    public static final int GL_LIGHTING = 2896;
    public static final int GL_TEXTURE_2D = 3553;
    public static final int GL_DEPTH_TEST = 2929;
    public static final int GL_COLOR_MATERIAL = 2903;
    public static final int GL_SCISSOR_TEST = 3089;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_ALL_ATTRIB_BITS = 1048575;

    public static void glPushMatrix() { }
    public static void glPopMatrix() { }
    public static void glPushAttrib(int mask) { }
    public static void glPopAttrib() { }
    public static void glTranslatef(float x, float y, float z) { }
    public static void glScalef(float x, float y, float z) { }
    public static void glEnable(int cap) { }
    public static void glDisable(int cap) { }
    public static void glColor4f(float r, float g, float b, float a) { }
    public static void glBlendFunc(int source, int destination) { }
    public static void glScissor(int x, int y, int width, int height) { }
}
