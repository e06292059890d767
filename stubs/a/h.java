// Stand-in for ButterKnife's Setter under its obfuscated name.
package a;

public interface h<T, V> {
    /** set */
    void a(T view, V value, int index);
}
