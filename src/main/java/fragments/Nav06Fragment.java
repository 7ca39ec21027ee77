/*
 * A PaginaFragment showing menu_sobre, built through a no-argument constructor.
 */
package fragments;

import jaltetro.vikkynsnorth.noticias.R;

public class Nav06Fragment extends PaginaFragment {

    public Nav06Fragment() {
        super(R.string.menu_sobre);
    }
}
