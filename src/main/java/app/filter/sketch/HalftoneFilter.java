/*
 * Draws the incoming image as tiles taken from a four-part overlay bitmap, chosen by brightness.
 * The constructor gets the bitmap once per resource id through BitmapCache. The first render turns
 * it into a texture held in textureId, and b() deletes that texture. scaling is fixed at
 * construction and written into the shader source that h() returns.
 */
package app.filter.sketch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.utils.BitmapCache;

public class HalftoneFilter extends project.android.imageprocessing.a.f {
    private int textureId;
    private Bitmap overlayBitmap;
    /**
     * Kept as a float so the shader text gets a decimal literal: a scale of 2 prints as 2.0, which
     * a GLSL float const needs.
     */
    float scaling;

    public HalftoneFilter(Context context, int textureID, int scale) {
        super(2);
        // inScaled false decodes at the resource's own pixel size, with no density scaling.
        // RGB_565 asks for 16-bit pixels without alpha. These options only matter when the cache
        // misses.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // A bitmap already held for this id is reused. On a miss the resource is decoded and
        // stored, so later filters with the same id skip decoding.
        overlayBitmap = BitmapCache.getInstance().getBitmap(textureID);
        if (overlayBitmap == null) {
            overlayBitmap = BitmapFactory.decodeResource(context.getResources(),
                    textureID, options);
            BitmapCache.getInstance().putBitmap(textureID, overlayBitmap);
        }
        scaling = scale;
    }

    @Override
    public void a(int texName, project.android.imageprocessing.c.a_2 fboTexture, boolean updateViewPort) {
        // When D has fewer than two entries, or its first entry is not fboTexture, u() runs and
        // fboTexture is registered at 0 and this at 1. Otherwise the existing registration stays.
        if (D.size() < 2 || !fboTexture.equals(D
                .get(0))) {
            u();
            a(fboTexture, 0);
            a(this, 1);

        }
        // Zero means no texture yet. The bitmap is converted on the first call, and the value is
        // reused until b() sets it back to 0.
        if (textureId == 0) {
            textureId = project.android.imageprocessing.b.a_2.a(overlayBitmap);
        }

        // The overlay texture is passed with this, the object registered at slot 1, before the
        // incoming texture is passed with fboTexture, registered at slot 0.
        super.a(textureId, this, updateViewPort);
        super.a(texName, fboTexture, updateViewPort);

    }

    @Override
    public void b() {
        super.b();
        // The zero check means calling b() before any render, or twice, deletes nothing.
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{
                    textureId
            }, 0);

            textureId = 0;
        }
    }

    @Override
    protected String h() {
        // modi = mod(uv, 1/scaling) * scaling / 2 stays between 0 and 0.5, so each screen tile
        // 1/scaling wide samples one quarter of u_Texture1. With scaling 2, x 0.7 gives mod 0.2
        // and then 0.2. Gray from W, whose weights sum to 1.0, picks the quarter: above 0.75 the
        // offset is (0,0), above 0.5 it is (0.5,0), above 0.25 it is (0,0.5), and otherwise
        // (0.5,0.5). A gray of 0.6 uses (0.5,0).
        return "" +
                "precision highp float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform sampler2D u_Texture1;\n" +
                "uniform sampler2D u_Texture2;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const float scaling =" + scaling + ";\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main()\n" +
                "{\n" +

                "vec3 color;\n" +
                "vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
                "float gray = dot(sample4, W);\n" +
                "vec2 modi = mod(vec2(v_TexCoord.x, v_TexCoord.y), vec2(1.0/scaling))*scaling/2.0;\n" +
                "if(gray > 0.75)\n" +
                "color= texture2D(u_Texture1, modi).rgb;\n" +
                "else if (gray > 0.50)\n" +
                "color= texture2D(u_Texture1, modi + vec2(0.5, 0.0)).rgb;\n" +
                "else if (gray > 0.25)\n" +
                "color= texture2D(u_Texture1, modi + vec2(0.0, 0.5)).rgb;\n" +
                "else\n" +
                "color= texture2D(u_Texture1, modi + vec2(0.5, 0.5)).rgb;\n" +
                "gl_FragColor = vec4(color, 1.0);\n" +
                "}\n";
    }
}
