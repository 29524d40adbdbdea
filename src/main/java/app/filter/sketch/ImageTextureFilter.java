package app.filter.sketch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.utils.BitmapCache;

/**
 * Two-input shader with the source on input 0 and a texture from the cache on input 1: the texture
 * is tiled scaling times across the image and multiplied with the source's grey. BasicFilter,
 * ScaledTextureFilter and DrawingTextureFilter share its texture handling and change the blend.
 */
public class ImageTextureFilter extends project.android.imageprocessing.a.f {
    private int textureId;
    private Bitmap textureBitmap;
    float scaling;

    public ImageTextureFilter(Context context, int textureID, int scale) {
        super(2);
        textureBitmap = BitmapCache.getInstance().getBitmap(textureID);
        if (textureBitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            textureBitmap = BitmapFactory.decodeResource(context.getResources(), textureID, options);
            BitmapCache.getInstance().putBitmap(textureID, textureBitmap);
        }
        scaling = scale;
    }

    @Override
    public void a(int texName, project.android.imageprocessing.c.a_2 fboTexture, boolean updateViewPort) {
        // As in HalftoneFilter: the source on slot 0, the texture on slot 1, uploaded on the first
        // draw; the source frame is sent last so it completes the input set.
        if (D.size() < 2 || !fboTexture.equals(D.get(0))) {
            u();
            a(fboTexture, 0);
            a(this, 1);
        }
        if (textureId == 0) {
            textureId = project.android.imageprocessing.b.a_2.a(textureBitmap);
        }
        super.a(textureId, this, updateViewPort);
        super.a(texName, fboTexture, updateViewPort);
    }

    @Override
    public void b() {
        super.b();
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }

    @Override
    protected String h() {
        return "" +
                "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform sampler2D u_Texture1;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const float scaling = " + scaling + ";\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main()\n" +
                "{\n" +
                "vec3 source = texture2D(u_Texture0, v_TexCoord).rgb;\n" +
                "vec3 tile = texture2D(u_Texture1, fract(v_TexCoord * scaling)).rgb;\n" +
                "float gray = dot(source, W);\n" +
                blend() +
                "}\n";
    }

    /**
     * The shader line that writes gl_FragColor from source, tile and gray.
     */
    String blend() {
        return "gl_FragColor = vec4(tile * gray, 1.0);\n";
    }
}
