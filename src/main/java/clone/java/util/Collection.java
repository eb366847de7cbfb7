package clone.java.util;

/**
 * The collection type that certificate factories return; the JDK's collections do the work.
 */
public interface Collection extends java.util.Collection {
}
