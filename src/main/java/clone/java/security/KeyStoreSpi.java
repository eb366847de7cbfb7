/*
 * Declares KeyStoreSpi as an empty class with no members.
 */
package clone.java.security;

public class KeyStoreSpi {
}
