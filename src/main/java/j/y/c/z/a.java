/*
 * Declares an interface with no methods or constants.
 */
package j.y.c.z;

public interface a {

}
