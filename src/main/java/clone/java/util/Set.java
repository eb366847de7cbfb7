package clone.java.util;

/**
 * The set type that X.509 extensions return; the JDK's sets do the work.
 */
public interface Set extends java.util.Set {
}
