/*
 * A PaginaFragment showing the noticia01 string resource as its page.
 */
package fragments;

import jaltetro.vikkynsnorth.noticias.R;

public class Noticia01Fragment extends PaginaFragment {

    public Noticia01Fragment() {
        super(R.string.noticia01);
    }
}
