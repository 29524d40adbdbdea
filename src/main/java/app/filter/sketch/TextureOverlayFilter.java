/*
 * Turns the incoming image into three bands by brightness: white, an overlay-textured middle and
 * black. The constructor gets the bitmap once per resource id through BitmapCache. The first
 * render makes the texture held in textureId, and b() deletes it again.
 */
package app.filter.sketch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.utils.BitmapCache;

public class TextureOverlayFilter extends project.android.imageprocessing.a.f {
    private int textureId;
    private Bitmap overlayBitmap;

    public TextureOverlayFilter(Context context, int textureID) {
        super(2);
        // inScaled false keeps the resource's own pixel size and RGB_565 asks for 16-bit pixels.
        // These options only apply when the cache has no bitmap for this id.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        overlayBitmap = BitmapCache.getInstance().getBitmap(textureID);
        if (overlayBitmap == null) {
            overlayBitmap = BitmapFactory.decodeResource(context.getResources(),
                    textureID, options);
            BitmapCache.getInstance().putBitmap(textureID, overlayBitmap);
        }

    }

    @Override
    public void a(int texName, project.android.imageprocessing.c.a_2 fboTexture, boolean updateViewPort) {
        // When D holds fewer than two entries, or its first entry is not fboTexture, u() runs and
        // fboTexture is registered at 0 and this at 1. A matching registration is left as it is.
        if (D.size() < 2 || !fboTexture.equals(D
                .get(0))) {
            u();
            a(fboTexture, 0);
            a(this, 1);

        }
        // Zero marks a texture not yet made. It is built from overlayBitmap on the first call and
        // reused until b() sets it back to 0.
        if (textureId == 0) {
            textureId = project.android.imageprocessing.b.a_2.a(overlayBitmap);
        }

        // The overlay texture goes with this, registered at slot 1, and then the incoming texture
        // goes with fboTexture, registered at slot 0.
        super.a(textureId, this, updateViewPort);
        super.a(texName, fboTexture, updateViewPort);

    }

    @Override
    public void b() {
        super.b();
        // The zero guard lets b() run before any render, or twice, without deleting anything.
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{
                    textureId
            }, 0);

            textureId = 0;
        }
    }

    @Override
    protected String h() {
        // Gray is taken from W. Above 0.20 the pixel is white and at or below 0.05 it is black.
        // Between those, u_Texture1 is sampled at uv/2 + 0.5, which covers only the quarter from
        // 0.5 to 1.0, and mixed with grey (gray, gray, gray) at alpha 0.8. For gray 0.1 and a
        // texture value of 1, color1 over its alpha is 0.125. That gives 0.1 * (0.125 + 2 * 0.875)
        // + 0.2 = 0.3875.
        return "" +
                "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform sampler2D u_Texture1;\n" +
                "uniform sampler2D u_Texture2;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main()\n" +
                "{\n" +

                "vec3 color;\n" +
                "vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
                "float gray = dot(sample4, W);\n" +
                "if (gray > 0.20)\n" +
                "color= vec3(1.0);\n" +
                "else if (gray > 0.05){\n" +
                "color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0 + 0.5, v_TexCoord.y/2.0  + 0.5)).rgb;\n" +
                "vec4 color2;\n" +
                "vec4 color1;\n" +
                "color2= vec4(color, 1.0);\n" +
                "color1 = vec4(1.0*gray, 1.0*gray, 1.0*gray, 0.8);\n" +
                "color = (color1 * (color2.a * (color1 / color1.a) + (2.0 * color2 * (1.0 - (color1 / color1.a)))) + color2 * (1.0 - color1.a) + color1 * (1.0 - color2.a)).rgb;}\n" +
                "else\n" +
                "color = vec3(0.0);\n" +
                "gl_FragColor = vec4(color, 1.0);\n" +
                "}\n";
    }
}
