/*
 * A PaginaFragment showing the menu_privacidade string resource as its page.
 */
package fragments;

import jaltetro.vikkynsnorth.noticias.R;

public class Nav08Fragment extends PaginaFragment {

    public Nav08Fragment() {
        super(R.string.menu_privacidade);
    }
}
