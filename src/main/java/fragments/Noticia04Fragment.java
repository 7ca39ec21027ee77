/*
 * A PaginaFragment showing the noticia04 string resource as its page.
 */
package fragments;

import jaltetro.vikkynsnorth.noticias.R;

public class Noticia04Fragment extends PaginaFragment {

    public Noticia04Fragment() {
        super(R.string.noticia04);
    }
}
