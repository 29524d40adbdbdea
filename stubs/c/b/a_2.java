package c.b;

import java.nio.charset.Charset;

/**
 * Stand-in for the obfuscated charset holder the app was built against: {@code a} is UTF-8, the
 * charset FilterRepository.md5 encodes its keys with.
 */
public final class a_2 {
    public static final Charset a = Charset.forName("UTF-8");
}
