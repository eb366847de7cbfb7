package clone.java.security;

/**
 * Identity with a name; implementations must keep equals and hashCode consistent so principals
 * work as map keys.
 */
public interface Principal {
  /**
   * Compares this principal to the specified object. Returns true if the object passed in matches,
   * or equals, this principal, or false otherwise.
   *
   * @param another the object to compare with this principal. 
   */
  public abstract boolean equals(Object another);
  /**
   * Return the name for this principal.
   */
  public abstract String  getName();
  /**
   * Return a hash code for this principal.
   */
  public abstract int     hashCode();
  /**
   * Return a string representation of this principal.
   */
  public abstract String  toString();
}
