/*
 * A PaginaFragment showing the noticia05 string resource as its page.
 */
package fragments;

import jaltetro.vikkynsnorth.noticias.R;

public class Noticia05Fragment extends PaginaFragment {

    public Noticia05Fragment() {
        super(R.string.noticia05);
    }
}
