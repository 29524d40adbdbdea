/*
 * Copies a raw resource into memory in 4096-byte chunks, then decodes all of it as UTF-8 text,
 * closing the stream even when a read fails.
 */
package app.filter.sketch;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads raw resources as text, such as the shader of PrismaFilter.
 */
public class RawResources {
    public static String read(Context context, int rawId) throws IOException {
        InputStream in = context.getResources().openRawResource(rawId);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Decoding only after the last chunk keeps a multi-byte character split across two
            // chunks intact.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
