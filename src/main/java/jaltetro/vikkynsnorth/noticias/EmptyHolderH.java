/*
 * Empty final class; it declares no members and holds no state.
 */
package jaltetro.vikkynsnorth.noticias;

public final class EmptyHolderH {}
