/*
 * A PaginaFragment showing the noticia02 string resource as its page.
 */
package fragments;

import jaltetro.vikkynsnorth.noticias.R;

public class Noticia02Fragment extends PaginaFragment {

    public Noticia02Fragment() {
        super(R.string.noticia02);
    }
}
