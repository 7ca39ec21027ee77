/*
 * A PaginaFragment showing the noticia08 string resource as its page.
 */
package fragments;

import jaltetro.vikkynsnorth.noticias.R;

public class Noticia08Fragment extends PaginaFragment {

    public Noticia08Fragment() {
        super(R.string.noticia08);
    }
}
