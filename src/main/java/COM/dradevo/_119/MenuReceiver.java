/*
 * Marker type with no methods; popup menus cast it to the receiver interface whose actions they
 * need.
 */
package COM.dradevo._119;

public interface MenuReceiver {
}
