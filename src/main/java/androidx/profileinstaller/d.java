package androidx.profileinstaller;

public final class d {
    private d() {
    }

    /** Appends the string, then the char, and returns the builder's text. */
    public static String m(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }
}
