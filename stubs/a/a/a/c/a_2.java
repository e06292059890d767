// Stand-in for zip4j's ZipException under its obfuscated name: a checked exception around the real one.
package a.a.a.c;

public class a_2 extends Exception {
    public a_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
